// Stand-in for the point-of-sale host framework: an item with no physical stock.
package dtv.xst.dao.itm;

public interface INonPhysicalItem extends IItem {
}
