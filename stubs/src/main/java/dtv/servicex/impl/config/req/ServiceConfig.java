// Stand-in for the point-of-sale host framework: the parameters of one configured service.
package dtv.servicex.impl.config.req;

import java.util.Map;

public class ServiceConfig {

   private final String _serviceId;
   private final Map<String, Object> _parameters;

   public ServiceConfig(String argServiceId, Map<String, Object> argParameters) {
      _serviceId = argServiceId;
      _parameters = argParameters;
   }

   public String getServiceId() {
      return _serviceId;
   }

   public Map<String, Object> getParameters() {
      return _parameters;
   }

   public Object getParameterValue(String argName) {
      return _parameters.get(argName);
   }
}
