/*
 * Sends a process-transaction request to a service handler chosen by the request's runtime type.
 * Void requests go to the INVENTORY_PROCESS_TRANSACTION_VOID service type and all other requests
 * go to INVENTORY_PROCESS_TRANSACTION. The injected factory looks up the handler. Callers only
 * ever see failures as ServiceException.
 */
package oracle.retail.xstore.inv.sim;

import dtv.service.ServiceException;
import dtv.servicex.IServiceHandler;
import dtv.servicex.IServiceHandlerFactory;

import javax.inject.Inject;

import oracle.retail.xstore.inv.IInventoryMovementServices;
import oracle.retail.xstore.inv.movement.IPosTransactionResponse;
import oracle.retail.xstore.inv.movement.IProcessTransactionRequest;

/**
 * Implementation of the Store Inventory Movement Services API that passes
 * requests to the configured service handlers.
 * 
 */
public class InventoryMovementServicesImpl implements IInventoryMovementServices {

    /**
     * Injected. It must be set before processTransaction is called, because each call fetches its
     * handler from it.
     */
    @Inject
    private IServiceHandlerFactory _serviceHandlerFactory;

    /**
     * {@inheritDoc}
     */
    @Override
    public IPosTransactionResponse processTransaction(IProcessTransactionRequest argProcessTransRequest) {
        try {
            IPosTransactionResponse response = null;
            // A void request is also an IProcessTransactionRequest, so this check has to come
            // first. Without it, voids would reach the plain transaction handler.
            if (argProcessTransRequest instanceof IProcessTransactionVoidRequest) {
                IServiceHandler<IProcessTransactionVoidRequest, IPosTransactionResponse> serviceHandler = _serviceHandlerFactory
                        .<IProcessTransactionVoidRequest, IPosTransactionResponse> getServiceHandler(SimServiceTypes.INVENTORY_PROCESS_TRANSACTION_VOID);
                response = serviceHandler.handleService((IProcessTransactionVoidRequest) argProcessTransRequest,
                        SimServiceTypes.INVENTORY_PROCESS_TRANSACTION_VOID);
            } else {
                IServiceHandler<IProcessTransactionRequest, IPosTransactionResponse> serviceHandler = _serviceHandlerFactory
                        .<IProcessTransactionRequest, IPosTransactionResponse> getServiceHandler(SimServiceTypes.INVENTORY_PROCESS_TRANSACTION);
                response = serviceHandler.handleService(argProcessTransRequest,
                        SimServiceTypes.INVENTORY_PROCESS_TRANSACTION);
            }

            return response;
        } catch (ServiceException ex) {
            // A ServiceException is rethrown as it is, so it is not wrapped a second time by the
            // catch below.
            throw ex;
        } catch (Exception ex) {
            // Any other exception from the lookup or the handler, including runtime ones, is
            // wrapped so callers need only handle ServiceException.
            throw new ServiceException(ex);
        }
    }
}
