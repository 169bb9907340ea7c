/*
 * Supplies ApiCalls to the Dagger graph, built from the Context bound by ContextModule and a
 * deferred ManageSms handle that stays unbuilt until ApiCalls reads it.
 */
package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.managers.ManageSms;
import com.melnerio.retrofit.ApiCalls;

import dagger.Lazy;
import dagger.Provides;

@dagger.Module(includes = ContextModule.class)
public class ApiCallsModule {
    @Provides
    public ApiCalls getApiCalls(final Context context, dagger.Lazy<ManageSms> smsLazy) {
        return new ApiCalls(context,smsLazy);
    }
}
