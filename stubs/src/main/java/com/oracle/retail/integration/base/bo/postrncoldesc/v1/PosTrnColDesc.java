// Stand-in for the store inventory service's bindings: the transactions of a POS transaction report.
package com.oracle.retail.integration.base.bo.postrncoldesc.v1;

import com.oracle.retail.integration.base.bo.postrndesc.v1.PosTrnDesc;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class PosTrnColDesc {

   protected Integer collectionSize;
   protected List<PosTrnDesc> posTrnDesc;

   public void setCollectionSize(Integer value) {
      this.collectionSize = value;
   }

   public List<PosTrnDesc> getPosTrnDesc() {
      if (posTrnDesc == null) {
         posTrnDesc = new ArrayList<>();
      }
      return posTrnDesc;
   }
}
