// Stand-in for org.pjsip.pjsua2.AccountSipConfig (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): an account's SIP settings: its credentials and its outbound proxies.
package org.pjsip.pjsua2;

public class AccountSipConfig {
    private final AuthCredInfoVector authCreds = new AuthCredInfoVector();
    private final StringVector proxies = new StringVector();

    public AuthCredInfoVector getAuthCreds() {
        return authCreds;
    }

    public StringVector getProxies() {
        return proxies;
    }
}
