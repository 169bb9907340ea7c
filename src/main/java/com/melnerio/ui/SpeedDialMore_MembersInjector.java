/*
 * Fills the eight @Inject fields of a SpeedDialMore from Dagger Providers through the
 * MembersInjector interface. The constructor and create() only store the providers. Each
 * injectMembers call asks every provider for an instance and hands it to a static setter, which
 * assigns the matching field directly. Because the setters write those fields from another class
 * in the same package, the fields in SpeedDialMore cannot be private. SpeedDialMore calls its
 * component's inject in onCreate, before it uses any manager.
 */
package com.melnerio.ui;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageCountries;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageSms;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.tools.Useful;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeedDialMore_MembersInjector implements MembersInjector<SpeedDialMore> {
  /**
   * Providers are kept instead of instances, so whether each injectMembers call gets a new or a
   * shared object depends on the binding's scope.
   */
  private final Provider<ManageContacts> contactsManagerProvider;

  private final Provider<ManageCountries> countriesManagerProvider;

  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageNumbers> numbersManagerProvider;

  private final Provider<ManageOfflineCalls> offlineCallsManagerProvider;

  private final Provider<ManageSms> smsManagerProvider;

  private final Provider<ManageSpeedDials> speedDialsManagerProvider;

  private final Provider<Useful> usefulProvider;

  /**
   * Stores the eight providers without calling them; no dependency is created until injectMembers
   * runs.
   */
  public SpeedDialMore_MembersInjector(Provider<ManageContacts> contactsManagerProvider,
      Provider<ManageCountries> countriesManagerProvider, Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageNumbers> numbersManagerProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider,
      Provider<ManageSms> smsManagerProvider, Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<Useful> usefulProvider) {
    this.contactsManagerProvider = contactsManagerProvider;
    this.countriesManagerProvider = countriesManagerProvider;
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.numbersManagerProvider = numbersManagerProvider;
    this.offlineCallsManagerProvider = offlineCallsManagerProvider;
    this.smsManagerProvider = smsManagerProvider;
    this.speedDialsManagerProvider = speedDialsManagerProvider;
    this.usefulProvider = usefulProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor.
   */
  public static MembersInjector<SpeedDialMore> create(
      Provider<ManageContacts> contactsManagerProvider,
      Provider<ManageCountries> countriesManagerProvider, Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageNumbers> numbersManagerProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider,
      Provider<ManageSms> smsManagerProvider, Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<Useful> usefulProvider) {
    return new SpeedDialMore_MembersInjector(contactsManagerProvider, countriesManagerProvider, gtmUtilsProvider, numbersManagerProvider, offlineCallsManagerProvider, smsManagerProvider, speedDialsManagerProvider, usefulProvider);
  }

  @Override
  public void injectMembers(SpeedDialMore instance) {
    // Fields are filled one provider at a time. A provider that throws stops injection partway,
    // and the fields after it stay null.
    injectContactsManager(instance, contactsManagerProvider.get());
    injectCountriesManager(instance, countriesManagerProvider.get());
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectNumbersManager(instance, numbersManagerProvider.get());
    injectOfflineCallsManager(instance, offlineCallsManagerProvider.get());
    injectSmsManager(instance, smsManagerProvider.get());
    injectSpeedDialsManager(instance, speedDialsManagerProvider.get());
    injectUseful(instance, usefulProvider.get());
  }

  /**
   * Each static setter assigns one field and can be called on its own to set a single dependency.
   */
  public static void injectContactsManager(SpeedDialMore instance,
      ManageContacts contactsManager) {
    instance.contactsManager = contactsManager;
  }

  public static void injectCountriesManager(SpeedDialMore instance,
      ManageCountries countriesManager) {
    instance.countriesManager = countriesManager;
  }

  public static void injectGtmUtils(SpeedDialMore instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectNumbersManager(SpeedDialMore instance, ManageNumbers numbersManager) {
    instance.numbersManager = numbersManager;
  }

  public static void injectOfflineCallsManager(SpeedDialMore instance,
      ManageOfflineCalls offlineCallsManager) {
    instance.offlineCallsManager = offlineCallsManager;
  }

  public static void injectSmsManager(SpeedDialMore instance, ManageSms smsManager) {
    instance.smsManager = smsManager;
  }

  public static void injectSpeedDialsManager(SpeedDialMore instance,
      ManageSpeedDials speedDialsManager) {
    instance.speedDialsManager = speedDialsManager;
  }

  public static void injectUseful(SpeedDialMore instance, Useful useful) {
    instance.useful = useful;
  }
}
