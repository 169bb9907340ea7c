package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.gtm.GtmUtils;

import dagger.Provides;

@dagger.Module(includes = ContextModule.class)
public class gtmUtilsModule {
    /**
     * Unscoped. GtmUtils injects its own dependencies in its constructor.
     */
    @Provides
    public GtmUtils getGTMUtils(final Context context) {
        return new GtmUtils(context);
    }
}
