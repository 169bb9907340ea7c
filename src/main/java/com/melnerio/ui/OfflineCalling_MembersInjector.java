/*
 * Populates the five injected fields of an OfflineCalling instance, implementing dagger's
 * MembersInjector. The constructor or create stores one provider per dependency. Each
 * injectMembers call resolves every provider through get() and passes the value to a static
 * setter, which assigns the target's field by name, so those fields must remain accessible from
 * this package.
 */
package com.melnerio.ui;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageCountries;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageUI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineCalling_MembersInjector implements MembersInjector<OfflineCalling> {
  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageCountries> countriesManagerProvider;

  private final Provider<ManageOfflineCalls> offlineCallsManagerProvider;

  private final Provider<ManageNumbers> numbersManagerProvider;

  private final Provider<ManageUI> uIManageProvider;

  public OfflineCalling_MembersInjector(Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageCountries> countriesManagerProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider, Provider<ManageUI> uIManageProvider) {
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.countriesManagerProvider = countriesManagerProvider;
    this.offlineCallsManagerProvider = offlineCallsManagerProvider;
    this.numbersManagerProvider = numbersManagerProvider;
    this.uIManageProvider = uIManageProvider;
  }

  /**
   * Forwards to the constructor with the arguments in identical order; the parameter order here
   * (gtmUtils, countries, offline calls, numbers, UI) must match the constructor's.
   */
  public static MembersInjector<OfflineCalling> create(Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageCountries> countriesManagerProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider, Provider<ManageUI> uIManageProvider) {
    return new OfflineCalling_MembersInjector(gtmUtilsProvider, countriesManagerProvider, offlineCallsManagerProvider, numbersManagerProvider, uIManageProvider);
  }

  @Override
  public void injectMembers(OfflineCalling instance) {
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectCountriesManager(instance, countriesManagerProvider.get());
    injectOfflineCallsManager(instance, offlineCallsManagerProvider.get());
    injectNumbersManager(instance, numbersManagerProvider.get());
    injectUIManage(instance, uIManageProvider.get());
  }

  public static void injectGtmUtils(OfflineCalling instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectCountriesManager(OfflineCalling instance,
      ManageCountries countriesManager) {
    instance.countriesManager = countriesManager;
  }

  public static void injectOfflineCallsManager(OfflineCalling instance,
      ManageOfflineCalls offlineCallsManager) {
    instance.offlineCallsManager = offlineCallsManager;
  }

  public static void injectNumbersManager(OfflineCalling instance,
      ManageNumbers numbersManager) {
    instance.numbersManager = numbersManager;
  }

  /**
   * Like the other setters, this stores whatever it is given, null included, and can be called
   * alone to replace just the UIManage field.
   */
  public static void injectUIManage(OfflineCalling instance, ManageUI UIManage) {
    instance.UIManage = UIManage;
  }
}
