// Stand-in for the store inventory service's bindings: the illegal argument fault of the storeinventoryservice.
package com.oracle.retail.sim.integration.services.storeinventoryservice.v1;

import com.oracle.retail.client.integration.services.exception.v1.ServiceFault;
import com.oracle.retail.client.integration.services.exception.v1.WSFaultException;

public class IllegalArgumentWSFaultException extends WSFaultException {

   private static final long serialVersionUID = 1L;

   public IllegalArgumentWSFaultException(String message, ServiceFault faultInfo) {
      super(message, faultInfo);
   }
}
