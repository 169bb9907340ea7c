/*
 * Supplies the recent-calls screen with a LiveData list of recent calls. After Dagger injects the
 * repository, the constructor fetches that stream once, and getRecentCalls returns the same object
 * on every call.
 */
package com.melnerio.ui.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.melnerio.Dagger.DaggerBuilder;
import com.melnerio.database.DatabaseRepository;
import com.melnerio.model.CallLogsAndRecentCalls;
import com.melnerio.model.RecentCall;

import java.util.List;

import javax.inject.Inject;

public class RecentCallsViewModel extends AndroidViewModel {

    @Inject
    DatabaseRepository mRepository;
    private final LiveData<List<RecentCall>> recentCalls;
    private final LiveData<List<CallLogsAndRecentCalls>> callLogsAndRecentCalls;

    public RecentCallsViewModel(@NonNull Application application) {
        super(application);
        // Injection must precede the repository calls below, which would otherwise hit a null
        // mRepository.
        DaggerBuilder.getDaggerComponent(application.getApplicationContext()).inject(this);
        callLogsAndRecentCalls = mRepository.getLiveCallLogsAndRecentCalls();
        // Fetched once here, so every observer of getRecentCalls shares one stream for the life of
        // this view model.
        recentCalls = mRepository.liveRecentCalls();
    }

    public LiveData<List<RecentCall>> getRecentCalls() {
        return recentCalls;
    }
}
