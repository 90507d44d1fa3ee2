// Stand-in for the host framework's inventory API: the count of one bucket of an item at a store.
package oracle.retail.xstore.inv.lookup;

import java.math.BigDecimal;

public interface IInvLookupResult {

   long getRetailLocationId();

   String getItemId();

   String getInvLocationId();

   String getBucketId();

   String getBucketName();

   BigDecimal getUnitcount();
}
