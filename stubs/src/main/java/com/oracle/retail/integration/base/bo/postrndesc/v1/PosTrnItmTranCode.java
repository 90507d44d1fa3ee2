// Stand-in for the store inventory service's bindings: what a POS transaction line does to the stock.
package com.oracle.retail.integration.base.bo.postrndesc.v1;

public enum PosTrnItmTranCode {
   SALE, RETURN, RESERVE, RELEASE;
}
