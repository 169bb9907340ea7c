/*
 * Declares how a ManageSpeedDials is built from a Context and a deferred ApiCalls, and includes
 * ContextModule so its bindings come along wherever this module is installed.
 */
package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.retrofit.ApiCalls;

import dagger.Lazy;
import dagger.Provides;

@dagger.Module(includes = {ContextModule.class})
public class ManageSpeedDialsModules {
    @Provides
    public ManageSpeedDials getSpeedDialsManager(Context context,
                                                 Lazy<ApiCalls> apiCalls)
    {
        return new ManageSpeedDials(context, apiCalls);
    }
}
