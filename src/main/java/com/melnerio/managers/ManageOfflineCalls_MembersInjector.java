/*
 * Sets the five @Inject fields of ManageOfflineCalls from their providers when the Dagger
 * component injects an instance. injectMembers reads each provider once per call, but wraps
 * ManageNumbers in DoubleCheck.lazy so it is resolved only on first use. The static inject methods
 * write the package-private fields directly, which needs this class to share their package.
 */
package com.melnerio.managers;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.tools.WriteLog;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ManageOfflineCalls_MembersInjector implements MembersInjector<ManageOfflineCalls> {
  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageCountries> countriesManagerProvider;

  private final Provider<ManageUI> uIManageProvider;

  private final Provider<ManageNumbers> numbersManagerProvider;

  private final Provider<WriteLog> writeLogProvider;

  public ManageOfflineCalls_MembersInjector(Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageCountries> countriesManagerProvider, Provider<ManageUI> uIManageProvider,
      Provider<ManageNumbers> numbersManagerProvider, Provider<WriteLog> writeLogProvider) {
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.countriesManagerProvider = countriesManagerProvider;
    this.uIManageProvider = uIManageProvider;
    this.numbersManagerProvider = numbersManagerProvider;
    this.writeLogProvider = writeLogProvider;
  }

  /**
   * Only forwards the five providers to the constructor.
   */
  public static MembersInjector<ManageOfflineCalls> create(Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageCountries> countriesManagerProvider, Provider<ManageUI> uIManageProvider,
      Provider<ManageNumbers> numbersManagerProvider, Provider<WriteLog> writeLogProvider) {
    return new ManageOfflineCalls_MembersInjector(gtmUtilsProvider, countriesManagerProvider,
        uIManageProvider, numbersManagerProvider, writeLogProvider);
  }

  @Override
  public void injectMembers(ManageOfflineCalls instance) {
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectCountriesManager(instance, countriesManagerProvider.get());
    injectUIManage(instance, uIManageProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls the provider once on first get() and caches the
    // result, with locking so concurrent callers share one value.
    injectNumbersManager(instance, DoubleCheck.lazy(numbersManagerProvider));
    injectWriteLog(instance, writeLogProvider.get());
  }

  public static void injectGtmUtils(ManageOfflineCalls instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectCountriesManager(ManageOfflineCalls instance,
      ManageCountries countriesManager) {
    instance.countriesManager = countriesManager;
  }

  public static void injectUIManage(ManageOfflineCalls instance, ManageUI UIManage) {
    instance.UIManage = UIManage;
  }

  public static void injectNumbersManager(ManageOfflineCalls instance,
      Lazy<ManageNumbers> numbersManager) {
    instance.numbersManager = numbersManager;
  }

  public static void injectWriteLog(ManageOfflineCalls instance, WriteLog writeLog) {
    instance.writeLog = writeLog;
  }
}
