// Stand-in for the host framework's inventory API: the bucket counts found by an inventory lookup.
package oracle.retail.xstore.inv.impl.lookup.resp;

import dtv.servicex.impl.req.ServiceResponse;

import java.util.List;

import oracle.retail.xstore.inv.lookup.IInvLookupResult;
import oracle.retail.xstore.inv.lookup.ILookupInvResponse;

public class LookupInvResponse extends ServiceResponse implements ILookupInvResponse {

   private final List<IInvLookupResult> _results;

   public LookupInvResponse(List<IInvLookupResult> argResults) {
      _results = argResults;
   }

   @Override
   public List<IInvLookupResult> getResults() {
      return _results;
   }
}
