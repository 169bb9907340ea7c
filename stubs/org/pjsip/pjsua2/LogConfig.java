// Stand-in for org.pjsip.pjsua2.LogConfig (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): the logging settings of EpConfig. The library's log lines at or below
// getLevel() and getConsoleLevel() go to the writer when one is set, decorated as getDecor() says
// (pj_log_decoration flags).
package org.pjsip.pjsua2;

public class LogConfig {
    private long level = 5;
    private long consoleLevel = 4;
    private long decor = pj_log_decoration.PJ_LOG_HAS_SENDER.swigValue()
            | pj_log_decoration.PJ_LOG_HAS_TIME.swigValue()
            | pj_log_decoration.PJ_LOG_HAS_MICRO_SEC.swigValue()
            | pj_log_decoration.PJ_LOG_HAS_NEWLINE.swigValue()
            | pj_log_decoration.PJ_LOG_HAS_SPACE.swigValue()
            | pj_log_decoration.PJ_LOG_HAS_THREAD_SWC.swigValue()
            | pj_log_decoration.PJ_LOG_HAS_INDENT.swigValue();
    private LogWriter writer;

    public void setLevel(long value) {
        level = value;
    }

    public long getLevel() {
        return level;
    }

    public void setConsoleLevel(long value) {
        consoleLevel = value;
    }

    public long getConsoleLevel() {
        return consoleLevel;
    }

    public void setDecor(long value) {
        decor = value;
    }

    public long getDecor() {
        return decor;
    }

    public void setWriter(LogWriter value) {
        writer = value;
    }

    public LogWriter getWriter() {
        return writer;
    }
}
