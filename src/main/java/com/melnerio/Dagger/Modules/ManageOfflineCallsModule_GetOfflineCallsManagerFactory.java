/*
 * Adapts ManageOfflineCallsModule.getOfflineCallsManager into a Provider of ManageOfflineCalls. It
 * resolves the Context on each get() and passes a memoized Lazy over the ManageNumbers provider.
 */
package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageOfflineCalls;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManageOfflineCallsModule_GetOfflineCallsManagerFactory implements Factory<ManageOfflineCalls> {
  private final ManageOfflineCallsModule module;

  private final Provider<Context> contextProvider;

  /**
   * Stored unwrapped, and a new DoubleCheck wrapper is made on each get(), so caching is per
   * ManageOfflineCalls instance.
   */
  private final Provider<ManageNumbers> numbersManagerProvider;

  public ManageOfflineCallsModule_GetOfflineCallsManagerFactory(ManageOfflineCallsModule module,
      Provider<Context> contextProvider, Provider<ManageNumbers> numbersManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.numbersManagerProvider = numbersManagerProvider;
  }

  @Override
  public ManageOfflineCalls get() {
    // The Context is resolved eagerly here. ManageNumbers is requested from its provider only on
    // the Lazy's first get(), and later reads return the same object.
    return getOfflineCallsManager(module, contextProvider.get(), DoubleCheck.lazy(numbersManagerProvider));
  }

  public static ManageOfflineCallsModule_GetOfflineCallsManagerFactory create(
      ManageOfflineCallsModule module, Provider<Context> contextProvider,
      Provider<ManageNumbers> numbersManagerProvider) {
    return new ManageOfflineCallsModule_GetOfflineCallsManagerFactory(module, contextProvider, numbersManagerProvider);
  }

  /**
   * A null result from the module becomes a NullPointerException.
   */
  public static ManageOfflineCalls getOfflineCallsManager(ManageOfflineCallsModule instance,
      Context context, Lazy<ManageNumbers> numbersManager) {
    return Preconditions.checkNotNullFromProvides(instance.getOfflineCallsManager(context, numbersManager));
  }
}
