package com.melnerio.Dagger.Modules;

import com.melnerio.managers.ManageCurrencies;

import dagger.Provides;

@dagger.Module
public class ManageCurrenciesModule {
    /**
     * Unscoped. ManageCurrencies needs no Context and has nothing to inject.
     */
    @Provides
    public ManageCurrencies getCurrenciesManager() {
        return new ManageCurrencies();
    }
}
