// Stand-in for org.pjsip.pjsua2.pjmedia_type (pjsua2, the Java binding of the native PJSIP stack,
// which no registry here serves): the type of a call's media. A Java enum, so the app's == comparisons work,
// with swigValue() giving the number that the C library uses for it.
package org.pjsip.pjsua2;

public enum pjmedia_type {
    PJMEDIA_TYPE_NONE(0),
    PJMEDIA_TYPE_AUDIO(1),
    PJMEDIA_TYPE_VIDEO(2),
    PJMEDIA_TYPE_APPLICATION(3),
    PJMEDIA_TYPE_UNKNOWN(4);

    private final int swigValue;

    pjmedia_type(int swigValue) {
        this.swigValue = swigValue;
    }

    public final int swigValue() {
        return swigValue;
    }

    public static pjmedia_type swigToEnum(int swigValue) {
        for (pjmedia_type value : values()) {
            if (value.swigValue == swigValue) {
                return value;
            }
        }
        throw new IllegalArgumentException("No enum " + pjmedia_type.class + " with value " + swigValue);
    }
}
