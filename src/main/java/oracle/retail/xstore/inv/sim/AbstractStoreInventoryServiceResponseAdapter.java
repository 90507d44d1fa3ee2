/*
 * Turns the business problem details of a web service fault into one error code of the form
 * ERROR:OBJECT:ATTRIBUTE. The adapters that extend this class call getErrorCode from their
 * validation-fault branch when the fault carries a problem detail list. Other fault mapping comes
 * from ExceptionResponseAdapter.
 */
package oracle.retail.xstore.inv.sim;

import com.oracle.retail.client.integration.services.exception.v1.BusinessProblemDetail;
import com.oracle.retail.client.integration.services.exception.v1.ProblemDetailEntry;

import dtv.servicex.impl.resp.ExceptionResponseAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract class that extracts error code 
 * information from the responses for inventory
 * services.
 */
public abstract class AbstractStoreInventoryServiceResponseAdapter extends ExceptionResponseAdapter {

    /**
     * Returns an error code built as ERROR:OBJECT:ATTRIBUTE from the problem details.
     * @param argProblemDetailList the problem details of the fault
     * @return the error code
     */
    public String getErrorCode(List<BusinessProblemDetail> argProblemDetailList) {
        // Holds the value for each recognised entry name. A name seen again, in the same detail or
        // a later one, overwrites the earlier value, so the last value found wins.
        Map<ProblemDetailEntryEnum, String> problemMap = new HashMap<ProblemDetailEntryEnum, String>();
        for (BusinessProblemDetail probDetail : argProblemDetailList ) {
            List<ProblemDetailEntry> detailEntryList = probDetail.getProblemDetailEntry();
            
            // A detail with no entry list adds nothing and is skipped.
            if (detailEntryList != null ) {
                for (ProblemDetailEntry detailEntry : detailEntryList) {
                    // Entry names are compared exactly, case included, with the enum constant
                    // names ERROR, OBJECT and ATTRIBUTE. Entries with any other name are ignored.
                    if( detailEntry.getName().equals(ProblemDetailEntryEnum.ERROR.toString())) {
                        problemMap.put(ProblemDetailEntryEnum.ERROR, detailEntry.getValue() );
                    } else if( detailEntry.getName().equals(ProblemDetailEntryEnum.OBJECT.toString()) ) {
                        problemMap.put(ProblemDetailEntryEnum.OBJECT, detailEntry.getValue() );
                    } else if( detailEntry.getName().equals(ProblemDetailEntryEnum.ATTRIBUTE.toString()) ) {
                        problemMap.put(ProblemDetailEntryEnum.ATTRIBUTE, detailEntry.getValue());
                    }                                
                }
            }
        }
        
        StringBuilder errorCode = new StringBuilder();
        // A name that was never found yields null, and StringBuilder appends it as the text
        // "null". For example, only ERROR=X gives "X:null:null", and an empty list gives
        // "null:null:null".
        errorCode.append(problemMap.get(ProblemDetailEntryEnum.ERROR));
        errorCode.append(":");
        errorCode.append(problemMap.get(ProblemDetailEntryEnum.OBJECT));
        errorCode.append(":");
        errorCode.append(problemMap.get(ProblemDetailEntryEnum.ATTRIBUTE));
        
        return errorCode.toString();
        
    }    
}
