// Stand-in for the store inventory service's bindings: declares the processPOSTransactions element.
package com.oracle.retail.sim.integration.services.postransactionservice.v1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

   /**
    * The element here has no namespace, while the generated factory declares it in the service
    * schema's target namespace.
    */
   private static final QName PROCESS_POS_TRANSACTIONS = new QName("", "processPOSTransactions");

   @XmlElementDecl(namespace = "", name = "processPOSTransactions")
   public JAXBElement<ProcessPOSTransactions> createProcessPOSTransactions(ProcessPOSTransactions value) {
      return new JAXBElement<>(PROCESS_POS_TRANSACTIONS, ProcessPOSTransactions.class, null, value);
   }
}
