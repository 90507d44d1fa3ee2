// Stand-in for the point-of-sale host framework: the configuration decrypter. No encrypted format is defined here, so values pass unchanged.
package dtv.util.crypto;

public class DtvDecrypter implements IDtvDecrypter {

   public static IDtvDecrypter getInstance(String argPurpose) {
      return new DtvDecrypter();
   }

   @Override
   public String decryptIfEncrypted(String argValue) {
      return argValue;
   }
}
