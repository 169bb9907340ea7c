package com.melnerio.Dagger.Modules;

import com.melnerio.managers.ManageSubscriptions;

import dagger.Provides;

@dagger.Module
public class ManageSubscriptionsModule {
    /**
     * Unscoped. ManageSubscriptions needs no Context and has nothing to inject.
     */
    @Provides
    public ManageSubscriptions getSubscriptionsManager() {
        return new ManageSubscriptions();
    }
}
