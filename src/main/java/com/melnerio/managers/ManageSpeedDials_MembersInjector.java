/*
 * Fills the seven injectable fields of a ManageSpeedDials object from providers captured at
 * construction. injectMembers is the single entry point: it calls one static setter per field, in
 * a fixed order. ApiCalls is handed over as a Lazy wrapper, so it is only resolved when
 * ManageSpeedDials first asks for it. The other six dependencies are fetched from their providers
 * right away. The setters write package-visible fields directly, which works because
 * ManageSpeedDials is referenced unqualified and therefore lives in this same package.
 */
package com.melnerio.managers;

import com.melnerio.database.DatabaseRepository;
import com.melnerio.retrofit.ApiCalls;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ManageSpeedDials_MembersInjector implements MembersInjector<ManageSpeedDials> {
  /**
   * Each provider is kept for the injector's lifetime, so one injector can fill many
   * ManageSpeedDials objects, calling the providers again on every injectMembers call.
   */
  private final Provider<ApiCalls> apiCallsProvider;

  private final Provider<ManageCountries> countriesManagerProvider;

  private final Provider<ManageNumbers> numbersManagerProvider;

  private final Provider<ManageOfflineCalls> offlineCallsManagerProvider;

  private final Provider<ManageRates> ratesManagerProvider;

  private final Provider<ManageUI> uIManageProvider;

  private final Provider<DatabaseRepository> mRepositoryProvider;

  public ManageSpeedDials_MembersInjector(Provider<ApiCalls> apiCallsProvider,
      Provider<ManageCountries> countriesManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider,
      Provider<ManageRates> ratesManagerProvider, Provider<ManageUI> uIManageProvider,
      Provider<DatabaseRepository> mRepositoryProvider) {
    this.apiCallsProvider = apiCallsProvider;
    this.countriesManagerProvider = countriesManagerProvider;
    this.numbersManagerProvider = numbersManagerProvider;
    this.offlineCallsManagerProvider = offlineCallsManagerProvider;
    this.ratesManagerProvider = ratesManagerProvider;
    this.uIManageProvider = uIManageProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  /**
   * Static factory equivalent to the constructor, typed as the MembersInjector interface so
   * callers need not know this concrete class.
   */
  public static MembersInjector<ManageSpeedDials> create(
      Provider<ApiCalls> apiCallsProvider,
      Provider<ManageCountries> countriesManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider,
      Provider<ManageRates> ratesManagerProvider, Provider<ManageUI> uIManageProvider,
      Provider<DatabaseRepository> mRepositoryProvider) {
    return new ManageSpeedDials_MembersInjector(apiCallsProvider, countriesManagerProvider, numbersManagerProvider, offlineCallsManagerProvider, ratesManagerProvider, uIManageProvider, mRepositoryProvider);
  }

  @Override
  public void injectMembers(ManageSpeedDials instance) {
    // DoubleCheck.lazy calls the provider only on the first get() and caches that result under
    // double-checked locking. A new wrapper is made on each injectMembers call, so the cache is
    // per injected instance.
    injectApiCalls(instance, DoubleCheck.lazy(apiCallsProvider));
    // These get() calls run immediately and in this order. If one provider throws, the fields
    // after it stay unset.
    injectCountriesManager(instance, countriesManagerProvider.get());
    injectNumbersManager(instance, numbersManagerProvider.get());
    injectOfflineCallsManager(instance, offlineCallsManagerProvider.get());
    injectRatesManager(instance, ratesManagerProvider.get());
    injectUIManage(instance, uIManageProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
  }

  /**
   * Each static setter assigns exactly one field with no null check, so a null argument is stored
   * as is.
   */
  public static void injectApiCalls(ManageSpeedDials instance, Lazy<ApiCalls> apiCalls) {
    instance.apiCalls = apiCalls;
  }

  public static void injectCountriesManager(ManageSpeedDials instance,
      ManageCountries countriesManager) {
    instance.countriesManager = countriesManager;
  }

  public static void injectNumbersManager(ManageSpeedDials instance, ManageNumbers numbersManager) {
    instance.numbersManager = numbersManager;
  }

  public static void injectOfflineCallsManager(ManageSpeedDials instance,
      ManageOfflineCalls offlineCallsManager) {
    instance.offlineCallsManager = offlineCallsManager;
  }

  public static void injectRatesManager(ManageSpeedDials instance, ManageRates ratesManager) {
    instance.ratesManager = ratesManager;
  }

  public static void injectUIManage(ManageSpeedDials instance, ManageUI UIManage) {
    instance.UIManage = UIManage;
  }

  public static void injectMRepository(ManageSpeedDials instance, DatabaseRepository mRepository) {
    instance.mRepository = mRepository;
  }
}
