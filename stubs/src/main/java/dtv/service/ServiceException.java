// Stand-in for the point-of-sale host framework: the unchecked exception its services throw.
package dtv.service;

public class ServiceException extends RuntimeException {

   private static final long serialVersionUID = 1L;

   public ServiceException(String argMessage) {
      super(argMessage);
   }

   public ServiceException(String argMessage, Throwable argCause) {
      super(argMessage, argCause);
   }

   public ServiceException(Throwable argCause) {
      super(argCause);
   }
}
