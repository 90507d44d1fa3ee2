// Stand-in for the point-of-sale host framework: all configured services.
package dtv.servicex.impl.config.req;

import java.util.List;

import javax.inject.Inject;

public class ServicesConfig {

   @Inject
   private List<ServiceConfig> _serviceConfigs;

   public ServiceConfig getServiceConfig(String argServiceId) {
      for (ServiceConfig config : _serviceConfigs) {
         if (config.getServiceId().equals(argServiceId)) {
            return config;
         }
      }
      return null;
   }
}
