// Stand-in for the point-of-sale host framework: finds stores.
package dtv.pos.iframework;

import dtv.xst.dao.loc.IRetailLocation;

public interface ILocationFactory {

   IRetailLocation getStoreById(long argStoreId);
}
