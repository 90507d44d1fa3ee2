// Stand-in for the store inventory service's bindings: the operations of the store inventory service.
package com.oracle.retail.sim.integration.services.storeinventoryservice.v1;

import com.oracle.retail.integration.base.bo.invavailcoldesc.v1.InvAvailColDesc;
import com.oracle.retail.integration.base.bo.invavailcrivo.v1.InvAvailCriVo;
import com.oracle.retail.integration.base.bo.strinvcoldesc.v1.StrInvColDesc;
import com.oracle.retail.integration.base.bo.strinvcrivo.v1.StrInvCriVo;

public interface StoreInventoryPortType {

   StrInvColDesc lookupInventoryInStore(StrInvCriVo criteria)
         throws IllegalArgumentWSFaultException, IllegalStateWSFaultException, ValidationWSFaultException;

   InvAvailColDesc lookupAvailableInventory(InvAvailCriVo criteria)
         throws IllegalArgumentWSFaultException, IllegalStateWSFaultException, ValidationWSFaultException;
}
