package oracle.retail.xstore.inv.sim;

import dtv.xst.dao.trn.PosTransactionId;
import dtv.xst.daocommon.IInventoriedItemTransaction;

import oracle.retail.xstore.inv.movement.ProcessTransactionRequest;

/**
 * Represents a request sent to the processTransaction service
 * for a POST_VOID.
 * 
 */
public class ProcessTransactionVoidRequest extends ProcessTransactionRequest implements IProcessTransactionVoidRequest {

    /**
     * Stays null until setPostVoidTransactionId is called; the constructor sets only the voided
     * transaction.
     */
    private PosTransactionId _postVoidTransId;

    /**
     * Constructs a Process Transaction Request
     * @param transaction the voided transaction
     */
    public ProcessTransactionVoidRequest(IInventoriedItemTransaction transaction) {
        // The transaction passed is the voided original, not the post void.
        super(transaction); 
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public PosTransactionId getPostVoidTransactionId() {
        return _postVoidTransId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setPostVoidTransactionId(PosTransactionId argPostVoidTransId) {
        this._postVoidTransId = argPostVoidTransId;
    }

}
