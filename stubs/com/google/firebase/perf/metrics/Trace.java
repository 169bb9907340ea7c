// Stand-in for com.google.firebase.perf.metrics.Trace (firebase-perf, which no registry here
// serves). Only the members the app calls: start and stop are timed with the monotonic clock and
// written to android.util.Log under the tag "FirebasePerformance" instead of being uploaded.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public class Trace {
    static final String TAG = "FirebasePerformance";
    private final String name;
    private long startedAt = -1;
    private boolean stopped;

    public Trace(String name) {
        this.name = name;
    }

    public synchronized void start() {
        if (startedAt >= 0) {
            Log.w(TAG, "Trace '" + name + "' has already started");
            return;
        }
        startedAt = SystemClock.elapsedRealtime();
        Log.i(TAG, "Trace '" + name + "' started");
    }

    public synchronized void stop() {
        if (startedAt < 0 || stopped) {
            Log.w(TAG, "Trace '" + name + "' was not started or is already stopped");
            return;
        }
        stopped = true;
        Log.i(TAG, "Trace '" + name + "' stopped after " + (SystemClock.elapsedRealtime() - startedAt) + " ms");
    }
}
