// Stand-in for the store inventory service's bindings: the kinds of customer reservation.
package com.oracle.retail.integration.base.bo.postrndesc.v1;

public enum PosTrnOrdResvType {
   LAYAWAY;
}
