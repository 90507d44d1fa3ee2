// Stand-in for the application server's security classes: a username token's user and password.
package weblogic.wsee.security.unt;

import weblogic.xml.crypto.wss.provider.CredentialProvider;

public class ClientUNTCredentialProvider implements CredentialProvider {

   private final byte[] _username;
   private final byte[] _password;

   public ClientUNTCredentialProvider(byte[] argUsername, byte[] argPassword) {
      _username = argUsername;
      _password = argPassword;
   }

   public byte[] getUsername() {
      return _username;
   }

   public byte[] getPassword() {
      return _password;
   }
}
