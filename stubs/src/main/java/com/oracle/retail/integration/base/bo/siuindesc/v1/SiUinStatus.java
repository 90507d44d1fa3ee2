// Stand-in for the store inventory service's bindings: the states of a UIN.
package com.oracle.retail.integration.base.bo.siuindesc.v1;

public enum SiUinStatus {
   IN_STOCK, SOLD, RESERVED;

   public String value() {
      return name();
   }
}
