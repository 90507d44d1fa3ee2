// Stand-in for the store inventory service's bindings: the records of a UIN.
package com.oracle.retail.integration.base.bo.siuincoldesc.v1;

import com.oracle.retail.integration.base.bo.siuindesc.v1.SiUinDesc;

import java.util.ArrayList;
import java.util.List;

public class SiUinColDesc {

   protected Integer collectionSize;
   protected List<SiUinDesc> siUinDesc;

   public Integer getCollectionSize() {
      return collectionSize;
   }

   public void setCollectionSize(Integer value) {
      this.collectionSize = value;
   }

   public List<SiUinDesc> getSiUinDesc() {
      if (siUinDesc == null) {
         siUinDesc = new ArrayList<>();
      }
      return siUinDesc;
   }
}
