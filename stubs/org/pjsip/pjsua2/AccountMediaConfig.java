// Stand-in for org.pjsip.pjsua2.AccountMediaConfig (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): an account's media settings. This stand-in carries no media, so it
// keeps none of them.
package org.pjsip.pjsua2;

public class AccountMediaConfig {
    public void setIpv6Use(pjsua_ipv6_use value) {
    }
}
