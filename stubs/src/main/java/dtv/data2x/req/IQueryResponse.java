// Stand-in for the point-of-sale host framework: the results of a query.
package dtv.data2x.req;

import java.util.List;

public interface IQueryResponse<T> {

   List<T> getResults();
}
