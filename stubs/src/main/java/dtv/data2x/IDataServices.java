// Stand-in for the point-of-sale host framework: runs data queries.
package dtv.data2x;

import dtv.data2x.req.IQueryRequest;
import dtv.data2x.req.IQueryResponse;

public interface IDataServices {

   <T> IQueryResponse<T> search(IQueryRequest<T> argRequest);
}
