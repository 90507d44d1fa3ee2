// Stand-in for the point-of-sale host framework: a line item that moves inventory.
package dtv.xst.daocommon;

import dtv.xst.dao.itm.IItem;

import java.util.List;

public interface IInventoriedLineItem {

   IItem getItem();

   void setItem(IItem argItem);

   IInventoryAccountModifier getInventoryAccountModifier();

   void setInventoryAccountModifier(IInventoryAccountModifier argInventoryAccountModifier);

   IOrderModifier getOrderModifier();

   String getReturnReasonCode();

   void setReturnReasonCode(String argReturnReasonCode);

   List<IInventoryLocationModifier> getNewInventoryLocationModifiers();

   void setNewInventoryLocationModifiers(List<IInventoryLocationModifier> argNewInventoryLocationModifiers);

   List<IInventoryLocationModifier> getAllInventoryLocationModifiers();

   void setAllInventoryLocationModifiers(List<IInventoryLocationModifier> argAllInventoryLocationModifiers);
}
