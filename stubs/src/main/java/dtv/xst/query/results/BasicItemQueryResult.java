// Stand-in for the point-of-sale host framework: an item found by an item query.
package dtv.xst.query.results;

public class BasicItemQueryResult {

   private final String _itemId;

   public BasicItemQueryResult(String argItemId) {
      _itemId = argItemId;
   }

   public String getItemId() {
      return _itemId;
   }
}
