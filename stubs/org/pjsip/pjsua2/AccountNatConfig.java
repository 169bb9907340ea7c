// Stand-in for org.pjsip.pjsua2.AccountNatConfig (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): an account's NAT settings. There is no network here, so this stand-in
// keeps none of them.
package org.pjsip.pjsua2;

public class AccountNatConfig {
    public void setIceEnabled(boolean value) {
    }
}
