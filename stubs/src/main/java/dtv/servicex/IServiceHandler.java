// Stand-in for the point-of-sale host framework: serves one service type.
package dtv.servicex;

public interface IServiceHandler<REQ, RESP> {

   RESP handleService(REQ argServiceRequest, ServiceType<REQ, RESP> argServiceType);
}
