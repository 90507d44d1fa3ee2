/*
 * Answers a single-store availability lookup through the store inventory web service. One criteria
 * object names the request's store as a location of type S and lists every requested item id with
 * store pickup indicator N. It is sent through the port supplied by the base handler. Each
 * returned availability record becomes an AvailableInvResult carrying the request's bucket id, and
 * the list is returned inside a RetrieveAvailableResponse.
 */
package oracle.retail.xstore.inv.sim.lookup;

import com.oracle.retail.integration.base.bo.invavailcoldesc.v1.InvAvailColDesc;
import com.oracle.retail.integration.base.bo.invavailcrivo.v1.InvAvailCriVo;
import com.oracle.retail.integration.base.bo.invavailcrivo.v1.InvLocation;
import com.oracle.retail.integration.base.bo.invavailcrivo.v1.LocType;
import com.oracle.retail.integration.base.bo.invavailcrivo.v1.ObjectFactory;
import com.oracle.retail.integration.base.bo.invavailcrivo.v1.StorePickupInd;
import com.oracle.retail.integration.base.bo.invavaildesc.v1.InvAvailDesc;
import com.oracle.retail.sim.integration.services.storeinventoryservice.v1.StoreInventoryPortType;

import dtv.servicex.ServiceType;
import dtv.servicex.impl.AbstractWebServiceHandler;
import dtv.xst.dao.itm.IItem;

import java.util.ArrayList;
import java.util.List;

import oracle.retail.xstore.inv.lookup.IAvailableInvResult;
import oracle.retail.xstore.inv.lookup.IRetrieveAvailableResponse;
import oracle.retail.xstore.inv.lookup.IStoreLookupRequest;

public class RetrieveAvailableServiceHandler extends
      AbstractWebServiceHandler<StoreInventoryPortType, IStoreLookupRequest, IRetrieveAvailableResponse> {

   @Override
   public IRetrieveAvailableResponse handleService(IStoreLookupRequest argServiceRequest,
         ServiceType<IStoreLookupRequest, IRetrieveAvailableResponse> argServiceType) {
      // Build up the request to sim
      ObjectFactory objFac = new ObjectFactory();
      InvAvailCriVo requestCriteria = objFac.createInvAvailCriVo();
      InvLocation invLoc = objFac.createInvLocation();
      invLoc.setLocation(argServiceRequest.getStoreId());
      invLoc.setLocType(LocType.S);
      // Item ids are added in the order the request returns its items.
      for (IItem item : argServiceRequest.getItems()) {
         requestCriteria.getItems().add(item.getItemId());
      }
      requestCriteria.getInvLocation().add(invLoc);
      requestCriteria.setStorePickupInd(StorePickupInd.N);

      // Perform the lookup call
      InvAvailColDesc simResponse = null;
      try {
         StoreInventoryPortType servicePort = getServicePort();
         simResponse = servicePort.lookupAvailableInventory(requestCriteria);
      } catch (Exception ex) {
         // Failures from obtaining the port or from the call itself go to the base handler's
         // handleException.
         handleException(ex);
      }

      // Check for exceptions
      if (simResponse.getCollectionSize().intValue() != 0) {
         // The response is passed to checkForExceptions only when it reports a non-zero collection
         // size.
         checkForExceptions(simResponse);
      }

      // Transform the results
      List<IAvailableInvResult> lookupResults = new ArrayList<>();
      for (InvAvailDesc serviceResult : simResponse.getInvAvailDesc()) {
         // When the request has no bucket id, AvailableInvResult substitutes the configured
         // on-hand bucket.
         IAvailableInvResult availableInvResult = new AvailableInvResult(serviceResult.getItem(),
               serviceResult.getAvailableQty(), argServiceRequest.getBucketId());
         lookupResults.add(availableInvResult);
      }
      IRetrieveAvailableResponse xstoreResponse = new RetrieveAvailableResponse(lookupResults);

      return xstoreResponse;
   }

}
