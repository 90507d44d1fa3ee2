// Stand-in for the store inventory service's bindings: the validation fault of the storeinventoryservice.
package com.oracle.retail.sim.integration.services.storeinventoryservice.v1;

import com.oracle.retail.client.integration.services.exception.v1.ServiceFault;
import com.oracle.retail.client.integration.services.exception.v1.WSFaultException;

public class ValidationWSFaultException extends WSFaultException {

   private static final long serialVersionUID = 1L;

   public ValidationWSFaultException(String message, ServiceFault faultInfo) {
      super(message, faultInfo);
   }
}
