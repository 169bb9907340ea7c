/*
 * Fills DialPad's injected fields from one Provider per dependency. The providers are supplied to
 * create or the constructor and stored. injectMembers calls get on each provider in turn and hands
 * the result to a static helper that assigns the matching field. Because the helpers write the
 * fields directly, those fields in DialPad must stay visible within this package. DialPad's
 * onCreateView triggers this through DaggerBuilder before it uses any injected manager.
 */
package com.melnerio.ui;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageCallLogs;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageCountries;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageSms;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.managers.ManageUI;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DialPad_MembersInjector implements MembersInjector<DialPad> {
  // Each provider field is final and set once in the constructor. Whether get returns a shared or
  // a new object depends on how the provider was built.
  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageContacts> contactsManagerProvider;

  private final Provider<ManageCountries> countriesManagerProvider;

  private final Provider<ManageCallLogs> callLogsManagerProvider;

  private final Provider<ManageSpeedDials> speedDialsManagerProvider;

  private final Provider<ManageNumbers> numbersManagerProvider;

  private final Provider<ManageSms> smsManagerProvider;

  private final Provider<ManageUI> uIManageProvider;

  private final Provider<Useful> usefulProvider;

  private final Provider<WriteLog> writeLogProvider;

  public DialPad_MembersInjector(Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageContacts> contactsManagerProvider,
      Provider<ManageCountries> countriesManagerProvider,
      Provider<ManageCallLogs> callLogsManagerProvider,
      Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider, Provider<ManageSms> smsManagerProvider,
      Provider<ManageUI> uIManageProvider, Provider<Useful> usefulProvider,
      Provider<WriteLog> writeLogProvider) {
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.countriesManagerProvider = countriesManagerProvider;
    this.callLogsManagerProvider = callLogsManagerProvider;
    this.speedDialsManagerProvider = speedDialsManagerProvider;
    this.numbersManagerProvider = numbersManagerProvider;
    this.smsManagerProvider = smsManagerProvider;
    this.uIManageProvider = uIManageProvider;
    this.usefulProvider = usefulProvider;
    this.writeLogProvider = writeLogProvider;
  }

  // Static factory that builds an injector from the same ten providers as the constructor.
  public static MembersInjector<DialPad> create(Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageContacts> contactsManagerProvider,
      Provider<ManageCountries> countriesManagerProvider,
      Provider<ManageCallLogs> callLogsManagerProvider,
      Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider, Provider<ManageSms> smsManagerProvider,
      Provider<ManageUI> uIManageProvider, Provider<Useful> usefulProvider,
      Provider<WriteLog> writeLogProvider) {
    return new DialPad_MembersInjector(gtmUtilsProvider, contactsManagerProvider, countriesManagerProvider, callLogsManagerProvider, speedDialsManagerProvider, numbersManagerProvider, smsManagerProvider, uIManageProvider, usefulProvider, writeLogProvider);
  }

  @Override
  public void injectMembers(DialPad instance) {
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectCountriesManager(instance, countriesManagerProvider.get());
    injectCallLogsManager(instance, callLogsManagerProvider.get());
    injectSpeedDialsManager(instance, speedDialsManagerProvider.get());
    injectNumbersManager(instance, numbersManagerProvider.get());
    injectSmsManager(instance, smsManagerProvider.get());
    injectUIManage(instance, uIManageProvider.get());
    injectUseful(instance, usefulProvider.get());
    injectWriteLog(instance, writeLogProvider.get());
  }

  // Static setters like this one let a single field be assigned on its own, for example to put a
  // test double into one DialPad field.
  public static void injectGtmUtils(DialPad instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectContactsManager(DialPad instance, ManageContacts contactsManager) {
    instance.contactsManager = contactsManager;
  }

  public static void injectCountriesManager(DialPad instance, ManageCountries countriesManager) {
    instance.countriesManager = countriesManager;
  }

  public static void injectCallLogsManager(DialPad instance, ManageCallLogs callLogsManager) {
    instance.callLogsManager = callLogsManager;
  }

  public static void injectSpeedDialsManager(DialPad instance, ManageSpeedDials speedDialsManager) {
    instance.speedDialsManager = speedDialsManager;
  }

  public static void injectNumbersManager(DialPad instance, ManageNumbers numbersManager) {
    instance.numbersManager = numbersManager;
  }

  public static void injectSmsManager(DialPad instance, ManageSms smsManager) {
    instance.smsManager = smsManager;
  }

  public static void injectUIManage(DialPad instance, ManageUI UIManage) {
    instance.UIManage = UIManage;
  }

  public static void injectUseful(DialPad instance, Useful useful) {
    instance.useful = useful;
  }

  public static void injectWriteLog(DialPad instance, WriteLog writeLog) {
    instance.writeLog = writeLog;
  }
}
