// Stand-in for the store inventory service's bindings: the operations of the store inventory UIN service.
package com.oracle.retail.sim.integration.services.storeinventoryuinservice.v1;

import com.oracle.retail.integration.base.bo.siuincoldesc.v1.SiUinColDesc;
import com.oracle.retail.integration.base.bo.siuinref.v1.SiUinRef;

public interface StoreInventoryUinPortType {

   SiUinColDesc readUINDetail(SiUinRef reference)
         throws IllegalArgumentWSFaultException, IllegalStateWSFaultException, ValidationWSFaultException;
}
