/*
 * Wraps the list of per-item availability results as a service response; the list passed in is
 * stored and returned as is, without a copy.
 */
package oracle.retail.xstore.inv.sim.lookup;

import dtv.servicex.impl.req.ServiceResponse;

import java.util.List;

import oracle.retail.xstore.inv.lookup.IAvailableInvResult;
import oracle.retail.xstore.inv.lookup.IRetrieveAvailableResponse;

public class RetrieveAvailableResponse extends ServiceResponse implements IRetrieveAvailableResponse {

   private List<IAvailableInvResult> _invResults;

   public RetrieveAvailableResponse(List<IAvailableInvResult> argResults) {
      _invResults = argResults;
   }

   @Override
   public List<IAvailableInvResult> getResults() {
      return _invResults;
   }
}
