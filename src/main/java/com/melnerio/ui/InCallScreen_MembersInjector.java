/*
 * Sets the eleven injected fields of InCallScreen from providers. Construction, directly or
 * through create, stores one Provider per dependency. injectMembers then calls get() on each one,
 * in alphabetical order by type name, and passes the result to a matching static method that
 * assigns the field. Those assignments need the fields to stay visible to this package. A new
 * injected field is filled only once it has a provider, a constructor argument and a call in
 * injectMembers.
 */
package com.melnerio.ui;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageCallLogs;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.tools.BaseClass;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.PowerSaverHelper;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InCallScreen_MembersInjector implements MembersInjector<InCallScreen> {
  /**
   * Providers are held rather than values, so each dependency is fetched when injectMembers runs.
   */
  private final Provider<BaseClass> baseClassProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageCallLogs> callLogsManagerProvider;

  private final Provider<ManageContacts> contactsManagerProvider;

  private final Provider<ManageNumbers> numbersManagerProvider;

  private final Provider<ManageOfflineCalls> offlineCallsManagerProvider;

  private final Provider<ManageSpeedDials> speedDialsManagerProvider;

  private final Provider<PowerSaverHelper> powerSaverHelperProvider;

  private final Provider<Useful> usefulProvider;

  private final Provider<WriteLog> writeLogProvider;

  /**
   * Argument order matches the field order and the call order in injectMembers. No argument is
   * checked for null, so a null provider fails only when injectMembers calls get() on it.
   */
  public InCallScreen_MembersInjector(Provider<BaseClass> baseClassProvider,
      Provider<Connectivity> connectivityProvider, Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageCallLogs> callLogsManagerProvider,
      Provider<ManageContacts> contactsManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider,
      Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<PowerSaverHelper> powerSaverHelperProvider, Provider<Useful> usefulProvider,
      Provider<WriteLog> writeLogProvider) {
    this.baseClassProvider = baseClassProvider;
    this.connectivityProvider = connectivityProvider;
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.callLogsManagerProvider = callLogsManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.numbersManagerProvider = numbersManagerProvider;
    this.offlineCallsManagerProvider = offlineCallsManagerProvider;
    this.speedDialsManagerProvider = speedDialsManagerProvider;
    this.powerSaverHelperProvider = powerSaverHelperProvider;
    this.usefulProvider = usefulProvider;
    this.writeLogProvider = writeLogProvider;
  }

  /**
   * Static factory that passes its arguments to the constructor in the same order.
   */
  public static MembersInjector<InCallScreen> create(Provider<BaseClass> baseClassProvider,
      Provider<Connectivity> connectivityProvider, Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageCallLogs> callLogsManagerProvider,
      Provider<ManageContacts> contactsManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider,
      Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<PowerSaverHelper> powerSaverHelperProvider, Provider<Useful> usefulProvider,
      Provider<WriteLog> writeLogProvider) {
    return new InCallScreen_MembersInjector(baseClassProvider, connectivityProvider, gtmUtilsProvider, callLogsManagerProvider, contactsManagerProvider, numbersManagerProvider, offlineCallsManagerProvider, speedDialsManagerProvider, powerSaverHelperProvider, usefulProvider, writeLogProvider);
  }

  @Override
  public void injectMembers(InCallScreen instance) {
    // Fields are set in this fixed order, so a get() that throws leaves every field after it
    // unset.
    injectBaseClass(instance, baseClassProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectCallLogsManager(instance, callLogsManagerProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectNumbersManager(instance, numbersManagerProvider.get());
    injectOfflineCallsManager(instance, offlineCallsManagerProvider.get());
    injectSpeedDialsManager(instance, speedDialsManagerProvider.get());
    injectPowerSaverHelper(instance, powerSaverHelperProvider.get());
    injectUseful(instance, usefulProvider.get());
    injectWriteLog(instance, writeLogProvider.get());
  }

  /**
   * Each static setter overwrites the field without a condition, so calling injectMembers twice
   * replaces every value with what the providers return next.
   */
  public static void injectBaseClass(InCallScreen instance, BaseClass baseClass) {
    instance.baseClass = baseClass;
  }

  public static void injectConnectivity(InCallScreen instance, Connectivity connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectGtmUtils(InCallScreen instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  /**
   * Manager field names differ from their type names, for example callLogsManager for
   * ManageCallLogs; renaming a field on InCallScreen means changing the matching setter here.
   */
  public static void injectCallLogsManager(InCallScreen instance, ManageCallLogs callLogsManager) {
    instance.callLogsManager = callLogsManager;
  }

  public static void injectContactsManager(InCallScreen instance, ManageContacts contactsManager) {
    instance.contactsManager = contactsManager;
  }

  public static void injectNumbersManager(InCallScreen instance, ManageNumbers numbersManager) {
    instance.numbersManager = numbersManager;
  }

  /**
   * Like the other setters, this one takes null and stores it unchanged.
   */
  public static void injectOfflineCallsManager(InCallScreen instance,
      ManageOfflineCalls offlineCallsManager) {
    instance.offlineCallsManager = offlineCallsManager;
  }

  public static void injectSpeedDialsManager(InCallScreen instance,
      ManageSpeedDials speedDialsManager) {
    instance.speedDialsManager = speedDialsManager;
  }

  /**
   * The setter is static, so it can set this field on its own without building the whole injector.
   */
  public static void injectPowerSaverHelper(InCallScreen instance,
      PowerSaverHelper powerSaverHelper) {
    instance.powerSaverHelper = powerSaverHelper;
  }

  public static void injectUseful(InCallScreen instance, Useful useful) {
    instance.useful = useful;
  }

  public static void injectWriteLog(InCallScreen instance, WriteLog writeLog) {
    instance.writeLog = writeLog;
  }
}
