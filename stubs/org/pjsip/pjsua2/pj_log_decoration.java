// Stand-in for org.pjsip.pjsua2.pj_log_decoration (pjsua2, the Java binding of the native PJSIP stack,
// which no registry here serves): decoration flags of a log line (LogConfig.setDecor takes their OR),
// with swigValue() giving the number the C library uses.
package org.pjsip.pjsua2;

public enum pj_log_decoration {
    PJ_LOG_HAS_NEWLINE(128),
    PJ_LOG_HAS_CR(256);

    private final int swigValue;

    pj_log_decoration(int swigValue) {
        this.swigValue = swigValue;
    }

    public final int swigValue() {
        return swigValue;
    }
}
