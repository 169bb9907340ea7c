/*
 * Provides ManageCountries by calling ManageCountriesModule.getCountriesManager with a Context
 * resolved on the spot and two Lazy wrappers built from the ApiCalls and Useful providers. The
 * constructor and create only store their arguments, so no dependency is looked up before get().
 */
package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.managers.ManageCountries;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Useful;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManageCountriesModule_GetCountriesManagerFactory implements Factory<ManageCountries> {
  private final ManageCountriesModule module;

  private final Provider<Context> contextProvider;

  /**
   * Held as a Provider, not a Lazy, so get() can make a new memoizing wrapper for each
   * ManageCountries it builds.
   */
  private final Provider<ApiCalls> apiCallsLazyProvider;

  private final Provider<Useful> usefulLazyProvider;

  public ManageCountriesModule_GetCountriesManagerFactory(ManageCountriesModule module,
      Provider<Context> contextProvider, Provider<ApiCalls> apiCallsLazyProvider,
      Provider<Useful> usefulLazyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiCallsLazyProvider = apiCallsLazyProvider;
    this.usefulLazyProvider = usefulLazyProvider;
  }

  @Override
  public ManageCountries get() {
    // Only contextProvider is read during this call. ApiCalls and Useful are requested the first
    // time ManageCountries reads each Lazy, then cached in that wrapper. For example, two get()
    // calls create two wrappers per dependency, which means at most two ApiCalls lookups in total.
    return getCountriesManager(module, contextProvider.get(), DoubleCheck.lazy(apiCallsLazyProvider), DoubleCheck.lazy(usefulLazyProvider));
  }

  public static ManageCountriesModule_GetCountriesManagerFactory create(ManageCountriesModule module,
      Provider<Context> contextProvider, Provider<ApiCalls> apiCallsLazyProvider,
      Provider<Useful> usefulLazyProvider) {
    return new ManageCountriesModule_GetCountriesManagerFactory(module, contextProvider, apiCallsLazyProvider, usefulLazyProvider);
  }

  /**
   * A null result from the module throws NullPointerException.
   */
  public static ManageCountries getCountriesManager(ManageCountriesModule instance, Context context,
      Lazy<ApiCalls> apiCallsLazy, Lazy<Useful> usefulLazy) {
    return Preconditions.checkNotNullFromProvides(instance.getCountriesManager(context, apiCallsLazy, usefulLazy));
  }
}
