/*
 * Binds ManageNumbers to a Context and a deferred ManageCountries handle. Each call builds a new
 * ManageNumbers, and ManageCountries is constructed only when that handle is first read.
 */
package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.managers.ManageCountries;
import com.melnerio.managers.ManageNumbers;

import dagger.Lazy;
import dagger.Provides;

@dagger.Module(includes = ContextModule.class)
public class ManageNumbersModule {
    @Provides
    public ManageNumbers getNumbersManager(final Context context, dagger.Lazy<ManageCountries> countriesManager) {
        return new ManageNumbers(context,countriesManager);
    }
}
