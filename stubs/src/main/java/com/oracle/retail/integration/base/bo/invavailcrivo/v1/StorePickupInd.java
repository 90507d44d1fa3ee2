// Stand-in for the store inventory service's bindings: whether the lookup is for a store pickup.
package com.oracle.retail.integration.base.bo.invavailcrivo.v1;

public enum StorePickupInd {
   N;
}
