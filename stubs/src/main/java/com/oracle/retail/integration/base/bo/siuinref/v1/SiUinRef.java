// Stand-in for the store inventory service's bindings: names a UIN.
package com.oracle.retail.integration.base.bo.siuinref.v1;

public class SiUinRef {

   protected String uin;

   public String getUin() {
      return uin;
   }

   public void setUin(String value) {
      this.uin = value;
   }
}
