// Stand-in for the point-of-sale host framework: base of the handlers that call a web service port.
package dtv.servicex.impl;

import dtv.service.ServiceException;
import dtv.servicex.IServiceHandler;
import dtv.servicex.impl.config.req.ServiceConfig;
import dtv.servicex.impl.resp.ExceptionResponseAdapter;
import dtv.servicex.impl.resp.ServiceResponseData;
import dtv.servicex.resp.IServiceResponseData;

import java.util.Map;

import javax.inject.Inject;

public abstract class AbstractWebServiceHandler<PORT, REQ, RESP> implements IServiceHandler<REQ, RESP> {

   @Inject
   private PORT _servicePort;

   private ExceptionResponseAdapter _responseAdapter = new ExceptionResponseAdapter();

   private String _serviceId;

   public PORT getServicePort() {
      return _servicePort;
   }

   public void setResponseAdapter(ExceptionResponseAdapter argResponseAdapter) {
      _responseAdapter = argResponseAdapter;
   }

   /** Takes the service id of the configuration and applies each of its parameters. */
   public void setServiceConfig(ServiceConfig argServiceConfig) {
      _serviceId = argServiceConfig.getServiceId();
      for (Map.Entry<String, Object> param : argServiceConfig.getParameters().entrySet()) {
         setParameter(param.getKey(), param.getValue());
      }
   }

   /** Parameters that a handler does not take are ignored. */
   public void setParameter(String argName, Object argValue) {
   }

   public String getServiceId() {
      return _serviceId;
   }

   /** Runs the response adapter on the exception and throws its code and message. */
   protected void handleException(Exception argException) {
      IServiceResponseData data = _responseAdapter.adaptResponse(new ServiceResponseData(argException));
      throw new ServiceException(describe(data), argException);
   }

   /** Runs the response adapter on the response and throws when it set a response code. */
   protected void checkForExceptions(Object argResponse) {
      IServiceResponseData data = _responseAdapter.adaptResponse(new ServiceResponseData(argResponse));
      if (data.getResponseCode() != null) {
         throw new ServiceException(describe(data));
      }
   }

   private static String describe(IServiceResponseData argData) {
      return (argData.getResponseMessage() == null) ? argData.getResponseCode()
            : argData.getResponseCode() + ": " + argData.getResponseMessage();
   }
}
