/*
 * Assigns CallInfoViewModel's four injected fields from providers, using Dagger's MembersInjector
 * contract. injectMembers pulls one instance from each provider and hands it to a static setter
 * that writes the package-private field directly.
 */
package com.melnerio.ui.viewmodels;

import com.melnerio.database.DatabaseRepository;
import com.melnerio.managers.ManageCallLogs;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageCountries;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallInfoViewModel_MembersInjector implements MembersInjector<CallInfoViewModel> {
  /**
   * Providers are kept rather than instances, so every injectMembers call asks again; whether it
   * gets a fresh or shared object depends on each provider's scope.
   */
  private final Provider<ManageCallLogs> manageCallLogsProvider;

  private final Provider<ManageContacts> contactsManagerProvider;

  private final Provider<ManageCountries> countriesManagerProvider;

  private final Provider<DatabaseRepository> mRepositoryProvider;

  public CallInfoViewModel_MembersInjector(Provider<ManageCallLogs> manageCallLogsProvider,
      Provider<ManageContacts> contactsManagerProvider,
      Provider<ManageCountries> countriesManagerProvider,
      Provider<DatabaseRepository> mRepositoryProvider) {
    this.manageCallLogsProvider = manageCallLogsProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.countriesManagerProvider = countriesManagerProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  /**
   * Static factory with the same effect as the constructor; the argument order must match the
   * constructor's.
   */
  public static MembersInjector<CallInfoViewModel> create(
      Provider<ManageCallLogs> manageCallLogsProvider,
      Provider<ManageContacts> contactsManagerProvider,
      Provider<ManageCountries> countriesManagerProvider,
      Provider<DatabaseRepository> mRepositoryProvider) {
    return new CallInfoViewModel_MembersInjector(manageCallLogsProvider, contactsManagerProvider, countriesManagerProvider, mRepositoryProvider);
  }

  @Override
  public void injectMembers(CallInfoViewModel instance) {
    injectManageCallLogs(instance, manageCallLogsProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectCountriesManager(instance, countriesManagerProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
  }

  /**
   * The static setters write fields directly, which works only because this class sits in the view
   * model's package and the fields are not private.
   */
  public static void injectManageCallLogs(CallInfoViewModel instance,
      ManageCallLogs manageCallLogs) {
    instance.manageCallLogs = manageCallLogs;
  }

  public static void injectContactsManager(CallInfoViewModel instance,
      ManageContacts contactsManager) {
    instance.contactsManager = contactsManager;
  }

  public static void injectCountriesManager(CallInfoViewModel instance,
      ManageCountries countriesManager) {
    instance.countriesManager = countriesManager;
  }

  public static void injectMRepository(CallInfoViewModel instance, DatabaseRepository mRepository) {
    instance.mRepository = mRepository;
  }
}
