// Stand-in for the host framework's inventory API: the value of one dimension of an item.
package oracle.retail.xstore.inv.impl.lookup.resp;

public class ItemDimensionResult {

   private final String _itemId;
   private final String _dimensionSystem;
   private final String _dimension;
   private final String _value;

   public ItemDimensionResult(String argItemId, String argDimensionSystem, String argDimension, String argValue) {
      _itemId = argItemId;
      _dimensionSystem = argDimensionSystem;
      _dimension = argDimension;
      _value = argValue;
   }

   public String getItemId() {
      return _itemId;
   }

   public String getDimensionSystem() {
      return _dimensionSystem;
   }

   public String getDimension() {
      return _dimension;
   }

   public String getValue() {
      return _value;
   }
}
