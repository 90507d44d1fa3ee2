// Stand-in for the point-of-sale host framework: the id of a transaction.
package dtv.xst.dao.trn;

public class PosTransactionId {

   private final long _workstationId;
   private final long _transactionSequence;

   public PosTransactionId(long argWorkstationId, long argTransactionSequence) {
      _workstationId = argWorkstationId;
      _transactionSequence = argTransactionSequence;
   }

   public long getWorkstationId() {
      return _workstationId;
   }

   public long getTransactionSequence() {
      return _transactionSequence;
   }
}
