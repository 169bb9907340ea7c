// Stand-in for org.pjsip.pjsua2.LogConfig (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): the logging settings of EpConfig. This stand-in hands every log line to
// the writer when one is set, whatever the levels, and applies no decoration.
package org.pjsip.pjsua2;

public class LogConfig {
    private long decor;
    private LogWriter writer;

    public void setLevel(long value) {
    }

    public void setConsoleLevel(long value) {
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
