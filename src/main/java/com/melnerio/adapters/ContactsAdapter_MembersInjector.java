/*
 * Sets the contacts manager field of a ContactsAdapter from a provider stored when the injector is
 * made. injectMembers fetches one value from the provider and passes it to the static setter. The
 * setter assigns the package-private field and can also be called directly.
 */
package com.melnerio.adapters;

import com.melnerio.managers.ManageContacts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsAdapter_MembersInjector implements MembersInjector<ContactsAdapter> {
  private final Provider<ManageContacts> contactsManagerProvider;

  public ContactsAdapter_MembersInjector(Provider<ManageContacts> contactsManagerProvider) {
    this.contactsManagerProvider = contactsManagerProvider;
  }

  public static MembersInjector<ContactsAdapter> create(
      Provider<ManageContacts> contactsManagerProvider) {
    return new ContactsAdapter_MembersInjector(contactsManagerProvider);
  }

  @Override
  public void injectMembers(ContactsAdapter instance) {
    // The provider is asked anew for each adapter injected, so sharing one manager depends on the
    // provider's scope.
    injectContactsManager(instance, contactsManagerProvider.get());
  }

  public static void injectContactsManager(
      ContactsAdapter instance, ManageContacts contactsManager) {
    instance.contactsManager = contactsManager;
  }
}
