// Stand-in for the host framework's inventory API: a transaction to report.
package oracle.retail.xstore.inv.movement;

import dtv.xst.daocommon.IInventoriedItemTransaction;

import java.util.Date;

public class ProcessTransactionRequest implements IProcessTransactionRequest {

   private final IInventoriedItemTransaction _transaction;
   private Date _timeStamp;

   public ProcessTransactionRequest(IInventoriedItemTransaction argTransaction) {
      _transaction = argTransaction;
   }

   @Override
   public IInventoriedItemTransaction getTransactionToProcess() {
      return _transaction;
   }

   @Override
   public Date getTransactionTimeStamp() {
      return _timeStamp;
   }

   @Override
   public void setTransactionTimeStamp(Date argTimeStamp) {
      _timeStamp = argTimeStamp;
   }
}
