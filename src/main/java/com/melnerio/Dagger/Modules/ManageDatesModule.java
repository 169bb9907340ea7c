package com.melnerio.Dagger.Modules;

import com.melnerio.managers.ManageDates;

import dagger.Provides;

@dagger.Module
public class ManageDatesModule {
    /**
     * Unscoped. ManageDates is stateless and needs no Context.
     */
    @Provides
    public ManageDates getDatesManager() {
        return new ManageDates();
    }
}
