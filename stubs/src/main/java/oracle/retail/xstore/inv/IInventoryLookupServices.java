// Stand-in for the host framework's inventory API: the queries of inventory lookups.
package oracle.retail.xstore.inv;

import dtv.data2.access.IQueryKey;
import dtv.data2.access.QueryKey;

import oracle.retail.xstore.inv.impl.lookup.resp.ItemDimensionResult;

public interface IInventoryLookupServices {

   IQueryKey<ItemDimensionResult> ITEM_DIMENSION_INFO =
         new QueryKey<>("ITEM_DIMENSION_INFO", ItemDimensionResult.class);
}
