/*
 * Drives each job of the inventory plug-in through the beans of a Spring context. A test seeds
 * stock and UINs on the store inventory server, then calls a service handler, the movement service
 * or a worker, and checks the response or the bucket counts read back. Each test that touches
 * stock uses store and item ids that no other test here uses. Helpers such as item, request,
 * process and count come from SimContextSupport. The last test builds its own context to check
 * that start-up refuses a wrong password.
 */
package oracle.retail.xstore.inv.sim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.oracle.retail.integration.base.bo.siuindesc.v1.SiUinStatus;

import dtv.data2.access.DataFactory;
import dtv.pos.common.TransactionType;
import dtv.pos.framework.scope.TransactionScope;
import dtv.util.distance.Distance;
import dtv.util.distance.DistanceUnit;
import dtv.xst.dao.itm.IItem;
import dtv.xst.dao.trn.IPostVoidTransaction;
import dtv.xst.dao.trn.PosTransactionId;
import dtv.xst.daocommon.IInventoriedItemTransaction;
import dtv.xst.daocommon.IInventoriedLineItem;
import dtv.xst.daocommon.IInventoryAccountModifier;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import oracle.retail.xstore.inv.impl.lookup.InventoryLookupRequest;
import oracle.retail.xstore.inv.impl.lookup.resp.ItemDimensionResult;
import oracle.retail.xstore.inv.lookup.IAvailableInvResult;
import oracle.retail.xstore.inv.lookup.IAvailableLocResult;
import oracle.retail.xstore.inv.lookup.IInvLookupResult;
import oracle.retail.xstore.inv.sim.movement.ProcessTransactionLogEntry;
import oracle.retail.xstore.inv.sim.movement.ServiceRequestLogEntryField;

import org.junit.Test;
import org.springframework.beans.factory.BeanCreationException;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.core.NestedExceptionUtils;

/** One test a job, run through the plug-in's classes as its settings join them. */
public class InventoryJobsTest extends SimContextSupport {

   /**
    * Four received units land in ON_HAND, the first of nine buckets. Index 6 is the shop floor
    * bucket, which carries the store id and the DEFAULT inventory location.
    */
   @Test
   public void lookupGivesNineBucketsWithTheirDisplayNames() {
      IItem item = item("JOB-LOOKUP");
      server().receiveStock(101, item.getItemId(), new BigDecimal("4"));

      List<IInvLookupResult> results = handle(SimServiceTypes.INVENTORY_INFO_RETRIEVE, request(101, item)).getResults();

      assertEquals(9, results.size());
      assertEquals("ON_HAND", results.get(0).getBucketId());
      assertEquals("Available", results.get(0).getBucketName());
      assertEquals(new BigDecimal("4"), results.get(0).getUnitcount());
      assertEquals("shop_floor_qty", results.get(6).getBucketId());
      assertEquals("Shop Floor", results.get(6).getBucketName());
      assertEquals(101, results.get(6).getRetailLocationId());
      assertEquals("DEFAULT", results.get(6).getInvLocationId());
   }

   /**
    * Results follow the order of the items list, so index 1 is the second item, with its 8 units
    * in one DEFAULT/ON_HAND ledger row.
    */
   @Test
   public void availableGivesTheTotalOfEachItemOnHand() {
      IItem first = item("JOB-AVAIL-1");
      IItem second = item("JOB-AVAIL-2");
      server().receiveStock(102, first.getItemId(), new BigDecimal("3"));
      server().receiveStock(102, second.getItemId(), new BigDecimal("8"));
      InventoryLookupRequest request = request(102, first);
      request.setItems(Arrays.asList(first, second));

      List<IAvailableInvResult> results = handle(SimServiceTypes.INVENTORY_AVAILABLE, request).getResults();

      assertEquals(2, results.size());
      assertEquals(new BigDecimal("8"), results.get(1).getTotalAvailable());
      assertEquals("DEFAULT", results.get(1).getLocationQuantities().get(0).getInvLocationId());
      assertEquals("ON_HAND", results.get(1).getLocationQuantities().get(0).getBucketId());
      assertEquals(new BigDecimal("8"), results.get(1).getLocationQuantities().get(0).getUnitcount());
   }

   /**
    * Store 104 is 0.05 degrees of latitude north of 103, about 5.6 km, and 105 is two degrees
    * north, about 220 km. Only 104 falls within 10 km, even though 105 holds more. Asking for the
    * style returns its RED variant, linked by style id and carrying the variant's dimension, and
    * there is no row for 103, which holds nothing.
    */
   @Test
   public void nearbyExpandsAStyleAtTheStoresWithinTheDistance() {
      store(103, 50.0, 5.0);
      store(104, 50.05, 5.0);
      store(105, 52.0, 5.0);
      IItem style = item("JOB-STYLE");
      style.setDimensionSystem("APPAREL");
      IItem red = item("JOB-STYLE-RED");
      red.setStyleId(style.getItemId());
      DataFactory.makePersistent(new ItemDimensionResult(red.getItemId(), "APPAREL", "COLOR", "RED"));
      server().receiveStock(104, red.getItemId(), new BigDecimal("2"));
      server().receiveStock(105, red.getItemId(), new BigDecimal("9"));
      InventoryLookupRequest request = request(103, style);
      request.setProximity(new Distance(new BigDecimal("10"), DistanceUnit.KILOMETERS));

      List<IAvailableLocResult> results = handle(SimServiceTypes.INVENTORY_LOCATOR_RETRIEVE, request).getResults();

      assertEquals(1, results.size());
      IAvailableLocResult result = results.get(0);
      assertEquals("104", result.getLocationId());
      assertEquals("Store 104", result.getStoreName());
      assertEquals("555-104", result.getTelephone());
      // The magnitude is expected with one decimal place: 5.6.
      assertEquals(new BigDecimal("5.6"), result.getDistance().getMagnitude());
      assertEquals(red.getItemId(), result.getItemId());
      assertEquals(new BigDecimal("2"), result.getAvailableQuantity());
      assertEquals("RED", result.getDimensionInfo().get(0).getValue());
   }

   /**
    * An IN_STOCK UIN that is not damaged counts as present in ON_HAND.
    */
   @Test
   public void serialNumberInStockAtTheStoreExists() {
      IItem item = item("JOB-SERIAL");
      server().addUin(106, item.getItemId(), "JOB-SN-1", SiUinStatus.IN_STOCK, false);
      InventoryLookupRequest request = request(106, item);
      request.setSerialNumber("JOB-SN-1");
      request.setBucketId("ON_HAND");

      assertTrue(handle(SimServiceTypes.SERIAL_NUMBER_EXISTS, request).isSerialNumberExists());
   }

   /**
    * Trace from 10 received: the sale of 3 leaves the shop floor at 7, the return of 1 brings it
    * to 8, and the layaway of 2 puts 2 in customer_reserved_qty and leaves ON_HAND at 8 - 2 = 6.
    */
   @Test
   public void saleReturnAndLayawayMoveTheServiceQuantities() {
      IItem item = item("JOB-MOVE");
      server().receiveStock(107, item.getItemId(), new BigDecimal("10"));

      process(transaction(107, 1, 1, line(item, modifier("SALE", "ON_HAND", null, item, "3", null))));
      assertEquals(new BigDecimal("7"), count(107, item, "shop_floor_qty"));
      process(transaction(107, 1, 2, line(item, modifier("RETURN", null, "ON_HAND", item, "1", null))));
      assertEquals(new BigDecimal("8"), count(107, item, "shop_floor_qty"));
      IInventoriedLineItem layaway = line(item, modifier("LAYAWAY", "ON_HAND", "LAYAWAY", item, "2", null));
      layaway.setInventoryAccountModifier(DataFactory.createObject(IInventoryAccountModifier.class));
      process(transaction(107, 1, 3, layaway));
      assertEquals(new BigDecimal("2"), count(107, item, "customer_reserved_qty"));
      assertEquals(new BigDecimal("6"), count(107, item, "ON_HAND"));
   }

   /**
    * The layaway of 4 reserves units. Its post void, with workstation 1 and sequence 2, must bring
    * customer_reserved_qty back to zero. The worker reads the post void from the transaction
    * scope, so the scope is set first.
    */
   @Test
   public void postVoidReversesTheVoidedMovement() {
      IItem item = item("JOB-VOID");
      server().receiveStock(108, item.getItemId(), new BigDecimal("10"));
      IInventoriedItemTransaction layaway =
            transaction(108, 1, 1, line(item, modifier("LAYAWAY", "ON_HAND", "LAYAWAY", item, "4", null)));
      process(layaway);
      IPostVoidTransaction postVoid = DataFactory.createObject(IPostVoidTransaction.class);
      postVoid.setVoidedTransaction(layaway);
      postVoid.setBeginDateTimestamp(new Date());
      postVoid.setObjectId(new PosTransactionId(1, 2));
      context.getBean(TransactionScope.class).setTransaction(TransactionType.POST_VOID, postVoid);

      context.getBean(PostVoidInventoryMovementWorker.class).performWork();

      // assertEquals uses BigDecimal.equals, so the count must be zero with scale 0.
      assertEquals(BigDecimal.ZERO, count(108, item, "customer_reserved_qty"));
   }

   /**
    * Store 109 ranges only JOB-OTHER, so the sale of JOB-RETRY fails and is queued as file 50-1,
    * named by sequence then workstation. Once the item is ranged with 5, running the resend worker
    * sends the report, deletes the file and leaves 5 - 1 = 4.
    */
   @Test
   public void failedReportIsQueuedAndResentOnceTheItemIsRanged() throws Exception {
      IItem item = item("JOB-RETRY");
      server().receiveStock(109, "JOB-OTHER", BigDecimal.ONE);
      process(transaction(109, 1, 50, line(item, modifier("SALE", "ON_HAND", null, item, "1", null))));
      assertTrue(queuedFile("50-1").exists());

      server().receiveStock(109, item.getItemId(), new BigDecimal("5"));
      InventoryRequestRetryService retryService = context.getBean(InventoryRequestRetryService.class);
      // The resend worker is an inner class, so it is created on the retry service bean.
      retryService.new ResendFailedProcessTransWorker().run();

      assertFalse(queuedFile("50-1").exists());
      assertEquals(new BigDecimal("4"), count(109, item, "shop_floor_qty"));
   }

   /**
    * A log entry's text comes out trimmed and passed through the formatter; a value that is not a
    * log entry gives empty contents.
    */
   @Test
   public void logEntryFieldShowsTheTrimmedEntryContents() throws Exception {
      ServiceRequestLogEntryField field =
            new ServiceRequestLogEntryField(null, null, null, null, 0, (value, locale) -> "[" + value + "]");

      assertEquals("[<a/>]", field.getContents(new ProcessTransactionLogEntry("\n <a/> \n"), null, Locale.ROOT));
      assertEquals("[]", field.getContents("not an entry", null, Locale.ROOT));
   }

   @Test
   public void wrongPasswordIsRefusedAtStart() {
      // The password comes from this system property while the context is built, so it is set
      // before construction and cleared in finally, so that later contexts do not see it.
      System.setProperty("sim.password", "wrong");
      try (ClassPathXmlApplicationContext refused =
            new ClassPathXmlApplicationContext("sim-inventory.xml", "host-standin.xml")) {
         // Reached only if start-up succeeds. The AssertionError is not a BeanCreationException,
         // so it fails the test.
         fail("connected with a wrong password");
      }
      catch (BeanCreationException ex) {
         // The refusal shows up as a SecurityException at the root of the bean creation failure.
         assertTrue(NestedExceptionUtils.getMostSpecificCause(ex) instanceof SecurityException);
      }
      finally {
         System.clearProperty("sim.password");
      }
   }
}
