// Stand-in for the point-of-sale host framework: finds the handler of a service type.
package dtv.servicex;

public interface IServiceHandlerFactory {

   <REQ, RESP> IServiceHandler<REQ, RESP> getServiceHandler(ServiceType<REQ, RESP> argServiceType);
}
