/*
 * Sets the five injected manager fields of a SuggestOfflineCalling from providers that the
 * constructor keeps. injectMembers calls get() once on each provider and passes the result to the
 * matching public static setter, which assigns the field directly. SuggestOfflineCalling.onCreate
 * reads numbersManager, contactsManager and speedDialsManager right after its inject call, so all
 * five must be set by then.
 */
package com.melnerio.ui;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageSpeedDials;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestOfflineCalling_MembersInjector implements
    MembersInjector<SuggestOfflineCalling> {
  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageContacts> contactsManagerProvider;

  private final Provider<ManageNumbers> numbersManagerProvider;

  private final Provider<ManageSpeedDials> speedDialsManagerProvider;

  private final Provider<ManageOfflineCalls> offlineCallsManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers, so each injection gets
   * values according to each provider's scope.
   */
  public SuggestOfflineCalling_MembersInjector(Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageContacts> contactsManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider,
      Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider) {
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.numbersManagerProvider = numbersManagerProvider;
    this.speedDialsManagerProvider = speedDialsManagerProvider;
    this.offlineCallsManagerProvider = offlineCallsManagerProvider;
  }

  /**
   * Static factory that passes the providers to the constructor in the same order; every parameter
   * has a distinct type, so a mismatch fails to compile.
   */
  public static MembersInjector<SuggestOfflineCalling> create(
      Provider<GtmUtils> gtmUtilsProvider, Provider<ManageContacts> contactsManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider,
      Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider) {
    return new SuggestOfflineCalling_MembersInjector(gtmUtilsProvider, contactsManagerProvider,
        numbersManagerProvider, speedDialsManagerProvider, offlineCallsManagerProvider);
  }

  /**
   * Each setter only assigns a field, so the order of these five calls does not change the result.
   */
  @Override
  public void injectMembers(SuggestOfflineCalling instance) {
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectNumbersManager(instance, numbersManagerProvider.get());
    injectSpeedDialsManager(instance, speedDialsManagerProvider.get());
    injectOfflineCallsManager(instance, offlineCallsManagerProvider.get());
  }

  /**
   * Stores the value as given, null included, with no checks; the other setters behave the same
   * way.
   */
  public static void injectGtmUtils(SuggestOfflineCalling instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectContactsManager(SuggestOfflineCalling instance,
      ManageContacts contactsManager) {
    instance.contactsManager = contactsManager;
  }

  public static void injectNumbersManager(SuggestOfflineCalling instance,
      ManageNumbers numbersManager) {
    instance.numbersManager = numbersManager;
  }

  public static void injectSpeedDialsManager(SuggestOfflineCalling instance,
      ManageSpeedDials speedDialsManager) {
    instance.speedDialsManager = speedDialsManager;
  }

  public static void injectOfflineCallsManager(SuggestOfflineCalling instance,
      ManageOfflineCalls offlineCallsManager) {
    instance.offlineCallsManager = offlineCallsManager;
  }
}
