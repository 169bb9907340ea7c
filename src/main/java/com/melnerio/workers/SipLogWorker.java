/*
 * Uploads a SIP stack log kept under "pjsipLog_message" in the "pjsipLog" shared preferences,
 * tagged with the app's version code, and then deletes the stored copy. The dependencies come from
 * the Hilt singleton graph through an entry point because WorkManager constructs the worker.
 * doWork does nothing when no message is stored and returns the same result whether or not a log
 * was sent.
 */
package com.melnerio.workers;

import A8.j;

import N4.b_2;

import X0.g_2;
import X0.o_2;

import Y4.c_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.internal.measurement.G1_2;
import com.melnerio.model.DebugLog;
import com.melnerio.retrofit.ApiCallsRef;

import com.melnerio.workers.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import app.AppHelper;
import app.SingletonComponentImpl;

public final class SipLogWorker extends Worker {

    public final Context context;
    public final AppHelper sipLogRepository;
    public final ApiCallsRef apiCallsRef;

    public SipLogWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        j.f("context", context);
        j.f("workerParams", workerParams);

        this.context = context;

        SingletonComponentImpl repositoryModule = (SingletonComponentImpl) (WorkerEntryPoint) b_2.m(context, WorkerEntryPoint.class);

        ApiCallsRef callsRef = (ApiCallsRef) repositoryModule.apiCallsRefProvider.get();
        apiCallsRef = callsRef;

        AppHelper repositoryImpl = repositoryModule.appHelper();
        sipLogRepository = repositoryImpl;
    }

    @Override
    public final o_2 doWork() {
        Context context = this.context;
        // The version code stays 0 when the package lookup below fails, so the log is still sent,
        // with version 0, rather than dropped.
        int versionCode = 0;

        SharedPreferences sharedPreferences = context.getSharedPreferences("pjsipLog", 0);
        String logMessage = sharedPreferences.getString("pjsipLog_message", "");
        // A missing key gives the empty default, so both null and an empty string mean there is
        // nothing to upload.
        if (logMessage != null && !j.a(logMessage, "")) {

            Log.d("SipLogWorker", "PJSIP LOG SENT TO API!");

            sipLogRepository.getClass();

            try {
                versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (Exception e) {
                c_2 crashReporter = c_2.a();
                crashReporter.c(new Exception(G1_2.m("getAppVersionName error: ", e)));
            }

            // The message and the version code are the only fields set before the log goes to
            // sendDebugLog along with the context.
            DebugLog debugLog = new DebugLog();
            debugLog.message = (logMessage);
            debugLog.versionCode = (versionCode);

            apiCallsRef.sendDebugLog(debugLog, context);

            // The stored log is cleared once it has been handed to the API
            sharedPreferences.edit().remove("pjsipLog_message").apply();

        }

        return new o_2(g_2.c);
    }

    @EntryPoint
    @InstallIn({SingletonComponent.class})
    public interface WorkerEntryPoint {

    }
}
