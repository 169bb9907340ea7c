/*
 * Declares how a ManageUI is built from a Context plus deferred ApiCalls and Useful, pulling in
 * ContextModule's bindings through includes.
 */
package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.managers.ManageUI;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Useful;

import dagger.Lazy;
import dagger.Provides;

@dagger.Module(includes = {ContextModule.class})
public class ManageUIModule {

    // This binding has no scope, so each request yields a new ManageUI.
    @Provides
    public ManageUI getUIManager(Context context,
                                    Lazy<ApiCalls> apiCalls,
                                    Lazy<Useful> useful)
    {
        return new ManageUI(context, apiCalls, useful);
    }

}
