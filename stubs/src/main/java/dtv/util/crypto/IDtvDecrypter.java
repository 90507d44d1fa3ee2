// Stand-in for the point-of-sale host framework: decrypts configuration values.
package dtv.util.crypto;

public interface IDtvDecrypter {

   String decryptIfEncrypted(String argValue);
}
