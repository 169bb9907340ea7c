/*
 * Provides ManageCurrencies from ManageCurrenciesModule.getCurrenciesManager. That method takes no
 * dependencies, so the factory holds only the module, and each get() is a direct call to it.
 */
package com.melnerio.Dagger.Modules;

import com.melnerio.managers.ManageCurrencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManageCurrenciesModule_GetCurrenciesManagerFactory implements Factory<ManageCurrencies> {
  private final ManageCurrenciesModule module;

  public ManageCurrenciesModule_GetCurrenciesManagerFactory(ManageCurrenciesModule module) {
    this.module = module;
  }

  @Override
  public ManageCurrencies get() {
    return getCurrenciesManager(module);
  }

  public static ManageCurrenciesModule_GetCurrenciesManagerFactory create(
      ManageCurrenciesModule module) {
    return new ManageCurrenciesModule_GetCurrenciesManagerFactory(module);
  }

  /**
   * A null from the module method triggers NullPointerException and is never injected.
   */
  public static ManageCurrencies getCurrenciesManager(ManageCurrenciesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCurrenciesManager());
  }
}
