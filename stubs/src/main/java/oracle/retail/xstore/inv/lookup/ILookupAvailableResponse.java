// Stand-in for the host framework's inventory API: the quantities of an item at nearby stores.
package oracle.retail.xstore.inv.lookup;

import java.util.List;

public interface ILookupAvailableResponse {

   List<IAvailableLocResult> getResults();
}
