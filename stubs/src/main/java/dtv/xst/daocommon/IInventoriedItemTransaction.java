// Stand-in for the point-of-sale host framework: a transaction that moves inventory.
package dtv.xst.daocommon;

import java.util.List;

public interface IInventoriedItemTransaction {

   long getRetailLocationId();

   void setRetailLocationId(long argRetailLocationId);

   long getWorkstationId();

   void setWorkstationId(long argWorkstationId);

   long getTransactionSequence();

   void setTransactionSequence(long argTransactionSequence);

   List<IInventoriedLineItem> getInventoriedLineItems();

   void setInventoriedLineItems(List<IInventoriedLineItem> argInventoriedLineItems);
}
