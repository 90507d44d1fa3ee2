/*
 * Finds which nearby stores hold an item, or the items of its style, and how much each has. Store
 * locations are first narrowed by a latitude/longitude box around the requesting store. Exact
 * distances then drop stores beyond the requested proximity, and each kept store is recorded with
 * its distance in a map keyed by location id. One availability request covering every remaining
 * store and item goes to the store inventory web service. Each result meeting the minimum quantity
 * becomes an AvailableLocResult, with cached dimension data added for styles that have a dimension
 * system.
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

import dtv.data2.access.DataFactory;
import dtv.data2.access.IQueryKey;
import dtv.data2.access.QueryKey;
import dtv.data2x.IDataServices;
import dtv.data2x.impl.req.QueryRequest;
import dtv.data2x.req.IQueryRequest;
import dtv.data2x.req.IQueryResponse;
import dtv.pos.common.ConfigurationMgr;
import dtv.pos.common.DozerFactoryWrapperBean;
import dtv.pos.iframework.ILocationFactory;
import dtv.servicex.ServiceType;
import dtv.servicex.impl.AbstractWebServiceHandler;
import dtv.util.NumberUtils;
import dtv.util.distance.BoundingCoordinates;
import dtv.util.distance.Coordinate;
import dtv.util.distance.Distance;
import dtv.util.distance.DistanceUnit;
import dtv.util.distance.DistanceUtils;
import dtv.xst.dao.itm.IItem;
import dtv.xst.dao.loc.IRetailLocation;
import dtv.xst.query.results.BasicItemQueryResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import oracle.retail.xstore.inv.IInventoryLookupServices;
import oracle.retail.xstore.inv.impl.lookup.ItemStyleHelper;
import oracle.retail.xstore.inv.impl.lookup.resp.AvailableLocResult;
import oracle.retail.xstore.inv.impl.lookup.resp.ItemDimensionResult;
import oracle.retail.xstore.inv.impl.lookup.resp.LookupAvailableResponse;
import oracle.retail.xstore.inv.lookup.IAvailableLocResult;
import oracle.retail.xstore.inv.lookup.ILookupAvailableResponse;
import oracle.retail.xstore.inv.lookup.IProximityLookupRequest;
import oracle.retail.xstore.inv.sim.InventoryLocationInfo;

import org.dozer.Mapper;

/**<code>RetrieveInventoryInProximityHandler</code> returns inventory for the given item at the store
 * locations within the requested distance; the store location lookup and distance calculation are performed within Xstore.
 */
public class RetrieveInventoryInProximityHandler extends AbstractWebServiceHandler<StoreInventoryPortType, IProximityLookupRequest, ILookupAvailableResponse> {
   /**
    * Named store location query; it receives the bounding-box parameters, or an empty map when no
    * box was built.
    */
   private static final IQueryKey<IRetailLocation> RETAIL_LOCATIONS = new QueryKey<>("RETAIL_LOCATIONS", IRetailLocation.class);
   /**
    * Named query listing items by style id; only the item ids of its results are used.
    */
   private static final IQueryKey<BasicItemQueryResult> ITEM_LOOKUP = new QueryKey<>("ITEM_LOOKUP", BasicItemQueryResult.class);

   /**
    * Injected collaborators: store lookup by id, style validation, the data search used for
    * dimension info, and the Dozer mapper that copies location fields into results.
    */
   @Inject private ILocationFactory _locationFactory;
   @Inject private ItemStyleHelper _itemStyleHelper;
   @Inject private IDataServices _dataServices;
   @Inject private DozerFactoryWrapperBean _dozerMapper;

   @Override
   public ILookupAvailableResponse handleService(IProximityLookupRequest argServiceRequest,
         ServiceType<IProximityLookupRequest, ILookupAvailableResponse> argServiceType) {

      Map<String, Object> locParams = new HashMap<>();
      // Dimension query results per item id, so each item id is queried at most once per call even
      // when several stores return it.
      Map<String, List<? extends ItemDimensionResult>> itemDimensionMap = new HashMap<>();

      //------------------------------------------------------------------------
      // Location lookup part
      // Determine bounding coordinates
      IRetailLocation currentLocation = _locationFactory.getStoreById(argServiceRequest.getStoreId());
      Distance proximity = argServiceRequest.getProximity();
      // The box is a coarse pre-filter that can include stores outside the radius, so exact
      // distances are still checked below; without a proximity or current-store coordinates the
      // params stay empty.
      if (proximity != null && currentLocation.getLatitude() != null && currentLocation.getLongitude() != null) {
         double latitudeDegrees = currentLocation.getLatitude().doubleValue();
         double longitudeDegrees = currentLocation.getLongitude().doubleValue();
         Coordinate storeCoord = new Coordinate(latitudeDegrees, longitudeDegrees);
         BoundingCoordinates bounds = DistanceUtils.getBoundingCoordinates(storeCoord, proximity);
         locParams.put("argMinLatitude", bounds.getMinLatitude());
         locParams.put("argMinLongitude", bounds.getMinLongitude());
         locParams.put("argMaxLatitude", bounds.getMaxLatitude());
         locParams.put("argMaxLongitude", bounds.getMaxLongitude());
      }

      // Lookup store locations
      List<IRetailLocation> locResults = DataFactory.getObjectByQueryNoThrow(RETAIL_LOCATIONS, locParams);

      // Perform distance calculation
      Map<String,InventoryLocationInfo> locDistance = new HashMap<>();
      // If the current store has no coordinates, no distances are computed and each store is
      // recorded without one.
      if (currentLocation.getLatitude() != null && currentLocation.getLongitude() != null) {
         // Create coordinate for current store
         double localLatDegrees = currentLocation.getLatitude().doubleValue();
         double localLongDegrees = currentLocation.getLongitude().doubleValue();
         Coordinate localStore = new Coordinate(localLatDegrees, localLongDegrees);
         // Distances use the request's unit, or the unit for the default locale when no proximity
         // is given, so computed magnitudes compare directly with the proximity's.
         DistanceUnit distanceUnit = (proximity != null) ? proximity.getUnit() : DistanceUnit.determineDistanceUnit(Locale.getDefault());

         // Calculate distance between each store and current store
         for (Iterator<IRetailLocation> iter = locResults.iterator(); iter.hasNext(); ) {
            IRetailLocation location = iter.next();
            if (location.getLatitude() != null && location.getLongitude() != null) {
               double remoteLatDegrees = location.getLatitude().doubleValue();
               double remoteLongDegrees = location.getLongitude().doubleValue();
               Coordinate remoteStore = new Coordinate(remoteLatDegrees, remoteLongDegrees);
               Distance betweenStores = DistanceUtils.betweenTwoPoints(localStore, remoteStore, distanceUnit, 1);
               // Only strictly greater distances are dropped: with a proximity of 10, a store at
               // 12.5 is removed and one at exactly 10 is kept.
               if (proximity != null && NumberUtils.isGreaterThan(betweenStores.getMagnitude(), proximity.getMagnitude())) {
                  iter.remove();
               } else {
                  InventoryLocationInfo invLocInfo = new InventoryLocationInfo(location, betweenStores);
                  locDistance.put(location.getLocationId(), invLocInfo);
               }
            } else {
               // Can't calculate distance for this location, so record null
               InventoryLocationInfo invLocInfo = new InventoryLocationInfo(location, null);
               // Such stores stay in locResults and are queried even when a proximity is set.
               locDistance.put(location.getLocationId(), invLocInfo);
            }
         }
      } else {
         // No store is filtered by distance here, and because the current store lacks coordinates
         // the location query also ran without bounds.
         for (IRetailLocation location : locResults) {
            locDistance.put(location.getLocationId(), new InventoryLocationInfo(location, null));
         }
      }

      //------------------------------------------------------------------------
      // Item lookup part
      Map<String, Object> params = new HashMap<>();
      List<String> itemIdList = new ArrayList<>();
      String dimensionSystem = null;
      IItem item = argServiceRequest.getItem();
      // A valid style expands into its member item ids through ITEM_LOOKUP keyed by the style id;
      // any other item is looked up as its own single id.
      if (_itemStyleHelper.isValidStyle(item)) {
         // Retrieve the items belonging to the style
         params.put("argStyleIdFast", item.getItemId());
         // dimensionSystem is set only in this branch, so dimension data is attached only for
         // style lookups.
         dimensionSystem = item.getDimensionSystem();

         List<BasicItemQueryResult> itemQueryResults = DataFactory.getObjectByQuery(ITEM_LOOKUP, params);
         for (BasicItemQueryResult itemQueryResult : itemQueryResults) {
            itemIdList.add(itemQueryResult.getItemId());
         }
      } else {
         // One item only
         itemIdList = Collections.singletonList(item.getItemId());
      }

      //------------------------------------------------------------------------
      // Now perform item inventory lookup for remaining stores
      ObjectFactory objFac = new ObjectFactory();
      InvAvailCriVo requestCriteria = objFac.createInvAvailCriVo();
      for (IRetailLocation locResult : locResults) {
         InvLocation invLoc = objFac.createInvLocation();
         // Results are matched back through locDistance, keyed by getLocationId, using the string
         // form of the returned location, so that text must equal the location id of a store sent
         // here.
         invLoc.setLocation(locResult.getRetailLocationId());
         invLoc.setLocType(LocType.S);
         requestCriteria.getInvLocation().add(invLoc);
      }

      // All item ids go into the same request as all the remaining locations.
      requestCriteria.getItems().addAll(itemIdList);
      requestCriteria.setStorePickupInd(StorePickupInd.N);

      // Perform the lookup call
      InvAvailColDesc simResponse = null;
      try {
         StoreInventoryPortType servicePort = getServicePort();
         simResponse = servicePort.lookupAvailableInventory(requestCriteria);
      } catch (Exception ex) {
         // Failures from obtaining the port or from the call go to the base handler's
         // handleException.
         handleException(ex);
      }

      BigDecimal minimumQuantity = argServiceRequest.getMinimumQuantity();

      // Transform the results
      List<IAvailableLocResult> lookupResults = new ArrayList<>();
      // A zero collection size yields an empty result list.
      if (simResponse.getCollectionSize().intValue() != 0) {
         for (InvAvailDesc invAvailDesc : simResponse.getInvAvailDesc()) {
            // Example: with a minimum of 2, quantities 2 and 5 are kept and 1 is dropped; with no
            // minimum every record is kept.
            if (minimumQuantity == null || !NumberUtils.isLessThan(invAvailDesc.getAvailableQty(), minimumQuantity)) {
               // Retrieve location details
               String locationId = String.valueOf(invAvailDesc.getLocation());
               InventoryLocationInfo invLocInfo = locDistance.get(locationId);
               IRetailLocation location = invLocInfo.getLocation();
               // Map to inventory result object
               Mapper mapper = _dozerMapper.getMapper();
               // Dozer copies the store's own fields into a new result; item, location id,
               // distance, telephone and quantity are then set explicitly.
               AvailableLocResult availLoc = mapper.map(location, AvailableLocResult.class);
               String invAvailItemId = invAvailDesc.getItem();
               availLoc.setItemId(invAvailItemId);
               availLoc.setLocationId(locationId);
               // Distance is null for stores without coordinates, or for every store when the
               // current store has none.
               availLoc.setDistance(invLocInfo.getDistance());
               availLoc.setTelephone(location.getTelephone1());
               availLoc.setAvailableQuantity(invAvailDesc.getAvailableQty());
               // Retrieve dimension info if dimension system set up, cache away data for repeat item
               if (dimensionSystem != null) {
                  // Retrieve dimension information
                  List<? extends ItemDimensionResult> dimensionInfo = itemDimensionMap.get(invAvailItemId);
                  // First sight of this item id runs the dimension query; the result is cached,
                  // including an empty list, so repeats reuse it.
                  if (dimensionInfo == null) {
                     Map<String, Object> dimQueryParams = new HashMap<>();
                     dimQueryParams.put("argOrganizationId", ConfigurationMgr.getOrganizationId());
                     dimQueryParams.put("argDimensionSystem", dimensionSystem);
                     dimQueryParams.put("argItemId", invAvailItemId);
                     // The query is scoped by the configured organization, the style's dimension
                     // system and the returned item id.
                     IQueryRequest<ItemDimensionResult> dimQuery = new QueryRequest<>(IInventoryLookupServices.ITEM_DIMENSION_INFO, dimQueryParams);
                     IQueryResponse<ItemDimensionResult> dimResp = _dataServices.search(dimQuery);
                     dimensionInfo = dimResp.getResults();
                     itemDimensionMap.put(invAvailItemId, dimensionInfo);
                  }
                  availLoc.setDimensionInfo(dimensionInfo);
               }
               lookupResults.add(availLoc);
            }
         }
      }
      ILookupAvailableResponse xstoreResponse = new LookupAvailableResponse(lookupResults);

      return xstoreResponse;
   }

}
