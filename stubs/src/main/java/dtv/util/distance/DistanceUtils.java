// Stand-in for the point-of-sale host framework: great-circle distances.
package dtv.util.distance;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class DistanceUtils {

   private DistanceUtils() {
   }

   /** The great-circle distance between two points, rounded half up to the given scale. */
   public static Distance betweenTwoPoints(Coordinate argFrom, Coordinate argTo, DistanceUnit argUnit, int argScale) {
      double lat1 = Math.toRadians(argFrom.getLatitude());
      double lat2 = Math.toRadians(argTo.getLatitude());
      double sinLat = Math.sin((lat2 - lat1) / 2);
      double sinLon = Math.sin(Math.toRadians(argTo.getLongitude() - argFrom.getLongitude()) / 2);
      double a = sinLat * sinLat + Math.cos(lat1) * Math.cos(lat2) * sinLon * sinLon;
      double distance = 2 * argUnit.getEarthRadius() * Math.asin(Math.min(1, Math.sqrt(a)));
      return new Distance(BigDecimal.valueOf(distance).setScale(argScale, RoundingMode.HALF_UP), argUnit);
   }

   /** The smallest latitude and longitude box that holds every point within the distance of the centre. */
   public static BoundingCoordinates getBoundingCoordinates(Coordinate argCentre, Distance argDistance) {
      double angle = argDistance.getMagnitude().doubleValue() / argDistance.getUnit().getEarthRadius();
      double latitude = Math.toRadians(argCentre.getLatitude());
      double deltaLongitude = Math.asin(Math.min(1, Math.sin(angle) / Math.cos(latitude)));
      return new BoundingCoordinates(argCentre.getLatitude() - Math.toDegrees(angle),
            argCentre.getLatitude() + Math.toDegrees(angle), argCentre.getLongitude() - Math.toDegrees(deltaLongitude),
            argCentre.getLongitude() + Math.toDegrees(deltaLongitude));
   }
}
