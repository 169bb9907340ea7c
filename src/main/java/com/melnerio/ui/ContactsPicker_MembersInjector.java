/*
 * Sets the two injected fields of a ContactsPicker from their providers: gtmUtils, which onResume
 * uses, and contactsManager, which onRequestPermissionsResult uses.
 */
package com.melnerio.ui;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageContacts;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactsPicker_MembersInjector implements MembersInjector<ContactsPicker> {
  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageContacts> contactsManagerProvider;

  public ContactsPicker_MembersInjector(Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageContacts> contactsManagerProvider) {
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.contactsManagerProvider = contactsManagerProvider;
  }

  public static MembersInjector<ContactsPicker> create(Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageContacts> contactsManagerProvider) {
    return new ContactsPicker_MembersInjector(gtmUtilsProvider, contactsManagerProvider);
  }

  @Override
  public void injectMembers(ContactsPicker instance) {
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
  }

  public static void injectGtmUtils(ContactsPicker instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  // Static, so one field can be set on its own; the new value replaces any earlier one.
  public static void injectContactsManager(ContactsPicker instance,
      ManageContacts contactsManager) {
    instance.contactsManager = contactsManager;
  }
}
