package com.melnerio.ui;

import android.content.Context;

import org.pjsip.pjsua2.LogEntry;
import org.pjsip.pjsua2.LogWriter;

/**
 * Receives pjsua2 log entries; MyApp.init installs it as the endpoint's writer.
 */
class MyLogWriter extends LogWriter {
    private final Context context;

    MyLogWriter(Context context) {
        this.context = context;
    }

    @Override
    public void write(LogEntry entry) {
    }

}
