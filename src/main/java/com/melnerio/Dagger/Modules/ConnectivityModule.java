package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.tools.Connectivity;

import dagger.Provides;

@dagger.Module(includes = ContextModule.class)
public class ConnectivityModule {
    /**
     * Unscoped. Connectivity injects its own WriteLog in its constructor.
     */
    @Provides
    public Connectivity getConnectivity(final Context context) {
        return new Connectivity(context);
    }
}
