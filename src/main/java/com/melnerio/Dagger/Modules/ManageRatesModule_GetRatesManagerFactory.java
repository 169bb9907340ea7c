/*
 * Provides ManageRates by passing a freshly resolved Context and a DoubleCheck Lazy over the
 * ApiCalls provider to ManageRatesModule.getRatesManager.
 */
package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.managers.ManageRates;
import com.melnerio.retrofit.ApiCalls;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManageRatesModule_GetRatesManagerFactory implements Factory<ManageRates> {
  private final ManageRatesModule module;

  private final Provider<Context> contextProvider;

  /**
   * The raw provider is wrapped anew in get(), so two ManageRates instances from this factory each
   * cache their own ApiCalls lookup.
   */
  private final Provider<ApiCalls> apiCallsLazyProvider;

  public ManageRatesModule_GetRatesManagerFactory(ManageRatesModule module,
      Provider<Context> contextProvider, Provider<ApiCalls> apiCallsLazyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiCallsLazyProvider = apiCallsLazyProvider;
  }

  @Override
  public ManageRates get() {
    return getRatesManager(module, contextProvider.get(), DoubleCheck.lazy(apiCallsLazyProvider));
  }

  /**
   * Only stores the module and the providers; nothing is resolved until get().
   */
  public static ManageRatesModule_GetRatesManagerFactory create(ManageRatesModule module,
      Provider<Context> contextProvider, Provider<ApiCalls> apiCallsLazyProvider) {
    return new ManageRatesModule_GetRatesManagerFactory(module, contextProvider, apiCallsLazyProvider);
  }

  /**
   * A null from the module is rejected with NullPointerException.
   */
  public static ManageRates getRatesManager(ManageRatesModule instance, Context context,
      Lazy<ApiCalls> apiCallsLazy) {
    return Preconditions.checkNotNullFromProvides(instance.getRatesManager(context, apiCallsLazy));
  }
}
