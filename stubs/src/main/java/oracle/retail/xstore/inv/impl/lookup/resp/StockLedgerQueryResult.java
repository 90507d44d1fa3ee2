// Stand-in for the host framework's inventory API: the count of one bucket of an item at a store.
package oracle.retail.xstore.inv.impl.lookup.resp;

import java.math.BigDecimal;

import oracle.retail.xstore.inv.lookup.IInvLookupResult;

public class StockLedgerQueryResult implements IInvLookupResult {

   private long _retailLocationId;
   private String _itemId;
   private String _invLocationId;
   private String _invLocationName;
   private String _bucketId;
   private String _bucketName;
   private BigDecimal _unitcount;

   @Override
   public long getRetailLocationId() {
      return _retailLocationId;
   }

   public void setRetailLocationId(long argRetailLocationId) {
      _retailLocationId = argRetailLocationId;
   }

   @Override
   public String getItemId() {
      return _itemId;
   }

   public void setItemId(String argItemId) {
      _itemId = argItemId;
   }

   @Override
   public String getInvLocationId() {
      return _invLocationId;
   }

   public void setInvLocationId(String argInvLocationId) {
      _invLocationId = argInvLocationId;
   }

   public void setInvLocationName(String argInvLocationName) {
      _invLocationName = argInvLocationName;
   }

   @Override
   public String getBucketId() {
      return _bucketId;
   }

   public void setBucketId(String argBucketId) {
      _bucketId = argBucketId;
   }

   @Override
   public String getBucketName() {
      return _bucketName;
   }

   public void setBucketName(String argBucketName) {
      _bucketName = argBucketName;
   }

   @Override
   public BigDecimal getUnitcount() {
      return _unitcount;
   }

   public void setUnitcount(BigDecimal argUnitcount) {
      _unitcount = argUnitcount;
   }
}
