// Stand-in for the point-of-sale host framework: the handler of a service type is the bean whose id is its service id.
package dtv.servicex.impl;

import dtv.servicex.IServiceHandler;
import dtv.servicex.IServiceHandlerFactory;
import dtv.servicex.ServiceType;

import javax.inject.Inject;

import org.springframework.beans.factory.BeanFactory;

public class ServiceHandlerFactory implements IServiceHandlerFactory {

   @Inject
   private BeanFactory _beanFactory;

   @SuppressWarnings("unchecked")
   @Override
   public <REQ, RESP> IServiceHandler<REQ, RESP> getServiceHandler(ServiceType<REQ, RESP> argServiceType) {
      return _beanFactory.getBean(argServiceType.getServiceId(), IServiceHandler.class);
   }
}
