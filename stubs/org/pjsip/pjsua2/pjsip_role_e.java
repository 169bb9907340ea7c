// Stand-in for org.pjsip.pjsua2.pjsip_role_e (pjsua2, the Java binding of the native PJSIP stack,
// which no registry here serves): whether this side made the call (UAC).
package org.pjsip.pjsua2;

public enum pjsip_role_e {
    PJSIP_ROLE_UAC
}
