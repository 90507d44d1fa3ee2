// Stand-in for the host framework's inventory API: whether a serial number exists.
package oracle.retail.xstore.inv.impl.lookup.resp;

import dtv.servicex.impl.req.ServiceResponse;

import oracle.retail.xstore.inv.lookup.ISerialNumberExistsResponse;

public class SerialNumberExistsResponse extends ServiceResponse implements ISerialNumberExistsResponse {

   private final boolean _serialNumberExists;

   public SerialNumberExistsResponse(boolean argSerialNumberExists) {
      _serialNumberExists = argSerialNumberExists;
   }

   @Override
   public boolean isSerialNumberExists() {
      return _serialNumberExists;
   }
}
