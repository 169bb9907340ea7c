/*
 * Supplies ManageSpeedDials by fetching a Context, wrapping the ApiCalls provider in a Lazy, and
 * calling the module's getSpeedDialsManager. Nothing is cached between get() calls. The static
 * helpers let the factory be built, or the provision run, without an instance.
 */
package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.retrofit.ApiCalls;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManageSpeedDialsModules_GetSpeedDialsManagerFactory implements Factory<ManageSpeedDials> {
  private final ManageSpeedDialsModules module;

  private final Provider<Context> contextProvider;

  // This provider is never read directly here. It is only turned into a Lazy inside get(), so
  // ApiCalls is not requested until the manager asks for it.
  private final Provider<ApiCalls> apiCallsLazyProvider;

  public ManageSpeedDialsModules_GetSpeedDialsManagerFactory(ManageSpeedDialsModules module,
      Provider<Context> contextProvider, Provider<ApiCalls> apiCallsLazyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiCallsLazyProvider = apiCallsLazyProvider;
  }

  @Override
  public ManageSpeedDials get() {
    // Each call makes a new Lazy, so every ManageSpeedDials gets its own memoized handle. The
    // first get() on that handle queries the provider, and later calls return the same value.
    return getSpeedDialsManager(module, contextProvider.get(), DoubleCheck.lazy(apiCallsLazyProvider));
  }

  public static ManageSpeedDialsModules_GetSpeedDialsManagerFactory create(
      ManageSpeedDialsModules module, Provider<Context> contextProvider,
      Provider<ApiCalls> apiCallsLazyProvider) {
    return new ManageSpeedDialsModules_GetSpeedDialsManagerFactory(module, contextProvider, apiCallsLazyProvider);
  }

  public static ManageSpeedDials getSpeedDialsManager(ManageSpeedDialsModules instance,
      Context context, Lazy<ApiCalls> apiCalls) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getSpeedDialsManager(context, apiCalls));
  }
}
