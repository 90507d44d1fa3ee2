// Stand-in for the host framework's inventory API: the quantities of an item at nearby stores.
package oracle.retail.xstore.inv.impl.lookup.resp;

import dtv.servicex.impl.req.ServiceResponse;

import java.util.List;

import oracle.retail.xstore.inv.lookup.IAvailableLocResult;
import oracle.retail.xstore.inv.lookup.ILookupAvailableResponse;

public class LookupAvailableResponse extends ServiceResponse implements ILookupAvailableResponse {

   private final List<IAvailableLocResult> _results;

   public LookupAvailableResponse(List<IAvailableLocResult> argResults) {
      _results = argResults;
   }

   @Override
   public List<IAvailableLocResult> getResults() {
      return _results;
   }
}
