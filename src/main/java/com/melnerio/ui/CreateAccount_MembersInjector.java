/*
 * Dagger MembersInjector for CreateAccount. It keeps one Provider per @Inject field. injectMembers
 * takes one value from each provider and assigns it straight into the matching package-private
 * field through static inject methods, which works because it shares CreateAccount's package.
 */
package com.melnerio.ui;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageCurrencies;
import com.melnerio.managers.ManageUI;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.retrofit.RetrofitApi;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAccount_MembersInjector implements MembersInjector<CreateAccount> {
  private final Provider<ApiCalls> apiCallsProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageCurrencies> currenciesManagerProvider;

  private final Provider<ManageUI> uIManagerProvider;

  private final Provider<RetrofitApi> retrofitApiProvider;

  private final Provider<Useful> usefulProvider;

  private final Provider<WriteLog> writeLogProvider;

  /**
   * Only stores the providers; no provider's get runs until injectMembers is called.
   */
  public CreateAccount_MembersInjector(Provider<ApiCalls> apiCallsProvider,
      Provider<Connectivity> connectivityProvider, Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageCurrencies> currenciesManagerProvider, Provider<ManageUI> uIManagerProvider,
      Provider<RetrofitApi> retrofitApiProvider, Provider<Useful> usefulProvider,
      Provider<WriteLog> writeLogProvider) {
    this.apiCallsProvider = apiCallsProvider;
    this.connectivityProvider = connectivityProvider;
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.currenciesManagerProvider = currenciesManagerProvider;
    this.uIManagerProvider = uIManagerProvider;
    this.retrofitApiProvider = retrofitApiProvider;
    this.usefulProvider = usefulProvider;
    this.writeLogProvider = writeLogProvider;
  }

  /**
   * Static factory that passes the eight providers to the constructor unchanged, in the same
   * order.
   */
  public static MembersInjector<CreateAccount> create(Provider<ApiCalls> apiCallsProvider,
      Provider<Connectivity> connectivityProvider, Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageCurrencies> currenciesManagerProvider, Provider<ManageUI> uIManagerProvider,
      Provider<RetrofitApi> retrofitApiProvider, Provider<Useful> usefulProvider,
      Provider<WriteLog> writeLogProvider) {
    return new CreateAccount_MembersInjector(apiCallsProvider, connectivityProvider, gtmUtilsProvider, currenciesManagerProvider, uIManagerProvider, retrofitApiProvider, usefulProvider, writeLogProvider);
  }

  @Override
  public void injectMembers(CreateAccount instance) {
    injectApiCalls(instance, apiCallsProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectCurrenciesManager(instance, currenciesManagerProvider.get());
    injectUIManager(instance, uIManagerProvider.get());
    injectRetrofitApi(instance, retrofitApiProvider.get());
    injectUseful(instance, usefulProvider.get());
    injectWriteLog(instance, writeLogProvider.get());
  }

  /**
   * Static setters like this one let a component assign one field at a time. They do a plain
   * assignment, with no null check.
   */
  public static void injectApiCalls(CreateAccount instance, ApiCalls apiCalls) {
    instance.apiCalls = apiCalls;
  }

  public static void injectConnectivity(CreateAccount instance, Connectivity connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectGtmUtils(CreateAccount instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectCurrenciesManager(CreateAccount instance,
      ManageCurrencies currenciesManager) {
    instance.currenciesManager = currenciesManager;
  }

  public static void injectUIManager(CreateAccount instance, ManageUI UIManager) {
    instance.UIManager = UIManager;
  }

  public static void injectRetrofitApi(CreateAccount instance, RetrofitApi retrofitApi) {
    instance.retrofitApi = retrofitApi;
  }

  public static void injectUseful(CreateAccount instance, Useful useful) {
    instance.useful = useful;
  }

  public static void injectWriteLog(CreateAccount instance, WriteLog writeLog) {
    instance.writeLog = writeLog;
  }
}
