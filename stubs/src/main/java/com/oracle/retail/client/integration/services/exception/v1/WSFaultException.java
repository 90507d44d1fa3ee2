// Stand-in for the store inventory service's bindings: a fault that the service answers with.
package com.oracle.retail.client.integration.services.exception.v1;

public abstract class WSFaultException extends Exception {

   private static final long serialVersionUID = 1L;

   private final ServiceFault faultInfo;

   protected WSFaultException(String message, ServiceFault faultInfo) {
      super(message);
      this.faultInfo = faultInfo;
   }

   public ServiceFault getFaultInfo() {
      return faultInfo;
   }
}
