// Stand-in for the store inventory service's bindings: a location of an availability lookup.
package com.oracle.retail.integration.base.bo.invavailcrivo.v1;

public class InvLocation {

   protected Long location;
   protected LocType locType;

   public Long getLocation() {
      return location;
   }

   public void setLocation(Long value) {
      this.location = value;
   }

   public void setLocType(LocType value) {
      this.locType = value;
   }
}
