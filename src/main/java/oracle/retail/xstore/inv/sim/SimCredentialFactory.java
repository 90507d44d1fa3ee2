/*
 * Builds a one-element list holding a username-token credential provider for web service calls.
 * The user name and password are first passed through the config decrypter, which decrypts them
 * when they are encrypted.
 */
package oracle.retail.xstore.inv.sim;

import dtv.util.crypto.DtvDecrypter;
import dtv.util.crypto.IDtvDecrypter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import weblogic.wsee.security.unt.ClientUNTCredentialProvider;
import weblogic.xml.crypto.wss.provider.CredentialProvider;

public class SimCredentialFactory {

    public static List<CredentialProvider> getCredentials(String argUsername, String argPassword) {
        List<CredentialProvider> credentialProviders = new ArrayList<CredentialProvider>();

        IDtvDecrypter decrypter = DtvDecrypter.getInstance("config");

        // The user name and password are turned into UTF-8 bytes because the provider takes byte
        // arrays.
        byte[] user = decrypter.decryptIfEncrypted(argUsername).getBytes(StandardCharsets.UTF_8);
        byte[] password = decrypter.decryptIfEncrypted(argPassword).getBytes(StandardCharsets.UTF_8);

        // A new list is built on each call, so callers can change it without affecting one
        // another.
        credentialProviders.add(new ClientUNTCredentialProvider(user, password));

        return credentialProviders;
    }

}
