// Stand-in for the host framework's inventory API: whether a serial number exists.
package oracle.retail.xstore.inv.lookup;

public interface ISerialNumberExistsResponse {

   boolean isSerialNumberExists();
}
