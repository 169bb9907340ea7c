/*
 * Fills CallInfo's eight @Inject fields from Dagger providers. One Provider per field is set once,
 * through either the constructor or the static create factory. injectMembers then calls get() on
 * each provider in a fixed order and passes each value to a static setter that assigns the
 * matching field. The setters are public and static, so they can also be called one at a time.
 */
package com.melnerio.ui;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageCallLogs;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageCountries;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.managers.ManageUI;
import com.melnerio.tools.WriteLog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallInfo_MembersInjector implements MembersInjector<CallInfo> {
  /**
   * Each provider is asked once per injectMembers call; whether get() returns a shared or a new
   * instance depends on how the binding is scoped in the component.
   */
  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageCallLogs> callLogsManagerProvider;

  private final Provider<ManageContacts> contactsManagerProvider;

  private final Provider<ManageCountries> countriesManagerProvider;

  private final Provider<ManageSpeedDials> speedDialsManagerProvider;

  private final Provider<ManageOfflineCalls> offlineCallsManagerProvider;

  private final Provider<ManageUI> uIManageProvider;

  private final Provider<WriteLog> writeLogProvider;

  /**
   * The parameter order here is the order the component must use when building the injector.
   */
  public CallInfo_MembersInjector(Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageCallLogs> callLogsManagerProvider,
      Provider<ManageContacts> contactsManagerProvider,
      Provider<ManageCountries> countriesManagerProvider,
      Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider,
      Provider<ManageUI> uIManageProvider, Provider<WriteLog> writeLogProvider) {
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.callLogsManagerProvider = callLogsManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.countriesManagerProvider = countriesManagerProvider;
    this.speedDialsManagerProvider = speedDialsManagerProvider;
    this.offlineCallsManagerProvider = offlineCallsManagerProvider;
    this.uIManageProvider = uIManageProvider;
    this.writeLogProvider = writeLogProvider;
  }

  /**
   * Passes its arguments straight through in the same order, so any change to the constructor's
   * parameters has to be made here as well.
   */
  public static MembersInjector<CallInfo> create(Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageCallLogs> callLogsManagerProvider,
      Provider<ManageContacts> contactsManagerProvider,
      Provider<ManageCountries> countriesManagerProvider,
      Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider,
      Provider<ManageUI> uIManageProvider, Provider<WriteLog> writeLogProvider) {
    return new CallInfo_MembersInjector(gtmUtilsProvider, callLogsManagerProvider, contactsManagerProvider, countriesManagerProvider, speedDialsManagerProvider, offlineCallsManagerProvider, uIManageProvider, writeLogProvider);
  }

  @Override
  public void injectMembers(CallInfo instance) {
    // Each setter only assigns its field, so no injection depends on another field being set
    // first; the order only fixes when each provider is asked for a value.
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectCallLogsManager(instance, callLogsManagerProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectCountriesManager(instance, countriesManagerProvider.get());
    injectSpeedDialsManager(instance, speedDialsManagerProvider.get());
    injectOfflineCallsManager(instance, offlineCallsManagerProvider.get());
    injectUIManage(instance, uIManageProvider.get());
    injectWriteLog(instance, writeLogProvider.get());
  }

  /**
   * These setters write CallInfo's fields directly. Those fields must therefore stay non-private
   * and in package com.melnerio.ui.
   */
  public static void injectGtmUtils(CallInfo instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectCallLogsManager(CallInfo instance, ManageCallLogs callLogsManager) {
    instance.callLogsManager = callLogsManager;
  }

  public static void injectContactsManager(CallInfo instance, ManageContacts contactsManager) {
    instance.contactsManager = contactsManager;
  }

  public static void injectCountriesManager(CallInfo instance, ManageCountries countriesManager) {
    instance.countriesManager = countriesManager;
  }

  public static void injectSpeedDialsManager(CallInfo instance,
      ManageSpeedDials speedDialsManager) {
    instance.speedDialsManager = speedDialsManager;
  }

  public static void injectOfflineCallsManager(CallInfo instance,
      ManageOfflineCalls offlineCallsManager) {
    instance.offlineCallsManager = offlineCallsManager;
  }

  /**
   * The target field keeps CallInfo's name UIManage; renaming that field means changing this
   * assignment too.
   */
  public static void injectUIManage(CallInfo instance, ManageUI UIManage) {
    instance.UIManage = UIManage;
  }

  public static void injectWriteLog(CallInfo instance, WriteLog writeLog) {
    instance.writeLog = writeLog;
  }
}
