// Stand-in for the host framework's inventory API: a lookup of items at a store.
package oracle.retail.xstore.inv.lookup;

import dtv.xst.dao.itm.IItem;

import java.util.List;

public interface IStoreLookupRequest {

   long getStoreId();

   IItem getItem();

   List<IItem> getItems();

   String getBucketId();
}
