/*
 * Dagger members injector for ManageCallLogs. It stores one provider per injected field, and
 * injectMembers takes a value from each in a fixed order (countries, contacts, numbers, dates,
 * speed dials, then the repository) and assigns it straight into the field. The static create
 * method and the per-field inject methods let component code build the injector or set a single
 * field; each inject method only assigns.
 */
package com.melnerio.managers;

import com.melnerio.database.DatabaseRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageCallLogs_MembersInjector implements MembersInjector<ManageCallLogs> {
  private final Provider<ManageCountries> countriesManagerProvider;

  private final Provider<ManageContacts> contactsManagerProvider;

  private final Provider<ManageNumbers> numbersManagerProvider;

  private final Provider<ManageDates> datesManagerProvider;

  private final Provider<ManageSpeedDials> speedDialsManagerProvider;

  private final Provider<DatabaseRepository> mRepositoryProvider;

  /**
   * Providers are only stored here; no dependency is resolved until injectMembers runs.
   */
  public ManageCallLogs_MembersInjector(Provider<ManageCountries> countriesManagerProvider,
      Provider<ManageContacts> contactsManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider, Provider<ManageDates> datesManagerProvider,
      Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<DatabaseRepository> mRepositoryProvider) {
    this.countriesManagerProvider = countriesManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.numbersManagerProvider = numbersManagerProvider;
    this.datesManagerProvider = datesManagerProvider;
    this.speedDialsManagerProvider = speedDialsManagerProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ManageCallLogs> create(
      Provider<ManageCountries> countriesManagerProvider,
      Provider<ManageContacts> contactsManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider, Provider<ManageDates> datesManagerProvider,
      Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<DatabaseRepository> mRepositoryProvider) {
    return new ManageCallLogs_MembersInjector(countriesManagerProvider, contactsManagerProvider, numbersManagerProvider, datesManagerProvider, speedDialsManagerProvider, mRepositoryProvider);
  }

  @Override
  public void injectMembers(ManageCallLogs instance) {
    injectCountriesManager(instance, countriesManagerProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectNumbersManager(instance, numbersManagerProvider.get());
    injectDatesManager(instance, datesManagerProvider.get());
    injectSpeedDialsManager(instance, speedDialsManagerProvider.get());
    // The repository is assigned last, after all five managers.
    injectMRepository(instance, mRepositoryProvider.get());
  }

  /**
   * Assigning the field directly requires it to stay non-private and in com.melnerio.managers.
   */
  public static void injectCountriesManager(ManageCallLogs instance,
      ManageCountries countriesManager) {
    instance.countriesManager = countriesManager;
  }

  public static void injectContactsManager(ManageCallLogs instance,
      ManageContacts contactsManager) {
    // Like the other inject methods, it does a plain assignment with no null check on the value.
    instance.contactsManager = contactsManager;
  }

  public static void injectNumbersManager(ManageCallLogs instance,
      ManageNumbers numbersManager) {
    instance.numbersManager = numbersManager;
  }

  public static void injectDatesManager(ManageCallLogs instance,
      ManageDates datesManager) {
    instance.datesManager = datesManager;
  }

  public static void injectSpeedDialsManager(ManageCallLogs instance,
      ManageSpeedDials speedDialsManager) {
    instance.speedDialsManager = speedDialsManager;
  }

  public static void injectMRepository(ManageCallLogs instance,
      DatabaseRepository mRepository) {
    instance.mRepository = mRepository;
  }
}
