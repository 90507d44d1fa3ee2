// Stand-in for the store inventory service's bindings: makes UIN references.
package com.oracle.retail.integration.base.bo.siuinref.v1;

public class ObjectFactory {

   public SiUinRef createSiUinRef() {
      return new SiUinRef();
   }
}
