/*
 * Room database holding the seven entity tables at schema version 1, opened as a single
 * process-wide instance named KcDatabase.
 */
package com.melnerio.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.melnerio.model.CallLog;
import com.melnerio.model.CountryCodeClass;
import com.melnerio.model.RatesClass;
import com.melnerio.model.RecentCall;
import com.melnerio.model.SmsClass;
import com.melnerio.model.SmsThread;
import com.melnerio.model.SpeedDialClass;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Database(entities = {CountryCodeClass.class, SpeedDialClass.class,
        RecentCall.class, CallLog.class, SmsClass.class, SmsThread.class, RatesClass.class}, version = 1, exportSchema = false)

public abstract class KcDatabase extends RoomDatabase {

    public abstract KcDao kcDao();

    private Context mContext;

    private static final int NUMBER_OF_THREADS = 4;

    // Shared pool of four threads, created once when the class is initialized.
    static final ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    private static volatile KcDatabase INSTANCE;


    // Double-checked locking. The volatile INSTANCE lets the unlocked first check see a fully
    // built database, and the second check inside the lock stops two threads from each building
    // one.
    public static KcDatabase getDatabase(final Context context) {

        if (INSTANCE == null) {
            synchronized (KcDatabase.class) {
                if (INSTANCE == null ) {

                    // The application context is used so the singleton holds no Activity. The
                    // builder does not allow main-thread queries, so Room rejects synchronous
                    // queries made on the main thread.
                    INSTANCE = Room.databaseBuilder(
                            context.getApplicationContext(), KcDatabase.class, "KcDatabase")
                            .build();
                }
            }
        }

        return INSTANCE;
    }
}
