package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.tools.WriteLog;

import dagger.Provides;

@dagger.Module(includes = ContextModule.class)
public class WriteLogModule {
    /**
     * Unscoped. WriteLog injects its own ManageDates in its constructor.
     */
    @Provides
    public WriteLog getWriteLog(final Context context) {
        return new WriteLog(context);
    }
}
