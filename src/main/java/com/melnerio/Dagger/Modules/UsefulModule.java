package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.tools.Useful;

import dagger.Provides;

@dagger.Module(includes = ContextModule.class)
public class UsefulModule {
    /**
     * Unscoped. Useful injects its own dependencies in its constructor.
     */
    @Provides
    public Useful getUseful(final Context context) {
        return new Useful(context);
    }
}
