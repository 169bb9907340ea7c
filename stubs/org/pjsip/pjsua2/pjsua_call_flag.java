// Stand-in for org.pjsip.pjsua2.pjsua_call_flag (pjsua2, the Java binding of the native PJSIP stack,
// which no registry here serves): flags of CallSetting.setFlag (their OR),
// with swigValue() giving the number the C library uses.
package org.pjsip.pjsua2;

public enum pjsua_call_flag {
    PJSUA_CALL_UNHOLD(1);

    private final int swigValue;

    pjsua_call_flag(int swigValue) {
        this.swigValue = swigValue;
    }

    public final int swigValue() {
        return swigValue;
    }
}
