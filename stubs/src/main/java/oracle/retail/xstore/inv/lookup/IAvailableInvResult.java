// Stand-in for the host framework's inventory API: the available quantity of one item.
package oracle.retail.xstore.inv.lookup;

import dtv.xst.dao.inv.IStockLedger;

import java.math.BigDecimal;
import java.util.List;

public interface IAvailableInvResult {

   String getItemId();

   BigDecimal getTotalAvailable();

   List<IStockLedger> getLocationQuantities();
}
