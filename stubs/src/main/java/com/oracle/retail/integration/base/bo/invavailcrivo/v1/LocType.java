// Stand-in for the store inventory service's bindings: the kinds of location.
package com.oracle.retail.integration.base.bo.invavailcrivo.v1;

public enum LocType {
   S;
}
