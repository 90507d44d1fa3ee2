// Stand-in for the store inventory service's bindings: makes store inventory criteria.
package com.oracle.retail.integration.base.bo.strinvcrivo.v1;

public class ObjectFactory {

   public StrInvCriVo createStrInvCriVo() {
      return new StrInvCriVo();
   }
}
