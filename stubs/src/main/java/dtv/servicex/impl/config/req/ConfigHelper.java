// Stand-in for the point-of-sale host framework: gives the root of the service configuration.
package dtv.servicex.impl.config.req;

import javax.inject.Inject;

public class ConfigHelper {

   @Inject
   private ServicesConfig _rootConfig;

   public ServicesConfig getRootConfig() {
      return _rootConfig;
   }
}
