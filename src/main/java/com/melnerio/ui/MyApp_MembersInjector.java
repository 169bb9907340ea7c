/*
 * Fills MyApp's two injected fields from Dagger providers. The static inject methods write the
 * package-private fields directly, and injectMembers calls both in turn.
 */
package com.melnerio.ui;

import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyApp_MembersInjector implements MembersInjector<MyApp> {
    private final Provider<Useful> usefulProvider;

    private final Provider<WriteLog> writeLogProvider;

    public MyApp_MembersInjector(Provider<Useful> usefulProvider,
            Provider<WriteLog> writeLogProvider) {
        this.usefulProvider = usefulProvider;
        this.writeLogProvider = writeLogProvider;
    }

    public static MembersInjector<MyApp> create(Provider<Useful> usefulProvider,
            Provider<WriteLog> writeLogProvider) {
        return new MyApp_MembersInjector(usefulProvider, writeLogProvider);
    }

    @Override
    public void injectMembers(MyApp instance) {
        // Each injection asks the providers again, so whether instances are shared depends on each
        // provider's scope.
        injectUseful(instance, usefulProvider.get());
        injectWriteLog(instance, writeLogProvider.get());
    }

    public static void injectUseful(MyApp instance, Useful useful) {
        instance.useful = useful;
    }

    public static void injectWriteLog(MyApp instance, WriteLog writeLog) {
        instance.writeLog = writeLog;
    }
}
