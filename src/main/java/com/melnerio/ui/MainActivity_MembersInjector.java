/*
 * Dagger members injector that fills the injected fields of a MainActivity. It is built with
 * fifteen providers, one per dependency, kept in final fields. injectMembers calls get on each
 * provider in turn and hands the result to a static setter, which assigns it straight to the
 * activity's field. The speed dials manager alone goes through the static setter of
 * TabsActivity_MembersInjector, while the other fourteen use setters declared here. Each binding's
 * scope, not this class, decides whether get returns a shared object or a new one.
 */
package com.melnerio.ui;

import com.melnerio.AbstractClasses.TabsActivity_MembersInjector;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageCallLogs;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageCountries;
import com.melnerio.managers.ManageNotifications;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageSms;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.managers.ManageUI;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.BaseClass;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // Each provider is stored unresolved and nothing is fetched until injectMembers runs, so
  // building the injector creates none of the dependencies.
  private final Provider<ManageSpeedDials> speedDialsManagerProvider;

  private final Provider<ApiCalls> apiCallsProvider;

  private final Provider<BaseClass> baseClassProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageContacts> contactsManagerProvider;

  private final Provider<ManageCountries> countriesManagerProvider;

  private final Provider<ManageNumbers> numbersManagerProvider;

  private final Provider<ManageOfflineCalls> offlineCallsManagerProvider;

  private final Provider<ManageUI> uIManageProvider;

  private final Provider<ManageNotifications> notificationsManagerProvider;

  private final Provider<Useful> usefulProvider;

  private final Provider<WriteLog> writeLogProvider;

  private final Provider<ManageCallLogs> callLogsManagerProvider;

  private final Provider<ManageSms> smsManagerProvider;

  // Only copies the fifteen providers, in the same order as create and the field list. Every
  // parameter has a different Provider type, so swapping two arguments fails to compile instead of
  // wiring a field to the wrong object.
  public MainActivity_MembersInjector(Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<ApiCalls> apiCallsProvider, Provider<BaseClass> baseClassProvider,
      Provider<Connectivity> connectivityProvider, Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageContacts> contactsManagerProvider,
      Provider<ManageCountries> countriesManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider, Provider<ManageUI> uIManageProvider,
      Provider<ManageNotifications> notificationsManagerProvider, Provider<Useful> usefulProvider,
      Provider<WriteLog> writeLogProvider, Provider<ManageCallLogs> callLogsManagerProvider,
      Provider<ManageSms> smsManagerProvider) {
    this.speedDialsManagerProvider = speedDialsManagerProvider;
    this.apiCallsProvider = apiCallsProvider;
    this.baseClassProvider = baseClassProvider;
    this.connectivityProvider = connectivityProvider;
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.countriesManagerProvider = countriesManagerProvider;
    this.numbersManagerProvider = numbersManagerProvider;
    this.offlineCallsManagerProvider = offlineCallsManagerProvider;
    this.uIManageProvider = uIManageProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.usefulProvider = usefulProvider;
    this.writeLogProvider = writeLogProvider;
    this.callLogsManagerProvider = callLogsManagerProvider;
    this.smsManagerProvider = smsManagerProvider;
  }

  // Static factory with the same fifteen parameters in the same order. It forwards them to the
  // constructor and returns the injector typed as MembersInjector<MainActivity>.
  public static MembersInjector<MainActivity> create(
      Provider<ManageSpeedDials> speedDialsManagerProvider, Provider<ApiCalls> apiCallsProvider,
      Provider<BaseClass> baseClassProvider, Provider<Connectivity> connectivityProvider,
      Provider<GtmUtils> gtmUtilsProvider, Provider<ManageContacts> contactsManagerProvider,
      Provider<ManageCountries> countriesManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider, Provider<ManageUI> uIManageProvider,
      Provider<ManageNotifications> notificationsManagerProvider, Provider<Useful> usefulProvider,
      Provider<WriteLog> writeLogProvider, Provider<ManageCallLogs> callLogsManagerProvider,
      Provider<ManageSms> smsManagerProvider) {
    return new MainActivity_MembersInjector(speedDialsManagerProvider, apiCallsProvider, baseClassProvider, connectivityProvider, gtmUtilsProvider, contactsManagerProvider, countriesManagerProvider, numbersManagerProvider, offlineCallsManagerProvider, uIManageProvider, notificationsManagerProvider, usefulProvider, writeLogProvider, callLogsManagerProvider, smsManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The speed dials manager is set through the TabsActivity injector's static method, so this
    // class declares no setter for it.
    TabsActivity_MembersInjector.injectSpeedDialsManager(instance, speedDialsManagerProvider.get());
    injectApiCalls(instance, apiCallsProvider.get());
    injectBaseClass(instance, baseClassProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectCountriesManager(instance, countriesManagerProvider.get());
    injectNumbersManager(instance, numbersManagerProvider.get());
    injectOfflineCallsManager(instance, offlineCallsManagerProvider.get());
    injectUIManage(instance, uIManageProvider.get());
    injectNotificationsManager(instance, notificationsManagerProvider.get());
    injectUseful(instance, usefulProvider.get());
    injectWriteLog(instance, writeLogProvider.get());
    injectCallLogsManager(instance, callLogsManagerProvider.get());
    injectSmsManager(instance, smsManagerProvider.get());
  }

  // Each static setter is a plain field assignment with no null check. The target field must be
  // visible from this package, so making any of these fields private on MainActivity stops this
  // class from compiling.
  public static void injectApiCalls(MainActivity instance, ApiCalls apiCalls) {
    instance.apiCalls = apiCalls;
  }

  public static void injectBaseClass(MainActivity instance, BaseClass baseClass) {
    instance.baseClass = baseClass;
  }

  public static void injectConnectivity(MainActivity instance, Connectivity connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectGtmUtils(MainActivity instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectContactsManager(MainActivity instance, ManageContacts contactsManager) {
    instance.contactsManager = contactsManager;
  }

  public static void injectCountriesManager(MainActivity instance,
      ManageCountries countriesManager) {
    instance.countriesManager = countriesManager;
  }

  public static void injectNumbersManager(MainActivity instance, ManageNumbers numbersManager) {
    instance.numbersManager = numbersManager;
  }

  public static void injectOfflineCallsManager(MainActivity instance,
      ManageOfflineCalls offlineCallsManager) {
    instance.offlineCallsManager = offlineCallsManager;
  }

  public static void injectUIManage(MainActivity instance, ManageUI UIManage) {
    instance.UIManage = UIManage;
  }

  public static void injectNotificationsManager(MainActivity instance,
      ManageNotifications notificationsManager) {
    instance.notificationsManager = notificationsManager;
  }

  public static void injectUseful(MainActivity instance, Useful useful) {
    instance.useful = useful;
  }

  public static void injectWriteLog(MainActivity instance, WriteLog writeLog) {
    instance.writeLog = writeLog;
  }

  public static void injectCallLogsManager(MainActivity instance, ManageCallLogs callLogsManager) {
    instance.callLogsManager = callLogsManager;
  }

  public static void injectSmsManager(MainActivity instance, ManageSms smsManager) {
    instance.smsManager = smsManager;
  }
}
