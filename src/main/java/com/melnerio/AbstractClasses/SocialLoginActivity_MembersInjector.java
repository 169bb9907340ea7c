/*
 * Fills the nine injectable fields of a SocialLoginActivity from Provider objects. The constructor
 * or the static create factory captures the providers once. Each injectMembers call then asks
 * every provider for a value with get() and writes it into the matching field of the given
 * instance. The public static inject methods each set one field, so a caller can set a single
 * dependency without building an injector.
 */
package com.melnerio.AbstractClasses;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.managers.ManageUI;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.retrofit.RetrofitApi;
import com.melnerio.tools.BaseClass;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialLoginActivity_MembersInjector implements MembersInjector<SocialLoginActivity> {
  private final Provider<ApiCalls> apiCallsProvider;

  private final Provider<BaseClass> baseClassProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageSpeedDials> speedDialsManagerProvider;

  private final Provider<ManageUI> UIManagerProvider;

  private final Provider<RetrofitApi> retrofitApiProvider;

  private final Provider<Useful> usefulProvider;

  private final Provider<WriteLog> writeLogProvider;

  /**
   * Keeps the providers rather than their values, so each injection gets a value at injection
   * time. Whether get() hands back a shared or a new object depends on how each provider was
   * bound.
   */
  public SocialLoginActivity_MembersInjector(Provider<ApiCalls> apiCallsProvider,
      Provider<BaseClass> baseClassProvider, Provider<Connectivity> connectivityProvider,
      Provider<GtmUtils> gtmUtilsProvider, Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<ManageUI> UIManagerProvider, Provider<RetrofitApi> retrofitApiProvider,
      Provider<Useful> usefulProvider, Provider<WriteLog> writeLogProvider) {
    this.apiCallsProvider = apiCallsProvider;
    this.baseClassProvider = baseClassProvider;
    this.connectivityProvider = connectivityProvider;
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.speedDialsManagerProvider = speedDialsManagerProvider;
    this.UIManagerProvider = UIManagerProvider;
    this.retrofitApiProvider = retrofitApiProvider;
    this.usefulProvider = usefulProvider;
    this.writeLogProvider = writeLogProvider;
  }

  /**
   * Static factory that gives the same result as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<SocialLoginActivity> create(Provider<ApiCalls> apiCallsProvider,
      Provider<BaseClass> baseClassProvider, Provider<Connectivity> connectivityProvider,
      Provider<GtmUtils> gtmUtilsProvider, Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<ManageUI> UIManagerProvider, Provider<RetrofitApi> retrofitApiProvider,
      Provider<Useful> usefulProvider, Provider<WriteLog> writeLogProvider) {
    return new SocialLoginActivity_MembersInjector(apiCallsProvider, baseClassProvider, connectivityProvider, gtmUtilsProvider, speedDialsManagerProvider, UIManagerProvider, retrofitApiProvider, usefulProvider, writeLogProvider);
  }

  @Override
  public void injectMembers(SocialLoginActivity instance) {
    injectApiCalls(instance, apiCallsProvider.get());
    injectBaseClass(instance, baseClassProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectSpeedDialsManager(instance, speedDialsManagerProvider.get());
    injectUIManager(instance, UIManagerProvider.get());
    injectRetrofitApi(instance, retrofitApiProvider.get());
    injectUseful(instance, usefulProvider.get());
    injectWriteLog(instance, writeLogProvider.get());
  }

  /**
   * Each static setter assigns one field directly, so the target field must be non-private and
   * visible from this package.
   */
  public static void injectApiCalls(SocialLoginActivity instance, ApiCalls apiCalls) {
    instance.apiCalls = apiCalls;
  }

  public static void injectBaseClass(SocialLoginActivity instance, BaseClass baseClass) {
    instance.baseClass = baseClass;
  }

  public static void injectConnectivity(SocialLoginActivity instance, Connectivity connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectGtmUtils(SocialLoginActivity instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectSpeedDialsManager(SocialLoginActivity instance,
      ManageSpeedDials speedDialsManager) {
    instance.speedDialsManager = speedDialsManager;
  }

  public static void injectUIManager(SocialLoginActivity instance, ManageUI UIManager) {
    instance.UIManager = UIManager;
  }

  public static void injectRetrofitApi(SocialLoginActivity instance, RetrofitApi retrofitApi) {
    instance.retrofitApi = retrofitApi;
  }

  public static void injectUseful(SocialLoginActivity instance, Useful useful) {
    instance.useful = useful;
  }

  public static void injectWriteLog(SocialLoginActivity instance, WriteLog writeLog) {
    instance.writeLog = writeLog;
  }
}
