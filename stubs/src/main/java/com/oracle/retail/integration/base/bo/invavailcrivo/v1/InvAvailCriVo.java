// Stand-in for the store inventory service's bindings: the criteria of an availability lookup.
package com.oracle.retail.integration.base.bo.invavailcrivo.v1;

import java.util.ArrayList;
import java.util.List;

public class InvAvailCriVo {

   protected List<String> items;
   protected List<InvLocation> invLocation;
   protected StorePickupInd storePickupInd;

   public List<String> getItems() {
      if (items == null) {
         items = new ArrayList<>();
      }
      return items;
   }

   public List<InvLocation> getInvLocation() {
      if (invLocation == null) {
         invLocation = new ArrayList<>();
      }
      return invLocation;
   }

   public void setStorePickupInd(StorePickupInd value) {
      this.storePickupInd = value;
   }
}
