package oracle.retail.xstore.inv.sim.movement;

import dtv.xst.daocommon.IInventoriedItemTransaction;
import dtv.xst.daocommon.IInventoriedLineItem;
import dtv.xst.daocommon.IInventoryLocationModifier;

import java.util.List;

import oracle.retail.xstore.inv.movement.IProcessTransactionRequest;

/**
 * This handler will handle all process transaction events for Oracle Retail's Inventory that map toward the Simulator.
 * <p>
 * Inventory actions are keyed as ACTION_CODE:SOURCE_BUCKET_ID:DESTINATION_BUCKET_ID and only the new inventory location
 * modifiers of each line item are reported.
 */
public class PosTransactionServiceHandler
    extends AbstractProcessTransactionHandler<IProcessTransactionRequest> {
    @Override
    protected String getInventoryActionKey(IInventoryLocationModifier argModifier) {
        // For example, action "A", source "B" and destination "C" give "A:B:C". A null part
        // appears as the text "null", so mapping keys must spell it that way.
        String key =
            argModifier.getActionCode() + ":" + argModifier.getSourceBucketId() + ":" + argModifier.getDestinationBucketId();

        return key;
    }

    @Override
    protected List<? extends IInventoryLocationModifier> getLocationModifiers(IInventoriedLineItem argLineItem) {
        // Only the line's new location modifiers are reported.
        return argLineItem.getNewInventoryLocationModifiers();
    }

    @Override
    protected String getSimTransactionSequence(IProcessTransactionRequest argServiceRequest) {
        IInventoriedItemTransaction transaction = argServiceRequest.getTransactionToProcess();
        // Construct the transaction identifier to be passed to the simulator with a combination of the transaction
        // sequence and the workstation ID
        String simTransSeq = transaction.getTransactionSequence() + "-" + transaction.getWorkstationId();
        return simTransSeq;
    }
}
