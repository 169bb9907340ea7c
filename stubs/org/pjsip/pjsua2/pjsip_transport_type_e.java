// Stand-in for org.pjsip.pjsua2.pjsip_transport_type_e (pjsua2, the Java binding of the native PJSIP stack,
// which no registry here serves): the type of a SIP transport.
package org.pjsip.pjsua2;

public enum pjsip_transport_type_e {
    PJSIP_TRANSPORT_UDP,
    PJSIP_TRANSPORT_TCP,
    PJSIP_TRANSPORT_TLS,
    PJSIP_TRANSPORT_UDP6,
    PJSIP_TRANSPORT_TCP6,
    PJSIP_TRANSPORT_TLS6
}
