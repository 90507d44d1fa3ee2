/*
 * Checks the edges of three lookup services. For the locator it covers the distance limit, the
 * minimum quantity and a requesting store without coordinates. For the inventory lookup it covers
 * the errors for an unknown store and for an item the store does not hold. For the serial check it
 * covers which UIN statuses, buckets, stores and items count. Stores and stock are seeded through
 * the store inventory server before each query.
 */
package oracle.retail.xstore.inv.sim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.oracle.retail.integration.base.bo.siuindesc.v1.SiUinStatus;

import dtv.service.ServiceException;
import dtv.util.distance.Distance;
import dtv.util.distance.DistanceUnit;
import dtv.xst.dao.itm.IItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import oracle.retail.xstore.inv.impl.lookup.InventoryLookupRequest;
import oracle.retail.xstore.inv.lookup.IAvailableLocResult;

import org.junit.Test;

public class LookupRulesTest extends SimContextSupport {

   /**
    * Store coordinates below are offsets in multiples of this angle. The test expects 9.99 of them
    * north to report a distance of 10.0, and 5 of them east at latitude 10 to report 4.9.
    */
   private static final double MILE_DEGREES = Math.toDegrees(1 / 3958.8);

   /**
    * Turns each result into 'location=quantity@distance', with 'null' when there is no distance,
    * so tests can check membership without relying on result order.
    */
   private static List<String> nearby(InventoryLookupRequest argRequest) {
      List<String> found = new ArrayList<>();
      for (IAvailableLocResult result : handle(SimServiceTypes.INVENTORY_LOCATOR_RETRIEVE, argRequest).getResults()) {
         found.add(result.getLocationId() + "=" + result.getAvailableQuantity() + "@"
               + ((result.getDistance() == null) ? null : result.getDistance().getMagnitude()));
      }
      return found;
   }

   /**
    * Store 202 is 9.99 units north and reports 10.0, so a store at the limit after rounding is
    * kept. Store 203 is 9 units north and 9 east; the cosine gives the east step the same ground
    * length. That puts it about 12.7 units away, inside a 10-unit square around the origin but
    * outside the circle, so it is dropped. Store 201 itself appears at 0.0, which makes 3 results.
    */
   @Test
   public void proximityKeepsTheExactLimitAndDropsBoxCornersAndSmallerQuantities() {
      IItem item = item("RULE-NEAR");
      store(201, 10.0, 10.0);
      store(202, 10.0 + 9.99 * MILE_DEGREES, 10.0);
      store(203, 10.0 + 9 * MILE_DEGREES, 10.0 + 9 * MILE_DEGREES / Math.cos(Math.toRadians(10)));
      store(204, 10.0, 10.0 + 5 * MILE_DEGREES);
      server().receiveStock(201, item.getItemId(), new BigDecimal("5"));
      server().receiveStock(202, item.getItemId(), new BigDecimal("3"));
      server().receiveStock(203, item.getItemId(), new BigDecimal("4"));
      server().receiveStock(204, item.getItemId(), new BigDecimal("2"));
      InventoryLookupRequest request = request(201, item);
      request.setProximity(new Distance(BigDecimal.TEN, DistanceUnit.MILES));

      List<String> found = nearby(request);
      assertEquals(3, found.size());
      assertTrue(found.contains("202=3@10.0"));
      assertTrue(found.contains("204=2@4.9"));

      // The minimum is inclusive: 202 with exactly 3 stays, and 204 with 2 goes.
      request.setMinimumQuantity(new BigDecimal("3"));
      found = nearby(request);
      assertEquals(2, found.size());
      assertTrue(found.contains("201=5@0.0"));
      assertTrue(found.contains("202=3@10.0"));
   }

   /**
    * When the requesting store has no coordinates, a store 20 degrees away is still found and no
    * distance is given. Store 205 holds no stock and is not listed.
    */
   @Test
   public void aStoreWithoutCoordinatesFindsEveryStoreWithoutADistance() {
      IItem item = item("RULE-NOWHERE");
      store(205, null, null);
      store(206, 20.0, 20.0);
      server().receiveStock(206, item.getItemId(), new BigDecimal("6"));

      List<String> found = nearby(request(205, item));

      assertEquals(1, found.size());
      assertEquals("206=6@null", found.get(0));
   }

   /**
    * Store 208 has received nothing and is unknown, so the error starts with STORE_NOT_FOUND.
    * Store 207 is known through another item, so looking up an item it does not hold gives
    * NO_RECORDS_FOUND instead.
    */
   @Test
   public void lookupOfAnUnknownStoreOrAnItemNotHeldIsAnError() {
      IItem item = item("RULE-MISSING");
      server().receiveStock(207, "RULE-HELD", BigDecimal.ONE);
      try {
         handle(SimServiceTypes.INVENTORY_INFO_RETRIEVE, request(208, item));
         fail("an unknown store was looked up");
      }
      catch (ServiceException ex) {
         assertTrue(ex.getMessage(), ex.getMessage().startsWith("STORE_NOT_FOUND:STORE:storeId"));
      }
      try {
         handle(SimServiceTypes.INVENTORY_INFO_RETRIEVE, request(207, item));
         fail("an item not held was looked up");
      }
      catch (ServiceException ex) {
         assertEquals("NO_RECORDS_FOUND", ex.getMessage());
      }
   }

   /**
    * Asks whether the UIN exists for that store, item and bucket; a null bucket is passed on as
    * is.
    */
   private static boolean serial(long argStoreId, IItem argItem, String argUin, String argBucketId) {
      InventoryLookupRequest request = request(argStoreId, argItem);
      request.setSerialNumber(argUin);
      request.setBucketId(argBucketId);
      return handle(SimServiceTypes.SERIAL_NUMBER_EXISTS, request).isSerialNumberExists();
   }

   /**
    * Traced per bucket: ON_HAND matches an IN_STOCK UIN that is not damaged, and LAYAWAY matches
    * RESERVED. With no bucket, a SOLD UIN, one that may come back, matches, but an IN_STOCK one
    * does not. Store and item must both match. An unknown UIN gives false, while a blank UIN is an
    * ILLEGAL_ARGUMENT error rather than false.
    */
   @Test
   public void serialNumberRules() {
      IItem item = item("RULE-SERIAL");
      IItem other = item("RULE-SERIAL-OTHER");
      server().addUin(209, item.getItemId(), "U-STOCK", SiUinStatus.IN_STOCK, false);
      server().addUin(209, item.getItemId(), "U-DAMAGED", SiUinStatus.IN_STOCK, true);
      server().addUin(209, item.getItemId(), "U-SOLD", SiUinStatus.SOLD, false);
      server().addUin(209, item.getItemId(), "U-RESERVED", SiUinStatus.RESERVED, false);

      assertTrue(serial(209, item, "U-STOCK", "ON_HAND"));
      assertFalse("damaged", serial(209, item, "U-DAMAGED", "ON_HAND"));
      assertFalse("another store", serial(210, item, "U-STOCK", "ON_HAND"));
      assertFalse("another item", serial(209, other, "U-STOCK", "ON_HAND"));
      assertFalse("sold is not on hand", serial(209, item, "U-SOLD", "ON_HAND"));
      assertTrue(serial(209, item, "U-RESERVED", "LAYAWAY"));
      assertFalse("in stock is not on layaway", serial(209, item, "U-STOCK", "LAYAWAY"));
      assertTrue("a sold one may come back", serial(209, item, "U-SOLD", null));
      assertFalse("an in stock one may not come back", serial(209, item, "U-STOCK", null));
      assertFalse("no such UIN", serial(209, item, "U-NONE", null));
      try {
         serial(209, item, " ", "ON_HAND");
         fail("a blank UIN was looked up");
      }
      catch (ServiceException ex) {
         assertTrue(ex.getMessage(), ex.getMessage().startsWith("ILLEGAL_ARGUMENT"));
      }
   }
}
