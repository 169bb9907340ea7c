/*
 * Member injector for MainSmsListAdapter: it keeps providers for the contacts, SMS and dates
 * helpers and, when injectMembers runs, takes one instance from each and assigns it to the
 * adapter's matching @Inject field. The static per-field methods perform the same single
 * assignment and need the fields to be non-private and in this package.
 */
package com.melnerio.adapters;

import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageDates;
import com.melnerio.managers.ManageSms;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainSmsListAdapter_MembersInjector implements MembersInjector<MainSmsListAdapter> {
  private final Provider<ManageContacts> contactsManagerProvider;

  private final Provider<ManageSms> smsManagerProvider;

  private final Provider<ManageDates> datesManagerProvider;

  public MainSmsListAdapter_MembersInjector(Provider<ManageContacts> contactsManagerProvider,
      Provider<ManageSms> smsManagerProvider, Provider<ManageDates> datesManagerProvider) {
    this.contactsManagerProvider = contactsManagerProvider;
    this.smsManagerProvider = smsManagerProvider;
    this.datesManagerProvider = datesManagerProvider;
  }

  public static MembersInjector<MainSmsListAdapter> create(
      Provider<ManageContacts> contactsManagerProvider, Provider<ManageSms> smsManagerProvider,
      Provider<ManageDates> datesManagerProvider) {
    return new MainSmsListAdapter_MembersInjector(contactsManagerProvider, smsManagerProvider, datesManagerProvider);
  }

  @Override
  public void injectMembers(MainSmsListAdapter instance) {
    // Each get() returns what the provider's binding supplies; whether several adapters share one
    // instance depends on that binding's scope. The three writes carry no order dependency between
    // them.
    injectContactsManager(instance, contactsManagerProvider.get());
    injectSmsManager(instance, smsManagerProvider.get());
    injectDatesManager(instance, datesManagerProvider.get());
  }

  public static void injectContactsManager(MainSmsListAdapter instance,
      ManageContacts contactsManager) {
    // Overwrites any earlier value, so injecting the same adapter twice replaces all three
    // helpers.
    instance.contactsManager = contactsManager;
  }

  public static void injectSmsManager(MainSmsListAdapter instance, ManageSms smsManager) {
    instance.smsManager = smsManager;
  }

  public static void injectDatesManager(MainSmsListAdapter instance, ManageDates datesManager) {
    instance.datesManager = datesManager;
  }
}
