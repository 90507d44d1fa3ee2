package oracle.retail.xstore.inv.sim.movement;

import com.oracle.retail.integration.base.bo.postrndesc.v1.PosTrnItmTranCode;
import com.oracle.retail.integration.base.bo.postrndesc.v1.PosTrnOrdResvType;

/**
 * This object is used to show which integration transcodes and reserve types are applicable to a specific Sim Action
 * Code. This object will be used to get transcode/reservetype during item movement processing.
 * 
 */
public class ReserveTransCodeContainer {

    private PosTrnOrdResvType _resvType;
    private PosTrnItmTranCode _transCode;

    /**
     * 
     * ReserveTransCodeContainer Constructor: Holds the given reserve type and transcode.
     * 
     * @param argResvType
     * @param argTransCode
     */
    public ReserveTransCodeContainer(PosTrnOrdResvType argResvType, PosTrnItmTranCode argTransCode) {
        // Neither argument is checked for null. The class has no setters, so this reserve type and
        // transcode pairing never changes after construction.
        _resvType = argResvType;
        _transCode = argTransCode;
    }

    /**
     * @return the resvType
     */
    public PosTrnOrdResvType getResvType() {
        return _resvType;
    }

    /**
     * @return the transCode
     */
    public PosTrnItmTranCode getTransCode() {
        return _transCode;
    }

}
