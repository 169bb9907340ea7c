/*
 * Fills the dependency fields of a ContactInfo. It holds one Provider per dependency, and
 * injectMembers asks each provider for a value and passes it to a static setter that assigns the
 * matching field. The static setters can also be called alone to set a single field. Because the
 * setters write the fields directly from another class, those fields in ContactInfo cannot be
 * private and must stay reachable from this package.
 */
package com.melnerio.ui;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageRates;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.tools.WriteLog;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactInfo_MembersInjector implements MembersInjector<ContactInfo> {
  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageContacts> contactsManagerProvider;

  private final Provider<ManageOfflineCalls> offlineCallsManagerProvider;

  private final Provider<ManageSpeedDials> speedDialsManagerProvider;

  private final Provider<ManageRates> ratesManagerProvider;

  private final Provider<WriteLog> writeLogProvider;

  public ContactInfo_MembersInjector(Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageContacts> contactsManagerProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider,
      Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<ManageRates> ratesManagerProvider, Provider<WriteLog> writeLogProvider) {
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.offlineCallsManagerProvider = offlineCallsManagerProvider;
    this.speedDialsManagerProvider = speedDialsManagerProvider;
    this.ratesManagerProvider = ratesManagerProvider;
    this.writeLogProvider = writeLogProvider;
  }

  // Takes the same arguments, in the same order, as the constructor, and returns a new injector
  // that keeps no state beyond the six providers.
  public static MembersInjector<ContactInfo> create(Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageContacts> contactsManagerProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider,
      Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<ManageRates> ratesManagerProvider, Provider<WriteLog> writeLogProvider) {
    return new ContactInfo_MembersInjector(gtmUtilsProvider, contactsManagerProvider, offlineCallsManagerProvider, speedDialsManagerProvider, ratesManagerProvider, writeLogProvider);
  }

  @Override
  public void injectMembers(ContactInfo instance) {
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectOfflineCallsManager(instance, offlineCallsManagerProvider.get());
    injectSpeedDialsManager(instance, speedDialsManagerProvider.get());
    injectRatesManager(instance, ratesManagerProvider.get());
    injectWriteLog(instance, writeLogProvider.get());
  }

  // Like the other five setters, it overwrites the field on every call, so injecting an instance
  // twice replaces the earlier values.
  public static void injectGtmUtils(ContactInfo instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectContactsManager(ContactInfo instance, ManageContacts contactsManager) {
    instance.contactsManager = contactsManager;
  }

  public static void injectOfflineCallsManager(ContactInfo instance,
      ManageOfflineCalls offlineCallsManager) {
    instance.offlineCallsManager = offlineCallsManager;
  }

  public static void injectSpeedDialsManager(ContactInfo instance,
      ManageSpeedDials speedDialsManager) {
    instance.speedDialsManager = speedDialsManager;
  }

  public static void injectRatesManager(ContactInfo instance, ManageRates ratesManager) {
    instance.ratesManager = ratesManager;
  }

  public static void injectWriteLog(ContactInfo instance, WriteLog writeLog) {
    instance.writeLog = writeLog;
  }
}
