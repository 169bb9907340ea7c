/*
 * Dagger members injector for ManageSms, holding one Provider per @Inject field. injectMembers
 * pulls a value from each provider and assigns it straight to the matching field, and each static
 * inject method sets a single field on its own. The fields have package-level access, so this
 * class must stay in the same package as ManageSms.
 */
package com.melnerio.managers;

import com.melnerio.DBHelpers.Sms_DBHelper;
import com.melnerio.database.DatabaseRepository;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.WriteLog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageSms_MembersInjector implements MembersInjector<ManageSms> {
  private final Provider<ApiCalls> apiCallsProvider;

  private final Provider<ManageContacts> contactsManagerProvider;

  private final Provider<ManageNumbers> numbersManagerProvider;

  private final Provider<Sms_DBHelper> myDBProvider;

  private final Provider<WriteLog> writeLogProvider;

  private final Provider<DatabaseRepository> mRepositoryProvider;

  /**
   * Only stores the providers; no value is resolved until injectMembers runs.
   */
  public ManageSms_MembersInjector(Provider<ApiCalls> apiCallsProvider,
      Provider<ManageContacts> contactsManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider, Provider<Sms_DBHelper> myDBProvider,
      Provider<WriteLog> writeLogProvider, Provider<DatabaseRepository> mRepositoryProvider) {
    this.apiCallsProvider = apiCallsProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.numbersManagerProvider = numbersManagerProvider;
    this.myDBProvider = myDBProvider;
    this.writeLogProvider = writeLogProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  /**
   * Static factory that the generated component uses in place of the constructor.
   */
  public static MembersInjector<ManageSms> create(Provider<ApiCalls> apiCallsProvider,
      Provider<ManageContacts> contactsManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider, Provider<Sms_DBHelper> myDBProvider,
      Provider<WriteLog> writeLogProvider, Provider<DatabaseRepository> mRepositoryProvider) {
    return new ManageSms_MembersInjector(apiCallsProvider, contactsManagerProvider,
        numbersManagerProvider, myDBProvider, writeLogProvider, mRepositoryProvider);
  }

  /**
   * Calls get() on each provider for every instance injected, so whether instances share a
   * collaborator depends on how the binding is scoped in the component.
   */
  @Override
  public void injectMembers(ManageSms instance) {
    injectApiCalls(instance, apiCallsProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectNumbersManager(instance, numbersManagerProvider.get());
    injectMyDB(instance, myDBProvider.get());
    injectWriteLog(instance, writeLogProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
  }

  /**
   * Writes the field directly, with no null check, on an instance that may already be populated.
   */
  public static void injectApiCalls(ManageSms instance, ApiCalls apiCalls) {
    instance.apiCalls = apiCalls;
  }

  public static void injectContactsManager(ManageSms instance, ManageContacts contactsManager) {
    instance.contactsManager = contactsManager;
  }

  public static void injectNumbersManager(ManageSms instance, ManageNumbers numbersManager) {
    instance.numbersManager = numbersManager;
  }

  public static void injectMyDB(ManageSms instance, Sms_DBHelper myDB) {
    instance.myDB = myDB;
  }

  public static void injectWriteLog(ManageSms instance, WriteLog writeLog) {
    instance.writeLog = writeLog;
  }

  public static void injectMRepository(ManageSms instance, DatabaseRepository mRepository) {
    instance.mRepository = mRepository;
  }
}
