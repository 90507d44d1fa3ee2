// Stand-in for the host framework's inventory API: a transaction to report.
package oracle.retail.xstore.inv.movement;

import dtv.xst.daocommon.IInventoriedItemTransaction;

import java.util.Date;

public interface IProcessTransactionRequest {

   IInventoriedItemTransaction getTransactionToProcess();

   Date getTransactionTimeStamp();

   void setTransactionTimeStamp(Date argTimeStamp);
}
