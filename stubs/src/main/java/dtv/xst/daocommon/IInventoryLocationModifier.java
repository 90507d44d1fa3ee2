// Stand-in for the point-of-sale host framework: a movement of an item between inventory buckets.
package dtv.xst.daocommon;

import java.math.BigDecimal;

public interface IInventoryLocationModifier {

   String getActionCode();

   void setActionCode(String argActionCode);

   String getSourceBucketId();

   void setSourceBucketId(String argSourceBucketId);

   String getDestinationBucketId();

   void setDestinationBucketId(String argDestinationBucketId);

   String getItemId();

   void setItemId(String argItemId);

   BigDecimal getQuantity();

   void setQuantity(BigDecimal argQuantity);

   String getSerialNumber();

   void setSerialNumber(String argSerialNumber);
}
