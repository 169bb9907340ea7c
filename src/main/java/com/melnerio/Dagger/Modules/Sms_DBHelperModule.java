package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.DBHelpers.Sms_DBHelper;

import dagger.Provides;

@dagger.Module(includes = ContextModule.class)
public class Sms_DBHelperModule {
    /**
     * Unscoped. The helper opens its database only on first use.
     */
    @Provides
    public Sms_DBHelper getSmsDBHelper(final Context context) {
        return new Sms_DBHelper(context);
    }
}
