/*
 * Answers an in-store inventory lookup for one item at one store by calling the SIM store
 * inventory web service and turning each returned StrInvDesc record into nine bucket results. For
 * each record, an available-quantity result is built inline and eight more are built through
 * buildLookupResult. Each bucket id is read by reflection from the XmlElement annotation on the
 * matching StrInvDesc field and mapped to a display name through the injected description
 * properties. setBucketDescriptionMappings must be called before handleService, because both
 * bucket paths read those properties. All results are wrapped in a single LookupInvResponse.
 */
package oracle.retail.xstore.inv.sim.lookup;

import com.oracle.retail.integration.base.bo.strinvcoldesc.v1.StrInvColDesc;
import com.oracle.retail.integration.base.bo.strinvcrivo.v1.ObjectFactory;
import com.oracle.retail.integration.base.bo.strinvcrivo.v1.StrInvCriVo;
import com.oracle.retail.integration.base.bo.strinvcrivo.v1.StrInvUomType;
import com.oracle.retail.integration.base.bo.strinvdesc.v1.StrInvDesc;
import com.oracle.retail.sim.integration.services.storeinventoryservice.v1.StoreInventoryPortType;

import dtv.pos.common.ConfigurationMgr;
import dtv.servicex.ServiceType;
import dtv.servicex.impl.AbstractWebServiceHandler;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.xml.bind.annotation.XmlElement;

import oracle.retail.xstore.inv.impl.lookup.resp.LookupInvResponse;
import oracle.retail.xstore.inv.impl.lookup.resp.StockLedgerQueryResult;
import oracle.retail.xstore.inv.lookup.IInvLookupResult;
import oracle.retail.xstore.inv.lookup.ILookupInvResponse;
import oracle.retail.xstore.inv.lookup.IStoreLookupRequest;

import org.apache.log4j.Logger;

/**
 * This handler will handle a retrieve inventory info request for Oracle Retail's Inventory that maps toward the
 * Simulator.  It will find the appropriate inventory buckets that match the input requirements
 */
public class RetrieveInventoryInfoHandler
    extends AbstractWebServiceHandler<StoreInventoryPortType, IStoreLookupRequest, ILookupInvResponse> {

    private static final Logger _logger = Logger.getLogger(RetrieveInventoryInfoHandler.class);
    /**
     * Literal location name given to every result in place of a looked-up name.
     */
    private static String DEFAULT_INVENTORY_LOCATION_DESC = "_simDefaultInventoryLocation";

    /**
     * Keys are XML element names of StrInvDesc quantity fields and values are display names; a key
     * with no entry falls back to the element name itself.
     */
    private Properties _bucketDescriptionMappings;

    /*
     * (non-Javadoc)
     * 
     * @see
     * dtv.servicex.impl.AbstractWebServiceHandler#handleService(dtv.service.req.IServiceRequest,
     * dtv.servicex.ServiceType)
     */
    @Override
    public ILookupInvResponse handleService(IStoreLookupRequest argServiceRequest,
        ServiceType<IStoreLookupRequest, ILookupInvResponse> argServiceType) {
        ObjectFactory objFac = new ObjectFactory();
        StrInvCriVo requestCriteria = objFac.createStrInvCriVo();
        // Only one item id and one store id go into the criteria, so the service is asked about
        // exactly one item at one store; the store id is boxed to Long for the criteria
        // collection.
        requestCriteria.getItemIdCol().add(argServiceRequest.getItem().getItemId());
        requestCriteria.getStoreIdCol().add(Long.valueOf(argServiceRequest.getStoreId()));
        requestCriteria.setUomType(StrInvUomType.STANDARD);
        StrInvColDesc simResponse = null;

        // Handle general exceptions
        try {
            // Getting the port sits inside the try, so a failure to obtain it is routed to
            // handleException just like a failed call.
            StoreInventoryPortType servicePort = getServicePort();
            simResponse = servicePort.lookupInventoryInStore(requestCriteria);
        }
        // Handle the Exception
        catch (Exception ex) {
            handleException(ex);
        }

        // Handle Sim Service Exception
        checkForExceptions(simResponse);

        // Results are added in groups of nine per SIM record, so a response with three StrInvDesc
        // entries yields 27 results.
        List<IInvLookupResult> lookupResults = new ArrayList<IInvLookupResult>();
        for (StrInvDesc serviceResult : simResponse.getStrInvDesc()) {
            StockLedgerQueryResult available = new StockLedgerQueryResult();
            String availQtyStr = "availableQty";
            // This default survives only when the field lookup below fails.
            String bucketId = "UNKOWN";
            try {
                Field field;
                // getDeclaredField searches only fields declared directly on StrInvDesc, not
                // inherited ones.
                field = StrInvDesc.class.getDeclaredField(availQtyStr);
                XmlElement annotation = field.getAnnotation(XmlElement.class);
                bucketId = annotation.name();

            }
            catch (NoSuchFieldException ex) {
                // The error is logged and not rethrown, so the record is still reported under the
                // default bucket id.
                _logger.error("A field for getter [" + availQtyStr + "] was not found.", ex);
            }

            // getProperty with a default returns the id itself when unmapped, so an element name
            // "e" with no entry is shown as "e".
            String bucketName = _bucketDescriptionMappings.getProperty(bucketId, bucketId);
            // Unlike the other eight buckets, the bucket id here is the configured on-hand bucket
            // id, while the name still comes from the annotation-derived id.
            available.setBucketId(ConfigurationMgr.getOnHandInventoryBucketId());
            available.setBucketName(bucketName);
            available.setInvLocationId(ConfigurationMgr.getDefaultInventoryLocationId());
            available.setInvLocationName(DEFAULT_INVENTORY_LOCATION_DESC);
            available.setItemId(serviceResult.getItemId());
            available.setRetailLocationId(serviceResult.getStoreId());
            available.setUnitcount(serviceResult.getAvailableQty());

            // Each field name must match a declared StrInvDesc field exactly; a mismatch is only
            // logged, and the result falls back to the UNKNOWN bucket id. The quantity is passed
            // separately through the getter and is not read by reflection.
            IInvLookupResult backroom =
                buildLookupResult(serviceResult, "backRoomQty", serviceResult.getBackRoomQty());
            IInvLookupResult customerReserved =
                buildLookupResult(serviceResult, "custReservedQty", serviceResult.getCustReservedQty());
            IInvLookupResult deliveryBay =
                buildLookupResult(serviceResult, "deliveryBayQty", serviceResult.getDeliveryBayQty());
            IInvLookupResult inTransit =
                buildLookupResult(serviceResult, "inTransitQty", serviceResult.getInTransitQty());
            IInvLookupResult nonSellable =
                buildLookupResult(serviceResult, "nonsellTotalQty", serviceResult.getNonsellTotalQty());
            IInvLookupResult shopFloor =
                buildLookupResult(serviceResult, "shopFloorQty", serviceResult.getShopFloorQty());
            IInvLookupResult transferReserved =
                buildLookupResult(serviceResult, "transferReservedQty", serviceResult.getTransferReservedQty());
            IInvLookupResult vendorReturn =
                buildLookupResult(serviceResult, "vendorReturnQty", serviceResult.getVendorReturnQty());

            // The available result always comes first, followed by the eight buckets in the fixed
            // order built above.
            lookupResults.add(available);
            lookupResults.add(backroom);
            lookupResults.add(customerReserved);
            lookupResults.add(deliveryBay);
            lookupResults.add(inTransit);
            lookupResults.add(nonSellable);
            lookupResults.add(shopFloor);
            lookupResults.add(transferReserved);
            lookupResults.add(vendorReturn);

        }
        // If SIM returns no records, the response wraps an empty list.
        ILookupInvResponse xstoreResponse = new LookupInvResponse(lookupResults);

        return xstoreResponse;
    }

    /**
     * @param argMappings the _bucketDescriptionMappings to set
     */
    public void setBucketDescriptionMappings(Properties argMappings) {
        // Shared by both bucket paths in handleService, so it must be set before any lookup runs.
        _bucketDescriptionMappings = argMappings;
    }

    /**
     * Builds a lookup result whose bucket id is the XML element name of the given quantity field.
     * 
     * @param argServiceResult the SIM inventory record
     * @param argQuantityFieldName the name of the quantity field in {@link StrInvDesc}
     * @param argQuantity the quantity to report
     * @return the lookup result for the bucket
     */
    private IInvLookupResult buildLookupResult(StrInvDesc argServiceResult, String argQuantityFieldName,
        BigDecimal argQuantity) {
        StockLedgerQueryResult lookupResult = new StockLedgerQueryResult();

        // Used as the bucket id, and as the lookup key for the bucket name, when the field cannot
        // be found.
        String bucketId = "UNKNOWN";
        try {
            Field field;
            field = StrInvDesc.class.getDeclaredField(argQuantityFieldName);
            XmlElement annotation = field.getAnnotation(XmlElement.class);
            bucketId = annotation.name();

        }
        catch (NoSuchFieldException ex) {
            _logger.error("A field for getter [" + argQuantityFieldName + "] was not found.", ex);
        }

        String bucketName = _bucketDescriptionMappings.getProperty(bucketId, bucketId);
        // Here the bucket id is the element name itself, so the id and the name are equal unless
        // the mappings define a name for that id.
        lookupResult.setBucketId(bucketId);
        lookupResult.setBucketName(bucketName);
        // Location and retail location values match those set on the available result, so all nine
        // results of a record share them.
        lookupResult.setInvLocationId(ConfigurationMgr.getDefaultInventoryLocationId());
        lookupResult.setInvLocationName(DEFAULT_INVENTORY_LOCATION_DESC);
        lookupResult.setItemId(argServiceResult.getItemId());
        lookupResult.setRetailLocationId(argServiceResult.getStoreId());
        // The caller supplies the unit count and is expected to pass the getter value that matches
        // argQuantityFieldName.
        lookupResult.setUnitcount(argQuantity);

        return lookupResult;
    }

}
