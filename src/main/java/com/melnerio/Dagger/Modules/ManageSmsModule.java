package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.managers.ManageSms;

import dagger.Provides;

@dagger.Module(includes = ContextModule.class)
public class ManageSmsModule {
    /**
     * Unscoped. ManageSms injects its own dependencies in its constructor.
     */
    @Provides
    public ManageSms getSmsManager(final Context context) {
        return new ManageSms(context);
    }
}
