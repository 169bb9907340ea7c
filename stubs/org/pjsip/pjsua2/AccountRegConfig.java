// Stand-in for org.pjsip.pjsua2.AccountRegConfig (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): an account's registration settings. With an empty registrar URI the
// account does not register; the expiry it asks for is getTimeoutSec().
package org.pjsip.pjsua2;

public class AccountRegConfig {
    private String registrarUri = "";
    private boolean registerOnAdd = true;
    private long timeoutSec = 300;

    public void setRegistrarUri(String value) {
        registrarUri = value == null ? "" : value;
    }

    public String getRegistrarUri() {
        return registrarUri;
    }

    public void setRegisterOnAdd(boolean value) {
        registerOnAdd = value;
    }

    public boolean getRegisterOnAdd() {
        return registerOnAdd;
    }

    public void setTimeoutSec(long value) {
        timeoutSec = value;
    }

    public long getTimeoutSec() {
        return timeoutSec;
    }
}
