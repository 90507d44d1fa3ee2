// Stand-in for the point-of-sale host framework: the customer account a line item is held for.
package dtv.xst.daocommon;

public interface IInventoryAccountModifier {

   String getCustAccountId();

   void setCustAccountId(String argCustAccountId);
}
