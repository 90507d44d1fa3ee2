// Stand-in for the point-of-sale host framework: a stock count of a bucket at an inventory location.
package dtv.xst.dao.inv;

import java.math.BigDecimal;

public interface IStockLedger {

   String getInvLocationId();

   void setInvLocationId(String argInvLocationId);

   String getBucketId();

   void setBucketId(String argBucketId);

   BigDecimal getUnitcount();

   void setUnitcount(BigDecimal argUnitcount);
}
