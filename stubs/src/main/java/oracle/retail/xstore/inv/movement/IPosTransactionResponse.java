// Stand-in for the host framework's inventory API: the response to a processed transaction.
package oracle.retail.xstore.inv.movement;

public interface IPosTransactionResponse {
}
