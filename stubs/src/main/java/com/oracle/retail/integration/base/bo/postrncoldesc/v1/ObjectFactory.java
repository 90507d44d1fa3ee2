// Stand-in for the store inventory service's bindings: makes POS transaction reports.
package com.oracle.retail.integration.base.bo.postrncoldesc.v1;

public class ObjectFactory {

   public PosTrnColDesc createPosTrnColDesc() {
      return new PosTrnColDesc();
   }
}
