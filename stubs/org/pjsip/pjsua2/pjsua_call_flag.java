// Stand-in for org.pjsip.pjsua2.pjsua_call_flag (pjsua2, the Java binding of the native PJSIP stack,
// which no registry here serves): flags of CallSetting.setFlag (their OR). A Java enum, so the app's == comparisons work,
// with swigValue() giving the number that the C library uses for it.
package org.pjsip.pjsua2;

public enum pjsua_call_flag {
    PJSUA_CALL_UNHOLD(1),
    PJSUA_CALL_UPDATE_CONTACT(2),
    PJSUA_CALL_INCLUDE_DISABLED_MEDIA(4),
    PJSUA_CALL_NO_SDP_OFFER(8),
    PJSUA_CALL_REINIT_MEDIA(16);

    private final int swigValue;

    pjsua_call_flag(int swigValue) {
        this.swigValue = swigValue;
    }

    public final int swigValue() {
        return swigValue;
    }

    public static pjsua_call_flag swigToEnum(int swigValue) {
        for (pjsua_call_flag value : values()) {
            if (value.swigValue == swigValue) {
                return value;
            }
        }
        throw new IllegalArgumentException("No enum " + pjsua_call_flag.class + " with value " + swigValue);
    }
}
