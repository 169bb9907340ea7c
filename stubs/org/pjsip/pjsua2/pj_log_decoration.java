// Stand-in for org.pjsip.pjsua2.pj_log_decoration (pjsua2, the Java binding of the native PJSIP stack,
// which no registry here serves): the decoration flags of a log line (LogConfig.setDecor takes their OR). A Java enum, so the app's == comparisons work,
// with swigValue() giving the number that the C library uses for it.
package org.pjsip.pjsua2;

public enum pj_log_decoration {
    PJ_LOG_HAS_DAY_NAME(1),
    PJ_LOG_HAS_YEAR(2),
    PJ_LOG_HAS_MONTH(4),
    PJ_LOG_HAS_DAY_OF_MON(8),
    PJ_LOG_HAS_TIME(16),
    PJ_LOG_HAS_MICRO_SEC(32),
    PJ_LOG_HAS_SENDER(64),
    PJ_LOG_HAS_NEWLINE(128),
    PJ_LOG_HAS_CR(256),
    PJ_LOG_HAS_SPACE(512),
    PJ_LOG_HAS_COLOR(1024),
    PJ_LOG_HAS_LEVEL_TEXT(2048),
    PJ_LOG_HAS_THREAD_ID(4096),
    PJ_LOG_HAS_THREAD_SWC(8192),
    PJ_LOG_HAS_INDENT(16384);

    private final int swigValue;

    pj_log_decoration(int swigValue) {
        this.swigValue = swigValue;
    }

    public final int swigValue() {
        return swigValue;
    }

    public static pj_log_decoration swigToEnum(int swigValue) {
        for (pj_log_decoration value : values()) {
            if (value.swigValue == swigValue) {
                return value;
            }
        }
        throw new IllegalArgumentException("No enum " + pj_log_decoration.class + " with value " + swigValue);
    }
}
