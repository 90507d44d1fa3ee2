// Stand-in for the point-of-sale host framework: reads a response code and message from an exception.
package dtv.servicex.impl.resp;

import dtv.servicex.resp.IServiceResponseData;

public class ExceptionResponseAdapter {

   public IServiceResponseData adaptResponse(IServiceResponseData argResponseData) {
      if (argResponseData.getRawResponse() instanceof Exception) {
         Exception ex = (Exception) argResponseData.getRawResponse();
         argResponseData.setResponseCode(ex.getClass().getSimpleName());
         argResponseData.setResponseMessage(ex.getMessage());
      }
      return argResponseData;
   }
}
