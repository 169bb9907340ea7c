// Stand-in for org.pjsip.pjsua2.AccountMediaConfig (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): an account's media settings (IPv6 use).
package org.pjsip.pjsua2;

public class AccountMediaConfig {
    private pjsua_ipv6_use ipv6Use = pjsua_ipv6_use.PJSUA_IPV6_DISABLED;

    public void setIpv6Use(pjsua_ipv6_use value) {
        ipv6Use = value;
    }

    public pjsua_ipv6_use getIpv6Use() {
        return ipv6Use;
    }
}
