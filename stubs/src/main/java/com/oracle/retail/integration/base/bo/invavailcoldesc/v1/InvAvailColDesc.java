// Stand-in for the store inventory service's bindings: the records of an availability lookup.
package com.oracle.retail.integration.base.bo.invavailcoldesc.v1;

import com.oracle.retail.integration.base.bo.invavaildesc.v1.InvAvailDesc;

import java.util.ArrayList;
import java.util.List;

public class InvAvailColDesc {

   protected Integer collectionSize;
   protected List<InvAvailDesc> invAvailDesc;

   public Integer getCollectionSize() {
      return collectionSize;
   }

   public void setCollectionSize(Integer value) {
      this.collectionSize = value;
   }

   public List<InvAvailDesc> getInvAvailDesc() {
      if (invAvailDesc == null) {
         invAvailDesc = new ArrayList<>();
      }
      return invAvailDesc;
   }
}
