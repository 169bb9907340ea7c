package com.melnerio.Dagger.Modules;

import android.content.Context;

import dagger.Provides;

/**
 * It has no no-argument constructor, so the component cannot create it and must be handed an
 * instance. The Context is returned as given.
 */
@dagger.Module
public class ContextModule {

    private final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context context() {
        return context;
    }
}
