// Stand-in for the host framework's inventory API: the quantity of an item at a nearby store.
package oracle.retail.xstore.inv.lookup;

import dtv.util.distance.Distance;

import java.math.BigDecimal;
import java.util.List;

import oracle.retail.xstore.inv.impl.lookup.resp.ItemDimensionResult;

public interface IAvailableLocResult {

   String getLocationId();

   String getStoreName();

   Distance getDistance();

   String getTelephone();

   String getItemId();

   BigDecimal getAvailableQuantity();

   List<? extends ItemDimensionResult> getDimensionInfo();
}
