// Stand-in for org.pjsip.pjsua2.AccountConfig (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): the settings of an Account: its SIP URI, registration, SIP (credentials,
// proxies), media and NAT settings. Account.create and modify copy what they need from it.
package org.pjsip.pjsua2;

public class AccountConfig {
    private String idUri = "";
    private AccountRegConfig regConfig = new AccountRegConfig();
    private AccountSipConfig sipConfig = new AccountSipConfig();
    private AccountMediaConfig mediaConfig = new AccountMediaConfig();
    private AccountNatConfig natConfig = new AccountNatConfig();

    public void setIdUri(String value) {
        idUri = value == null ? "" : value;
    }

    public String getIdUri() {
        return idUri;
    }

    public AccountRegConfig getRegConfig() {
        return regConfig;
    }

    public void setRegConfig(AccountRegConfig value) {
        regConfig = value;
    }

    public AccountSipConfig getSipConfig() {
        return sipConfig;
    }

    public void setSipConfig(AccountSipConfig value) {
        sipConfig = value;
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

    public void setNatConfig(AccountNatConfig value) {
        natConfig = value;
    }
}
