// The host's part: loads the plug-in's settings with the host stand-in and runs the commands read from standard input.
package example;

import com.oracle.retail.integration.base.bo.siuindesc.v1.SiUinStatus;
import com.oracle.retail.sim.integration.services.StoreInventoryServer;

import dtv.data2.access.DataFactory;
import dtv.pos.common.TransactionType;
import dtv.pos.framework.scope.TransactionScope;
import dtv.servicex.IServiceHandlerFactory;
import dtv.servicex.ServiceType;
import dtv.servicex.impl.config.req.ServiceConfig;
import dtv.util.distance.Distance;
import dtv.util.distance.DistanceUnit;
import dtv.xst.dao.inv.IStockLedger;
import dtv.xst.dao.itm.IItem;
import dtv.xst.dao.itm.IItemOptions;
import dtv.xst.dao.itm.INonPhysicalItem;
import dtv.xst.dao.loc.IRetailLocation;
import dtv.xst.dao.trn.IPostVoidTransaction;
import dtv.xst.dao.trn.PosTransactionId;
import dtv.xst.daocommon.IInventoriedItemTransaction;
import dtv.xst.daocommon.IInventoriedLineItem;
import dtv.xst.daocommon.IInventoryAccountModifier;
import dtv.xst.daocommon.IInventoryLocationModifier;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;

import oracle.retail.xstore.inv.IInventoryMovementServices;
import oracle.retail.xstore.inv.impl.lookup.InventoryLookupRequest;
import oracle.retail.xstore.inv.impl.lookup.resp.ItemDimensionResult;
import oracle.retail.xstore.inv.lookup.IAvailableInvResult;
import oracle.retail.xstore.inv.lookup.IAvailableLocResult;
import oracle.retail.xstore.inv.lookup.IInvLookupResult;
import oracle.retail.xstore.inv.movement.ProcessTransactionRequest;
import oracle.retail.xstore.inv.sim.PostVoidInventoryMovementWorker;
import oracle.retail.xstore.inv.sim.SimServiceTypes;
import oracle.retail.xstore.inv.sim.movement.ProcessTransactionLogEntry;
import oracle.retail.xstore.inv.sim.movement.ServiceRequestLogEntryField;

import org.springframework.beans.BeansException;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.core.NestedExceptionUtils;

/**
 * Keeps one Spring context open for the whole run, so every command sees the same beans, defined
 * items and processed transactions. Commands that seed data go through DataFactory or the store
 * inventory server bean, lookups go through the service handlers, and moves go through the
 * inventory movement bean.
 */
public final class InventoryExample {

   /**
    * Used only to fetch beans; main closes it when input ends.
    */
   private final ClassPathXmlApplicationContext _context;
   /**
    * Item id to the object built by the item command. Later commands take items only from here, so
    * an item must be defined before it is used, and redefining an id replaces the entry.
    */
   private final Map<String, IItem> _items = new HashMap<>();
   /**
    * Processed transactions keyed as store/workstation/sequence, so void can hand the very object
    * that was processed to the post-void worker.
    */
   private final Map<String, IInventoriedItemTransaction> _transactions = new HashMap<>();

   private InventoryExample(ClassPathXmlApplicationContext argContext) {
      _context = argContext;
   }

   public static void main(String[] args) throws IOException {
      ClassPathXmlApplicationContext context;
      try {
         // Bean creation fails here on bad settings, for example a refused password; only the
         // deepest cause's message is printed.
         context = new ClassPathXmlApplicationContext("sim-inventory.xml", "host-standin.xml");
      }
      catch (BeansException ex) {
         System.out.println("error: " + NestedExceptionUtils.getMostSpecificCause(ex).getMessage());
         System.exit(1);
         // Never reached after System.exit, but without it the compiler would not treat context as
         // assigned below.
         return;
      }
      // try-with-resources closes the context and its beans when input runs out or an IOException
      // escapes.
      try (context) {
         InventoryExample example = new InventoryExample(context);
         BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
         for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped and not echoed.
            if (line.isEmpty() || line.startsWith("#")) {
               continue;
            }
            System.out.println("> " + line);
            try {
               // Splits on runs of whitespace, so 'stock  101 A 5' still gives four tokens.
               example.run(line.split("\\s+"));
            }
            catch (RuntimeException ex) {
               // Any RuntimeException from one command, such as a missing argument, an unparsable
               // number or an unknown item, is printed and the next line still runs; an
               // IOException is not caught here and ends the run.
               System.out.println("error: " + ex.getMessage());
            }
         }
      }
   }

   private void run(String[] args) throws IOException {
      // args[0] is the command. Each case reads fixed positions, so too few tokens throw
      // ArrayIndexOutOfBoundsException, which main reports.
      switch (args[0]) {
         case "store":
            IRetailLocation store = DataFactory.createObject(IRetailLocation.class);
            // The same number serves as the numeric id and as the location id text.
            store.setRetailLocationId(Long.parseLong(args[1]));
            store.setLocationId(args[1]);
            // A '-' leaves that coordinate null.
            store.setLatitude(args[2].equals("-") ? null : new BigDecimal(args[2]));
            store.setLongitude(args[3].equals("-") ? null : new BigDecimal(args[3]));
            store.setTelephone1(args[4]);
            // Every token after the telephone is rejoined with single spaces, e.g. 'store 104
            // 50.05 5.0 555-104 Store 104' names the store 'Store 104'; with no such tokens the
            // name is empty.
            store.setStoreName(String.join(" ", Arrays.copyOfRange(args, 5, args.length)));
            DataFactory.makePersistent(store);
            break;
         case "item":
            defineItem(args);
            break;
         case "stock":
            server().receiveStock(Long.parseLong(args[1]), args[2], new BigDecimal(args[3]));
            break;
         case "uin":
            // The UIN is flagged damaged only when a sixth token equals 'damaged'. The status must
            // be an exact SiUinStatus constant name, or valueOf throws.
            server().addUin(Long.parseLong(args[1]), args[2], args[3], SiUinStatus.valueOf(args[4]),
                  args.length > 5 && args[5].equals("damaged"));
            break;
         case "lookup":
            // One line per bucket result: store, item, inventory location, bucket id, bracketed
            // display name and unit count.
            for (IInvLookupResult result : handle(SimServiceTypes.INVENTORY_INFO_RETRIEVE, request(args)).getResults()) {
               System.out.println(result.getRetailLocationId() + " " + result.getItemId() + " " + result.getInvLocationId()
                     + " " + result.getBucketId() + " [" + result.getBucketName() + "] " + result.getUnitcount());
            }
            break;
         case "available":
            InventoryLookupRequest availableRequest = request(args);
            List<IItem> items = new ArrayList<>();
            // The first item id is both the request's item and the first entry of the item list,
            // e.g. 'available 102 A B' asks about A and B.
            for (String itemId : Arrays.copyOfRange(args, 2, args.length)) {
               items.add(item(itemId));
            }
            availableRequest.setItems(items);
            for (IAvailableInvResult result : handle(SimServiceTypes.INVENTORY_AVAILABLE, availableRequest).getResults()) {
               // Each line is the item and its total, then location/bucket=count for each ledger
               // row.
               StringBuilder line = new StringBuilder(result.getItemId() + " " + result.getTotalAvailable());
               for (IStockLedger ledger : result.getLocationQuantities()) {
                  line.append(" ").append(ledger.getInvLocationId()).append("/").append(ledger.getBucketId()).append("=")
                        .append(ledger.getUnitcount());
               }
               System.out.println(line);
            }
            break;
         case "nearby":
            nearby(args);
            break;
         case "serial":
            InventoryLookupRequest serialRequest = request(args);
            // A token cannot be empty after the split, so '-' stands for an empty serial number.
            // An optional fifth token sets the bucket, otherwise the bucket is null.
            serialRequest.setSerialNumber(args[3].equals("-") ? "" : args[3]);
            serialRequest.setBucketId(args.length > 4 ? args[4] : null);
            System.out.println(handle(SimServiceTypes.SERIAL_NUMBER_EXISTS, serialRequest).isSerialNumberExists());
            break;
         case "sale":
         case "return":
         case "layaway":
            transaction(args);
            break;
         case "void":
            IPostVoidTransaction postVoid = DataFactory.createObject(IPostVoidTransaction.class);
            // The voided transaction is found by store, workstation and the voided sequence in
            // args[4]. args[3] is the post-void's own sequence and goes with the workstation into
            // its id below.
            postVoid.setVoidedTransaction(_transactions.get(args[1] + "/" + args[2] + "/" + args[4]));
            postVoid.setBeginDateTimestamp(new Date());
            // PosTransactionId takes workstation, then sequence; the tests read such an id back as
            // sequence-workstation, e.g. (7, 41) as '41-7'.
            postVoid.setObjectId(new PosTransactionId(Long.parseLong(args[2]), Long.parseLong(args[3])));
            // The worker takes the post void from the transaction scope, so the scope must be set
            // before performWork.
            _context.getBean(TransactionScope.class).setTransaction(TransactionType.POST_VOID, postVoid);
            _context.getBean(PostVoidInventoryMovementWorker.class).performWork();
            System.out.println("ok");
            break;
         case "failed":
            // The queue directory is the Path parameter of the SIM_POS_TRANSACTION service config
            // bean.
            File[] files = new File(_context.getBean("SIM_POS_TRANSACTION", ServiceConfig.class)
                  .getParameterValue("Path").toString()).listFiles();
            ServiceRequestLogEntryField field =
                  new ServiceRequestLogEntryField(null, null, null, null, 0, (value, locale) -> value.toString());
            // listFiles returns null when the path is not a readable directory; that case prints
            // nothing.
            files = (files == null) ? new File[0] : files;
            // Sorted by pathname so the listing order repeats from run to run.
            Arrays.sort(files);
            for (File file : files) {
               System.out.println(file.getName());
               System.out.println(field.getContents(new ProcessTransactionLogEntry(
                     new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)), null, Locale.getDefault()));
            }
            break;
         default:
            throw new IllegalArgumentException("unknown command " + args[0]);
      }
   }

   /**
    * Handles 'item id key=value ...'. Each token after the id is split at its first '=', a bare
    * token becomes a flag with an empty value, and a repeated key keeps the last value. The
    * options read are nonphysical, style, system, notinventoried, uom and dims; an option that is
    * missing gives null.
    */
   private void defineItem(String[] args) {
      Map<String, String> options = new HashMap<>();
      for (String arg : Arrays.copyOfRange(args, 2, args.length)) {
         String[] option = arg.split("=", 2);
         options.put(option[0], (option.length > 1) ? option[1] : "");
      }
      // Only the presence of 'nonphysical' matters. The movement tests expect such items to send
      // nothing.
      IItem item = options.containsKey("nonphysical") ? DataFactory.createObject(INonPhysicalItem.class)
            : DataFactory.createObject(IItem.class);
      item.setItemId(args[1]);
      item.setStyleId(options.get("style"));
      item.setDimensionSystem(options.get("system"));
      item.setNotInventoried(options.containsKey("notinventoried"));
      item.setOptions(DataFactory.createObject(IItemOptions.class));
      item.getOptions().setUnitOfMeasureCode(options.get("uom"));
      if (options.containsKey("dims")) {
         // dims holds comma-separated dimension:value pairs. For example, dims=COLOR:RED,SIZE:M
         // stores two dimension records under this item id and its system. A pair without a colon
         // throws at parts[1].
         for (String dimension : options.get("dims").split(",")) {
            String[] parts = dimension.split(":", 2);
            DataFactory.makePersistent(new ItemDimensionResult(args[1], options.get("system"), parts[0], parts[1]));
         }
      }
      // The item is persisted and registered last. If its dims throw, it is not usable by later
      // commands, but dimension records stored before the failure remain.
      DataFactory.makePersistent(item);
      _items.put(args[1], item);
   }

   /**
    * Handles 'nearby store item [magnitude unit] [min=qty]'. Tokens from index 3 are either min=N
    * or a magnitude followed by a DistanceUnit name, and ++i consumes the pair, e.g. '10
    * KILOMETERS min=2'. A magnitude with no unit after it throws ArrayIndexOutOfBoundsException,
    * and a later pair overrides an earlier one.
    */
   private void nearby(String[] args) {
      InventoryLookupRequest request = request(args);
      for (int i = 3; i < args.length; i++) {
         if (args[i].startsWith("min=")) {
            request.setMinimumQuantity(new BigDecimal(args[i].substring(4)));
         }
         else {
            request.setProximity(new Distance(new BigDecimal(args[i]), DistanceUnit.valueOf(args[++i])));
         }
      }
      for (IAvailableLocResult result : handle(SimServiceTypes.INVENTORY_LOCATOR_RETRIEVE, request).getResults()) {
         StringJoiner dimensions = new StringJoiner(",");
         // Dimension info may be null, which leaves the last column empty.
         if (result.getDimensionInfo() != null) {
            for (ItemDimensionResult dimension : result.getDimensionInfo()) {
               dimensions.add(dimension.getDimension() + ":" + dimension.getValue());
            }
         }
         Distance distance = result.getDistance();
         // Prints '-' when the result has no distance.
         System.out.println(result.getLocationId() + " [" + result.getStoreName() + "] "
               + ((distance == null) ? "-" : distance.getMagnitude() + " " + distance.getUnit()) + " "
               + result.getTelephone() + " " + result.getItemId() + " " + result.getAvailableQuantity() + " " + dimensions);
      }
   }

   /** sale|return|layaway store workstation sequence item:qty[:uin]... [reason=code] [account=id] */
   private void transaction(String[] args) {
      String action = args[0].toUpperCase(Locale.ROOT);
      // Bucket moves by action: SALE takes from ON_HAND into nothing, RETURN brings nothing into
      // ON_HAND, and LAYAWAY moves ON_HAND into LAYAWAY. The rules test shows these pairs select
      // the transaction codes that are sent.
      String source = action.equals("RETURN") ? null : "ON_HAND";
      String destination = action.equals("SALE") ? null : (action.equals("RETURN") ? "ON_HAND" : "LAYAWAY");
      IInventoriedItemTransaction transaction = DataFactory.createObject(IInventoriedItemTransaction.class);
      transaction.setRetailLocationId(Long.parseLong(args[1]));
      transaction.setWorkstationId(Long.parseLong(args[2]));
      transaction.setTransactionSequence(Long.parseLong(args[3]));
      String reason = null;
      IInventoryAccountModifier account = null;
      // This first pass reads reason and account, so they apply to every line whatever their
      // position; a repeated one keeps the last value. Other key=value tokens are ignored.
      for (String arg : Arrays.copyOfRange(args, 4, args.length)) {
         if (arg.startsWith("reason=")) {
            reason = arg.substring(7);
         }
         else if (arg.startsWith("account=")) {
            account = DataFactory.createObject(IInventoryAccountModifier.class);
            account.setCustAccountId(arg.substring(8));
         }
      }
      List<IInventoriedLineItem> lines = new ArrayList<>();
      for (String arg : Arrays.copyOfRange(args, 4, args.length)) {
         // A token containing '=' is an option, not a line.
         if (arg.contains("=")) {
            continue;
         }
         // For example, 'A:2:SN-1' is item A, quantity 2, UIN SN-1. A missing quantity throws, and
         // parts after the third are ignored.
         String[] parts = arg.split(":");
         IInventoryLocationModifier modifier = DataFactory.createObject(IInventoryLocationModifier.class);
         modifier.setActionCode(action);
         modifier.setSourceBucketId(source);
         modifier.setDestinationBucketId(destination);
         modifier.setItemId(parts[0]);
         modifier.setQuantity(new BigDecimal(parts[1]));
         modifier.setSerialNumber((parts.length > 2) ? parts[2] : null);
         IInventoriedLineItem line = DataFactory.createObject(IInventoriedLineItem.class);
         // An undefined item throws here, before anything is processed.
         line.setItem(item(parts[0]));
         line.setReturnReasonCode(reason);
         line.setInventoryAccountModifier(account);
         // The one modifier goes into both the new list and the all-modifiers list.
         line.setNewInventoryLocationModifiers(Collections.singletonList(modifier));
         line.setAllInventoryLocationModifiers(Collections.singletonList(modifier));
         lines.add(line);
      }
      transaction.setInventoriedLineItems(lines);
      ProcessTransactionRequest request = new ProcessTransactionRequest(transaction);
      request.setTransactionTimeStamp(new Date());
      _context.getBean(IInventoryMovementServices.class).processTransaction(request);
      // Stored only after processTransaction returns; if processing throws, void cannot find this
      // transaction.
      _transactions.put(args[1] + "/" + args[2] + "/" + args[3], transaction);
      System.out.println("ok");
   }

   /**
    * Shared by the lookup commands: args[1] is the store id, and args[2] must name a defined item.
    */
   private InventoryLookupRequest request(String[] args) {
      InventoryLookupRequest request = new InventoryLookupRequest();
      request.setStoreId(Long.parseLong(args[1]));
      request.setItem(item(args[2]));
      return request;
   }

   /**
    * Throws instead of returning null, so main prints 'unknown item <id>'.
    */
   private IItem item(String argItemId) {
      IItem item = _items.get(argItemId);
      if (item == null) {
         throw new IllegalArgumentException("unknown item " + argItemId);
      }
      return item;
   }

   /**
    * Fetches the handler for the service type on every call. The type's parameters tie the request
    * and response classes together, so callers need no casts.
    */
   private <REQ, RESP> RESP handle(ServiceType<REQ, RESP> argType, REQ argRequest) {
      return _context.getBean(IServiceHandlerFactory.class).getServiceHandler(argType).handleService(argRequest, argType);
   }

   /**
    * The bean is looked up by name.
    */
   private StoreInventoryServer server() {
      return _context.getBean("storeInventoryServer", StoreInventoryServer.class);
   }
}
