/*
 * Supplies ManageNumbers via ManageNumbersModule.getNumbersManager. Each get() reads a Context and
 * wraps the ManageCountries provider in a fresh DoubleCheck Lazy before calling the module.
 */
package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.managers.ManageCountries;
import com.melnerio.managers.ManageNumbers;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManageNumbersModule_GetNumbersManagerFactory implements Factory<ManageNumbers> {
  private final ManageNumbersModule module;

  private final Provider<Context> contextProvider;

  /**
   * Kept as a Provider so that each ManageNumbers built here receives its own memoized handle
   * instead of sharing one.
   */
  private final Provider<ManageCountries> countriesManagerProvider;

  public ManageNumbersModule_GetNumbersManagerFactory(ManageNumbersModule module,
      Provider<Context> contextProvider, Provider<ManageCountries> countriesManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.countriesManagerProvider = countriesManagerProvider;
  }

  @Override
  public ManageNumbers get() {
    // The ManageCountries provider is not invoked here; the Lazy calls it once, when ManageNumbers
    // first reads it.
    return getNumbersManager(module, contextProvider.get(), DoubleCheck.lazy(countriesManagerProvider));
  }

  public static ManageNumbersModule_GetNumbersManagerFactory create(ManageNumbersModule module,
      Provider<Context> contextProvider, Provider<ManageCountries> countriesManagerProvider) {
    return new ManageNumbersModule_GetNumbersManagerFactory(module, contextProvider, countriesManagerProvider);
  }

  /**
   * A null returned by the module raises NullPointerException.
   */
  public static ManageNumbers getNumbersManager(ManageNumbersModule instance, Context context,
      Lazy<ManageCountries> countriesManager) {
    return Preconditions.checkNotNullFromProvides(instance.getNumbersManager(context, countriesManager));
  }
}
