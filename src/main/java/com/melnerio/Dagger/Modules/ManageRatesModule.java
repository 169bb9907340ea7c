/*
 * Binds ManageRates to a Context and a deferred ApiCalls handle. Every call constructs a new
 * ManageRates, and ApiCalls is built only when it is first read.
 */
package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.managers.ManageRates;
import com.melnerio.retrofit.ApiCalls;

import dagger.Lazy;
import dagger.Provides;

@dagger.Module(includes = ContextModule.class)
public class ManageRatesModule {
    @Provides
    public ManageRates getRatesManager(final Context context, dagger.Lazy<ApiCalls> apiCallsLazy) {
        return new ManageRates(context,apiCallsLazy);
    }
}
