// Stand-in for the point-of-sale host framework: the kinds of transaction.
package dtv.pos.common;

public enum TransactionType {
   POST_VOID;
}
