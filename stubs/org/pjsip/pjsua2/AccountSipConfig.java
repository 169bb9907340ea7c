// Stand-in for org.pjsip.pjsua2.AccountSipConfig (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): an account's SIP settings: its credentials and its outbound proxies
// (SIP URIs).
package org.pjsip.pjsua2;

public class AccountSipConfig {
    private AuthCredInfoVector authCreds = new AuthCredInfoVector();
    private StringVector proxies = new StringVector();

    public AuthCredInfoVector getAuthCreds() {
        return authCreds;
    }

    public void setAuthCreds(AuthCredInfoVector value) {
        authCreds = value;
    }

    public StringVector getProxies() {
        return proxies;
    }

    public void setProxies(StringVector value) {
        proxies = value;
    }
}
