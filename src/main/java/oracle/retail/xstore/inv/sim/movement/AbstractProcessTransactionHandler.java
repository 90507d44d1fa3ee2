package oracle.retail.xstore.inv.sim.movement;

import com.oracle.retail.integration.base.bo.postrncoldesc.v1.ObjectFactory;
import com.oracle.retail.integration.base.bo.postrncoldesc.v1.PosTrnColDesc;
import com.oracle.retail.integration.base.bo.postrndesc.v1.PosTrnDesc;
import com.oracle.retail.integration.base.bo.postrndesc.v1.PosTrnItm;
import com.oracle.retail.sim.integration.services.postransactionservice.v1.POSTransactionPortType;
import com.oracle.retail.sim.integration.services.postransactionservice.v1.ProcessPOSTransactions;

import dtv.logbuilder.ILogBuilder;
import dtv.logbuilder.LogBuilder;
import dtv.servicex.ServiceType;
import dtv.servicex.impl.AbstractWebServiceHandler;
import dtv.servicex.req.IServiceRequestLogEntry;
import dtv.util.TypeSafeMapKey;
import dtv.xst.dao.itm.INonPhysicalItem;
import dtv.xst.daocommon.IInventoriedItemTransaction;
import dtv.xst.daocommon.IInventoriedLineItem;
import dtv.xst.daocommon.IInventoryLocationModifier;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import oracle.retail.xstore.inv.movement.IPosTransactionResponse;
import oracle.retail.xstore.inv.movement.IProcessTransactionRequest;
import oracle.retail.xstore.inv.sim.exceptions.SimException;

import org.apache.log4j.Logger;

/**
 * Service handler which maps an Oracle Retail Standard Java transaction processing request into a Simulator request [that
 * involves UINs and/or reservations].
 * <p>
 * <b>This handler assumes that all transactions contain a non-null {@link IInventoriedItemTransaction#getTransactionSequence()} value.</b>
 *
 * <p>
 * Concrete implementations must implement:
 * <ul>
 * <li>{@link #getInventoryActionKey(IInventoryLocationModifier)}</li>
 * <li>{@link #getLocationModifiers(IInventoriedLineItem)}</li>
 * <li>{@link #getSimTransactionSequence(IProcessTransactionRequest)}</li>
 * </ul>
 */
public abstract class AbstractProcessTransactionHandler<REQ extends IProcessTransactionRequest>
    extends AbstractWebServiceHandler<POSTransactionPortType, REQ, IPosTransactionResponse> {

    private static final Logger _logger = Logger.getLogger(AbstractProcessTransactionHandler.class);
    /**
     * Keyed by getInventoryActionKey. Modifiers whose key has no entry are skipped.
     */
    private Map<String, ReserveTransCodeContainer> _rsvTransCodeMap;
    /**
     * Maps a line's return reason code to the reason code sent to the simulator. A code with no
     * entry, or a missing code, sends null.
     */
    private Map<String, Integer> _reasonCodeMap;

    /**
     * @return the _reasonCodeMap
     */
    public Map<String, Integer> getReasonCodeMap() {
        return _reasonCodeMap;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * dtv.servicex.impl.AbstractWebServiceHandler#handleService(dtv.service.req.IServiceRequest,
     * dtv.servicex.ServiceType)
     */
    @Override
    public IPosTransactionResponse handleService(REQ argServiceRequest,
        ServiceType<REQ, IPosTransactionResponse> argServiceType) {
        IInventoriedItemTransaction inventoriedTrans = argServiceRequest.getTransactionToProcess();

        ObjectFactory objFac = new ObjectFactory();

        PosTrnColDesc requestCriteria = objFac.createPosTrnColDesc();
        PosTrnDesc trans = new PosTrnDesc();
        trans.setStoreId(inventoriedTrans.getRetailLocationId());
        // The same id is used in the error log and, through the request, in the failed-request log
        // entry id.
        trans.setTransactionId(this.getSimTransactionSequence(argServiceRequest));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(argServiceRequest.getTransactionTimeStamp());
        trans.setTransactionTimestamp(calendar);

        List<PosTrnItm> transItemList = new ArrayList<PosTrnItm>();
        for (IInventoriedLineItem invItem : inventoriedTrans.getInventoriedLineItems()) {
            // Items that are not inventoried or are non-physical never produce simulator lines.
            if (!invItem.getItem().getNotInventoried() && !(invItem.getItem() instanceof INonPhysicalItem)) {
                for (IInventoryLocationModifier locModifier : this.getLocationModifiers(invItem)) {

                    // Make sure we have a way to handle this event
                    String key = this.getInventoryActionKey(locModifier);
                    ReserveTransCodeContainer transCodeContainer = _rsvTransCodeMap.get(key);
                    // If there is no mapping for this event ignore it
                    if (transCodeContainer != null) {
                        // The customer order id is held on the transaction, so each matching line
                        // overwrites it. Within a line, the account modifier wins over the order
                        // modifier.
                        if (invItem.getInventoryAccountModifier() != null) {
                            trans.setCustOrderId(invItem.getInventoryAccountModifier().getCustAccountId());
                        }
                        else if (invItem.getOrderModifier() != null) {
                            trans.setCustOrderId(invItem.getOrderModifier().getOrderId());
                        }
                        PosTrnItm item = new PosTrnItm();
                        item.setItemId(locModifier.getItemId());
                        BigDecimal quantity = locModifier.getQuantity();
                        // Only quantities with more than four decimals are rounded, half up. For
                        // example, 1.23456 becomes 1.2346, while 1.5 stays 1.5.
                        if (quantity.scale() > 4) {
                            quantity = quantity.setScale(4, RoundingMode.HALF_UP);
                        }
                        item.setQuantity(quantity);

                        if (invItem.getItem().getOptions().getUnitOfMeasureCode() != null) {
                            item.setUnitOfMeasure(invItem.getItem().getOptions().getUnitOfMeasureCode());
                        }
                        else {
                            // Items with no unit of measure code are sent as each.
                            item.setUnitOfMeasure("EA");
                        }
                        item.setUin(locModifier.getSerialNumber());
                        item.setReservationType(transCodeContainer.getResvType());
                        item.setTransactionCode(transCodeContainer.getTransCode());
                        item.setReasonCode(_reasonCodeMap.get(invItem.getReturnReasonCode()));
                        item.setDropShip(Boolean.FALSE);
                        transItemList.add(item);
                    }
                }
            }

        }
        // The simulator is not called at all when nothing maps, and an empty response is returned.
        if (transItemList.isEmpty()) {
            // There is nothing to report to the simulator under the configured mappings
            return new PosTransactionResponse();
        }
        trans.getPosTrnItm().addAll(transItemList);
        requestCriteria.getPosTrnDesc().add(trans);
        // A request always carries exactly one transaction. getLogEntryId relies on this when it
        // reads element 0.
        requestCriteria.setCollectionSize(1);

        try {
            POSTransactionPortType servicePort = getServicePort();
            servicePort.processPOSTransactions(requestCriteria);
        }

        // Handle the Exception
        catch (Exception ex) {
            _logger.error("An exception was caught processing the [" + argServiceType + "] request for request id ["
                    + this.getSimTransactionSequence(argServiceRequest) + "].", ex);
            // The exception is wrapped together with the built request so that handleException can
            // serialize it for a later retry.
            SimException simEx = new SimException(ex, requestCriteria);
            handleException(simEx);
        }

        return new PosTransactionResponse();
    }

    /**
     * @param argReasonCodes the reason code map to set
     */
    public void setReasonCodeMap(Map<String, Integer> argReasonCodes) {
        _reasonCodeMap = argReasonCodes;
    }

    /**
     * @param argRsvTypeTransCodeMap the argRsvTypeTransCodeMap to set
     */
    public void setReserveTypeTransCodeMappings(Map<String, ReserveTransCodeContainer> argRsvTypeTransCodeMap) {
        _rsvTransCodeMap = argRsvTypeTransCodeMap;
    }

    /**
     * Service implementations must return a string which maps into {@link IInventoryLocationModifier#getActionCode()},
     * {@link IInventoryLocationModifier#getSourceBucketId()} and {@link IInventoryLocationModifier#getDestinationBucketId()}
     * to fully map each supported transaction action to a {@link ReserveTransCodeContainer}.
     * 
     * @param argLocModifier
     * @return The key to identify the supported inventory action. Keys without a configured mapping are ignored.
     */
    protected abstract String getInventoryActionKey(IInventoryLocationModifier argLocModifier);

    /**
     * Retrieve modifiers from the inventory item line item to also perform operations on.
     * 
     * @param argLineItem
     * @return Usually, {@link IInventoriedLineItem#getInventoryLocationModifiers()} or a subset
     */
    protected abstract List<? extends IInventoryLocationModifier> getLocationModifiers(IInventoriedLineItem argLineItem);

    /**
     * Retrieve the log entry class used to log failures for this service operation. This implementation returns {@link ProcessTransactionLogEntry}.
     * @return The class expected to provide logging for an exception as well as the ID that it uses.
     */
    @SuppressWarnings("unchecked")
    protected Class<? extends IServiceRequestLogEntry> getLogEntryClass() {
        return ProcessTransactionLogEntry.class;
    }

    /**
     * Retrieve the string value of the log entry ID to use to save a failed service request.
     * 
     * @param argSimRequest
     * @return The string value of the log entry ID.
     */
    protected String getLogEntryId(ProcessPOSTransactions argSimRequest) {
        // For example, a transaction id of "42-1" gives the entry id "sim.process-trans.42-1".
        String requestId = argSimRequest.getPosTrnColDesc().getPosTrnDesc().get(0).getTransactionId();
        String entryId = "sim.process-trans." + requestId;
        return entryId;
    }

    /**
     * Generate the appropriate SIM integration JAXBElement from the {@link #handleService(REQ, ServiceType)} request overload. This method is
     * used for marshalling the request to XML when exceptions occur to caught exceptions.
     * 
     * @param argRequest The {@link #handleService(REQ, ServiceType)} request.
     * @return A JAXBElement corresponding to the service binding request that relates to these requests
     */
    protected JAXBElement<ProcessPOSTransactions> getSimRequest(Object argRequest) {
        // The argument must be the PosTrnColDesc carried by the SimException.
        PosTrnColDesc message = (PosTrnColDesc)argRequest;
        ProcessPOSTransactions request = new ProcessPOSTransactions();
        request.setPosTrnColDesc(message);
        com.oracle.retail.sim.integration.services.postransactionservice.v1.ObjectFactory objFac =
            new com.oracle.retail.sim.integration.services.postransactionservice.v1.ObjectFactory();
        return objFac.createProcessPOSTransactions(request);
    }

    /**
     * Builds the transaction identifier passed to the simulator from the request.
     * 
     * @param argServiceRequest A {@link #handleService(REQ, ServiceType)} request.
     * @return The ID of the transaction as will be passed to the simulator.
     */
    protected abstract String getSimTransactionSequence(REQ argServiceRequest);

    /**
     * Overridden to perform logging of the failed service call in order to attempt servicing of the request at a later time.
     * 
     * @param argException The caught {@link SimException}
     */
    @Override
    protected void handleException(Exception argException) {
        if (!(argException instanceof SimException)) {
            super.handleException(argException);
            return;
        }

        // SimException holds the request message that gets marshalled into the log entry.
        SimException simEx = (SimException)argException;

        try {
            // The context is built from the simulator service package so that the wrapped
            // ProcessPOSTransactions element can be marshalled.
            JAXBContext jaxbContext =
                JAXBContext.newInstance(com.oracle.retail.sim.integration.services.postransactionservice.v1.ObjectFactory.class
                    .getPackage().getName());
            JAXBElement<ProcessPOSTransactions> simRequest = this.getSimRequest(simEx.getRequestMessage());
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            Marshaller marshaller = jaxbContext.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            marshaller.marshal(simRequest, outStream);

            Map<TypeSafeMapKey<?>, Object> params = new HashMap<TypeSafeMapKey<?>, Object>();

            String entryId = this.getLogEntryId(simRequest.getValue());
            params.put(ILogBuilder.ENTRY_ID, entryId);

            Class<? extends IServiceRequestLogEntry> logEntryClass = this.getLogEntryClass();
            // The log entry class must have a public constructor that takes only a String. It
            // receives the marshalled XML text.
            Constructor<? extends IServiceRequestLogEntry> ctor = logEntryClass.getConstructor(String.class);
            // JAXB marshals as UTF-8 by default, so the bytes are decoded with the same charset.
            IServiceRequestLogEntry logEntry = ctor.newInstance(outStream.toString(StandardCharsets.UTF_8.name()));
            LogBuilder.getInstance().saveLogEntry(logEntry, params);
        }
        catch (JAXBException ex) {
            // Caught within handling of exception
            _logger.error("An exception was caught handling the logging of a failed [" + this.getServiceId() + "] request.", ex);
        }
        catch (NoSuchMethodException ex) {
            // Incorrect extension configuration
            _logger.error("An appropriate constructor taking only a String parameter was not found for log entry class [" + this.getLogEntryClass().getName()
                + "].  The failed [" + this.getServiceId() + "] request cannot be logged.", ex);
        }
        catch (Exception ex) {
            // Caught within handling of exception
            _logger.error("An exception, most likely related to reflectively instantiating the log entry class contructor [" + this.getLogEntryClass().getName()
                + "], has been caught while attempting to log a failed [" + this.getServiceId() + "].", ex);
        }
    }
}
