package com.melnerio.Dagger.Modules;

import com.melnerio.tools.PowerSaverHelper;

import dagger.Provides;

@dagger.Module
public class PowerSaverHelperModule {
    /**
     * Unscoped. PowerSaverHelper needs no Context at construction.
     */
    @Provides
    public PowerSaverHelper getPowerSaverHelper() {
        return new PowerSaverHelper();
    }
}
