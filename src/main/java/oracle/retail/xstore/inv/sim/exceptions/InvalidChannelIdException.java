/*
 * Service exception that carries a message, a cause, or both, and adds no state of its own beyond
 * a fixed serialization version.
 */
package oracle.retail.xstore.inv.sim.exceptions;

import dtv.service.ServiceException;

public class InvalidChannelIdException extends ServiceException {

   private static final long serialVersionUID = 1L;

   public InvalidChannelIdException(String argMessage) {
      super(argMessage);
   }

   public InvalidChannelIdException(String argMessage, Throwable argCause) {
      super(argMessage, argCause);
   }

   public InvalidChannelIdException(Throwable argCause) {
      super(argCause);
   }
}
