// Stand-in for the store inventory service's bindings: the records of a store inventory lookup.
package com.oracle.retail.integration.base.bo.strinvcoldesc.v1;

import com.oracle.retail.integration.base.bo.strinvdesc.v1.StrInvDesc;

import java.util.ArrayList;
import java.util.List;

public class StrInvColDesc {

   protected Integer collectionSize;
   protected List<StrInvDesc> strInvDesc;

   public Integer getCollectionSize() {
      return collectionSize;
   }

   public void setCollectionSize(Integer value) {
      this.collectionSize = value;
   }

   public List<StrInvDesc> getStrInvDesc() {
      if (strInvDesc == null) {
         strInvDesc = new ArrayList<>();
      }
      return strInvDesc;
   }
}
