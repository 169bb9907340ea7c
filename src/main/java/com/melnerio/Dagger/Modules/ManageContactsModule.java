package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.managers.ManageContacts;

import dagger.Provides;

@dagger.Module(includes = ContextModule.class)
public class ManageContactsModule {
    /**
     * Unscoped. ManageContacts injects its own dependencies in its constructor.
     */
    @Provides
    public ManageContacts getContactsManager(final Context context) {
        return new ManageContacts(context);
    }
}
