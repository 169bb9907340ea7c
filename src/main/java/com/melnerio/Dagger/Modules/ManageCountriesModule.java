/*
 * Binds ManageCountries to a Context plus deferred handles to ApiCalls and Useful. Neither
 * handle's object is built until ManageCountries first calls get() on it, and each call here
 * constructs a new ManageCountries.
 */
package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.managers.ManageCountries;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Useful;

import dagger.Lazy;
import dagger.Provides;

@dagger.Module(includes = ContextModule.class)
public class ManageCountriesModule {
    @Provides
    public ManageCountries getCountriesManager(final Context context, dagger.Lazy<ApiCalls> apiCallsLazy, dagger.Lazy<Useful> usefulLazy) {
        return new ManageCountries(context,apiCallsLazy,usefulLazy);
    }
}
