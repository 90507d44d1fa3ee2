// Stand-in for the host framework's inventory API: reports inventory movements.
package oracle.retail.xstore.inv;

import oracle.retail.xstore.inv.movement.IPosTransactionResponse;
import oracle.retail.xstore.inv.movement.IProcessTransactionRequest;

public interface IInventoryMovementServices {

   IPosTransactionResponse processTransaction(IProcessTransactionRequest argRequest);
}
