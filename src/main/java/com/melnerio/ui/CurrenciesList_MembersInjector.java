/*
 * Fills the injected fields of a CurrenciesList from five providers, one per dependency. create
 * and the constructor only store the providers; nothing is resolved until injectMembers runs,
 * which calls each provider once and assigns the result through the static setter methods.
 */
package com.melnerio.ui;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageCurrencies;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.Useful;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The static inject methods write the fields directly, so those fields in CurrenciesList must stay
 * non-private and in this package.
 */
public final class CurrenciesList_MembersInjector implements MembersInjector<CurrenciesList> {
  private final Provider<ApiCalls> apiCallsProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageCurrencies> currenciesManagerProvider;

  private final Provider<Useful> usefulProvider;

  public CurrenciesList_MembersInjector(Provider<ApiCalls> apiCallsProvider,
      Provider<Connectivity> connectivityProvider, Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageCurrencies> currenciesManagerProvider, Provider<Useful> usefulProvider) {
    this.apiCallsProvider = apiCallsProvider;
    this.connectivityProvider = connectivityProvider;
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.currenciesManagerProvider = currenciesManagerProvider;
    this.usefulProvider = usefulProvider;
  }

  public static MembersInjector<CurrenciesList> create(Provider<ApiCalls> apiCallsProvider,
      Provider<Connectivity> connectivityProvider, Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageCurrencies> currenciesManagerProvider, Provider<Useful> usefulProvider) {
    return new CurrenciesList_MembersInjector(apiCallsProvider, connectivityProvider, gtmUtilsProvider, currenciesManagerProvider, usefulProvider);
  }

  @Override
  public void injectMembers(CurrenciesList instance) {
    // Each get() happens on every injectMembers call, so whether instances are shared between
    // activities depends on the providers' scope, not on this class.
    injectApiCalls(instance, apiCallsProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectCurrenciesManager(instance, currenciesManagerProvider.get());
    injectUseful(instance, usefulProvider.get());
  }

  /**
   * Can also be called on its own to replace a single dependency without touching the others.
   */
  public static void injectApiCalls(CurrenciesList instance, ApiCalls apiCalls) {
    instance.apiCalls = apiCalls;
  }

  public static void injectConnectivity(CurrenciesList instance, Connectivity connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectGtmUtils(CurrenciesList instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectCurrenciesManager(CurrenciesList instance,
      ManageCurrencies currenciesManager) {
    instance.currenciesManager = currenciesManager;
  }

  public static void injectUseful(CurrenciesList instance, Useful useful) {
    instance.useful = useful;
  }
}
