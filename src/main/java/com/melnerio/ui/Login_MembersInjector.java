/*
 * Assigns Login's injected fields for Dagger: injectMembers first fills the nine fields declared
 * in SocialLoginActivity through that class's injector, then Login's own five. Login redeclares
 * fields of five of those types, so connectivity, gtmUtils, UIManager, useful and writeLog each
 * have two providers and are written twice, once per class. Each provider is asked once per
 * injectMembers call.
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

public final class Login_MembersInjector implements MembersInjector<Login> {
  /**
   * The first nine providers feed SocialLoginActivity's fields; the five login-prefixed ones feed
   * the fields declared in Login.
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

  private final Provider<Connectivity> loginConnectivityProvider;

  private final Provider<GtmUtils> loginGtmUtilsProvider;

  private final Provider<ManageUI> loginUIManagerProvider;

  private final Provider<Useful> loginUsefulProvider;

  private final Provider<WriteLog> loginWriteLogProvider;

  /**
   * Stores all fourteen providers without calling them; nothing is provided until injectMembers
   * runs.
   */
  public Login_MembersInjector(
      Provider<ApiCalls> apiCallsProvider,
      Provider<BaseClass> baseClassProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<ManageUI> uIManagerProvider,
      Provider<RetrofitApi> retrofitApiProvider,
      Provider<Useful> usefulProvider,
      Provider<WriteLog> writeLogProvider,
      Provider<Connectivity> loginConnectivityProvider,
      Provider<GtmUtils> loginGtmUtilsProvider,
      Provider<ManageUI> loginUIManagerProvider,
      Provider<Useful> loginUsefulProvider,
      Provider<WriteLog> loginWriteLogProvider) {
    this.apiCallsProvider = apiCallsProvider;
    this.baseClassProvider = baseClassProvider;
    this.connectivityProvider = connectivityProvider;
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.speedDialsManagerProvider = speedDialsManagerProvider;
    this.uIManagerProvider = uIManagerProvider;
    this.retrofitApiProvider = retrofitApiProvider;
    this.usefulProvider = usefulProvider;
    this.writeLogProvider = writeLogProvider;
    this.loginConnectivityProvider = loginConnectivityProvider;
    this.loginGtmUtilsProvider = loginGtmUtilsProvider;
    this.loginUIManagerProvider = loginUIManagerProvider;
    this.loginUsefulProvider = loginUsefulProvider;
    this.loginWriteLogProvider = loginWriteLogProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; the two lists must stay
   * aligned because five types appear twice.
   */
  public static MembersInjector<Login> create(
      Provider<ApiCalls> apiCallsProvider,
      Provider<BaseClass> baseClassProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<ManageUI> uIManagerProvider,
      Provider<RetrofitApi> retrofitApiProvider,
      Provider<Useful> usefulProvider,
      Provider<WriteLog> writeLogProvider,
      Provider<Connectivity> loginConnectivityProvider,
      Provider<GtmUtils> loginGtmUtilsProvider,
      Provider<ManageUI> loginUIManagerProvider,
      Provider<Useful> loginUsefulProvider,
      Provider<WriteLog> loginWriteLogProvider) {
    return new Login_MembersInjector(
        apiCallsProvider,
        baseClassProvider,
        connectivityProvider,
        gtmUtilsProvider,
        speedDialsManagerProvider,
        uIManagerProvider,
        retrofitApiProvider,
        usefulProvider,
        writeLogProvider,
        loginConnectivityProvider,
        loginGtmUtilsProvider,
        loginUIManagerProvider,
        loginUsefulProvider,
        loginWriteLogProvider);
  }

  @Override
  public void injectMembers(Login instance) {
    // Superclass fields are set first, so Login's own fields are written last.
    SocialLoginActivity_MembersInjector.injectApiCalls(instance, apiCallsProvider.get());
    SocialLoginActivity_MembersInjector.injectBaseClass(instance, baseClassProvider.get());
    SocialLoginActivity_MembersInjector.injectConnectivity(instance, connectivityProvider.get());
    SocialLoginActivity_MembersInjector.injectGtmUtils(instance, gtmUtilsProvider.get());
    SocialLoginActivity_MembersInjector.injectSpeedDialsManager(
        instance, speedDialsManagerProvider.get());
    SocialLoginActivity_MembersInjector.injectUIManager(instance, uIManagerProvider.get());
    SocialLoginActivity_MembersInjector.injectRetrofitApi(instance, retrofitApiProvider.get());
    SocialLoginActivity_MembersInjector.injectUseful(instance, usefulProvider.get());
    SocialLoginActivity_MembersInjector.injectWriteLog(instance, writeLogProvider.get());
    // These write Login's fields, which hide the superclass fields of the same names; whether both
    // hold the same object depends on how each binding is scoped.
    injectConnectivity(instance, loginConnectivityProvider.get());
    injectGtmUtils(instance, loginGtmUtilsProvider.get());
    injectUIManager(instance, loginUIManagerProvider.get());
    injectUseful(instance, loginUsefulProvider.get());
    injectWriteLog(instance, loginWriteLogProvider.get());
  }

  /**
   * Writes the field directly, which only works because the target field in Login is not private.
   */
  public static void injectConnectivity(Login instance, Connectivity connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectGtmUtils(Login instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectUIManager(Login instance, ManageUI UIManager) {
    instance.UIManager = UIManager;
  }

  public static void injectUseful(Login instance, Useful useful) {
    instance.useful = useful;
  }

  public static void injectWriteLog(Login instance, WriteLog writeLog) {
    instance.writeLog = writeLog;
  }
}
