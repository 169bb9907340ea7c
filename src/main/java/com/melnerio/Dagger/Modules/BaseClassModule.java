package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.tools.BaseClass;

import dagger.Provides;

@dagger.Module(includes = ContextModule.class)
public class BaseClassModule {
    /**
     * Returns the running Application rather than going through the Context, because a Service
     * may build the component from its constructor, before its base Context is attached.
     */
    @Provides
    public BaseClass getBaseClass(final Context context) {
        return BaseClass.getApplication();
    }
}
