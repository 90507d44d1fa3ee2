// Stand-in for the point-of-sale host framework: the host's system configuration.
package dtv.pos.common;

public final class ConfigurationMgr {

   private ConfigurationMgr() {
   }

   public static String getOnHandInventoryBucketId() {
      return "ON_HAND";
   }

   public static String getDefaultInventoryLocationId() {
      return "DEFAULT";
   }

   public static long getOrganizationId() {
      return 1;
   }
}
