/*
 * Checks what the movement handlers report. Each test processes transactions that fail to send and
 * reads the queued report back as a PosTrnDesc. Queued files are named by sequence then
 * workstation, so workstation 2, sequence 40 becomes 40-2. The tests cover how bucket moves map to
 * transaction codes, how a void inverts them, the fields each line carries, items that produce no
 * report, and the resend job's order and deletion rules.
 */
package oracle.retail.xstore.inv.sim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.oracle.retail.integration.base.bo.postrndesc.v1.PosTrnDesc;
import com.oracle.retail.integration.base.bo.postrndesc.v1.PosTrnItm;
import com.oracle.retail.integration.base.bo.postrndesc.v1.PosTrnItmTranCode;
import com.oracle.retail.integration.base.bo.postrndesc.v1.PosTrnOrdResvType;
import com.oracle.retail.integration.base.bo.siuindesc.v1.SiUinStatus;

import dtv.data2.access.DataFactory;
import dtv.service.ServiceException;
import dtv.xst.dao.itm.IItem;
import dtv.xst.dao.itm.INonPhysicalItem;
import dtv.xst.dao.trn.PosTransactionId;
import dtv.xst.daocommon.IInventoriedItemTransaction;
import dtv.xst.daocommon.IInventoriedLineItem;
import dtv.xst.daocommon.IInventoryAccountModifier;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import oracle.retail.xstore.inv.impl.lookup.InventoryLookupRequest;

import org.junit.Test;

/**
 * What the POS transaction handlers send. Reports go to store 300, which the inventory service does not know,
 * so each report that is sent is queued and read back.
 */
public class ProcessTransactionRulesTest extends SimContextSupport {

   /**
    * No stock is received for this store anywhere here.
    */
   private static final long UNKNOWN_STORE = 300;

   /**
    * Four lines go in and three come out: a SALE whose buckets run from nothing into ON_HAND
    * matches none of the pairs and is not sent. SALE maps to SALE with no reservation type, RETURN
    * maps to RETURN, and LAYAWAY from ON_HAND to LAYAWAY maps to RESERVE with reservation type
    * LAYAWAY.
    */
   @Test
   public void actionKeysPickTheCodesAndEachHandlerSendsItsOwnTransactionId() throws Exception {
      IItem item = item("RULE-KEYS");
      IInventoriedItemTransaction transaction = transaction(UNKNOWN_STORE, 2, 40,
            line(item, modifier("SALE", "ON_HAND", null, item, "1", null)),
            line(item, modifier("RETURN", null, "ON_HAND", item, "1", null)),
            line(item, modifier("LAYAWAY", "ON_HAND", "LAYAWAY", item, "1", null)),
            line(item, modifier("SALE", null, "ON_HAND", item, "1", null)));

      process(transaction);
      List<PosTrnItm> sent = takeQueued("40-2").getPosTrnItm();
      assertEquals(3, sent.size());
      assertEquals(PosTrnItmTranCode.SALE, sent.get(0).getTransactionCode());
      assertNull(sent.get(0).getReservationType());
      assertEquals(PosTrnItmTranCode.RETURN, sent.get(1).getTransactionCode());
      assertEquals(PosTrnItmTranCode.RESERVE, sent.get(2).getTransactionCode());
      assertEquals(PosTrnOrdResvType.LAYAWAY, sent.get(2).getReservationType());

      // Voiding the same transaction with post-void workstation 7 and sequence 41 queues file 41-7
      // carrying that id. Line order is kept, but each code is inverted: SALE to RETURN, RETURN to
      // SALE, RESERVE to RELEASE.
      ProcessTransactionVoidRequest voidRequest = new ProcessTransactionVoidRequest(transaction);
      voidRequest.setTransactionTimeStamp(new Date());
      voidRequest.setPostVoidTransactionId(new PosTransactionId(7, 41));
      context.getBean(InventoryMovementServicesImpl.class).processTransaction(voidRequest);
      PosTrnDesc voided = takeQueued("41-7");
      assertEquals("41-7", voided.getTransactionId());
      assertEquals(3, voided.getPosTrnItm().size());
      assertEquals(PosTrnItmTranCode.RETURN, voided.getPosTrnItm().get(0).getTransactionCode());
      assertEquals(PosTrnItmTranCode.SALE, voided.getPosTrnItm().get(1).getTransactionCode());
      assertEquals(PosTrnItmTranCode.RELEASE, voided.getPosTrnItm().get(2).getTransactionCode());
   }

   /**
    * Quantities go out with at most four decimals: 1.23456 becomes 1.2346, while 1.5 keeps its
    * single decimal, which matters because BigDecimal.equals compares scale. DAMAGED maps to
    * reason code 1, and an unmapped code gives no reason. The account id on the second line
    * becomes the report's customer order id. The unit comes from the item: EA for the one-argument
    * helper, BOX where that is given.
    */
   @Test
   public void eachLineCarriesItsRoundedQuantityUnitReasonUinAndAccount() throws Exception {
      IItem each = item("RULE-LINE-EA");
      IItem box = item(IItem.class, "RULE-LINE-BOX", "BOX");
      IInventoriedLineItem damaged = line(each, modifier("RETURN", null, "ON_HAND", each, "1.23456", "SN-7"));
      damaged.setReturnReasonCode("DAMAGED");
      IInventoriedLineItem unknownReason = line(box, modifier("RETURN", null, "ON_HAND", box, "1.5", null));
      unknownReason.setReturnReasonCode("NOT-MAPPED");
      IInventoryAccountModifier account = DataFactory.createObject(IInventoryAccountModifier.class);
      account.setCustAccountId("ACCOUNT-9");
      unknownReason.setInventoryAccountModifier(account);

      process(transaction(UNKNOWN_STORE, 3, 42, damaged, unknownReason));

      PosTrnDesc sent = takeQueued("42-3");
      assertEquals(Long.valueOf(UNKNOWN_STORE), sent.getStoreId());
      assertEquals("ACCOUNT-9", sent.getCustOrderId());
      PosTrnItm first = sent.getPosTrnItm().get(0);
      assertEquals(new BigDecimal("1.2346"), first.getQuantity());
      assertEquals("EA", first.getUnitOfMeasure());
      assertEquals(Integer.valueOf(1), first.getReasonCode());
      assertEquals("SN-7", first.getUin());
      PosTrnItm second = sent.getPosTrnItm().get(1);
      assertEquals(new BigDecimal("1.5"), second.getQuantity());
      assertEquals("BOX", second.getUnitOfMeasure());
      assertNull(second.getReasonCode());
   }

   /**
    * Both a non-physical item and one marked not inventoried are skipped, so no report is made and
    * no file is queued.
    */
   @Test
   public void nonPhysicalAndNotInventoriedItemsSendNothing() {
      INonPhysicalItem giftCard = item(INonPhysicalItem.class, "RULE-GIFT", null);
      IItem service = item("RULE-SERVICE");
      service.setNotInventoried(true);

      process(transaction(UNKNOWN_STORE, 4, 43, line(giftCard, modifier("SALE", "ON_HAND", null, giftCard, "1", null)),
            line(service, modifier("SALE", "ON_HAND", null, service, "1", null))));

      assertFalse(queuedFile("43-4").exists());
   }

   /**
    * The sale, sequence 2, is made 20 s old and the return, sequence 1, 10 s old. Sending oldest
    * first therefore sends the sale before the return, the reverse of file-name order. While the
    * item is not ranged the resend fails with a ServiceException and both files stay. Once the
    * item is ranged with 5 and the UIN is in stock, both are sent: the shop floor ends at 5 - 1 +
    * 1 = 5, and the UIN ends in stock because the return came after the sale.
    */
   @Test
   public void retryResendsOldestFirstAndDeletesOnlyWhatWasSent() throws Exception {
      IItem item = item("RULE-RETRY");
      long store = 301;
      server().receiveStock(store, "RULE-OTHER", BigDecimal.ONE);
      process(transaction(store, 1, 2, line(item, modifier("SALE", "ON_HAND", null, item, "1", "SN-R"))));
      process(transaction(store, 1, 1, line(item, modifier("RETURN", null, "ON_HAND", item, "1", "SN-R"))));
      long now = System.currentTimeMillis();
      queuedFile("2-1").setLastModified(now - 20000);
      queuedFile("1-1").setLastModified(now - 10000);

      try {
         handle(SimServiceTypes.PROCESS_TRANSACTION_RETRY, null);
         fail("resent an item that is not ranged");
      }
      catch (ServiceException expected) {
         assertTrue(queuedFile("2-1").exists());
         assertTrue(queuedFile("1-1").exists());
      }

      server().receiveStock(store, item.getItemId(), new BigDecimal("5"));
      server().addUin(store, item.getItemId(), "SN-R", SiUinStatus.IN_STOCK, false);
      handle(SimServiceTypes.PROCESS_TRANSACTION_RETRY, null);

      assertFalse(queuedFile("2-1").exists());
      assertFalse(queuedFile("1-1").exists());
      assertEquals(new BigDecimal("5"), count(store, item, "shop_floor_qty"));
      InventoryLookupRequest request = request(store, item);
      request.setSerialNumber("SN-R");
      request.setBucketId("ON_HAND");
      assertTrue("the return, sent last, leaves the UIN in stock",
            handle(SimServiceTypes.SERIAL_NUMBER_EXISTS, request).isSerialNumberExists());
   }
}
