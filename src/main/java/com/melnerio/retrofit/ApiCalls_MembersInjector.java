/*
 * Wires ApiCalls to the managers, helpers, logger and Retrofit interface it uses. injectMembers
 * pulls one value from each Provider in a fixed order and writes it through a per-field static
 * method. Thirteen fields receive a resolved instance, while smsManager receives a Lazy wrapper,
 * so its ManageSms is created only when that wrapper is first asked for it.
 */
package com.melnerio.retrofit;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageCountries;
import com.melnerio.managers.ManageCurrencies;
import com.melnerio.managers.ManageMoreMenu;
import com.melnerio.managers.ManageNotifications;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageRates;
import com.melnerio.managers.ManageSms;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.managers.ManageSubscriptions;
import com.melnerio.tools.BaseClass;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Assigns the fourteen dependencies of ApiCalls by writing its fields directly. Those fields must
 * stay non-private and in com.melnerio.retrofit. Adding or removing one means changing the
 * field list, the constructor, create, injectMembers and the matching inject method together.
 */
public final class ApiCalls_MembersInjector implements MembersInjector<ApiCalls> {
  /**
   * The Providers are kept rather than their values, so every injectMembers call resolves the
   * dependencies again.
   */
  private final Provider<BaseClass> baseClassProvider;

  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageCountries> countriesManagerProvider;

  private final Provider<ManageCurrencies> currenciesManagerProvider;

  private final Provider<ManageMoreMenu> moreMenuManagerProvider;

  private final Provider<ManageNotifications> notificationsManagerProvider;

  private final Provider<ManageOfflineCalls> offlineCallsManagerProvider;

  private final Provider<ManageRates> ratesManagerProvider;

  private final Provider<ManageSpeedDials> speedDialsManagerProvider;

  private final Provider<ManageSubscriptions> subscriptionsManagerProvider;

  private final Provider<RetrofitApi> retrofitApiProvider;

  /**
   * This is the one Provider that injectMembers never calls directly; it is wrapped by
   * DoubleCheck.lazy instead.
   */
  private final Provider<ManageSms> smsManagerProvider;

  private final Provider<Useful> usefulProvider;

  private final Provider<WriteLog> writeLogProvider;

  /**
   * All fourteen Provider types differ, so passing them in the wrong order is a compile error
   * rather than a silent mix-up.
   */
  public ApiCalls_MembersInjector(Provider<BaseClass> baseClassProvider,
      Provider<GtmUtils> gtmUtilsProvider, Provider<ManageCountries> countriesManagerProvider,
      Provider<ManageCurrencies> currenciesManagerProvider,
      Provider<ManageMoreMenu> moreMenuManagerProvider,
      Provider<ManageNotifications> notificationsManagerProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider,
      Provider<ManageRates> ratesManagerProvider,
      Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<ManageSubscriptions> subscriptionsManagerProvider,
      Provider<RetrofitApi> retrofitApiProvider, Provider<ManageSms> smsManagerProvider,
      Provider<Useful> usefulProvider, Provider<WriteLog> writeLogProvider) {
    this.baseClassProvider = baseClassProvider;
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.countriesManagerProvider = countriesManagerProvider;
    this.currenciesManagerProvider = currenciesManagerProvider;
    this.moreMenuManagerProvider = moreMenuManagerProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.offlineCallsManagerProvider = offlineCallsManagerProvider;
    this.ratesManagerProvider = ratesManagerProvider;
    this.speedDialsManagerProvider = speedDialsManagerProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.retrofitApiProvider = retrofitApiProvider;
    this.smsManagerProvider = smsManagerProvider;
    this.usefulProvider = usefulProvider;
    this.writeLogProvider = writeLogProvider;
  }

  /**
   * Factory form of the constructor with the same parameter order.
   */
  public static MembersInjector<ApiCalls> create(Provider<BaseClass> baseClassProvider,
      Provider<GtmUtils> gtmUtilsProvider, Provider<ManageCountries> countriesManagerProvider,
      Provider<ManageCurrencies> currenciesManagerProvider,
      Provider<ManageMoreMenu> moreMenuManagerProvider,
      Provider<ManageNotifications> notificationsManagerProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider,
      Provider<ManageRates> ratesManagerProvider,
      Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<ManageSubscriptions> subscriptionsManagerProvider,
      Provider<RetrofitApi> retrofitApiProvider, Provider<ManageSms> smsManagerProvider,
      Provider<Useful> usefulProvider, Provider<WriteLog> writeLogProvider) {
    // The result is typed as MembersInjector<ApiCalls>, so code holding it reaches only
    // injectMembers through it; the static setters are reached through the class name.
    return new ApiCalls_MembersInjector(baseClassProvider, gtmUtilsProvider, countriesManagerProvider, currenciesManagerProvider, moreMenuManagerProvider, notificationsManagerProvider, offlineCallsManagerProvider, ratesManagerProvider, speedDialsManagerProvider, subscriptionsManagerProvider, retrofitApiProvider, smsManagerProvider, usefulProvider, writeLogProvider);
  }

  @Override
  public void injectMembers(ApiCalls instance) {
    // If any get() throws, injection stops at that point and every field assigned after it keeps
    // its previous value.
    injectBaseClass(instance, baseClassProvider.get());
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectCountriesManager(instance, countriesManagerProvider.get());
    injectCurrenciesManager(instance, currenciesManagerProvider.get());
    injectMoreMenuManager(instance, moreMenuManagerProvider.get());
    injectNotificationsManager(instance, notificationsManagerProvider.get());
    injectOfflineCallsManager(instance, offlineCallsManagerProvider.get());
    injectRatesManager(instance, ratesManagerProvider.get());
    injectSpeedDialsManager(instance, speedDialsManagerProvider.get());
    injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    injectRetrofitApi(instance, retrofitApiProvider.get());
    // DoubleCheck.lazy wraps the Provider so that ManageSms is resolved on the first Lazy.get(),
    // and that same instance is returned on later calls. This moves its creation out of ApiCalls'
    // own injection.
    injectSmsManager(instance, DoubleCheck.lazy(smsManagerProvider));
    injectUseful(instance, usefulProvider.get());
    // WriteLog is assigned last, so it is set only if every earlier Provider succeeded.
    injectWriteLog(instance, writeLogProvider.get());
  }

  /**
   * Each static setter assigns exactly one field with no null check, so passing null leaves that
   * field null.
   */
  public static void injectBaseClass(ApiCalls instance, BaseClass baseClass) {
    instance.baseClass = baseClass;
  }

  public static void injectGtmUtils(ApiCalls instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectCountriesManager(ApiCalls instance, ManageCountries countriesManager) {
    instance.countriesManager = countriesManager;
  }

  public static void injectCurrenciesManager(ApiCalls instance,
      ManageCurrencies currenciesManager) {
    instance.currenciesManager = currenciesManager;
  }

  public static void injectMoreMenuManager(ApiCalls instance, ManageMoreMenu moreMenuManager) {
    instance.moreMenuManager = moreMenuManager;
  }

  public static void injectNotificationsManager(ApiCalls instance,
      ManageNotifications notificationsManager) {
    // ManageNotifications is also injected into the messaging service and the dismissed receiver;
    // whether they share one instance depends on the Provider's scope.
    instance.notificationsManager = notificationsManager;
  }

  public static void injectOfflineCallsManager(ApiCalls instance,
      ManageOfflineCalls offlineCallsManager) {
    instance.offlineCallsManager = offlineCallsManager;
  }

  public static void injectRatesManager(ApiCalls instance, ManageRates ratesManager) {
    instance.ratesManager = ratesManager;
  }

  public static void injectSpeedDialsManager(ApiCalls instance,
      ManageSpeedDials speedDialsManager) {
    instance.speedDialsManager = speedDialsManager;
  }

  public static void injectSubscriptionsManager(ApiCalls instance,
      ManageSubscriptions subscriptionsManager) {
    instance.subscriptionsManager = subscriptionsManager;
  }

  public static void injectRetrofitApi(ApiCalls instance, RetrofitApi retrofitApi) {
    instance.retrofitApi = retrofitApi;
  }

  /**
   * Unlike the other setters, this one stores the Lazy wrapper itself in the field, not a
   * ManageSms.
   */
  public static void injectSmsManager(ApiCalls instance, Lazy<ManageSms> smsManager) {
    instance.smsManager = smsManager;
  }

  public static void injectUseful(ApiCalls instance, Useful useful) {
    instance.useful = useful;
  }

  public static void injectWriteLog(ApiCalls instance, WriteLog writeLog) {
    instance.writeLog = writeLog;
  }
}
