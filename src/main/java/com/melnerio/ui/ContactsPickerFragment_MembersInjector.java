/*
 * Injects a ContactsPickerFragment from six providers. Three fill the fields declared in its base
 * classes, through BaseSearchClass_MembersInjector and BaseContactsList_MembersInjector. The other
 * three fill the fragment's own contactsManager, countriesManager and UIManage. The base classes
 * have setters with the same names as two of these, so ManageContacts and ManageUI each arrive
 * through two separate providers, one for each field.
 */
package com.melnerio.ui;

import com.melnerio.AbstractClasses.BaseContactsList_MembersInjector;
import com.melnerio.AbstractClasses.BaseSearchClass_MembersInjector;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageCountries;
import com.melnerio.managers.ManageUI;
import com.melnerio.tools.Useful;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactsPickerFragment_MembersInjector implements MembersInjector<ContactsPickerFragment> {
  private final Provider<ManageUI> uIManageProvider;

  private final Provider<ManageContacts> contactsManagerProvider;

  private final Provider<Useful> usefulProvider;

  // This second ManageContacts provider feeds the fragment's own contactsManager, not the base
  // class's field.
  private final Provider<ManageContacts> contactsManagerProvider2;

  private final Provider<ManageCountries> countriesManagerProvider;

  // This second ManageUI provider feeds the fragment's own UIManage field.
  private final Provider<ManageUI> uIManageProvider2;

  public ContactsPickerFragment_MembersInjector(Provider<ManageUI> uIManageProvider,
      Provider<ManageContacts> contactsManagerProvider, Provider<Useful> usefulProvider,
      Provider<ManageContacts> contactsManagerProvider2,
      Provider<ManageCountries> countriesManagerProvider, Provider<ManageUI> uIManageProvider2) {
    this.uIManageProvider = uIManageProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.usefulProvider = usefulProvider;
    this.contactsManagerProvider2 = contactsManagerProvider2;
    this.countriesManagerProvider = countriesManagerProvider;
    this.uIManageProvider2 = uIManageProvider2;
  }

  // Takes arguments in the same order as the constructor; the two providers of each repeated type
  // are told apart only by position.
  public static MembersInjector<ContactsPickerFragment> create(Provider<ManageUI> uIManageProvider,
      Provider<ManageContacts> contactsManagerProvider, Provider<Useful> usefulProvider,
      Provider<ManageContacts> contactsManagerProvider2,
      Provider<ManageCountries> countriesManagerProvider, Provider<ManageUI> uIManageProvider2) {
    return new ContactsPickerFragment_MembersInjector(uIManageProvider, contactsManagerProvider, usefulProvider, contactsManagerProvider2, countriesManagerProvider, uIManageProvider2);
  }

  @Override
  public void injectMembers(ContactsPickerFragment instance) {
    BaseSearchClass_MembersInjector.injectUIManage(instance, uIManageProvider.get());
    BaseContactsList_MembersInjector.injectContactsManager(instance, contactsManagerProvider.get());
    BaseContactsList_MembersInjector.injectUseful(instance, usefulProvider.get());
    injectContactsManager(instance, contactsManagerProvider2.get());
    injectCountriesManager(instance, countriesManagerProvider.get());
    injectUIManage(instance, uIManageProvider2.get());
  }

  public static void injectContactsManager(ContactsPickerFragment instance,
      ManageContacts contactsManager) {
    instance.contactsManager = contactsManager;
  }

  public static void injectCountriesManager(ContactsPickerFragment instance,
      ManageCountries countriesManager) {
    instance.countriesManager = countriesManager;
  }

  // Writes the fragment's own UIManage, which sendSelectedContacts uses to hide the keyboard.
  public static void injectUIManage(ContactsPickerFragment instance, ManageUI UIManage) {
    instance.UIManage = UIManage;
  }
}
