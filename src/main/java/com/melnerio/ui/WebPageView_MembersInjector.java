/*
 * Implements Dagger's MembersInjector for WebPageView. It holds one Provider per dependency, and
 * injectMembers takes a value from each Provider and assigns it. Nine providers feed the
 * superclass through SocialLoginActivity_MembersInjector's static setters. Six more, named with a
 * trailing 2, feed the same-typed fields that WebPageView declares itself. ApiCalls, BaseClass,
 * Connectivity, GtmUtils, Useful and WriteLog are therefore each requested from two providers, and
 * whether both return one object depends on how those providers are scoped.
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

public final class WebPageView_MembersInjector implements MembersInjector<WebPageView> {
  /**
   * The first nine providers serve the SocialLoginActivity part of the instance.
   */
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
   * These six providers serve only the fields declared in WebPageView.
   */
  private final Provider<ApiCalls> apiCallsProvider2;

  private final Provider<BaseClass> baseClassProvider2;

  private final Provider<Connectivity> connectivityProvider2;

  private final Provider<GtmUtils> gtmUtilsProvider2;

  private final Provider<Useful> usefulProvider2;

  private final Provider<WriteLog> writeLogProvider2;

  /**
   * Arguments are positional and several share a type, so swapping two same-typed providers still
   * compiles but assigns the wrong values. Callers must keep this exact order, which create
   * repeats.
   */
  public WebPageView_MembersInjector(Provider<ApiCalls> apiCallsProvider,
      Provider<BaseClass> baseClassProvider, Provider<Connectivity> connectivityProvider,
      Provider<GtmUtils> gtmUtilsProvider, Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<ManageUI> UIManagerProvider, Provider<RetrofitApi> retrofitApiProvider,
      Provider<Useful> usefulProvider, Provider<WriteLog> writeLogProvider,
      Provider<ApiCalls> apiCallsProvider2, Provider<BaseClass> baseClassProvider2,
      Provider<Connectivity> connectivityProvider2, Provider<GtmUtils> gtmUtilsProvider2,
      Provider<Useful> usefulProvider2, Provider<WriteLog> writeLogProvider2) {
    this.apiCallsProvider = apiCallsProvider;
    this.baseClassProvider = baseClassProvider;
    this.connectivityProvider = connectivityProvider;
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.speedDialsManagerProvider = speedDialsManagerProvider;
    this.UIManagerProvider = UIManagerProvider;
    this.retrofitApiProvider = retrofitApiProvider;
    this.usefulProvider = usefulProvider;
    this.writeLogProvider = writeLogProvider;
    this.apiCallsProvider2 = apiCallsProvider2;
    this.baseClassProvider2 = baseClassProvider2;
    this.connectivityProvider2 = connectivityProvider2;
    this.gtmUtilsProvider2 = gtmUtilsProvider2;
    this.usefulProvider2 = usefulProvider2;
    this.writeLogProvider2 = writeLogProvider2;
  }

  /**
   * Static factory that forwards all fifteen providers unchanged to the constructor.
   */
  public static MembersInjector<WebPageView> create(Provider<ApiCalls> apiCallsProvider,
      Provider<BaseClass> baseClassProvider, Provider<Connectivity> connectivityProvider,
      Provider<GtmUtils> gtmUtilsProvider, Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<ManageUI> UIManagerProvider, Provider<RetrofitApi> retrofitApiProvider,
      Provider<Useful> usefulProvider, Provider<WriteLog> writeLogProvider,
      Provider<ApiCalls> apiCallsProvider2, Provider<BaseClass> baseClassProvider2,
      Provider<Connectivity> connectivityProvider2, Provider<GtmUtils> gtmUtilsProvider2,
      Provider<Useful> usefulProvider2, Provider<WriteLog> writeLogProvider2) {
    return new WebPageView_MembersInjector(apiCallsProvider, baseClassProvider, connectivityProvider, gtmUtilsProvider, speedDialsManagerProvider, UIManagerProvider, retrofitApiProvider, usefulProvider, writeLogProvider, apiCallsProvider2, baseClassProvider2, connectivityProvider2, gtmUtilsProvider2, usefulProvider2, writeLogProvider2);
  }

  /**
   * The superclass assignments run first, then this class's own. Every call pulls a value from
   * each provider again, so the result for each new activity depends on provider scoping.
   */
  @Override
  public void injectMembers(WebPageView instance) {
    SocialLoginActivity_MembersInjector.injectApiCalls(instance, apiCallsProvider.get());
    SocialLoginActivity_MembersInjector.injectBaseClass(instance, baseClassProvider.get());
    SocialLoginActivity_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    SocialLoginActivity_MembersInjector.injectGtmUtils(instance, gtmUtilsProvider.get());
    SocialLoginActivity_MembersInjector.injectSpeedDialsManager(instance, speedDialsManagerProvider.get());
    SocialLoginActivity_MembersInjector.injectUIManager(instance, UIManagerProvider.get());
    SocialLoginActivity_MembersInjector.injectRetrofitApi(instance, retrofitApiProvider.get());
    SocialLoginActivity_MembersInjector.injectUseful(instance, usefulProvider.get());
    SocialLoginActivity_MembersInjector.injectWriteLog(instance, writeLogProvider.get());
    injectApiCalls(instance, apiCallsProvider2.get());
    injectBaseClass(instance, baseClassProvider2.get());
    injectConnectivity(instance, connectivityProvider2.get());
    injectGtmUtils(instance, gtmUtilsProvider2.get());
    injectUseful(instance, usefulProvider2.get());
    injectWriteLog(instance, writeLogProvider2.get());
  }

  /**
   * These setters write WebPageView's package-private fields directly, which needs this class in
   * the same package and those fields not private.
   */
  public static void injectApiCalls(WebPageView instance, ApiCalls apiCalls) {
    instance.apiCalls = apiCalls;
  }

  public static void injectBaseClass(WebPageView instance, BaseClass baseClass) {
    instance.baseClass = baseClass;
  }

  public static void injectConnectivity(WebPageView instance, Connectivity connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectGtmUtils(WebPageView instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectUseful(WebPageView instance, Useful useful) {
    instance.useful = useful;
  }

  public static void injectWriteLog(WebPageView instance, WriteLog writeLog) {
    instance.writeLog = writeLog;
  }
}
