/*
 * Sends the transaction cancelled by a post void to the inventory movement services. It takes the
 * post void transaction from the transaction scope and builds a void request around the voided
 * transaction. The request carries the post void's begin timestamp and the post void's own id. A
 * service failure is logged and does not make the worker fail.
 */
package oracle.retail.xstore.inv.sim;

import dtv.pos.common.TransactionType;
import dtv.pos.framework.scope.TransactionScope;
import dtv.pos.framework.worker.AbstractWorker;
import dtv.service.ServiceException;
import dtv.service.ServiceUnavailableException;
import dtv.xst.dao.trn.IPostVoidTransaction;
import dtv.xst.dao.trn.PosTransactionId;
import dtv.xst.daocommon.IInventoriedItemTransaction;

import javax.inject.Inject;
import javax.inject.Provider;

import oracle.retail.xstore.inv.IInventoryMovementServices;

import org.apache.log4j.Logger;

/**
 * Worker used to call the store inventory processTransaction service after
 * post void.
 * 
 */
public class PostVoidInventoryMovementWorker extends AbstractWorker {

    private static final Logger _logger = Logger.getLogger(PostVoidInventoryMovementWorker.class);

    @Inject
    private TransactionScope _transactionScope;

    @Inject
    private Provider<IInventoryMovementServices> _invMovementServices;

    /**
     * Sends the voided transaction to the inventory movement services; service errors are logged.
     */
    public void performWorkImpl() {
        // Expects a POST_VOID transaction in scope whose voided transaction implements
        // IInventoriedItemTransaction. Otherwise a cast fails.
        IPostVoidTransaction voidTrans = (IPostVoidTransaction) _transactionScope
                .getTransaction(TransactionType.POST_VOID);
        IInventoriedItemTransaction transaction = (IInventoriedItemTransaction) voidTrans.getVoidedTransaction();

        IProcessTransactionVoidRequest invRequest = new ProcessTransactionVoidRequest(transaction);
        // The timestamp is the post void's begin time, not the time of the voided transaction.
        invRequest.setTransactionTimeStamp(voidTrans.getBeginDateTimestamp());
        invRequest.setPostVoidTransactionId((PosTransactionId)voidTrans.getObjectId());
        // The void request makes processTransaction choose the void service type.
        try {
            _invMovementServices.get().processTransaction(invRequest);
        } catch (ServiceUnavailableException ex) {
            _logger.error(ex);
        } catch (ServiceException ex) {
            _logger.error(ex);
        }
    }
}
