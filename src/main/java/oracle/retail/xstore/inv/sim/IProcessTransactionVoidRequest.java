package oracle.retail.xstore.inv.sim;

import dtv.xst.dao.trn.PosTransactionId;

import oracle.retail.xstore.inv.movement.IProcessTransactionRequest;

/**
 * A request for the processTransaction service that contains 
 * post void data.
 * 
 */
public interface IProcessTransactionVoidRequest extends IProcessTransactionRequest {

    /**
     * Returns the new POST_VOID_ID
     * @return the post void transaction id.
     */
    PosTransactionId getPostVoidTransactionId();    
    
    /**
     * Sets the new POST_VOID_ID
     * @param argPostVoidTransId the postVoidTransactionId to set
     */
    void setPostVoidTransactionId(PosTransactionId argPostVoidTransId);
    
}
