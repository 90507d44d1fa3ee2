// Stand-in for the point-of-sale host framework: the customer order a line item belongs to.
package dtv.xst.daocommon;

public interface IOrderModifier {

   String getOrderId();
}
