// Stand-in for the point-of-sale host framework: a service request.
package dtv.service.req;

public interface IServiceRequest {
}
