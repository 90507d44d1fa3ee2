// Stand-in for the point-of-sale host framework: base of service responses.
package dtv.servicex.impl.req;

import dtv.service.req.IServiceResponse;

public class ServiceResponse implements IServiceResponse {
}
