/*
 * Fills every injected field of a MultipleLinesScreen for Dagger: nine through
 * SocialLoginActivity_MembersInjector's setters and four through this class's own. The constructor
 * stores thirteen Providers. injectMembers first hands nine of them to
 * SocialLoginActivity_MembersInjector's static setters, then passes the last four to this class's
 * setters. ManageUI, BaseClass, GtmUtils and WriteLog each appear twice: one provider feeds the
 * parent's setter and the other feeds this screen's field of the same name.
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

public final class MultipleLinesScreen_MembersInjector implements MembersInjector<MultipleLinesScreen> {
  /**
   * The providers up to writeLogProvider feed the SocialLoginActivity setters, and the ones ending
   * in 2 feed this class's fields.
   */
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
   * This is separate from uIManagerProvider, so the screen's UIManager and the parent's copy come
   * from two get() calls; they are the same object only if the provider returns one shared
   * instance.
   */
  private final Provider<ManageUI> uIManagerProvider2;

  private final Provider<BaseClass> baseClassProvider2;

  private final Provider<GtmUtils> gtmUtilsProvider2;

  private final Provider<WriteLog> writeLogProvider2;

  public MultipleLinesScreen_MembersInjector(Provider<ApiCalls> apiCallsProvider,
      Provider<BaseClass> baseClassProvider, Provider<Connectivity> connectivityProvider,
      Provider<GtmUtils> gtmUtilsProvider, Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<ManageUI> uIManagerProvider, Provider<RetrofitApi> retrofitApiProvider,
      Provider<Useful> usefulProvider, Provider<WriteLog> writeLogProvider,
      Provider<ManageUI> uIManagerProvider2, Provider<BaseClass> baseClassProvider2,
      Provider<GtmUtils> gtmUtilsProvider2, Provider<WriteLog> writeLogProvider2) {
    this.apiCallsProvider = apiCallsProvider;
    this.baseClassProvider = baseClassProvider;
    this.connectivityProvider = connectivityProvider;
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.speedDialsManagerProvider = speedDialsManagerProvider;
    this.uIManagerProvider = uIManagerProvider;
    this.retrofitApiProvider = retrofitApiProvider;
    this.usefulProvider = usefulProvider;
    this.writeLogProvider = writeLogProvider;
    this.uIManagerProvider2 = uIManagerProvider2;
    this.baseClassProvider2 = baseClassProvider2;
    this.gtmUtilsProvider2 = gtmUtilsProvider2;
    this.writeLogProvider2 = writeLogProvider2;
  }

  /**
   * Takes the same thirteen providers in the same order as the constructor and only forwards them
   * to it.
   */
  public static MembersInjector<MultipleLinesScreen> create(Provider<ApiCalls> apiCallsProvider,
      Provider<BaseClass> baseClassProvider, Provider<Connectivity> connectivityProvider,
      Provider<GtmUtils> gtmUtilsProvider, Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<ManageUI> uIManagerProvider, Provider<RetrofitApi> retrofitApiProvider,
      Provider<Useful> usefulProvider, Provider<WriteLog> writeLogProvider,
      Provider<ManageUI> uIManagerProvider2, Provider<BaseClass> baseClassProvider2,
      Provider<GtmUtils> gtmUtilsProvider2, Provider<WriteLog> writeLogProvider2) {
    return new MultipleLinesScreen_MembersInjector(apiCallsProvider, baseClassProvider, connectivityProvider, gtmUtilsProvider, speedDialsManagerProvider, uIManagerProvider, retrofitApiProvider, usefulProvider, writeLogProvider, uIManagerProvider2, baseClassProvider2, gtmUtilsProvider2, writeLogProvider2);
  }

  /**
   * The nine parent setters run before the four screen setters. The order would matter only if a
   * setter read another field, and none of the screen's setters do.
   */
  @Override
  public void injectMembers(MultipleLinesScreen instance) {
    SocialLoginActivity_MembersInjector.injectApiCalls(instance, apiCallsProvider.get());
    SocialLoginActivity_MembersInjector.injectBaseClass(instance, baseClassProvider.get());
    SocialLoginActivity_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    SocialLoginActivity_MembersInjector.injectGtmUtils(instance, gtmUtilsProvider.get());
    SocialLoginActivity_MembersInjector.injectSpeedDialsManager(instance, speedDialsManagerProvider.get());
    SocialLoginActivity_MembersInjector.injectUIManager(instance, uIManagerProvider.get());
    SocialLoginActivity_MembersInjector.injectRetrofitApi(instance, retrofitApiProvider.get());
    SocialLoginActivity_MembersInjector.injectUseful(instance, usefulProvider.get());
    SocialLoginActivity_MembersInjector.injectWriteLog(instance, writeLogProvider.get());
    // From here on these are the screen's own fields, the ones MultipleLinesScreen reads, such as
    // baseClass in clearSession and gtmUtils in onCreate.
    injectUIManager(instance, uIManagerProvider2.get());
    injectBaseClass(instance, baseClassProvider2.get());
    injectGtmUtils(instance, gtmUtilsProvider2.get());
    injectWriteLog(instance, writeLogProvider2.get());
  }

  /**
   * Each static setter writes one package-visible field of the screen and can be called on its
   * own, for example to put a test double in place.
   */
  public static void injectUIManager(MultipleLinesScreen instance, ManageUI UIManager) {
    instance.UIManager = UIManager;
  }

  public static void injectBaseClass(MultipleLinesScreen instance, BaseClass baseClass) {
    instance.baseClass = baseClass;
  }

  public static void injectGtmUtils(MultipleLinesScreen instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectWriteLog(MultipleLinesScreen instance, WriteLog writeLog) {
    instance.writeLog = writeLog;
  }
}
