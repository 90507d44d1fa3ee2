// Stand-in for the point-of-sale host framework: holds the current transaction of each type.
package dtv.pos.framework.scope;

import dtv.pos.common.TransactionType;

import java.util.EnumMap;
import java.util.Map;

public class TransactionScope {

   private final Map<TransactionType, Object> _transactions = new EnumMap<>(TransactionType.class);

   public Object getTransaction(TransactionType argType) {
      return _transactions.get(argType);
   }

   public void setTransaction(TransactionType argType, Object argTransaction) {
      _transactions.put(argType, argTransaction);
   }
}
