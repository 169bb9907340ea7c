/*
 * Fills the nine dependency fields of an AddNewPinless activity. The constructor or create stores
 * one Provider per field. injectMembers then asks each provider for a value in a fixed order,
 * starting with apiCalls and ending with writeLog, and hands each value to a static setter that
 * assigns the field. The setters are public and static, so a caller can assign a single field with
 * a ready object without going through a provider.
 */
package com.melnerio.ui;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageCountries;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageUI;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNewPinless_MembersInjector implements MembersInjector<AddNewPinless> {
  /**
   * Each provider is kept for the life of this injector and asked again on every injectMembers
   * call. Whether two activities share one object therefore depends on how each provider is bound.
   */
  private final Provider<ApiCalls> apiCallsProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageCountries> countriesManagerProvider;

  private final Provider<ManageNumbers> numbersManagerProvider;

  private final Provider<ManageOfflineCalls> offlineCallsManagerProvider;

  private final Provider<ManageUI> uIManagerProvider;

  private final Provider<Useful> usefulProvider;

  private final Provider<WriteLog> writeLogProvider;

  /**
   * No null checks are made here. A null provider only fails later, with NullPointerException,
   * when injectMembers calls its get().
   */
  public AddNewPinless_MembersInjector(Provider<ApiCalls> apiCallsProvider,
      Provider<Connectivity> connectivityProvider, Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageCountries> countriesManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider,
      Provider<ManageUI> uIManagerProvider, Provider<Useful> usefulProvider,
      Provider<WriteLog> writeLogProvider) {
    this.apiCallsProvider = apiCallsProvider;
    this.connectivityProvider = connectivityProvider;
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.countriesManagerProvider = countriesManagerProvider;
    this.numbersManagerProvider = numbersManagerProvider;
    this.offlineCallsManagerProvider = offlineCallsManagerProvider;
    this.uIManagerProvider = uIManagerProvider;
    this.usefulProvider = usefulProvider;
    this.writeLogProvider = writeLogProvider;
  }

  /**
   * Static factory returning the interface type. All nine parameter types differ, so passing
   * providers in the wrong order is a compile error rather than silently swapping fields.
   */
  public static MembersInjector<AddNewPinless> create(Provider<ApiCalls> apiCallsProvider,
      Provider<Connectivity> connectivityProvider, Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageCountries> countriesManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider,
      Provider<ManageUI> uIManagerProvider, Provider<Useful> usefulProvider,
      Provider<WriteLog> writeLogProvider) {
    return new AddNewPinless_MembersInjector(apiCallsProvider, connectivityProvider, gtmUtilsProvider, countriesManagerProvider, numbersManagerProvider, offlineCallsManagerProvider, uIManagerProvider, usefulProvider, writeLogProvider);
  }

  @Override
  public void injectMembers(AddNewPinless instance) {
    // Fields are filled in this order. If a provider's get() throws, the fields before it are
    // already set and the rest stay as they were, typically null, so the activity would fail later
    // when it touches them.
    injectApiCalls(instance, apiCallsProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectCountriesManager(instance, countriesManagerProvider.get());
    injectNumbersManager(instance, numbersManagerProvider.get());
    injectOfflineCallsManager(instance, offlineCallsManagerProvider.get());
    injectUIManager(instance, uIManagerProvider.get());
    injectUseful(instance, usefulProvider.get());
    injectWriteLog(instance, writeLogProvider.get());
  }

  /**
   * These setters write the activity's fields directly. Those fields must stay non-private and in
   * package com.melnerio.ui.
   */
  public static void injectApiCalls(AddNewPinless instance, ApiCalls apiCalls) {
    // The setter accepts any value, including null, and overwrites any earlier assignment.
    instance.apiCalls = apiCalls;
  }

  public static void injectConnectivity(AddNewPinless instance, Connectivity connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectGtmUtils(AddNewPinless instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectCountriesManager(AddNewPinless instance,
      ManageCountries countriesManager) {
    instance.countriesManager = countriesManager;
  }

  public static void injectNumbersManager(AddNewPinless instance, ManageNumbers numbersManager) {
    instance.numbersManager = numbersManager;
  }

  public static void injectOfflineCallsManager(AddNewPinless instance,
      ManageOfflineCalls offlineCallsManager) {
    instance.offlineCallsManager = offlineCallsManager;
  }

  public static void injectUIManager(AddNewPinless instance, ManageUI UIManager) {
    instance.UIManager = UIManager;
  }

  public static void injectUseful(AddNewPinless instance, Useful useful) {
    instance.useful = useful;
  }

  public static void injectWriteLog(AddNewPinless instance, WriteLog writeLog) {
    // writeLog is filled last, so it is the field most likely to stay unset when an earlier
    // provider fails.
    instance.writeLog = writeLog;
  }
}
