/*
 * Turns the module's getUIManager into an injectable source of ManageUI. The Context is resolved
 * eagerly, while ApiCalls and Useful are handed over as Lazy wrappers around their providers. The
 * static create and getUIManager methods let callers construct the factory, or run the provision,
 * without one.
 */
package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.managers.ManageUI;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Useful;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ManageUI. It caches nothing, so every get() calls the module's getUIManager again
 * with a freshly obtained Context.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManageUIModule_GetUIManagerFactory implements Factory<ManageUI> {
  private final ManageUIModule module;

  private final Provider<Context> contextProvider;

  // Consumed only through DoubleCheck.lazy in get(), so ApiCalls is not requested until ManageUI
  // first calls get() on its Lazy.
  private final Provider<ApiCalls> apiCallsLazyProvider;

  // Treated the same way as the ApiCalls provider: Useful is only created when the Lazy is first
  // read.
  private final Provider<Useful> usefulLazyProvider;

  public ManageUIModule_GetUIManagerFactory(ManageUIModule module,
      Provider<Context> contextProvider, Provider<ApiCalls> apiCallsLazyProvider,
      Provider<Useful> usefulLazyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiCallsLazyProvider = apiCallsLazyProvider;
    this.usefulLazyProvider = usefulLazyProvider;
  }

  @Override
  public ManageUI get() {
    // Each call wraps the providers in fresh Lazy objects. A given Lazy asks its provider once and
    // then returns the stored value, but two ManageUI instances do not share one Lazy.
    return getUIManager(module, contextProvider.get(), DoubleCheck.lazy(apiCallsLazyProvider), DoubleCheck.lazy(usefulLazyProvider));
  }

  public static ManageUIModule_GetUIManagerFactory create(ManageUIModule module,
      Provider<Context> contextProvider, Provider<ApiCalls> apiCallsLazyProvider,
      Provider<Useful> usefulLazyProvider) {
    return new ManageUIModule_GetUIManagerFactory(module, contextProvider, apiCallsLazyProvider, usefulLazyProvider);
  }

  public static ManageUI getUIManager(ManageUIModule instance, Context context,
      Lazy<ApiCalls> apiCalls, Lazy<Useful> useful) {
    // A null from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getUIManager(context, apiCalls, useful));
  }
}
