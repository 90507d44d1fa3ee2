// Stand-in for the point-of-sale host framework: a service that resends failed requests.
package dtv.service;

public interface IRequestRetryService {
}
