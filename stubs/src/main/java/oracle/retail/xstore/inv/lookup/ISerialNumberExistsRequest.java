// Stand-in for the host framework's inventory API: asks whether a serial number of an item is at a store.
package oracle.retail.xstore.inv.lookup;

import dtv.xst.dao.itm.IItem;

public interface ISerialNumberExistsRequest {

   long getStoreId();

   IItem getItem();

   String getSerialNumber();

   String getBucketId();
}
