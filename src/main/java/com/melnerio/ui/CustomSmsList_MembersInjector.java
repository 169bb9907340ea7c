/*
 * Fills the injected fields of a CustomSmsList from eight providers. injectMembers first sets the
 * four members inherited from ComposeNewSms through ComposeNewSms_MembersInjector, then the four
 * fields declared in CustomSmsList through this class's static setters. Providers are only stored
 * by create and the constructor and are resolved once per injectMembers call.
 */
package com.melnerio.ui;

import com.melnerio.AbstractClasses.ComposeNewSms_MembersInjector;
import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageSms;
import com.melnerio.managers.ManageUI;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomSmsList_MembersInjector implements MembersInjector<CustomSmsList> {
  private final Provider<ManageContacts> contactsManagerProvider;

  private final Provider<ManageUI> uIManagerProvider;

  private final Provider<Useful> usefulProvider;

  /**
   * First of two WriteLog providers: this one goes to
   * ComposeNewSms_MembersInjector.injectWriteLog.
   */
  private final Provider<WriteLog> writeLogProvider;

  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageSms> smsManagerProvider;

  private final Provider<ManageNumbers> numbersManagerProvider;

  /**
   * Second WriteLog provider, used only for the writeLog field declared in CustomSmsList itself;
   * swapping the two constructor arguments would mix up which field gets which instance.
   */
  private final Provider<WriteLog> writeLogProvider2;

  public CustomSmsList_MembersInjector(Provider<ManageContacts> contactsManagerProvider,
      Provider<ManageUI> uIManagerProvider, Provider<Useful> usefulProvider,
      Provider<WriteLog> writeLogProvider, Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageSms> smsManagerProvider, Provider<ManageNumbers> numbersManagerProvider,
      Provider<WriteLog> writeLogProvider2) {
    this.contactsManagerProvider = contactsManagerProvider;
    this.uIManagerProvider = uIManagerProvider;
    this.usefulProvider = usefulProvider;
    this.writeLogProvider = writeLogProvider;
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.smsManagerProvider = smsManagerProvider;
    this.numbersManagerProvider = numbersManagerProvider;
    this.writeLogProvider2 = writeLogProvider2;
  }

  public static MembersInjector<CustomSmsList> create(
      Provider<ManageContacts> contactsManagerProvider, Provider<ManageUI> uIManagerProvider,
      Provider<Useful> usefulProvider, Provider<WriteLog> writeLogProvider,
      Provider<GtmUtils> gtmUtilsProvider, Provider<ManageSms> smsManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider, Provider<WriteLog> writeLogProvider2) {
    return new CustomSmsList_MembersInjector(contactsManagerProvider, uIManagerProvider, usefulProvider, writeLogProvider, gtmUtilsProvider, smsManagerProvider, numbersManagerProvider, writeLogProvider2);
  }

  @Override
  public void injectMembers(CustomSmsList instance) {
    // Inherited members are set first, before any of this class's own fields.
    ComposeNewSms_MembersInjector.injectContactsManager(instance, contactsManagerProvider.get());
    ComposeNewSms_MembersInjector.injectUIManager(instance, uIManagerProvider.get());
    ComposeNewSms_MembersInjector.injectUseful(instance, usefulProvider.get());
    ComposeNewSms_MembersInjector.injectWriteLog(instance, writeLogProvider.get());
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectSmsManager(instance, smsManagerProvider.get());
    injectNumbersManager(instance, numbersManagerProvider.get());
    // A separate get() call, so whether both writeLog fields hold the same object depends on the
    // provider's scope.
    injectWriteLog(instance, writeLogProvider2.get());
  }

  public static void injectGtmUtils(CustomSmsList instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  /**
   * Writes the field directly, so smsManager in CustomSmsList must stay non-private and in this
   * package.
   */
  public static void injectSmsManager(CustomSmsList instance, ManageSms smsManager) {
    instance.smsManager = smsManager;
  }

  public static void injectNumbersManager(CustomSmsList instance, ManageNumbers numbersManager) {
    instance.numbersManager = numbersManager;
  }

  public static void injectWriteLog(CustomSmsList instance, WriteLog writeLog) {
    instance.writeLog = writeLog;
  }
}
