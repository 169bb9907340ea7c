/*
 * Fills the dependency fields of a StartUp instance from thirteen providers that the constructor
 * keeps. injectMembers first passes nine values to the static helpers of
 * SocialLoginActivity_MembersInjector, then writes four more through this class's own static
 * setters, so those four are set after the first group. Each provider's get() runs once per
 * injectMembers call. The gtmUtils, UIManager, useful and writeLog values come from different
 * providers in the two groups, so whether both groups share instances depends on how those
 * providers are scoped.
 */
package com.melnerio.ui;

import com.melnerio.AbstractClasses.SocialLoginActivity_MembersInjector;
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

public final class StartUp_MembersInjector implements MembersInjector<StartUp> {
  private final Provider<ApiCalls> apiCallsProvider;

  private final Provider<BaseClass> baseClassProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageSpeedDials> speedDialsManagerProvider;

  private final Provider<ManageUI> uIManagerProvider;

  private final Provider<RetrofitApi> retrofitApiProvider;

  private final Provider<Useful> usefulProvider;

  private final Provider<WriteLog> writeLogProvider;

  /**
   * This and the next three providers feed only the four StartUp-level writes at the end of
   * injectMembers, not the SocialLoginActivity_MembersInjector calls.
   */
  private final Provider<GtmUtils> gtmUtilsProvider2;

  private final Provider<ManageUI> uIManagerProvider2;

  private final Provider<Useful> usefulProvider2;

  private final Provider<WriteLog> writeLogProvider2;

  /**
   * Only stores the providers; no get() runs here, so nothing is resolved until injectMembers.
   * Several parameters share a type (two each of GtmUtils, ManageUI, Useful and WriteLog), so
   * swapping two of them would still compile but feed the wrong group.
   */
  public StartUp_MembersInjector(Provider<ApiCalls> apiCallsProvider,
      Provider<BaseClass> baseClassProvider, Provider<Connectivity> connectivityProvider,
      Provider<GtmUtils> gtmUtilsProvider, Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<ManageUI> uIManagerProvider, Provider<RetrofitApi> retrofitApiProvider,
      Provider<Useful> usefulProvider, Provider<WriteLog> writeLogProvider,
      Provider<GtmUtils> gtmUtilsProvider2, Provider<ManageUI> uIManagerProvider2,
      Provider<Useful> usefulProvider2, Provider<WriteLog> writeLogProvider2) {
    this.apiCallsProvider = apiCallsProvider;
    this.baseClassProvider = baseClassProvider;
    this.connectivityProvider = connectivityProvider;
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.speedDialsManagerProvider = speedDialsManagerProvider;
    this.uIManagerProvider = uIManagerProvider;
    this.retrofitApiProvider = retrofitApiProvider;
    this.usefulProvider = usefulProvider;
    this.writeLogProvider = writeLogProvider;
    this.gtmUtilsProvider2 = gtmUtilsProvider2;
    this.uIManagerProvider2 = uIManagerProvider2;
    this.usefulProvider2 = usefulProvider2;
    this.writeLogProvider2 = writeLogProvider2;
  }

  /**
   * Static factory that passes its thirteen providers to the constructor in the same order.
   */
  public static MembersInjector<StartUp> create(Provider<ApiCalls> apiCallsProvider,
      Provider<BaseClass> baseClassProvider, Provider<Connectivity> connectivityProvider,
      Provider<GtmUtils> gtmUtilsProvider, Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<ManageUI> uIManagerProvider, Provider<RetrofitApi> retrofitApiProvider,
      Provider<Useful> usefulProvider, Provider<WriteLog> writeLogProvider,
      Provider<GtmUtils> gtmUtilsProvider2, Provider<ManageUI> uIManagerProvider2,
      Provider<Useful> usefulProvider2, Provider<WriteLog> writeLogProvider2) {
    return new StartUp_MembersInjector(apiCallsProvider, baseClassProvider, connectivityProvider,
        gtmUtilsProvider, speedDialsManagerProvider, uIManagerProvider, retrofitApiProvider,
        usefulProvider, writeLogProvider, gtmUtilsProvider2, uIManagerProvider2, usefulProvider2,
        writeLogProvider2);
  }

  @Override
  public void injectMembers(StartUp instance) {
    // The SocialLoginActivity_MembersInjector helpers run first, in this fixed order, before the
    // four writes further down.
    SocialLoginActivity_MembersInjector.injectApiCalls(instance, apiCallsProvider.get());
    SocialLoginActivity_MembersInjector.injectBaseClass(instance, baseClassProvider.get());
    SocialLoginActivity_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    SocialLoginActivity_MembersInjector.injectGtmUtils(instance, gtmUtilsProvider.get());
    SocialLoginActivity_MembersInjector.injectSpeedDialsManager(instance, speedDialsManagerProvider.get());
    SocialLoginActivity_MembersInjector.injectUIManager(instance, uIManagerProvider.get());
    SocialLoginActivity_MembersInjector.injectRetrofitApi(instance, retrofitApiProvider.get());
    SocialLoginActivity_MembersInjector.injectUseful(instance, usefulProvider.get());
    SocialLoginActivity_MembersInjector.injectWriteLog(instance, writeLogProvider.get());
    // These four writes use the second-group providers and go through the setters below, which
    // assign straight onto the StartUp instance.
    injectGtmUtils(instance, gtmUtilsProvider2.get());
    injectUIManager(instance, uIManagerProvider2.get());
    injectUseful(instance, usefulProvider2.get());
    injectWriteLog(instance, writeLogProvider2.get());
  }

  /**
   * Each public static setter stores the given value as is, null included, with no checks, and can
   * be called with any StartUp instance.
   */
  public static void injectGtmUtils(StartUp instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectUIManager(StartUp instance, ManageUI UIManager) {
    instance.UIManager = UIManager;
  }

  public static void injectUseful(StartUp instance, Useful useful) {
    instance.useful = useful;
  }

  public static void injectWriteLog(StartUp instance, WriteLog writeLog) {
    instance.writeLog = writeLog;
  }
}
