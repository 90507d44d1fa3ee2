// Stand-in for the store inventory service's bindings: the available quantity of an item at a location.
package com.oracle.retail.integration.base.bo.invavaildesc.v1;

import java.math.BigDecimal;

public class InvAvailDesc {

   protected String item;
   protected Long location;
   protected BigDecimal availableQty;

   public String getItem() {
      return item;
   }

   public void setItem(String value) {
      this.item = value;
   }

   public Long getLocation() {
      return location;
   }

   public void setLocation(Long value) {
      this.location = value;
   }

   public BigDecimal getAvailableQty() {
      return availableQty;
   }

   public void setAvailableQty(BigDecimal value) {
      this.availableQty = value;
   }
}
