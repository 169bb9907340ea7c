// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics, which no
// registry here serves). Only the members the app calls; everything it is given is written to
// android.util.Log under the tag "FirebaseCrashlytics" instead of being sent to a crash server.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile String userId = "";

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** A breadcrumb message. */
    public void log(String message) {
        Log.i(TAG, "log: " + message);
    }

    /** A non-fatal exception; its stack trace goes to the log. */
    public void recordException(Throwable throwable) {
        Log.w(TAG, "recordException (user " + userId + "): " + throwable, throwable);
    }

    public void setUserId(String identifier) {
        userId = identifier == null ? "" : identifier;
        Log.i(TAG, "setUserId: " + userId);
    }
}
