/*
 * Binds ManageNotifications to a Context and three deferred handles: ApiCalls, Useful and
 * WriteLog. None of these is built until ManageNotifications reads it, and each call constructs a
 * new ManageNotifications.
 */
package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.managers.ManageNotifications;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;

import dagger.Lazy;
import dagger.Provides;

@dagger.Module(includes = ContextModule.class)
public class ManageNotificationsModule {
    @Provides
    public ManageNotifications getNotificationsManager(final Context context, dagger.Lazy<ApiCalls> apiCallsLazy, dagger.Lazy<Useful> usefulLazy,
                                                       dagger.Lazy<WriteLog> writeLogLazy) {
        return new ManageNotifications(context,apiCallsLazy,usefulLazy,writeLogLazy);
    }
}
