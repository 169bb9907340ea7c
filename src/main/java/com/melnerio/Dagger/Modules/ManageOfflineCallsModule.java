/*
 * Binds ManageOfflineCalls to a Context and a deferred ManageNumbers handle. Each call builds a
 * new ManageOfflineCalls, and ManageNumbers stays unbuilt until that handle is read.
 */
package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageOfflineCalls;

import dagger.Lazy;
import dagger.Provides;

@dagger.Module(includes = ContextModule.class)
public class ManageOfflineCallsModule {
    @Provides
    public ManageOfflineCalls getOfflineCallsManager(final Context context, dagger.Lazy<ManageNumbers> numbersManager) {
        return new ManageOfflineCalls(context,numbersManager);
    }
}
