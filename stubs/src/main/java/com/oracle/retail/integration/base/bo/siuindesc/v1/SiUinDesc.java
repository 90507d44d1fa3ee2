// Stand-in for the store inventory service's bindings: a UIN record: where a serialised item is and in what state.
package com.oracle.retail.integration.base.bo.siuindesc.v1;

public class SiUinDesc {

   protected String uin;
   protected Long storeId;
   protected String itemId;
   protected SiUinStatus status;
   protected boolean damaged;

   public String getUin() {
      return uin;
   }

   public void setUin(String value) {
      this.uin = value;
   }

   public Long getStoreId() {
      return storeId;
   }

   public void setStoreId(Long value) {
      this.storeId = value;
   }

   public String getItemId() {
      return itemId;
   }

   public void setItemId(String value) {
      this.itemId = value;
   }

   public SiUinStatus getStatus() {
      return status;
   }

   public void setStatus(SiUinStatus value) {
      this.status = value;
   }

   public boolean isDamaged() {
      return damaged;
   }

   public void setDamaged(boolean value) {
      this.damaged = value;
   }
}
