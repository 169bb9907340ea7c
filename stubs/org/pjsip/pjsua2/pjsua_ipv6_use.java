// Stand-in for org.pjsip.pjsua2.pjsua_ipv6_use (pjsua2, the Java binding of the native PJSIP stack,
// which no registry here serves): whether an account's media uses IPv6. A Java enum, so the app's == comparisons work,
// with swigValue() giving the number that the C library uses for it.
package org.pjsip.pjsua2;

public enum pjsua_ipv6_use {
    PJSUA_IPV6_DISABLED(0),
    PJSUA_IPV6_ENABLED(1);

    private final int swigValue;

    pjsua_ipv6_use(int swigValue) {
        this.swigValue = swigValue;
    }

    public final int swigValue() {
        return swigValue;
    }

    public static pjsua_ipv6_use swigToEnum(int swigValue) {
        for (pjsua_ipv6_use value : values()) {
            if (value.swigValue == swigValue) {
                return value;
            }
        }
        throw new IllegalArgumentException("No enum " + pjsua_ipv6_use.class + " with value " + swigValue);
    }
}
