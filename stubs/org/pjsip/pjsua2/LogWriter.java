// Stand-in for org.pjsip.pjsua2.LogWriter (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): the application's receiver of the library's log lines (subclassed and set
// with LogConfig.setWriter).
package org.pjsip.pjsua2;

public class LogWriter {
    public void write(LogEntry entry) {
    }
}
