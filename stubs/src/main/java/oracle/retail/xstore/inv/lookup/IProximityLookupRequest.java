// Stand-in for the host framework's inventory API: a lookup of an item at the stores near a store.
package oracle.retail.xstore.inv.lookup;

import dtv.util.distance.Distance;
import dtv.xst.dao.itm.IItem;

import java.math.BigDecimal;

public interface IProximityLookupRequest {

   long getStoreId();

   IItem getItem();

   Distance getProximity();

   BigDecimal getMinimumQuantity();
}
