/*
 * Service exception that wraps a failing exception together with the request object being sent,
 * which a catcher reads back through getRequestMessage.
 */
package oracle.retail.xstore.inv.sim.exceptions;

import dtv.service.ServiceException;

public class SimException extends ServiceException {

   private static final long serialVersionUID = 1L;
   private Object _requestMessage = null;

   public SimException(Exception argCause, Object argRequestMessage) {
      super(argCause);
      _requestMessage = argRequestMessage;
   }

   public Object getRequestMessage() {
      return _requestMessage;
   }
}
