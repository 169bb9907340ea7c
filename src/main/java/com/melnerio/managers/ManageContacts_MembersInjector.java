/*
 * Dagger members injector for ManageContacts. It holds providers for countries, speed dials,
 * numbers, WriteLog and the repository, and injectMembers assigns one value from each to the
 * matching field in that order. create and the static per-field inject methods let component code
 * build the injector or set one field at a time.
 */
package com.melnerio.managers;

import com.melnerio.database.DatabaseRepository;
import com.melnerio.tools.WriteLog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageContacts_MembersInjector implements MembersInjector<ManageContacts> {
  private final Provider<ManageCountries> countriesManagerProvider;

  private final Provider<ManageSpeedDials> speedDialsManagerProvider;

  private final Provider<ManageNumbers> numbersManagerProvider;

  private final Provider<WriteLog> writeLogProvider;

  private final Provider<DatabaseRepository> mRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public ManageContacts_MembersInjector(Provider<ManageCountries> countriesManagerProvider,
      Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider, Provider<WriteLog> writeLogProvider,
      Provider<DatabaseRepository> mRepositoryProvider) {
    this.countriesManagerProvider = countriesManagerProvider;
    this.speedDialsManagerProvider = speedDialsManagerProvider;
    this.numbersManagerProvider = numbersManagerProvider;
    this.writeLogProvider = writeLogProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<ManageContacts> create(
      Provider<ManageCountries> countriesManagerProvider,
      Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider, Provider<WriteLog> writeLogProvider,
      Provider<DatabaseRepository> mRepositoryProvider) {
    return new ManageContacts_MembersInjector(countriesManagerProvider, speedDialsManagerProvider, numbersManagerProvider, writeLogProvider, mRepositoryProvider);
  }

  @Override
  public void injectMembers(ManageContacts instance) {
    injectCountriesManager(instance, countriesManagerProvider.get());
    injectSpeedDialsManager(instance, speedDialsManagerProvider.get());
    injectNumbersManager(instance, numbersManagerProvider.get());
    injectWriteLog(instance, writeLogProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
  }

  /**
   * Assigning the field directly requires it to stay non-private and in com.melnerio.managers.
   */
  public static void injectCountriesManager(ManageContacts instance,
      ManageCountries countriesManager) {
    instance.countriesManager = countriesManager;
  }

  public static void injectSpeedDialsManager(ManageContacts instance,
      ManageSpeedDials speedDialsManager) {
    instance.speedDialsManager = speedDialsManager;
  }

  public static void injectNumbersManager(ManageContacts instance,
      ManageNumbers numbersManager) {
    instance.numbersManager = numbersManager;
  }

  /**
   * Sets the logger by direct assignment, the same way as the other fields.
   */
  public static void injectWriteLog(ManageContacts instance, WriteLog writeLog) {
    instance.writeLog = writeLog;
  }

  public static void injectMRepository(ManageContacts instance,
      DatabaseRepository mRepository) {
    // The repository is assigned last, after the managers and the logger.
    instance.mRepository = mRepository;
  }
}
