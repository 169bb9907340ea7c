/*
 * Fills the seven @Inject fields of a Settings instance. It keeps one javax.inject Provider per
 * field. injectMembers asks each provider for a value and hands it to a static setter, which
 * assigns the package-private field directly; that is why this class sits in the same package as
 * Settings. The static setters can also be called one at a time to set a single field.
 */
package com.melnerio.ui;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageCountries;
import com.melnerio.managers.ManageNotifications;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageUI;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Useful;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Settings_MembersInjector implements MembersInjector<Settings> {
  private final Provider<ApiCalls> apiCallsProvider;

  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageCountries> countriesManagerProvider;

  private final Provider<ManageNotifications> notificationsManagerProvider;

  private final Provider<ManageOfflineCalls> offlineCallsManagerProvider;

  private final Provider<ManageUI> UIManagerProvider;

  private final Provider<Useful> usefulProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until injectMembers runs.
   */
  public Settings_MembersInjector(Provider<ApiCalls> apiCallsProvider,
      Provider<GtmUtils> gtmUtilsProvider, Provider<ManageCountries> countriesManagerProvider,
      Provider<ManageNotifications> notificationsManagerProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider, Provider<ManageUI> UIManagerProvider,
      Provider<Useful> usefulProvider) {
    this.apiCallsProvider = apiCallsProvider;
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.countriesManagerProvider = countriesManagerProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.offlineCallsManagerProvider = offlineCallsManagerProvider;
    this.UIManagerProvider = UIManagerProvider;
    this.usefulProvider = usefulProvider;
  }

  /**
   * Static factory that builds a new injector from the same seven providers and returns it typed
   * as MembersInjector<Settings>.
   */
  public static MembersInjector<Settings> create(Provider<ApiCalls> apiCallsProvider,
      Provider<GtmUtils> gtmUtilsProvider, Provider<ManageCountries> countriesManagerProvider,
      Provider<ManageNotifications> notificationsManagerProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider, Provider<ManageUI> UIManagerProvider,
      Provider<Useful> usefulProvider) {
    return new Settings_MembersInjector(apiCallsProvider, gtmUtilsProvider, countriesManagerProvider, notificationsManagerProvider, offlineCallsManagerProvider, UIManagerProvider, usefulProvider);
  }

  @Override
  public void injectMembers(Settings instance) {
    // Each get() happens at injection time, so whether a field receives a shared or a fresh
    // instance depends on how that provider's binding is scoped. The fields are assigned in
    // declaration order, and none of these calls checks for null.
    injectApiCalls(instance, apiCallsProvider.get());
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectCountriesManager(instance, countriesManagerProvider.get());
    injectNotificationsManager(instance, notificationsManagerProvider.get());
    injectOfflineCallsManager(instance, offlineCallsManagerProvider.get());
    injectUIManager(instance, UIManagerProvider.get());
    injectUseful(instance, usefulProvider.get());
  }

  /**
   * Writes straight to the field and overwrites any earlier value; the other inject methods below
   * do the same.
   */
  public static void injectApiCalls(Settings instance, ApiCalls apiCalls) {
    instance.apiCalls = apiCalls;
  }

  public static void injectGtmUtils(Settings instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectCountriesManager(Settings instance, ManageCountries countriesManager) {
    instance.countriesManager = countriesManager;
  }

  public static void injectNotificationsManager(Settings instance,
      ManageNotifications notificationsManager) {
    instance.notificationsManager = notificationsManager;
  }

  public static void injectOfflineCallsManager(Settings instance,
      ManageOfflineCalls offlineCallsManager) {
    instance.offlineCallsManager = offlineCallsManager;
  }

  public static void injectUIManager(Settings instance, ManageUI UIManager) {
    instance.UIManager = UIManager;
  }

  public static void injectUseful(Settings instance, Useful useful) {
    instance.useful = useful;
  }
}
