/*
 * Holds the seven service types that store inventory callers use to look up typed handlers from
 * the service handler factory. Each constant pairs a request type with a response type, so
 * getServiceHandler and handleService are checked at compile time. The string given to each
 * constant names that service type. Lookup, availability, locator and serial number checks each
 * have a constant, and process-transaction has plain, void and retry types.
 */
package oracle.retail.xstore.inv.sim;

import dtv.service.req.IServiceRequest;
import dtv.service.req.IServiceResponse;
import dtv.servicex.ServiceType;

import oracle.retail.xstore.inv.lookup.ILookupAvailableResponse;
import oracle.retail.xstore.inv.lookup.ILookupInvResponse;
import oracle.retail.xstore.inv.lookup.IProximityLookupRequest;
import oracle.retail.xstore.inv.lookup.IRetrieveAvailableResponse;
import oracle.retail.xstore.inv.lookup.ISerialNumberExistsRequest;
import oracle.retail.xstore.inv.lookup.ISerialNumberExistsResponse;
import oracle.retail.xstore.inv.lookup.IStoreLookupRequest;
import oracle.retail.xstore.inv.movement.IPosTransactionResponse;
import oracle.retail.xstore.inv.movement.IProcessTransactionRequest;

/**
 * Service types used for Store Inventory Movement.
 * 
 * 
 */
public final class SimServiceTypes {
    
    /**
     * This constant and INVENTORY_AVAILABLE take the same request type but return different
     * response types, so the constant chosen decides which response is returned.
     */
    public static final ServiceType<IStoreLookupRequest, ILookupInvResponse> INVENTORY_INFO_RETRIEVE = 
            new ServiceType<IStoreLookupRequest, ILookupInvResponse>("INVENTORY_INFO_RETRIEVE");
    
    public static final ServiceType<IStoreLookupRequest, IRetrieveAvailableResponse> INVENTORY_AVAILABLE = 
            new ServiceType<IStoreLookupRequest, IRetrieveAvailableResponse>("INVENTORY_AVAILABLE");
    
    public static final ServiceType<IProximityLookupRequest, ILookupAvailableResponse> INVENTORY_LOCATOR_RETRIEVE = 
            new ServiceType<IProximityLookupRequest, ILookupAvailableResponse>("INVENTORY_LOCATOR_RETRIEVE");
    
    public static final ServiceType<ISerialNumberExistsRequest, ISerialNumberExistsResponse> SERIAL_NUMBER_EXISTS = 
            new ServiceType<ISerialNumberExistsRequest, ISerialNumberExistsResponse>("SERIAL_NUMBER_EXISTS");
    
    /**
     * InventoryMovementServicesImpl uses this for any request that is not a void request.
     */
    public static final ServiceType<IProcessTransactionRequest, IPosTransactionResponse> INVENTORY_PROCESS_TRANSACTION = 
            new ServiceType<IProcessTransactionRequest, IPosTransactionResponse>("INVENTORY_PROCESS_TRANSACTION");

    /**
     * Used when the request is an IProcessTransactionVoidRequest. Its request type is narrower, so
     * the handler can read the post void id.
     */
    public static final ServiceType<IProcessTransactionVoidRequest, IPosTransactionResponse> INVENTORY_PROCESS_TRANSACTION_VOID = 
            new ServiceType<IProcessTransactionVoidRequest, IPosTransactionResponse>("INVENTORY_PROCESS_TRANSACTION_VOID");

    /**
     * Uses the generic request and response types. InventoryRequestRetryService calls it with a
     * null request and ignores the response.
     */
    public static final ServiceType<IServiceRequest, IServiceResponse> PROCESS_TRANSACTION_RETRY = 
            new ServiceType<IServiceRequest, IServiceResponse>("PROCESS_TRANSACTION_RETRY");
    
}
