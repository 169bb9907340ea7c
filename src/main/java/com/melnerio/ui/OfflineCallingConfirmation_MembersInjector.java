/*
 * Fills the nine injected fields of an OfflineCallingConfirmation instance from nine providers,
 * implementing dagger's MembersInjector contract. The constructor or the static create factory
 * captures the providers once and holds them in final fields. Each injectMembers call then asks
 * every provider for a value and passes it to a matching static setter, which writes the target's
 * field directly. Because these setters assign fields by name from another class, the fields on
 * OfflineCallingConfirmation must stay non-private and keep these names and types.
 */
package com.melnerio.ui;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageCallLogs;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.WriteLog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineCallingConfirmation_MembersInjector implements MembersInjector<OfflineCallingConfirmation> {
  /**
   * The provider is held unresolved, and get() is deferred until injectMembers, so each injection
   * asks the provider again rather than reusing one value from construction.
   */
  private final Provider<ApiCalls> apiCallsProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageCallLogs> callLogsManagerProvider;

  private final Provider<ManageContacts> contactsManagerProvider;

  private final Provider<ManageNumbers> numbersManagerProvider;

  private final Provider<ManageOfflineCalls> offlineCallsManagerProvider;

  private final Provider<ManageSpeedDials> speedDialsManagerProvider;

  private final Provider<WriteLog> writeLogProvider;

  /**
   * Takes the providers in the same order as create and stores them without checks; a null
   * provider only fails later, when injectMembers calls get() on it.
   */
  public OfflineCallingConfirmation_MembersInjector(Provider<ApiCalls> apiCallsProvider,
      Provider<Connectivity> connectivityProvider, Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageCallLogs> callLogsManagerProvider,
      Provider<ManageContacts> contactsManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider,
      Provider<ManageSpeedDials> speedDialsManagerProvider, Provider<WriteLog> writeLogProvider) {
    this.apiCallsProvider = apiCallsProvider;
    this.connectivityProvider = connectivityProvider;
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.callLogsManagerProvider = callLogsManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.numbersManagerProvider = numbersManagerProvider;
    this.offlineCallsManagerProvider = offlineCallsManagerProvider;
    this.speedDialsManagerProvider = speedDialsManagerProvider;
    this.writeLogProvider = writeLogProvider;
  }

  /**
   * This static factory only forwards its arguments, in unchanged order, to the constructor, so
   * the two parameter lists must stay aligned.
   */
  public static MembersInjector<OfflineCallingConfirmation> create(
      Provider<ApiCalls> apiCallsProvider, Provider<Connectivity> connectivityProvider,
      Provider<GtmUtils> gtmUtilsProvider, Provider<ManageCallLogs> callLogsManagerProvider,
      Provider<ManageContacts> contactsManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider,
      Provider<ManageSpeedDials> speedDialsManagerProvider, Provider<WriteLog> writeLogProvider) {
    return new OfflineCallingConfirmation_MembersInjector(apiCallsProvider, connectivityProvider, gtmUtilsProvider, callLogsManagerProvider, contactsManagerProvider, numbersManagerProvider, offlineCallsManagerProvider, speedDialsManagerProvider, writeLogProvider);
  }

  @Override
  public void injectMembers(OfflineCallingConfirmation instance) {
    // Fields are set one after another in this fixed order; if any provider's get() throws, the
    // earlier fields stay assigned and the later ones keep their previous values.
    injectApiCalls(instance, apiCallsProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectCallLogsManager(instance, callLogsManagerProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectNumbersManager(instance, numbersManagerProvider.get());
    injectOfflineCallsManager(instance, offlineCallsManagerProvider.get());
    injectSpeedDialsManager(instance, speedDialsManagerProvider.get());
    injectWriteLog(instance, writeLogProvider.get());
  }

  /**
   * Each static setter writes one field with no checks, so a null value is stored as null; being
   * static, it can also be called on its own to set a single field without building the injector.
   */
  public static void injectApiCalls(OfflineCallingConfirmation instance, ApiCalls apiCalls) {
    instance.apiCalls = apiCalls;
  }

  public static void injectConnectivity(OfflineCallingConfirmation instance,
      Connectivity connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectGtmUtils(OfflineCallingConfirmation instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectCallLogsManager(OfflineCallingConfirmation instance,
      ManageCallLogs callLogsManager) {
    instance.callLogsManager = callLogsManager;
  }

  public static void injectContactsManager(OfflineCallingConfirmation instance,
      ManageContacts contactsManager) {
    instance.contactsManager = contactsManager;
  }

  public static void injectNumbersManager(OfflineCallingConfirmation instance,
      ManageNumbers numbersManager) {
    instance.numbersManager = numbersManager;
  }

  public static void injectOfflineCallsManager(OfflineCallingConfirmation instance,
      ManageOfflineCalls offlineCallsManager) {
    instance.offlineCallsManager = offlineCallsManager;
  }

  public static void injectSpeedDialsManager(OfflineCallingConfirmation instance,
      ManageSpeedDials speedDialsManager) {
    instance.speedDialsManager = speedDialsManager;
  }

  public static void injectWriteLog(OfflineCallingConfirmation instance, WriteLog writeLog) {
    instance.writeLog = writeLog;
  }
}
