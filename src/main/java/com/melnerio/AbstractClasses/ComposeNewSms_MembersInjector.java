/*
 * Dagger member injector for ComposeNewSms: it holds one Provider per @Inject field, and
 * injectMembers takes an instance from each Provider and assigns it straight to the matching
 * package-private field of the activity. It must sit in the same package as ComposeNewSms to reach
 * those fields.
 */
package com.melnerio.AbstractClasses;

import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageUI;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComposeNewSms_MembersInjector implements MembersInjector<ComposeNewSms> {
  private final Provider<ManageContacts> contactsManagerProvider;

  private final Provider<ManageUI> uIManagerProvider;

  private final Provider<Useful> usefulProvider;

  private final Provider<WriteLog> writeLogProvider;

  public ComposeNewSms_MembersInjector(Provider<ManageContacts> contactsManagerProvider,
      Provider<ManageUI> uIManagerProvider, Provider<Useful> usefulProvider,
      Provider<WriteLog> writeLogProvider) {
    this.contactsManagerProvider = contactsManagerProvider;
    this.uIManagerProvider = uIManagerProvider;
    this.usefulProvider = usefulProvider;
    this.writeLogProvider = writeLogProvider;
  }

  /**
   * Factory that simply wraps the four Providers in a new injector.
   */
  public static MembersInjector<ComposeNewSms> create(
      Provider<ManageContacts> contactsManagerProvider, Provider<ManageUI> uIManagerProvider,
          Provider<Useful> usefulProvider, Provider<WriteLog> writeLogProvider) {
    return new ComposeNewSms_MembersInjector(contactsManagerProvider, uIManagerProvider, usefulProvider, writeLogProvider);
  }

  @Override
  public void injectMembers(ComposeNewSms instance) {
    // Each call asks every Provider for an instance; whether that is new or shared depends on how
    // the Provider was bound.
    injectContactsManager(instance, contactsManagerProvider.get());
    injectUIManager(instance, uIManagerProvider.get());
    injectUseful(instance, usefulProvider.get());
    injectWriteLog(instance, writeLogProvider.get());
  }

  /**
   * The static setters let a single field be set on its own, without the Providers.
   */
  public static void injectContactsManager(ComposeNewSms instance, ManageContacts contactsManager) {
    instance.contactsManager = contactsManager;
  }

  public static void injectUIManager(ComposeNewSms instance, ManageUI UIManager) {
    instance.UIManager = UIManager;
  }

  public static void injectUseful(ComposeNewSms instance, Useful useful) {
    instance.useful = useful;
  }

  public static void injectWriteLog(ComposeNewSms instance, WriteLog writeLog) {
    instance.writeLog = writeLog;
  }
}
