package com.melnerio.ui;

import android.content.Context;

import com.melnerio.tools.WriteLog;

import org.pjsip.pjsua2.LogEntry;
import org.pjsip.pjsua2.LogWriter;

/**
 * Receives pjsua2 log entries; MyApp.init installs it as the endpoint's writer. Each entry goes
 * into the app's log, which a call's diagnostics upload sends.
 */
class MyLogWriter extends LogWriter {
    private final Context context;
    private final WriteLog writeLog;

    MyLogWriter(Context context) {
        this.context = context;
        writeLog = new WriteLog(context);
    }

    @Override
    public void write(LogEntry entry) {
        writeLog.print(entry.getMsg(), context);
    }

}
