// Stand-in for the point-of-sale host framework: a latitude and longitude box in degrees.
package dtv.util.distance;

public class BoundingCoordinates {

   private final double _minLatitude;
   private final double _maxLatitude;
   private final double _minLongitude;
   private final double _maxLongitude;

   public BoundingCoordinates(double argMinLatitude, double argMaxLatitude, double argMinLongitude,
         double argMaxLongitude) {
      _minLatitude = argMinLatitude;
      _maxLatitude = argMaxLatitude;
      _minLongitude = argMinLongitude;
      _maxLongitude = argMaxLongitude;
   }

   public double getMinLatitude() {
      return _minLatitude;
   }

   public double getMaxLatitude() {
      return _maxLatitude;
   }

   public double getMinLongitude() {
      return _minLongitude;
   }

   public double getMaxLongitude() {
      return _maxLongitude;
   }
}
