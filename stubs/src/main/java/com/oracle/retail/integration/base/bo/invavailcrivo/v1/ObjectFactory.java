// Stand-in for the store inventory service's bindings: makes availability criteria.
package com.oracle.retail.integration.base.bo.invavailcrivo.v1;

public class ObjectFactory {

   public InvAvailCriVo createInvAvailCriVo() {
      return new InvAvailCriVo();
   }

   public InvLocation createInvLocation() {
      return new InvLocation();
   }
}
