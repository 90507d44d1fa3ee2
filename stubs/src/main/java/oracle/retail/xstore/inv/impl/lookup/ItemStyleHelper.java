// Stand-in for the host framework's inventory API: a style is an item that other items name as their style.
package oracle.retail.xstore.inv.impl.lookup;

import dtv.data2.access.DataFactory;
import dtv.data2.access.QueryKey;
import dtv.xst.dao.itm.IItem;
import dtv.xst.query.results.BasicItemQueryResult;

import java.util.Collections;

public class ItemStyleHelper {

   public boolean isValidStyle(IItem argItem) {
      return !DataFactory.getObjectByQuery(new QueryKey<>("ITEM_LOOKUP", BasicItemQueryResult.class),
            Collections.singletonMap("argStyleIdFast", argItem.getItemId())).isEmpty();
   }
}
