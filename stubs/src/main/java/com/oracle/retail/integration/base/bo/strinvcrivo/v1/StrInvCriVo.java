// Stand-in for the store inventory service's bindings: the criteria of a store inventory lookup.
package com.oracle.retail.integration.base.bo.strinvcrivo.v1;

import java.util.ArrayList;
import java.util.List;

public class StrInvCriVo {

   protected List<String> itemIdCol;
   protected List<Long> storeIdCol;
   protected StrInvUomType uomType;

   public List<String> getItemIdCol() {
      if (itemIdCol == null) {
         itemIdCol = new ArrayList<>();
      }
      return itemIdCol;
   }

   public List<Long> getStoreIdCol() {
      if (storeIdCol == null) {
         storeIdCol = new ArrayList<>();
      }
      return storeIdCol;
   }

   public void setUomType(StrInvUomType value) {
      this.uomType = value;
   }
}
