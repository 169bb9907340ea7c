package com.melnerio.tools;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.adapters.SyncAdapter;

/**
 * Bound service that hands the contacts SyncAdapter's binder to the sync framework. One
 * SyncAdapter serves the whole process.
 */
public class SyncService extends Service {

    private static SyncAdapter syncAdapter = null;
    private static final Object syncAdapterLock = new Object();

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerBuilder.getDaggerComponent(this).inject(this);

        synchronized (syncAdapterLock) {
            if (syncAdapter == null) {
                syncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}
