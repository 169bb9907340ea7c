/*
 * Fills the six injected fields of a Welcome activity from providers. The constructor, or create,
 * stores one provider per dependency; injectMembers then asks each provider for an instance and
 * assigns it through the matching static setter, which writes the package-private field directly.
 */
package com.melnerio.ui;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageUI;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.retrofit.RetrofitApi;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Welcome_MembersInjector implements MembersInjector<Welcome> {
  private final Provider<ApiCalls> apiCallsProvider;

  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageUI> uIManagerProvider;

  private final Provider<RetrofitApi> retrofitApiProvider;

  private final Provider<Useful> usefulProvider;

  private final Provider<WriteLog> writeLogProvider;

  /**
   * Providers are stored, not resolved, so no dependency is obtained until injectMembers runs.
   */
  public Welcome_MembersInjector(Provider<ApiCalls> apiCallsProvider,
      Provider<GtmUtils> gtmUtilsProvider, Provider<ManageUI> uIManagerProvider,
      Provider<RetrofitApi> retrofitApiProvider, Provider<Useful> usefulProvider,
      Provider<WriteLog> writeLogProvider) {
    this.apiCallsProvider = apiCallsProvider;
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.uIManagerProvider = uIManagerProvider;
    this.retrofitApiProvider = retrofitApiProvider;
    this.usefulProvider = usefulProvider;
    this.writeLogProvider = writeLogProvider;
  }

  public static MembersInjector<Welcome> create(Provider<ApiCalls> apiCallsProvider,
      Provider<GtmUtils> gtmUtilsProvider, Provider<ManageUI> uIManagerProvider,
      Provider<RetrofitApi> retrofitApiProvider, Provider<Useful> usefulProvider,
      Provider<WriteLog> writeLogProvider) {
    return new Welcome_MembersInjector(apiCallsProvider, gtmUtilsProvider, uIManagerProvider, retrofitApiProvider, usefulProvider, writeLogProvider);
  }

  @Override
  public void injectMembers(Welcome instance) {
    // Each get call happens on every injection, so whether two activities share an object depends
    // on how each provider is bound, not on this class.
    injectApiCalls(instance, apiCallsProvider.get());
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectUIManager(instance, uIManagerProvider.get());
    injectRetrofitApi(instance, retrofitApiProvider.get());
    injectUseful(instance, usefulProvider.get());
    injectWriteLog(instance, writeLogProvider.get());
  }

  /**
   * The static setters let a single field be assigned without building the whole injector; they
   * rely on Welcome keeping these fields non-private within the same package.
   */
  public static void injectApiCalls(Welcome instance, ApiCalls apiCalls) {
    instance.apiCalls = apiCalls;
  }

  public static void injectGtmUtils(Welcome instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectUIManager(Welcome instance, ManageUI UIManager) {
    instance.UIManager = UIManager;
  }

  public static void injectRetrofitApi(Welcome instance, RetrofitApi retrofitApi) {
    instance.retrofitApi = retrofitApi;
  }

  public static void injectUseful(Welcome instance, Useful useful) {
    instance.useful = useful;
  }

  public static void injectWriteLog(Welcome instance, WriteLog writeLog) {
    instance.writeLog = writeLog;
  }
}
