package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.managers.ManageCallLogs;

import dagger.Provides;

@dagger.Module(includes = ContextModule.class)
public class ManageCallLogsModule {
    /**
     * Unscoped. ManageCallLogs injects its own dependencies in its constructor.
     */
    @Provides
    public ManageCallLogs getCallLogsManager(final Context context) {
        return new ManageCallLogs(context);
    }
}
