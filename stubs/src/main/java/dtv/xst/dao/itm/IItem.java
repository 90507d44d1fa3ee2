// Stand-in for the point-of-sale host framework: an item.
package dtv.xst.dao.itm;

public interface IItem {

   String getItemId();

   void setItemId(String argItemId);

   String getStyleId();

   void setStyleId(String argStyleId);

   String getDimensionSystem();

   void setDimensionSystem(String argDimensionSystem);

   boolean getNotInventoried();

   void setNotInventoried(boolean argNotInventoried);

   IItemOptions getOptions();

   void setOptions(IItemOptions argOptions);
}
