/*
 * Base for integration tests that run the plug-in inside a Spring context. loadContext must run
 * before any helper is used, because every helper reaches the host and the service through the
 * static context. It sets the failed-request folder property before it creates the context, so the
 * property is already in place while the context loads. Helpers persist stores and items through
 * DataFactory and build modifiers, lines and transactions. They send these through the movement
 * services, then read back what the lookup service handler reports or what was written to the
 * failed-request folder.
 */
package oracle.retail.xstore.inv.sim;

import com.oracle.retail.integration.base.bo.postrndesc.v1.PosTrnDesc;
import com.oracle.retail.sim.integration.services.StoreInventoryServer;
import com.oracle.retail.sim.integration.services.postransactionservice.v1.ObjectFactory;
import com.oracle.retail.sim.integration.services.postransactionservice.v1.ProcessPOSTransactions;

import dtv.data2.access.DataFactory;
import dtv.servicex.IServiceHandlerFactory;
import dtv.servicex.ServiceType;
import dtv.xst.dao.itm.IItem;
import dtv.xst.dao.itm.IItemOptions;
import dtv.xst.dao.loc.IRetailLocation;
import dtv.xst.daocommon.IInventoriedItemTransaction;
import dtv.xst.daocommon.IInventoriedLineItem;
import dtv.xst.daocommon.IInventoryLocationModifier;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

import oracle.retail.xstore.inv.IInventoryMovementServices;
import oracle.retail.xstore.inv.impl.lookup.InventoryLookupRequest;
import oracle.retail.xstore.inv.lookup.IInvLookupResult;
import oracle.retail.xstore.inv.movement.IPosTransactionResponse;
import oracle.retail.xstore.inv.movement.ProcessTransactionRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Loads the plug-in's settings with the host wiring, the failed requests going to a folder of its own, and makes
 * the host's and the inventory service's data. Stores and items stay in the host's memory for the whole run, so
 * each test class uses ids of its own.
 */
public abstract class SimContextSupport {

   /**
    * Static, so each test class's loadContext replaces it with a new context, and closeContext
    * closes that context after the class has run.
    */
   protected static ClassPathXmlApplicationContext context;
   /**
    * A new temporary folder for each test class, passed to the wiring through the
    * sim.failed.requests system property.
    */
   protected static File failedFolder;

   @BeforeClass
   public static void loadContext() throws IOException {
      failedFolder = Files.createTempDirectory("sim-failed").toFile();
      System.setProperty("sim.failed.requests", failedFolder.getPath());
      context = new ClassPathXmlApplicationContext("sim-inventory.xml", "host-standin.xml");
   }

   @AfterClass
   public static void closeContext() {
      context.close();
   }

   protected static StoreInventoryServer server() {
      // Looks the server up by both bean name and type. Spring throws if no bean has that name or
      // if the bean is of another type.
      return context.getBean("storeInventoryServer", StoreInventoryServer.class);
   }

   protected static <REQ, RESP> RESP handle(ServiceType<REQ, RESP> argType, REQ argRequest) {
      // Gets the single IServiceHandlerFactory bean by type, then the handler for the service
      // type, and runs the request; the same type is passed again to handleService.
      return context.getBean(IServiceHandlerFactory.class).getServiceHandler(argType).handleService(argRequest, argType);
   }

   /**
    * Latitude and longitude may be null. The id is reused as text for the location id, telephone
    * and name, so id 7 gives location 7, telephone 555-7 and Store 7.
    */
   protected static IRetailLocation store(long argId, Double argLatitude, Double argLongitude) {
      IRetailLocation store = DataFactory.createObject(IRetailLocation.class);
      store.setRetailLocationId(argId);
      store.setLocationId(String.valueOf(argId));
      store.setLatitude((argLatitude == null) ? null : BigDecimal.valueOf(argLatitude));
      store.setLongitude((argLongitude == null) ? null : BigDecimal.valueOf(argLongitude));
      store.setTelephone1("555-" + argId);
      store.setStoreName("Store " + argId);
      DataFactory.makePersistent(store);
      return store;
   }

   /**
    * Gives the item a new options object that holds the unit of measure, which may be null, then
    * persists it. The one-argument overload uses IItem with no unit.
    */
   protected static <T extends IItem> T item(Class<T> argType, String argId, String argUom) {
      T item = DataFactory.createObject(argType);
      item.setItemId(argId);
      item.setOptions(DataFactory.createObject(IItemOptions.class));
      item.getOptions().setUnitOfMeasureCode(argUom);
      DataFactory.makePersistent(item);
      return item;
   }

   protected static IItem item(String argId) {
      return item(IItem.class, argId, null);
   }

   protected static InventoryLookupRequest request(long argStoreId, IItem argItem) {
      InventoryLookupRequest request = new InventoryLookupRequest();
      request.setStoreId(argStoreId);
      request.setItem(argItem);
      return request;
   }

   /** The count of a bucket of an item at a store, as the lookup job shows it. */
   protected static BigDecimal count(long argStoreId, IItem argItem, String argBucketId) {
      // Runs the inventory info retrieve service and returns the unit count of the first result
      // whose bucket id matches. A result with a null bucket id throws NullPointerException from
      // equals.
      for (IInvLookupResult result : handle(SimServiceTypes.INVENTORY_INFO_RETRIEVE, request(argStoreId, argItem))
            .getResults()) {
         if (result.getBucketId().equals(argBucketId)) {
            return result.getUnitcount();
         }
      }
      // A bucket that is missing fails the test instead of counting as zero.
      throw new AssertionError("no bucket " + argBucketId);
   }

   /**
    * Only the item's id is kept, not the item. The quantity is parsed from text, so "2" and "2.0"
    * keep different scales and non-numeric text throws NumberFormatException. The UIN may be null.
    */
   protected static IInventoryLocationModifier modifier(String argAction, String argSource, String argDestination,
         IItem argItem, String argQuantity, String argUin) {
      IInventoryLocationModifier modifier = DataFactory.createObject(IInventoryLocationModifier.class);
      modifier.setActionCode(argAction);
      modifier.setSourceBucketId(argSource);
      modifier.setDestinationBucketId(argDestination);
      modifier.setItemId(argItem.getItemId());
      modifier.setQuantity(new BigDecimal(argQuantity));
      modifier.setSerialNumber(argUin);
      return modifier;
   }

   /**
    * The same single modifier becomes both the new list and the full list, and both are immutable
    * singleton lists.
    */
   protected static IInventoriedLineItem line(IItem argItem, IInventoryLocationModifier argModifier) {
      IInventoriedLineItem line = DataFactory.createObject(IInventoriedLineItem.class);
      line.setItem(argItem);
      line.setNewInventoryLocationModifiers(Collections.singletonList(argModifier));
      line.setAllInventoryLocationModifiers(Collections.singletonList(argModifier));
      return line;
   }

   protected static IInventoriedItemTransaction transaction(long argStoreId, long argWorkstation, long argSequence,
         IInventoriedLineItem... argLines) {
      IInventoriedItemTransaction transaction = DataFactory.createObject(IInventoriedItemTransaction.class);
      transaction.setRetailLocationId(argStoreId);
      transaction.setWorkstationId(argWorkstation);
      transaction.setTransactionSequence(argSequence);
      // List.of throws NullPointerException on a null line. Its result is immutable, so the lines
      // are copied into an ArrayList that can be changed.
      transaction.setInventoriedLineItems(new ArrayList<>(List.of(argLines)));
      return transaction;
   }

   protected static IPosTransactionResponse process(IInventoriedItemTransaction argTransaction) {
      ProcessTransactionRequest request = new ProcessTransactionRequest(argTransaction);
      // Stamps the request with the current time before the movement services bean processes it.
      request.setTransactionTimeStamp(new Date());
      return context.getBean(IInventoryMovementServices.class).processTransaction(request);
   }

   protected static File queuedFile(String argTransactionId) {
      // The expected name of a queued failed request, for example sim.process-trans.T1.xml for id
      // T1 in the temporary folder.
      return new File(failedFolder, "sim.process-trans." + argTransactionId + ".xml");
   }

   /** Reads the queued request of a transaction and removes it from the queue. */
   protected static PosTrnDesc takeQueued(String argTransactionId) throws JAXBException {
      File file = queuedFile(argTransactionId);
      @SuppressWarnings("unchecked")
      JAXBElement<ProcessPOSTransactions> request =
            (JAXBElement<ProcessPOSTransactions>) JAXBContext.newInstance(ObjectFactory.class).createUnmarshaller().unmarshal(file);
      // The file is deleted before its content is returned, so a second call for the same id finds
      // no file. The result of delete is ignored.
      file.delete();
      // Returns only the first transaction of the request. An empty list throws
      // IndexOutOfBoundsException.
      return request.getValue().getPosTrnColDesc().getPosTrnDesc().get(0);
   }
}
