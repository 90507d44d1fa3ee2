package oracle.retail.xstore.inv.sim;

import dtv.util.distance.Distance;
import dtv.xst.dao.loc.IRetailLocation;

/**
 * Holds the inventory store location and the distance from this location and
 * the search point
 */
public class InventoryLocationInfo {
    
    private IRetailLocation _location;

    private Distance _distance;

    /**
     * Both references are kept as passed, with no null check, so either getter can return null.
     */
    public InventoryLocationInfo(IRetailLocation argRetailLocation, Distance argDistance) {
        _location = argRetailLocation;
        _distance = argDistance;
    }

    public Distance getDistance() {
        return _distance;
    }


    public IRetailLocation getLocation() {
        return _location;
    }
    
    /**
     * Sets the Distance associated with this location
     * @param argDistance the distance to set
     */
    public void setDistance(Distance argDistance) {
        // Only the distance is replaced; the location stays as it was.
        this._distance = argDistance;
    }

    /**
     * Sets the location
     * @param argLocation the location to set
     */
    public void setLocation(IRetailLocation argLocation) {
        this._location = argLocation;
    } 
    
}
