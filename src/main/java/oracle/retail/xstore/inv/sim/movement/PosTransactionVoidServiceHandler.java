/*
 * Supplies the post-void specifics that the shared transaction handler asks for: an action key per
 * location modifier, every location modifier of a line item, and a SIM sequence taken from the
 * request's post-void transaction id.
 */
package oracle.retail.xstore.inv.sim.movement;

import dtv.xst.dao.trn.PosTransactionId;
import dtv.xst.daocommon.IInventoriedLineItem;
import dtv.xst.daocommon.IInventoryLocationModifier;

import java.util.List;

import oracle.retail.xstore.inv.sim.IProcessTransactionVoidRequest;

/**
 * Returns necessary data elements required to process transaction void requests
 */
public class PosTransactionVoidServiceHandler extends AbstractProcessTransactionHandler<IProcessTransactionVoidRequest> {

    @Override
    protected String getInventoryActionKey(IInventoryLocationModifier argModifier) {
        // Action code, destination bucket and source bucket joined by colons, e.g. "POSTVOID_"
        // plus "SALE", "ON_HAND", "RESERVED" gives "POSTVOID_SALE:ON_HAND:RESERVED".
        String key = "POSTVOID_" + argModifier.getActionCode() + ":" +
                     argModifier.getDestinationBucketId() + ":" +
                     argModifier.getSourceBucketId();
        return key;
    }

    @Override
    protected List<? extends IInventoryLocationModifier> getLocationModifiers(IInventoriedLineItem argLineItem) {
        return argLineItem.getAllInventoryLocationModifiers();
    }

    @Override
    protected String getSimTransactionSequence(IProcessTransactionVoidRequest argServiceRequest) {
        PosTransactionId transId = argServiceRequest.getPostVoidTransactionId();
        // Sequence first, then workstation, e.g. sequence 57 on workstation 3 gives "57-3".
        String simTransSeq = transId.getTransactionSequence() + "-" + transId.getWorkstationId();
        return simTransSeq;
    }

}
