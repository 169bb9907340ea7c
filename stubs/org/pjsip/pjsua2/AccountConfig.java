// Stand-in for org.pjsip.pjsua2.AccountConfig (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): the settings of an Account: its SIP URI, registration, SIP (credentials,
// proxies), media and NAT settings. Account.create and modify read the registrar and credentials.
package org.pjsip.pjsua2;

public class AccountConfig {
    private String idUri = "";
    private final AccountRegConfig regConfig = new AccountRegConfig();
    private final AccountSipConfig sipConfig = new AccountSipConfig();
    private AccountMediaConfig mediaConfig = new AccountMediaConfig();
    private final AccountNatConfig natConfig = new AccountNatConfig();

    public void setIdUri(String value) {
        idUri = value;
    }

    public String getIdUri() {
        return idUri;
    }

    public AccountRegConfig getRegConfig() {
        return regConfig;
    }

    public AccountSipConfig getSipConfig() {
        return sipConfig;
    }

    public AccountMediaConfig getMediaConfig() {
        return mediaConfig;
    }

    public void setMediaConfig(AccountMediaConfig value) {
        mediaConfig = value;
    }

    public AccountNatConfig getNatConfig() {
        return natConfig;
    }
}
