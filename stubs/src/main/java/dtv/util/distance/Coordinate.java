// Stand-in for the point-of-sale host framework: a point on the earth in degrees.
package dtv.util.distance;

public class Coordinate {

   private final double _latitude;
   private final double _longitude;

   public Coordinate(double argLatitude, double argLongitude) {
      _latitude = argLatitude;
      _longitude = argLongitude;
   }

   public double getLatitude() {
      return _latitude;
   }

   public double getLongitude() {
      return _longitude;
   }
}
