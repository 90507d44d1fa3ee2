// Stand-in for the host framework's inventory API: a lookup request that the host fills.
package oracle.retail.xstore.inv.impl.lookup;

import dtv.util.distance.Distance;
import dtv.xst.dao.itm.IItem;

import java.math.BigDecimal;
import java.util.List;

import oracle.retail.xstore.inv.lookup.IProximityLookupRequest;
import oracle.retail.xstore.inv.lookup.ISerialNumberExistsRequest;
import oracle.retail.xstore.inv.lookup.IStoreLookupRequest;

public class InventoryLookupRequest implements IStoreLookupRequest, IProximityLookupRequest, ISerialNumberExistsRequest {

   private long _storeId;
   private IItem _item;
   private List<IItem> _items;
   private String _bucketId;
   private Distance _proximity;
   private BigDecimal _minimumQuantity;
   private String _serialNumber;

   @Override
   public long getStoreId() {
      return _storeId;
   }

   public void setStoreId(long argStoreId) {
      _storeId = argStoreId;
   }

   @Override
   public IItem getItem() {
      return _item;
   }

   public void setItem(IItem argItem) {
      _item = argItem;
   }

   @Override
   public List<IItem> getItems() {
      return _items;
   }

   public void setItems(List<IItem> argItems) {
      _items = argItems;
   }

   @Override
   public String getBucketId() {
      return _bucketId;
   }

   public void setBucketId(String argBucketId) {
      _bucketId = argBucketId;
   }

   @Override
   public Distance getProximity() {
      return _proximity;
   }

   public void setProximity(Distance argProximity) {
      _proximity = argProximity;
   }

   @Override
   public BigDecimal getMinimumQuantity() {
      return _minimumQuantity;
   }

   public void setMinimumQuantity(BigDecimal argMinimumQuantity) {
      _minimumQuantity = argMinimumQuantity;
   }

   @Override
   public String getSerialNumber() {
      return _serialNumber;
   }

   public void setSerialNumber(String argSerialNumber) {
      _serialNumber = argSerialNumber;
   }
}
