// Stand-in for the host framework's inventory API: the available quantities of items.
package oracle.retail.xstore.inv.lookup;

import java.util.List;

public interface IRetrieveAvailableResponse {

   List<IAvailableInvResult> getResults();
}
