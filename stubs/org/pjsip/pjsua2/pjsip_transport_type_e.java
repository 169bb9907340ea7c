// Stand-in for org.pjsip.pjsua2.pjsip_transport_type_e (pjsua2, the Java binding of the native PJSIP stack,
// which no registry here serves): the SIP transport types that Endpoint.transportCreate takes. A Java enum, so the app's == comparisons work,
// with swigValue() giving the number that the C library uses for it.
package org.pjsip.pjsua2;

public enum pjsip_transport_type_e {
    PJSIP_TRANSPORT_UNSPECIFIED(0),
    PJSIP_TRANSPORT_UDP(1),
    PJSIP_TRANSPORT_TCP(2),
    PJSIP_TRANSPORT_TLS(3),
    PJSIP_TRANSPORT_IPV6(128),
    PJSIP_TRANSPORT_UDP6(129),
    PJSIP_TRANSPORT_TCP6(130),
    PJSIP_TRANSPORT_TLS6(131);

    private final int swigValue;

    pjsip_transport_type_e(int swigValue) {
        this.swigValue = swigValue;
    }

    public final int swigValue() {
        return swigValue;
    }

    public static pjsip_transport_type_e swigToEnum(int swigValue) {
        for (pjsip_transport_type_e value : values()) {
            if (value.swigValue == swigValue) {
                return value;
            }
        }
        throw new IllegalArgumentException("No enum " + pjsip_transport_type_e.class + " with value " + swigValue);
    }
}
