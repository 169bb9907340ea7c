/*
 * Provides ManageNotifications through ManageNotificationsModule.getNotificationsManager. It
 * combines a Context read at call time with memoizing Lazy wrappers around the ApiCalls, Useful
 * and WriteLog providers. The constructor and create only store the providers, so no dependency is
 * resolved until get().
 */
package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.managers.ManageNotifications;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManageNotificationsModule_GetNotificationsManagerFactory implements Factory<ManageNotifications> {
  private final ManageNotificationsModule module;

  private final Provider<Context> contextProvider;

  /**
   * The three dependency providers are stored unwrapped. Wrapping happens on each get(), so every
   * ManageNotifications gets its own cache.
   */
  private final Provider<ApiCalls> apiCallsLazyProvider;

  private final Provider<Useful> usefulLazyProvider;

  private final Provider<WriteLog> writeLogLazyProvider;

  public ManageNotificationsModule_GetNotificationsManagerFactory(
      ManageNotificationsModule module, Provider<Context> contextProvider,
      Provider<ApiCalls> apiCallsLazyProvider, Provider<Useful> usefulLazyProvider,
      Provider<WriteLog> writeLogLazyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiCallsLazyProvider = apiCallsLazyProvider;
    this.usefulLazyProvider = usefulLazyProvider;
    this.writeLogLazyProvider = writeLogLazyProvider;
  }

  @Override
  public ManageNotifications get() {
    // The argument order must match the module signature: context, apiCalls, useful, writeLog.
    // Each DoubleCheck wrapper asks its provider at most once, on its first get(), and returns
    // that same object afterwards.
    return getNotificationsManager(module, contextProvider.get(), DoubleCheck.lazy(apiCallsLazyProvider), DoubleCheck.lazy(usefulLazyProvider), DoubleCheck.lazy(writeLogLazyProvider));
  }

  public static ManageNotificationsModule_GetNotificationsManagerFactory create(
      ManageNotificationsModule module, Provider<Context> contextProvider,
      Provider<ApiCalls> apiCallsLazyProvider, Provider<Useful> usefulLazyProvider,
      Provider<WriteLog> writeLogLazyProvider) {
    return new ManageNotificationsModule_GetNotificationsManagerFactory(module, contextProvider, apiCallsLazyProvider, usefulLazyProvider, writeLogLazyProvider);
  }

  /**
   * A null from the module method throws NullPointerException here.
   */
  public static ManageNotifications getNotificationsManager(ManageNotificationsModule instance,
      Context context, Lazy<ApiCalls> apiCallsLazy, Lazy<Useful> usefulLazy,
      Lazy<WriteLog> writeLogLazy) {
    return Preconditions.checkNotNullFromProvides(instance.getNotificationsManager(context, apiCallsLazy, usefulLazy, writeLogLazy));
  }
}
