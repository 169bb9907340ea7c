/*
 * Exposes ConnectivityModule.getConnectivity as a Provider of Connectivity, asking the Context
 * provider again on every get() and passing the result to the module.
 */
package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.tools.Connectivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectivityModule_GetConnectivityFactory implements Factory<Connectivity> {
  private final ConnectivityModule module;

  private final Provider<Context> contextProvider;

  public ConnectivityModule_GetConnectivityFactory(ConnectivityModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Connectivity get() {
    // Nothing is cached in this factory, so each call reaches the module method again.
    return getConnectivity(module, contextProvider.get());
  }

  public static ConnectivityModule_GetConnectivityFactory create(ConnectivityModule module,
      Provider<Context> contextProvider) {
    return new ConnectivityModule_GetConnectivityFactory(module, contextProvider);
  }

  /**
   * Rejects a null result from the module with NullPointerException.
   */
  public static Connectivity getConnectivity(ConnectivityModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getConnectivity(context));
  }
}
