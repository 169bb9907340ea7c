/*
 * Adapts ApiCallsModule.getApiCalls into a Provider of ApiCalls. The constructor and create only
 * store the module and the two providers. Each get() resolves the Context at once, wraps the
 * ManageSms provider in a memoizing Lazy, and calls the module method through a null check.
 */
package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.managers.ManageSms;
import com.melnerio.retrofit.ApiCalls;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiCallsModule_GetApiCallsFactory implements Factory<ApiCalls> {
  private final ApiCallsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ManageSms> smsLazyProvider;

  public ApiCallsModule_GetApiCallsFactory(ApiCallsModule module,
      Provider<Context> contextProvider, Provider<ManageSms> smsLazyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.smsLazyProvider = smsLazyProvider;
  }

  @Override
  public ApiCalls get() {
    // A new DoubleCheck wrapper is made on every call, so each ApiCalls gets its own cached
    // ManageSms. The provider is asked only when that Lazy is first read.
    return getApiCalls(module, contextProvider.get(), DoubleCheck.lazy(smsLazyProvider));
  }

  public static ApiCallsModule_GetApiCallsFactory create(ApiCallsModule module,
      Provider<Context> contextProvider, Provider<ManageSms> smsLazyProvider) {
    return new ApiCallsModule_GetApiCallsFactory(module, contextProvider, smsLazyProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static ApiCalls getApiCalls(ApiCallsModule instance, Context context,
      Lazy<ManageSms> smsLazy) {
    return Preconditions.checkNotNullFromProvides(instance.getApiCalls(context, smsLazy));
  }
}
