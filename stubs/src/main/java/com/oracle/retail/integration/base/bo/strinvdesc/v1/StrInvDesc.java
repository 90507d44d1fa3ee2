// Stand-in for the store inventory service's bindings: the bucket quantities of an item at a store.
package com.oracle.retail.integration.base.bo.strinvdesc.v1;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlElement;

public class StrInvDesc {

   protected String itemId;
   protected Long storeId;
   @XmlElement(name = "available_qty")
   protected BigDecimal availableQty;
   @XmlElement(name = "back_room_qty")
   protected BigDecimal backRoomQty;
   @XmlElement(name = "customer_reserved_qty")
   protected BigDecimal custReservedQty;
   @XmlElement(name = "delivery_bay_qty")
   protected BigDecimal deliveryBayQty;
   @XmlElement(name = "in_transit_qty")
   protected BigDecimal inTransitQty;
   @XmlElement(name = "non_sellable_qty")
   protected BigDecimal nonsellTotalQty;
   @XmlElement(name = "shop_floor_qty")
   protected BigDecimal shopFloorQty;
   @XmlElement(name = "transfer_reserved_qty")
   protected BigDecimal transferReservedQty;
   @XmlElement(name = "vendor_return_qty")
   protected BigDecimal vendorReturnQty;

   public String getItemId() {
      return itemId;
   }

   public void setItemId(String value) {
      this.itemId = value;
   }

   public Long getStoreId() {
      return storeId;
   }

   public void setStoreId(Long value) {
      this.storeId = value;
   }

   public BigDecimal getAvailableQty() {
      return availableQty;
   }

   public void setAvailableQty(BigDecimal value) {
      this.availableQty = value;
   }

   public BigDecimal getBackRoomQty() {
      return backRoomQty;
   }

   public void setBackRoomQty(BigDecimal value) {
      this.backRoomQty = value;
   }

   public BigDecimal getCustReservedQty() {
      return custReservedQty;
   }

   public void setCustReservedQty(BigDecimal value) {
      this.custReservedQty = value;
   }

   public BigDecimal getDeliveryBayQty() {
      return deliveryBayQty;
   }

   public void setDeliveryBayQty(BigDecimal value) {
      this.deliveryBayQty = value;
   }

   public BigDecimal getInTransitQty() {
      return inTransitQty;
   }

   public void setInTransitQty(BigDecimal value) {
      this.inTransitQty = value;
   }

   public BigDecimal getNonsellTotalQty() {
      return nonsellTotalQty;
   }

   public void setNonsellTotalQty(BigDecimal value) {
      this.nonsellTotalQty = value;
   }

   public BigDecimal getShopFloorQty() {
      return shopFloorQty;
   }

   public void setShopFloorQty(BigDecimal value) {
      this.shopFloorQty = value;
   }

   public BigDecimal getTransferReservedQty() {
      return transferReservedQty;
   }

   public void setTransferReservedQty(BigDecimal value) {
      this.transferReservedQty = value;
   }

   public BigDecimal getVendorReturnQty() {
      return vendorReturnQty;
   }

   public void setVendorReturnQty(BigDecimal value) {
      this.vendorReturnQty = value;
   }
}
