/*
 * Decides whether a serial number (UIN) is usable for an item at a store by reading UIN details
 * from the SIM UIN web service and testing each returned record locally. A record qualifies only
 * if it is not damaged and its item id and store id equal those of the request. When the request
 * carries a bucket id, the record's status must appear in that bucket's comma-separated list; when
 * the bucket id is null, the status must be absent from the return status list. The first
 * qualifying record ends the search with true; otherwise the answer is false.
 */
package oracle.retail.xstore.inv.sim.lookup;

import com.oracle.retail.integration.base.bo.siuincoldesc.v1.SiUinColDesc;
import com.oracle.retail.integration.base.bo.siuindesc.v1.SiUinDesc;
import com.oracle.retail.integration.base.bo.siuinref.v1.ObjectFactory;
import com.oracle.retail.integration.base.bo.siuinref.v1.SiUinRef;
import com.oracle.retail.sim.integration.services.storeinventoryuinservice.v1.StoreInventoryUinPortType;

import dtv.servicex.ServiceType;
import dtv.servicex.impl.AbstractWebServiceHandler;

import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import oracle.retail.xstore.inv.impl.lookup.resp.SerialNumberExistsResponse;
import oracle.retail.xstore.inv.lookup.ISerialNumberExistsRequest;
import oracle.retail.xstore.inv.lookup.ISerialNumberExistsResponse;

/**
 * Service handler to determine if a valid serial number exists in the UIN Service
 */
public class SerialNumberExistsHandler
        extends AbstractWebServiceHandler<StoreInventoryUinPortType, ISerialNumberExistsRequest, ISerialNumberExistsResponse>
{

    /**
     * Maps a bucket id to a comma-separated list of accepted status values. Values are compared
     * exactly, with no trimming, so "A, B" yields "A" and " B".
     */
    private Properties _validUinStatusMapping;
    /**
     * Statuses that disqualify a serial number when the request has no bucket id.
     */
    private List<String> _returnUinStatus;

    /**
     * {@inheritDoc}
     */
    @Override
    public ISerialNumberExistsResponse handleService(ISerialNumberExistsRequest argServiceRequest,
            ServiceType<ISerialNumberExistsRequest, ISerialNumberExistsResponse> argServiceType)
    {
        
        ObjectFactory objFac = new ObjectFactory();
        SiUinRef serialNumberReq = objFac.createSiUinRef();
        // Only the serial number is sent; item, store and status filtering are all done locally on
        // the returned records.
        serialNumberReq.setUin(argServiceRequest.getSerialNumber());
        
        SiUinColDesc portResponse = null;
        boolean serialNumberExists = false;
        try
        {
            StoreInventoryUinPortType serviceport = this.getServicePort();
            portResponse = serviceport.readUINDetail(serialNumberReq);
        } catch (Exception ex)
        {
            // If handleException returns instead of throwing, portResponse is still null and the
            // answer stays false.
            this.handleException(ex);
        }
        // A missing response or a reported collection size of zero skips the loop, so the answer
        // is false.
        if (portResponse != null && portResponse.getCollectionSize().intValue() != 0)
        {
            for(SiUinDesc itemRecord : portResponse.getSiUinDesc())
            {
                if(!itemRecord.isDamaged() 
                        && itemRecord.getItemId().equals(argServiceRequest.getItem().getItemId())
                        && itemRecord.getStoreId().longValue() == argServiceRequest.getStoreId())
                {
                    // The bucket id is null when looking up serial numbers from returns
                    if(argServiceRequest.getBucketId() != null)
                    {
                        // For example, a property value "A,B" for the request's bucket gives the
                        // list [A, B], which is checked against the enum's value() string.
                        List<String> configuredAcceptableStatus =
                                Arrays.asList(_validUinStatusMapping.getProperty(argServiceRequest.getBucketId()).split(","));
                        if(configuredAcceptableStatus.contains(itemRecord.getStatus().value()))
                        {
                            serialNumberExists = true;
                            break;
                        }
                    }
                    else
                    {
                        // This is the inverse test: any status not listed qualifies, including one
                        // that was never configured.
                        if(!_returnUinStatus.contains(itemRecord.getStatus().value()))
                        {
                            serialNumberExists = true;
                            break;
                        }
                    }
                }
            }
            
        }
        
        ISerialNumberExistsResponse response = new SerialNumberExistsResponse(serialNumberExists);
        return response;
    }

    /**
     * Set the UIN status configured for transfer transactions
     * 
     * @param argValidUinStatusMappings
     */
    public void setValidUinStatusMapping(Properties argValidUinStatusMappings)
    {
        // Read only for requests that carry a bucket id.
        _validUinStatusMapping = argValidUinStatusMappings;
    }

    /**
     * Set the valid UIN return status
     * 
     * @param argValidReturnUinStatus
     */
    public void setValidReturnUinStatus(List<String> argValidReturnUinStatus)
    {
        // Read only for requests whose bucket id is null.
        _returnUinStatus = argValidReturnUinStatus;
    }
}
