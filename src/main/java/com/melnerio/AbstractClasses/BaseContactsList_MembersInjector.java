/*
 * Sets the injected fields of a BaseContactsList, taking one value from each of three providers
 * per injection. UIManage is declared in BaseSearchClass, so it is set through
 * BaseSearchClass_MembersInjector; contactsManager and useful are then assigned directly. The
 * static inject methods let each field be set on its own.
 */
package com.melnerio.AbstractClasses;

import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageUI;
import com.melnerio.tools.Useful;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseContactsList_MembersInjector implements MembersInjector<BaseContactsList> {
  private final Provider<ManageUI> uIManageProvider;

  private final Provider<ManageContacts> contactsManagerProvider;

  private final Provider<Useful> usefulProvider;

  public BaseContactsList_MembersInjector(Provider<ManageUI> uIManageProvider,
      Provider<ManageContacts> contactsManagerProvider, Provider<Useful> usefulProvider) {
    this.uIManageProvider = uIManageProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.usefulProvider = usefulProvider;
  }

  public static MembersInjector<com.melnerio.AbstractClasses.BaseContactsList> create(
      Provider<ManageUI> uIManageProvider, Provider<ManageContacts> contactsManagerProvider,
      Provider<Useful> usefulProvider) {
    return new BaseContactsList_MembersInjector(uIManageProvider, contactsManagerProvider, usefulProvider);
  }

  @Override
  public void injectMembers(BaseContactsList instance) {
    // Each provider's get is called once per injectMembers call, so whether values are shared
    // between instances depends on the providers.
    BaseSearchClass_MembersInjector.injectUIManage(instance, uIManageProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectUseful(instance, usefulProvider.get());
  }

  public static void injectContactsManager(BaseContactsList instance,
      ManageContacts contactsManager) {
    instance.contactsManager = contactsManager;
  }

  public static void injectUseful(BaseContactsList instance, Useful useful) {
    instance.useful = useful;
  }
}
