// Stand-in for the point-of-sale host framework: a service that cannot be reached.
package dtv.service;

public class ServiceUnavailableException extends ServiceException {

   private static final long serialVersionUID = 1L;

   public ServiceUnavailableException(String argMessage) {
      super(argMessage);
   }
}
