// Stand-in for org.pjsip.pjsua2.pjsip_role_e (pjsua2, the Java binding of the native PJSIP stack,
// which no registry here serves): whether this side made the call (UAC) or received it (UAS). A Java enum, so the app's == comparisons work,
// with swigValue() giving the number that the C library uses for it.
package org.pjsip.pjsua2;

public enum pjsip_role_e {
    PJSIP_ROLE_UAC(0),
    PJSIP_ROLE_UAS(1);

    private final int swigValue;

    pjsip_role_e(int swigValue) {
        this.swigValue = swigValue;
    }

    public final int swigValue() {
        return swigValue;
    }

    public static pjsip_role_e swigToEnum(int swigValue) {
        for (pjsip_role_e value : values()) {
            if (value.swigValue == swigValue) {
                return value;
            }
        }
        throw new IllegalArgumentException("No enum " + pjsip_role_e.class + " with value " + swigValue);
    }
}
