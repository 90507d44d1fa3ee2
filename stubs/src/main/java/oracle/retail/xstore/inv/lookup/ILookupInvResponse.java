// Stand-in for the host framework's inventory API: the bucket counts found by an inventory lookup.
package oracle.retail.xstore.inv.lookup;

import java.util.List;

public interface ILookupInvResponse {

   List<IInvLookupResult> getResults();
}
