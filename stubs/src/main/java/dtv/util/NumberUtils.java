// Stand-in for the point-of-sale host framework: number comparisons.
package dtv.util;

import java.math.BigDecimal;

public final class NumberUtils {

   private NumberUtils() {
   }

   public static boolean isGreaterThan(BigDecimal argLeft, BigDecimal argRight) {
      return argLeft.compareTo(argRight) > 0;
   }

   public static boolean isLessThan(BigDecimal argLeft, BigDecimal argRight) {
      return argLeft.compareTo(argRight) < 0;
   }
}
