// Stand-in for the point-of-sale host framework: names a service and its request and response types.
package dtv.servicex;

public class ServiceType<REQ, RESP> {

   private final String _serviceId;

   public ServiceType(String argServiceId) {
      _serviceId = argServiceId;
   }

   public String getServiceId() {
      return _serviceId;
   }

   @Override
   public String toString() {
      return _serviceId;
   }
}
