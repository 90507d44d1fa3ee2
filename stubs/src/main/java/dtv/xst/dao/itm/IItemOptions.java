// Stand-in for the point-of-sale host framework: the options of an item.
package dtv.xst.dao.itm;

public interface IItemOptions {

   String getUnitOfMeasureCode();

   void setUnitOfMeasureCode(String argUnitOfMeasureCode);
}
