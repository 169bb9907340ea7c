/*
 * Injects a ContactsList in two layers. The fields declared in its base classes are set through
 * BaseSearchClass_MembersInjector and BaseContactsList_MembersInjector. The fragment's own
 * gtmUtils and writeLog are then set by the static setters here. Each of the five providers
 * supplies exactly one field and is read once per injectMembers call.
 */
package com.melnerio.ui;

import com.melnerio.AbstractClasses.BaseContactsList_MembersInjector;
import com.melnerio.AbstractClasses.BaseSearchClass_MembersInjector;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageUI;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactsList_MembersInjector implements MembersInjector<ContactsList> {
  private final Provider<ManageUI> uIManageProvider;

  private final Provider<ManageContacts> contactsManagerProvider;

  private final Provider<Useful> usefulProvider;

  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<WriteLog> writeLogProvider;

  public ContactsList_MembersInjector(Provider<ManageUI> uIManageProvider,
      Provider<ManageContacts> contactsManagerProvider, Provider<Useful> usefulProvider,
      Provider<GtmUtils> gtmUtilsProvider, Provider<WriteLog> writeLogProvider) {
    this.uIManageProvider = uIManageProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.usefulProvider = usefulProvider;
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.writeLogProvider = writeLogProvider;
  }

  // Takes arguments in the same order as the constructor; the first three providers feed fields
  // declared in the base classes.
  public static MembersInjector<ContactsList> create(Provider<ManageUI> uIManageProvider,
      Provider<ManageContacts> contactsManagerProvider, Provider<Useful> usefulProvider,
      Provider<GtmUtils> gtmUtilsProvider, Provider<WriteLog> writeLogProvider) {
    return new ContactsList_MembersInjector(uIManageProvider, contactsManagerProvider, usefulProvider, gtmUtilsProvider, writeLogProvider);
  }

  @Override
  public void injectMembers(ContactsList instance) {
    BaseSearchClass_MembersInjector.injectUIManage(instance, uIManageProvider.get());
    BaseContactsList_MembersInjector.injectContactsManager(instance, contactsManagerProvider.get());
    BaseContactsList_MembersInjector.injectUseful(instance, usefulProvider.get());
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectWriteLog(instance, writeLogProvider.get());
  }

  // Public and static, so a single field can be set without a provider; each call overwrites the
  // previous value.
  public static void injectGtmUtils(ContactsList instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectWriteLog(ContactsList instance, WriteLog writeLog) {
    instance.writeLog = writeLog;
  }
}
