// Stand-in for org.pjsip.pjsua2.pjsip_inv_state (pjsua2, the Java binding of the native PJSIP stack,
// which no registry here serves): the state of a call's INVITE session.
package org.pjsip.pjsua2;

public enum pjsip_inv_state {
    PJSIP_INV_STATE_CALLING,
    PJSIP_INV_STATE_EARLY,
    PJSIP_INV_STATE_CONFIRMED,
    PJSIP_INV_STATE_DISCONNECTED
}
