/*
 * Fills the two injectable fields of a SyncAdapter from Dagger providers. The constructor or
 * create stores the providers. injectMembers fetches an instance from each one and passes it to
 * the matching static setter, which assigns the field directly.
 */
package com.melnerio.adapters;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageContacts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncAdapter_MembersInjector implements MembersInjector<SyncAdapter> {
  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageContacts> contactsManagerProvider;

  public SyncAdapter_MembersInjector(Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageContacts> contactsManagerProvider) {
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.contactsManagerProvider = contactsManagerProvider;
  }

  public static MembersInjector<SyncAdapter> create(Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageContacts> contactsManagerProvider) {
    return new SyncAdapter_MembersInjector(gtmUtilsProvider, contactsManagerProvider);
  }

  @Override
  public void injectMembers(SyncAdapter instance) {
    // The order of these two calls has no effect, because each setter only assigns its own field.
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
  }

  public static void injectGtmUtils(SyncAdapter instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectContactsManager(SyncAdapter instance, ManageContacts contactsManager) {
    instance.contactsManager = contactsManager;
  }
}
