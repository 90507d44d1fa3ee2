// Stand-in for the application server's security classes: provides credentials to a web service call.
package weblogic.xml.crypto.wss.provider;

public interface CredentialProvider {
}
