// Stand-in for the point-of-sale host framework: a query with its parameters.
package dtv.data2x.req;

import dtv.data2.access.IQueryKey;

import java.util.Map;

public interface IQueryRequest<T> {

   IQueryKey<T> getQueryKey();

   Map<String, Object> getParams();
}
