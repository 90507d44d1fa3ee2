// Stand-in for the point-of-sale host framework: runs data queries against the data kept by DataFactory.
package dtv.data2x.impl;

import dtv.data2.access.DataFactory;
import dtv.data2x.IDataServices;
import dtv.data2x.req.IQueryRequest;
import dtv.data2x.req.IQueryResponse;

public class DataServices implements IDataServices {

   @Override
   public <T> IQueryResponse<T> search(IQueryRequest<T> argRequest) {
      return () -> DataFactory.getObjectByQuery(argRequest.getQueryKey(), argRequest.getParams());
   }
}
