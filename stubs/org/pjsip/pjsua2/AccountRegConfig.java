// Stand-in for org.pjsip.pjsua2.AccountRegConfig (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): an account's registration settings. With an empty registrar URI the
// account does not register.
package org.pjsip.pjsua2;

public class AccountRegConfig {
    private String registrarUri = "";

    public void setRegistrarUri(String value) {
        registrarUri = value;
    }

    public String getRegistrarUri() {
        return registrarUri;
    }
}
