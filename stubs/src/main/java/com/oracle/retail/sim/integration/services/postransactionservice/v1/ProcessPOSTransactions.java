// Stand-in for the store inventory service's bindings: the request of the processPOSTransactions operation.
package com.oracle.retail.sim.integration.services.postransactionservice.v1;

import com.oracle.retail.integration.base.bo.postrncoldesc.v1.PosTrnColDesc;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class ProcessPOSTransactions {

   protected PosTrnColDesc posTrnColDesc;

   public PosTrnColDesc getPosTrnColDesc() {
      return posTrnColDesc;
   }

   public void setPosTrnColDesc(PosTrnColDesc value) {
      this.posTrnColDesc = value;
   }
}
