// Stand-in for the host framework's inventory API: the quantity of an item at a nearby store; Dozer fills it from the store.
package oracle.retail.xstore.inv.impl.lookup.resp;

import dtv.util.distance.Distance;

import java.math.BigDecimal;
import java.util.List;

import oracle.retail.xstore.inv.lookup.IAvailableLocResult;

public class AvailableLocResult implements IAvailableLocResult {

   private String _locationId;
   private String _storeName;
   private Distance _distance;
   private String _telephone;
   private String _itemId;
   private BigDecimal _availableQuantity;
   private List<? extends ItemDimensionResult> _dimensionInfo;

   @Override
   public String getLocationId() {
      return _locationId;
   }

   public void setLocationId(String argLocationId) {
      _locationId = argLocationId;
   }

   @Override
   public String getStoreName() {
      return _storeName;
   }

   public void setStoreName(String argStoreName) {
      _storeName = argStoreName;
   }

   @Override
   public Distance getDistance() {
      return _distance;
   }

   public void setDistance(Distance argDistance) {
      _distance = argDistance;
   }

   @Override
   public String getTelephone() {
      return _telephone;
   }

   public void setTelephone(String argTelephone) {
      _telephone = argTelephone;
   }

   @Override
   public String getItemId() {
      return _itemId;
   }

   public void setItemId(String argItemId) {
      _itemId = argItemId;
   }

   @Override
   public BigDecimal getAvailableQuantity() {
      return _availableQuantity;
   }

   public void setAvailableQuantity(BigDecimal argAvailableQuantity) {
      _availableQuantity = argAvailableQuantity;
   }

   @Override
   public List<? extends ItemDimensionResult> getDimensionInfo() {
      return _dimensionInfo;
   }

   public void setDimensionInfo(List<? extends ItemDimensionResult> argDimensionInfo) {
      _dimensionInfo = argDimensionInfo;
   }
}
