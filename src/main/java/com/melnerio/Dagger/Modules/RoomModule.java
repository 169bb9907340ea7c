/*
 * Builds the Room persistence chain for injection: the database comes from the stored
 * Application's context, its DAO is read from that database, and the DAO is wrapped in a
 * DatabaseRepository. No method carries a scope, so every request calls them again.
 */
package com.melnerio.Dagger.Modules;

import android.app.Application;

import com.melnerio.database.DatabaseRepository;
import com.melnerio.database.KcDao;
import com.melnerio.database.KcDatabase;

import dagger.Provides;

@dagger.Module
public class RoomModule {

    /**
     * Set once in the constructor, and only its application context is handed to
     * KcDatabase.getDatabase.
     */
    private final Application mApplication;

    public RoomModule(Application mApplication) {
        this.mApplication = mApplication;
    }

    @Provides
    KcDatabase providesRoomDatabase() {
        // The Room database is needed to obtain KcDao
        return KcDatabase.getDatabase(mApplication.getApplicationContext());
    }

    @Provides
    KcDao providesMrDao(KcDatabase kcDatabase) {
        // The Room DAO is needed by the repository
        return kcDatabase.kcDao();
    }

    @Provides
    public DatabaseRepository databaseRepository(KcDao kcDao){

        return new DatabaseRepository(kcDao);
    }


}
