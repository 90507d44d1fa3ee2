// Stand-in for the point-of-sale host framework: the units of distance, each with the mean earth radius in it.
package dtv.util.distance;

import java.util.Locale;

public enum DistanceUnit {
   MILES(3958.8), KILOMETERS(6371.0);

   private final double _earthRadius;

   DistanceUnit(double argEarthRadius) {
      _earthRadius = argEarthRadius;
   }

   public double getEarthRadius() {
      return _earthRadius;
   }

   /** Miles in the United States and Great Britain, kilometres elsewhere. */
   public static DistanceUnit determineDistanceUnit(Locale argLocale) {
      String country = argLocale.getCountry();
      return ("US".equals(country) || "GB".equals(country)) ? MILES : KILOMETERS;
   }
}
