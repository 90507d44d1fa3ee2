// Stand-in for the point-of-sale host framework: a service response.
package dtv.service.req;

public interface IServiceResponse {
}
