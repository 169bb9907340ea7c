// Stand-in for com.google.firebase.perf.FirebasePerformance (firebase-perf, which no registry here
// serves). Only the members the app calls: it hands out Traces that write to android.util.Log.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }
}
