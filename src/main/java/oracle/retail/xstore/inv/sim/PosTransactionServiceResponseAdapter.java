/*
 * Sets the response code and message from the raw result of a POS transaction service call. For
 * that service's illegal-argument and illegal-state faults, the code is the short error message
 * and the message is the error description. For a validation fault, the code is built from its
 * problem details when there are any. Other exceptions go to the parent adapter, and any other
 * result is returned unchanged.
 */
package oracle.retail.xstore.inv.sim;

import com.oracle.retail.client.integration.services.exception.v1.BusinessProblemDetail;
import com.oracle.retail.sim.integration.services.postransactionservice.v1.IllegalArgumentWSFaultException;
import com.oracle.retail.sim.integration.services.postransactionservice.v1.IllegalStateWSFaultException;
import com.oracle.retail.sim.integration.services.postransactionservice.v1.ValidationWSFaultException;

import dtv.servicex.resp.IServiceResponseData;

import java.util.List;

/** 
 * Handles service exceptions and sets the
 * response accordingly.
 * 
 */
public class PosTransactionServiceResponseAdapter extends AbstractStoreInventoryServiceResponseAdapter {

    /**
     * {@inheritDoc}
     */
    @Override
    public IServiceResponseData adaptResponse(IServiceResponseData argResponseData) {
        // The argument is changed in place and returned. Only the parent-adapter branch can return
        // a different object.
        IServiceResponseData responseData = argResponseData;

        // The branches are tested in order, so the service-specific fault types take precedence
        // over the generic Exception branch at the end.
        if (responseData.getRawResponse() instanceof IllegalArgumentWSFaultException) {
            IllegalArgumentWSFaultException ex = (IllegalArgumentWSFaultException) responseData.getRawResponse();
            responseData.setResponseCode(ex.getFaultInfo().getShortErrorMessage());            
            responseData.setResponseMessage(ex.getFaultInfo().getErrorDescription());
        } else if (responseData.getRawResponse() instanceof IllegalStateWSFaultException) {    
            IllegalStateWSFaultException ex = (IllegalStateWSFaultException) responseData.getRawResponse();
            responseData.setResponseCode(ex.getFaultInfo().getShortErrorMessage());            
            responseData.setResponseMessage(ex.getFaultInfo().getErrorDescription());
        } else if (responseData.getRawResponse() instanceof ValidationWSFaultException) {    
            ValidationWSFaultException ex = (ValidationWSFaultException) responseData.getRawResponse();
        
            List<BusinessProblemDetail> probDetailList = ex.getFaultInfo().getBusinessProblemDetail();
            
            // The short error message is kept only when the detail list is null. An empty list
            // still goes to getErrorCode and gives "null:null:null".
            String errorCode = ex.getFaultInfo().getShortErrorMessage();
            if ( probDetailList != null )
                errorCode = getErrorCode(probDetailList);
            
            responseData.setResponseCode(errorCode);
            responseData.setResponseMessage(ex.getFaultInfo().getErrorDescription());
            
        } else if (responseData.getRawResponse() instanceof Exception) {
            // Any exception that is not one of this service's faults is left to the parent
            // adapter.
            responseData = super.adaptResponse(responseData);
        }
        
        return responseData;
    }

}
