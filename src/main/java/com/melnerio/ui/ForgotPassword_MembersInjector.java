/*
 * Fills the five injected fields of ForgotPassword from providers. The constructor, or create,
 * stores one Provider per dependency. injectMembers then calls get() on each one and passes the
 * result to a static method that writes the field directly. These writes need the fields to stay
 * visible to this package.
 */
package com.melnerio.ui;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageUI;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.Useful;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPassword_MembersInjector implements MembersInjector<ForgotPassword> {
  private final Provider<ApiCalls> apiCallsProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageUI> uIManagerProvider;

  private final Provider<Useful> usefulProvider;

  public ForgotPassword_MembersInjector(Provider<ApiCalls> apiCallsProvider,
      Provider<Connectivity> connectivityProvider, Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageUI> uIManagerProvider, Provider<Useful> usefulProvider) {
    this.apiCallsProvider = apiCallsProvider;
    this.connectivityProvider = connectivityProvider;
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.uIManagerProvider = uIManagerProvider;
    this.usefulProvider = usefulProvider;
  }

  /**
   * Static factory that passes its arguments to the constructor in the same order.
   */
  public static MembersInjector<ForgotPassword> create(Provider<ApiCalls> apiCallsProvider,
      Provider<Connectivity> connectivityProvider, Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageUI> uIManagerProvider, Provider<Useful> usefulProvider) {
    return new ForgotPassword_MembersInjector(apiCallsProvider, connectivityProvider, gtmUtilsProvider, uIManagerProvider, usefulProvider);
  }

  @Override
  public void injectMembers(ForgotPassword instance) {
    // Values are fetched from the providers at injection time, not at construction; whether
    // instances are shared depends on how each provider is bound.
    injectApiCalls(instance, apiCallsProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectUIManager(instance, uIManagerProvider.get());
    injectUseful(instance, usefulProvider.get());
  }

  /**
   * Each static setter can assign one field without the providers; there is no null check, so a
   * null argument leaves the field null.
   */
  public static void injectApiCalls(ForgotPassword instance, ApiCalls apiCalls) {
    instance.apiCalls = apiCalls;
  }

  public static void injectConnectivity(ForgotPassword instance, Connectivity connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectGtmUtils(ForgotPassword instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectUIManager(ForgotPassword instance, ManageUI UIManager) {
    instance.UIManager = UIManager;
  }

  public static void injectUseful(ForgotPassword instance, Useful useful) {
    instance.useful = useful;
  }
}
