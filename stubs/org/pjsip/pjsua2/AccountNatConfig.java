// Stand-in for org.pjsip.pjsua2.AccountNatConfig (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): an account's NAT settings (ICE on or off).
package org.pjsip.pjsua2;

public class AccountNatConfig {
    private boolean iceEnabled;

    public void setIceEnabled(boolean value) {
        iceEnabled = value;
    }

    public boolean getIceEnabled() {
        return iceEnabled;
    }
}
