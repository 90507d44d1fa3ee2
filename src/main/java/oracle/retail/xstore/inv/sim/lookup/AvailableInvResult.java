/*
 * Holds one item's available quantity as a lookup result. The quantity is exposed both as a total
 * and as a single-entry list of stock ledger records built at construction.
 */
package oracle.retail.xstore.inv.sim.lookup;

import dtv.data2.access.DataFactory;
import dtv.pos.common.ConfigurationMgr;
import dtv.servicex.impl.req.ServiceResponse;
import dtv.xst.dao.inv.IStockLedger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import oracle.retail.xstore.inv.lookup.IAvailableInvResult;

public class AvailableInvResult extends ServiceResponse implements IAvailableInvResult {

   private List<IStockLedger> _locationQuantities;
   private String _itemId;
   private BigDecimal _quantity = BigDecimal.ZERO;


   public AvailableInvResult(String argItemId, BigDecimal argAvailableQuantity, String argBucketId) {
      _itemId = argItemId;
      _quantity = argAvailableQuantity;
      String bucketId = argBucketId;
      // A null bucket falls back to the configured on-hand bucket, so the ledger entry is built
      // with a bucket id taken from the request or from configuration.
      if (bucketId == null) {
         bucketId = ConfigurationMgr.getOnHandInventoryBucketId();
      }
      _locationQuantities = new ArrayList<>();
      // The list gets exactly one ledger, at the configured default inventory location and with
      // the same quantity as the total; the ledger carries no item id, so setItemId changes only
      // the value returned by getItemId.
      IStockLedger defaultLedger = DataFactory.createObject(IStockLedger.class);
      defaultLedger.setInvLocationId(ConfigurationMgr.getDefaultInventoryLocationId());
      defaultLedger.setBucketId(bucketId);
      defaultLedger.setUnitcount(argAvailableQuantity);
      _locationQuantities.add(defaultLedger);
   }

   @Override
   public String getItemId() {
      return _itemId;
   }

   @Override
   public List<IStockLedger> getLocationQuantities() {
      return _locationQuantities;
   }


   @Override
   public BigDecimal getTotalAvailable() {
      return _quantity;
   }

   public void setItemId(String argItemId) {
      _itemId = argItemId;
   }
}
