package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.managers.ManageMoreMenu;

import dagger.Provides;

@dagger.Module(includes = ContextModule.class)
public class ManageMoreMenuModule {
    /**
     * Unscoped. ManageMoreMenu injects its own dependencies in its constructor.
     */
    @Provides
    public ManageMoreMenu getMoreMenuManager(final Context context) {
        return new ManageMoreMenu(context);
    }
}
