// Stand-in for org.pjsip.pjsua2.pjsua_ipv6_use (pjsua2, the Java binding of the native PJSIP stack,
// which no registry here serves): whether an account's media uses IPv6.
package org.pjsip.pjsua2;

public enum pjsua_ipv6_use {
    PJSUA_IPV6_ENABLED
}
