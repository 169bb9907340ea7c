// Stand-in for org.pjsip.pjsua2.LogEntry (pjsua2, the Java binding of the native PJSIP stack, which no
// registry here serves): one log line handed to a LogWriter: its level and message.
package org.pjsip.pjsua2;

public class LogEntry {
    private final int level;
    private final String msg;

    LogEntry(int level, String msg) {
        this.level = level;
        this.msg = msg;
    }

    public int getLevel() {
        return level;
    }

    public String getMsg() {
        return msg;
    }
}
