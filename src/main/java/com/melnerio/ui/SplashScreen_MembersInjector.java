/*
 * Fills the four injected fields of a SplashScreen (ApiCalls, BaseClass, Connectivity, Useful)
 * from the providers passed in at construction. injectMembers asks each provider for one value per
 * call, always in the same order, and hands it to a matching static setter that writes the field
 * directly. The static setters can also be called alone to set a single field, and create is a
 * plain factory that does the same as the constructor.
 */
package com.melnerio.ui;

import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.BaseClass;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.Useful;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreen_MembersInjector implements MembersInjector<SplashScreen> {
  private final Provider<ApiCalls> apiCallsProvider;

  private final Provider<BaseClass> baseClassProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<Useful> usefulProvider;

  public SplashScreen_MembersInjector(Provider<ApiCalls> apiCallsProvider,
      Provider<BaseClass> baseClassProvider, Provider<Connectivity> connectivityProvider,
      Provider<Useful> usefulProvider) {
    this.apiCallsProvider = apiCallsProvider;
    this.baseClassProvider = baseClassProvider;
    this.connectivityProvider = connectivityProvider;
    this.usefulProvider = usefulProvider;
  }

  public static MembersInjector<SplashScreen> create(Provider<ApiCalls> apiCallsProvider,
      Provider<BaseClass> baseClassProvider, Provider<Connectivity> connectivityProvider,
      Provider<Useful> usefulProvider) {
    return new SplashScreen_MembersInjector(apiCallsProvider, baseClassProvider, connectivityProvider, usefulProvider);
  }

  /**
   * Each call draws a fresh get() from every provider, so whether the activity receives a new or a
   * shared object depends on how that provider is bound.
   */
  @Override
  public void injectMembers(SplashScreen instance) {
    injectApiCalls(instance, apiCallsProvider.get());
    injectBaseClass(instance, baseClassProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectUseful(instance, usefulProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class must live in the same
   * package as SplashScreen.
   */
  public static void injectApiCalls(SplashScreen instance, ApiCalls apiCalls) {
    instance.apiCalls = apiCalls;
  }

  public static void injectBaseClass(SplashScreen instance, BaseClass baseClass) {
    instance.baseClass = baseClass;
  }

  public static void injectConnectivity(SplashScreen instance, Connectivity connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectUseful(SplashScreen instance, Useful useful) {
    instance.useful = useful;
  }
}
