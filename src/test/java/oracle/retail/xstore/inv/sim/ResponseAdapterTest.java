/*
 * Checks the three SIM response adapters through their shared base type. The detail and fault
 * helpers build the fault data, adaptersAndFaults pairs each adapter with its own service's
 * argument, state and validation fault exceptions, and adapt wraps a raw response in
 * ServiceResponseData before calling adaptResponse. The tests assert how an error code is joined
 * from detail entries, how each kind of fault maps to a response code and message, and that
 * exceptions of another service and ordinary responses are not handled as this service's faults.
 */
package oracle.retail.xstore.inv.sim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.oracle.retail.client.integration.services.exception.v1.BusinessProblemDetail;
import com.oracle.retail.client.integration.services.exception.v1.ProblemDetailEntry;
import com.oracle.retail.client.integration.services.exception.v1.ServiceFault;
import com.oracle.retail.integration.base.bo.strinvcoldesc.v1.StrInvColDesc;

import dtv.servicex.impl.resp.ServiceResponseData;
import dtv.servicex.resp.IServiceResponseData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ResponseAdapterTest {

   /**
    * Builds a detail from alternating name and value strings. An odd count throws
    * ArrayIndexOutOfBoundsException when it reads the missing last value. With no arguments the
    * entry list is left unset rather than empty, and the second error code case uses such a
    * detail.
    */
   private static BusinessProblemDetail detail(String... argNamesAndValues) {
      BusinessProblemDetail detail = new BusinessProblemDetail();
      if (argNamesAndValues.length > 0) {
         List<ProblemDetailEntry> entries = new ArrayList<>();
         for (int i = 0; i < argNamesAndValues.length; i += 2) {
            ProblemDetailEntry entry = new ProblemDetailEntry();
            entry.setName(argNamesAndValues[i]);
            entry.setValue(argNamesAndValues[i + 1]);
            entries.add(entry);
         }
         detail.setProblemDetailEntry(entries);
      }
      return detail;
   }

   /**
    * The short message and the description are fixed and differ from each other, so a test can
    * tell which one an adapter reported. The detail list is passed on as given, null included.
    */
   private static ServiceFault fault(List<BusinessProblemDetail> argDetails) {
      ServiceFault fault = new ServiceFault();
      fault.setShortErrorMessage("SHORT");
      fault.setErrorDescription("description");
      fault.setBusinessProblemDetail(argDetails);
      return fault;
   }

   /** Each adapter with the argument, state and validation faults of its own service, made from the fault given. */
   private static Object[][] adaptersAndFaults(ServiceFault argFault) {
      // Column 0 is the adapter and columns 1 to 3 are the argument, state and validation faults.
      // The tests index rows by these positions.
      return new Object[][] {
         {new StoreInventoryServiceResponseAdapter(),
            new com.oracle.retail.sim.integration.services.storeinventoryservice.v1.IllegalArgumentWSFaultException("m", argFault),
            new com.oracle.retail.sim.integration.services.storeinventoryservice.v1.IllegalStateWSFaultException("m", argFault),
            new com.oracle.retail.sim.integration.services.storeinventoryservice.v1.ValidationWSFaultException("m", argFault)},
         {new SerialNumberExistsResponseAdapter(),
            new com.oracle.retail.sim.integration.services.storeinventoryuinservice.v1.IllegalArgumentWSFaultException("m", argFault),
            new com.oracle.retail.sim.integration.services.storeinventoryuinservice.v1.IllegalStateWSFaultException("m", argFault),
            new com.oracle.retail.sim.integration.services.storeinventoryuinservice.v1.ValidationWSFaultException("m", argFault)},
         {new PosTransactionServiceResponseAdapter(),
            new com.oracle.retail.sim.integration.services.postransactionservice.v1.IllegalArgumentWSFaultException("m", argFault),
            new com.oracle.retail.sim.integration.services.postransactionservice.v1.IllegalStateWSFaultException("m", argFault),
            new com.oracle.retail.sim.integration.services.postransactionservice.v1.ValidationWSFaultException("m", argFault)}};
   }

   /**
    * Casts to the shared base type so one helper serves every row. An adapter that does not extend
    * that type fails with ClassCastException.
    */
   private static IServiceResponseData adapt(Object argAdapter, Object argRawResponse) {
      return ((AbstractStoreInventoryServiceResponseAdapter) argAdapter).adaptResponse(new ServiceResponseData(argRawResponse));
   }

   @Test
   public void errorCodeTakesTheLastValueOfEachPartAndNullForAMissingOne() {
      AbstractStoreInventoryServiceResponseAdapter adapter = new StoreInventoryServiceResponseAdapter();

      // ERROR is E1 and then E2, OBJECT appears only as ITEM and ATTRIBUTE only as qty, so each
      // part keeps its last value across the details: E2:ITEM:qty.
      assertEquals("E2:ITEM:qty", adapter.getErrorCode(Arrays.asList(detail("ERROR", "E1", "OBJECT", "ITEM"),
            detail("ERROR", "E2", "ATTRIBUTE", "qty"))));
      // The empty detail adds nothing, and the lower-case name error is not read as ERROR, so
      // names match by exact case. With no ATTRIBUTE the third part is the text null.
      assertEquals("E1:ITEM:null", adapter.getErrorCode(Arrays.asList(detail(),
            detail("error", "lower case", "ERROR", "E1", "OBJECT", "ITEM"))));
   }

   @Test
   public void argumentAndStateFaultsGiveTheShortMessageAndDescription() {
      for (Object[] row : adaptersAndFaults(fault(Collections.singletonList(detail("ERROR", "E1"))))) {
         // i covers columns 1 and 2, the argument and state faults. The validation fault in column
         // 3 is checked in the next test.
         for (int i = 1; i <= 2; i++) {
            IServiceResponseData data = adapt(row[0], row[i]);
            assertEquals("SHORT", data.getResponseCode());
            assertEquals("description", data.getResponseMessage());
         }
      }
   }

   @Test
   public void validationFaultGivesTheErrorCodeOrTheShortMessageWithoutDetails() {
      for (Object[] row : adaptersAndFaults(fault(Collections.singletonList(detail("ERROR", "E1", "OBJECT", "STORE"))))) {
         // One detail with ERROR E1 and OBJECT STORE gives E1:STORE:null, while the message is
         // still the description.
         assertEquals("E1:STORE:null", adapt(row[0], row[3]).getResponseCode());
         assertEquals("description", adapt(row[0], row[3]).getResponseMessage());
      }
      // A null detail list falls back to the short message.
      for (Object[] row : adaptersAndFaults(fault(null))) {
         assertEquals("SHORT", adapt(row[0], row[3]).getResponseCode());
      }
      // An empty list, unlike a null one, still builds a code, and with no entries every part is
      // null.
      for (Object[] row : adaptersAndFaults(fault(Collections.emptyList()))) {
         assertEquals("null:null:null", adapt(row[0], row[3]).getResponseCode());
      }
   }

   @Test
   public void otherExceptionsGiveTheirClassNameAndOtherResponsesPassUnchanged() {
      Object[][] rows = adaptersAndFaults(fault(null));
      for (int i = 0; i < rows.length; i++) {
         // Takes the argument fault of the next row, wrapping to the first row with the modulo, so
         // the fault always comes from another service. The expected code is that exception's
         // simple class name and the expected message is its own message, m.
         Object otherServiceFault = rows[(i + 1) % rows.length][1];
         IServiceResponseData data = adapt(rows[i][0], otherServiceFault);
         assertEquals("IllegalArgumentWSFaultException", data.getResponseCode());
         assertEquals("m", data.getResponseMessage());
         // A plain string is not a fault, so no response code is set.
         assertNull(adapt(rows[i][0], "a response").getResponseCode());
      }
   }

   @Test
   public void emptyStoreInventoryCollectionIsNoRecordsFound() {
      // A collection size of 0 gives NO_RECORDS_FOUND, and a size of 1 leaves the code null.
      StrInvColDesc response = new StrInvColDesc();
      response.setCollectionSize(0);
      assertEquals("NO_RECORDS_FOUND", adapt(new StoreInventoryServiceResponseAdapter(), response).getResponseCode());
      response.setCollectionSize(1);
      assertNull(adapt(new StoreInventoryServiceResponseAdapter(), response).getResponseCode());
   }
}
