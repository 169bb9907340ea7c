/*
 * Logging helper. It sends tagged messages to Firebase Crashlytics and to logcat or standard
 * output, keeps a numbered list of log lines in the "logCat" SharedPreferences file, and uploads
 * that list to Firebase Realtime Database. Entries are stored under keys "log_N", with N taken
 * from a "last" counter, and a "first" marker records where trimming stopped. print(data, context)
 * and printData append entries, deleteLog trims or clears them, and saveLogOnCloud reads the range
 * first..last, wipes the file, then writes the list on the main thread. The upload uses
 * datesManager, which the constructor injects.
 */
package com.melnerio.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.managers.ManageDates;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class WriteLog {
    /**
     * This flag is static, so it is shared by every instance. It gates only print(String); every
     * other method writes or uploads regardless of its value.
     */
    public static boolean debug;
    /*---------------------------------------------------------------  Common  ------------------------------------------------------------*/
    @Inject
    ManageDates datesManager;

    /**
     * Injection runs here, so datesManager is set before any method can reach the upload code that
     * reads it.
     */
    public WriteLog (final Context context) {
        DaggerBuilder.getDaggerComponent(context).inject(this);
    }

    /**
     * Null data is dropped silently. Otherwise the Crashlytics user id is rebuilt on every call
     * from the "settings" file. For example, store_id "12" and customer_id "7" give "S12C7", and a
     * missing value becomes "-", as in "S-C-".
     */
    public void printLog(final Context context, final String data, final Class thisClass) {
        if (data != null) {
            final String className = thisClass.getSimpleName();

            final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            final SharedPreferences settings = context.getSharedPreferences("settings", 0);
            final String customerId = settings.getString("customer_id", "-");
            final String storeOwnerID = settings.getString("store_id", "-");

            final String loggedInUserData = "S" + storeOwnerID + "C" + customerId;
            final String tag = "[" + className + "]";

            crashlytics.setUserId(loggedInUserData);
            crashlytics.log(tag + " : " + data);

            Log.d(tag, data);
        }
    }

    /**
     * This works like printLog, but it appends the Gson JSON of response and echoes to System.out
     * instead of logcat. No space is inserted before "Response is:", so data "saved" yields "[X] :
     * savedResponse is: {...}". A null response serialises as "null".
     */
    public void printLogWithResult (final Context context, final String data, final Class thisClass, final Object response) {
        if (data != null) {
            final String className = thisClass.getSimpleName();

            final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            SharedPreferences settings = context.getSharedPreferences("settings", 0);
            String customerId = settings.getString("customer_id", "-");
            String storeOwnerID = settings.getString("store_id", "-");

            final String loggedInUserData = "S" + storeOwnerID + "C" + customerId;
            final String tag = "[" + className + "]";

            crashlytics.setUserId(loggedInUserData);
            final String message = tag + " : " + data + "Response is: " + new Gson().toJson(response);
            crashlytics.log(message);

            System.out.println(message);
        }
    }

    public void logCrashEvent (final String fileName, final String errorMessage) {
        FirebaseCrashlytics.getInstance().log("Error in " + fileName + " with error: " + errorMessage);
    }

    /**
     * Only this overload looks at the debug flag. It writes to logcat at error level under the
     * fixed tag "KC log".
     */
    public void print (String data) {
        if (debug && data != null) {
            Log.e("KC log", data);
        }
    }

    public void print (String data, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("logCat", 0);
        SharedPreferences.Editor editor = preferences.edit();
        // The counter starts from 0, so the first entry is stored as log_1 with last=1 and the
        // second as log_2. apply() updates the in-memory preferences at once and writes to disk
        // later.
        int last = 1 + preferences.getInt("last", 0);
        editor.putString("log_" + last, data);
        editor.putInt("last", last);
        editor.apply();
        print(data);
    }

    /**
     * Stores the entry, then passes it to print(data), which echoes it when debug is on.
     */
    public void printData(String data, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("logCat", 0);
        SharedPreferences.Editor editor = preferences.edit();
        int last = 1 + preferences.getInt("last", 0);
        editor.putString("log_" + last, data);
        editor.putInt("last", last);
        editor.apply();
        print(data);
    }

    public void deleteLog(int reference_number, Context context) {
        deleteLog(reference_number, context.getSharedPreferences("logCat", 0));
    }

    /**
     * The value -1 clears the entire file, counters included, so numbering restarts at log_1. Any
     * other value removes log_first through log_ref inclusive and then sets first to ref. For
     * example, first=0 and ref=3 removes log_0 to log_3 and leaves first=3.
     */
    private void deleteLog(int reference_number, SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        if (reference_number == -1) {
            editor.clear();
            editor.apply();
        } else {
            for (int i = preferences.getInt("first", 0); i <= reference_number; i ++) {
                editor.remove("log_" + i);
            }
            editor.putInt("first", reference_number);
            editor.apply();
        }
    }

    public void saveLogOnCloud(Context context) {
        createCrashLogAsync(context);
    }

    /**
     * Collects the stored log lines on a background thread, clears them and
     * uploads them to the Firebase database from the main thread.
     * @param context Caller context
     */
    private void createCrashLogAsync(Context context) {
        // A new single-thread executor is created on each call. Calling shutdown() right after
        // execute() still lets the queued task run, and then the thread ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            //perform action on background thread like fetching
            SharedPreferences preferences = context.getSharedPreferences("logCat", 0);
            List<String> logs = new ArrayList<>();
            int first = preferences.getInt("first", 0);
            int last = preferences.getInt("last", 0);
            // The range is inclusive. For example, first=0 and last=2 reads log_0, log_1 and
            // log_2, and any missing key adds an empty string to the list.
            for (int i = first; i <= last; i++) {
                logs.add(preferences.getString("log_" + i, ""));
            }
            int reference_number = -1;
            // Passing -1 wipes all entries and both counters before the upload runs, so the list
            // already read is the only copy left.
            deleteLog(reference_number, preferences);
            handler.post(() -> {
                //perform action on the UI thread after fetching or any action on the UI thread like update UI
                DatabaseReference pjsiplog = FirebaseDatabase.getInstance().getReference();
                // The date string is split on whitespace and must yield at least four parts: year,
                // month, day and time. Fewer parts throw ArrayIndexOutOfBoundsException on the
                // main thread.
                String[] parsedDates = datesManager.getLongTimeAndDate().split("\\s");
                String currentYear = parsedDates[0];
                String currentMonth = parsedDates[1];
                String currentDate = parsedDates[2];
                String currentTime = parsedDates[3];
                // setValue replaces whatever is stored at
                // Android_Dialer/pjSIP_log/year/month/day/time. Two uploads with the same time
                // string therefore keep only the later list.
                pjsiplog.child("Android_Dialer").child("pjSIP_log")
                        .child(currentYear).child(currentMonth)
                        .child(currentDate).child(currentTime)
                        .setValue(logs);
            });
        });
        executor.shutdown();
    }
}
