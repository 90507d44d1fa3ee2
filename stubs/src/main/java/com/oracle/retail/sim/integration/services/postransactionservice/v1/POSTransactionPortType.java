// Stand-in for the store inventory service's bindings: the operations of the POS transaction service.
package com.oracle.retail.sim.integration.services.postransactionservice.v1;

import com.oracle.retail.integration.base.bo.postrncoldesc.v1.PosTrnColDesc;

public interface POSTransactionPortType {

   void processPOSTransactions(PosTrnColDesc transactions)
         throws IllegalArgumentWSFaultException, IllegalStateWSFaultException, ValidationWSFaultException;
}
