// Stand-in for the point-of-sale host framework: finds stores among the data kept by DataFactory.
package dtv.pos.iframework;

import dtv.data2.access.DataFactory;
import dtv.data2.access.QueryKey;
import dtv.xst.dao.loc.IRetailLocation;

import java.util.Collections;

public class LocationFactory implements ILocationFactory {

   @Override
   public IRetailLocation getStoreById(long argStoreId) {
      for (IRetailLocation store : DataFactory.getObjectByQuery(
            new QueryKey<>("RETAIL_LOCATIONS", IRetailLocation.class), Collections.emptyMap())) {
         if (store.getRetailLocationId() == argStoreId) {
            return store;
         }
      }
      return null;
   }
}
