// Stand-in for the point-of-sale host framework: a store.
package dtv.xst.dao.loc;

import java.math.BigDecimal;

public interface IRetailLocation {

   long getRetailLocationId();

   void setRetailLocationId(long argRetailLocationId);

   String getLocationId();

   void setLocationId(String argLocationId);

   BigDecimal getLatitude();

   void setLatitude(BigDecimal argLatitude);

   BigDecimal getLongitude();

   void setLongitude(BigDecimal argLongitude);

   String getTelephone1();

   void setTelephone1(String argTelephone1);

   String getStoreName();

   void setStoreName(String argStoreName);
}
