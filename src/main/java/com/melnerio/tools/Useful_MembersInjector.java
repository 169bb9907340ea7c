/*
 * Fills the twelve dependency fields of a Useful object. The constructor or create stores one
 * Provider per field. injectMembers then asks each provider for a value in a fixed order and
 * passes it to a matching static setter, which writes the field. The setters are public and
 * static, so a caller holding ready-made objects can assign a single field without going through
 * any provider.
 */
package com.melnerio.tools;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageContacts;
import com.melnerio.managers.ManageMoreMenu;
import com.melnerio.managers.ManageNotifications;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageRates;
import com.melnerio.managers.ManageSubscriptions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Useful_MembersInjector implements MembersInjector<Useful> {
  /**
   * Each provider is kept for the life of this injector and asked again on every injectMembers
   * call. A provider that builds a new object on each get() therefore gives every Useful its own
   * copy, while a scoped provider hands out a shared one.
   */
  private final Provider<BaseClass> baseClassProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageContacts> contactsManagerProvider;

  private final Provider<ManageMoreMenu> moreMenuManagerProvider;

  private final Provider<ManageNumbers> numbersManagerProvider;

  private final Provider<ManageOfflineCalls> offlineCallsManagerProvider;

  private final Provider<ManageRates> ratesManagerProvider;

  private final Provider<ManageSubscriptions> subscriptionsManagerProvider;

  private final Provider<PowerSaverHelper> powerSaverHelperProvider;

  private final Provider<ManageNotifications> notificationsManagerProvider;

  private final Provider<WriteLog> writeLogProvider;

  /**
   * The providers are stored without null checks. A null provider is only noticed when
   * injectMembers calls get() on it, which then throws NullPointerException.
   */
  public Useful_MembersInjector(Provider<BaseClass> baseClassProvider,
      Provider<Connectivity> connectivityProvider, Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageContacts> contactsManagerProvider,
      Provider<ManageMoreMenu> moreMenuManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider,
      Provider<ManageRates> ratesManagerProvider,
      Provider<ManageSubscriptions> subscriptionsManagerProvider,
      Provider<PowerSaverHelper> powerSaverHelperProvider,
      Provider<ManageNotifications> notificationsManagerProvider,
      Provider<WriteLog> writeLogProvider) {
    this.baseClassProvider = baseClassProvider;
    this.connectivityProvider = connectivityProvider;
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.moreMenuManagerProvider = moreMenuManagerProvider;
    this.numbersManagerProvider = numbersManagerProvider;
    this.offlineCallsManagerProvider = offlineCallsManagerProvider;
    this.ratesManagerProvider = ratesManagerProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.powerSaverHelperProvider = powerSaverHelperProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.writeLogProvider = writeLogProvider;
  }

  /**
   * Static factory that returns the interface type. The twelve parameter types are all distinct,
   * so passing providers in the wrong order fails to compile rather than swapping fields.
   */
  public static MembersInjector<Useful> create(Provider<BaseClass> baseClassProvider,
      Provider<Connectivity> connectivityProvider, Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageContacts> contactsManagerProvider,
      Provider<ManageMoreMenu> moreMenuManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider,
      Provider<ManageRates> ratesManagerProvider,
      Provider<ManageSubscriptions> subscriptionsManagerProvider,
      Provider<PowerSaverHelper> powerSaverHelperProvider,
      Provider<ManageNotifications> notificationsManagerProvider,
      Provider<WriteLog> writeLogProvider) {
    return new Useful_MembersInjector(baseClassProvider, connectivityProvider, gtmUtilsProvider, contactsManagerProvider, moreMenuManagerProvider, numbersManagerProvider, offlineCallsManagerProvider, ratesManagerProvider, subscriptionsManagerProvider, powerSaverHelperProvider, notificationsManagerProvider, writeLogProvider);
  }

  @Override
  public void injectMembers(Useful instance) {
    // Fields are assigned one by one in this order. If any provider's get() throws, the fields set
    // before it keep their new values and every field after it keeps its previous value, often
    // null.
    injectBaseClass(instance, baseClassProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectContactsManager(instance, contactsManagerProvider.get());
    injectMoreMenuManager(instance, moreMenuManagerProvider.get());
    injectNumbersManager(instance, numbersManagerProvider.get());
    injectOfflineCallsManager(instance, offlineCallsManagerProvider.get());
    injectRatesManager(instance, ratesManagerProvider.get());
    injectSubscriptionsManager(instance, subscriptionsManagerProvider.get());
    injectPowerSaverHelper(instance, powerSaverHelperProvider.get());
    injectNotificationsManager(instance, notificationsManagerProvider.get());
    injectWriteLog(instance, writeLogProvider.get());
  }

  /**
   * These setters assign the fields of Useful directly. Those fields must therefore stay
   * non-private and in package com.melnerio.tools, or these lines stop compiling.
   */
  public static void injectBaseClass(Useful instance, BaseClass baseClass) {
    // The setter accepts whatever value it is given, including null, and overwrites any earlier
    // assignment without checking it.
    instance.baseClass = baseClass;
  }

  public static void injectConnectivity(Useful instance, Connectivity connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectGtmUtils(Useful instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectContactsManager(Useful instance, ManageContacts contactsManager) {
    instance.contactsManager = contactsManager;
  }

  public static void injectMoreMenuManager(Useful instance, ManageMoreMenu moreMenuManager) {
    instance.moreMenuManager = moreMenuManager;
  }

  public static void injectNumbersManager(Useful instance, ManageNumbers numbersManager) {
    instance.numbersManager = numbersManager;
  }

  public static void injectOfflineCallsManager(Useful instance,
      ManageOfflineCalls offlineCallsManager) {
    instance.offlineCallsManager = offlineCallsManager;
  }

  public static void injectRatesManager(Useful instance, ManageRates ratesManager) {
    instance.ratesManager = ratesManager;
  }

  public static void injectSubscriptionsManager(Useful instance,
      ManageSubscriptions subscriptionsManager) {
    instance.subscriptionsManager = subscriptionsManager;
  }

  public static void injectPowerSaverHelper(Useful instance, PowerSaverHelper powerSaverHelper) {
    instance.powerSaverHelper = powerSaverHelper;
  }

  public static void injectNotificationsManager(Useful instance,
      ManageNotifications notificationsManager) {
    instance.notificationsManager = notificationsManager;
  }

  public static void injectWriteLog(Useful instance, WriteLog writeLog) {
    // writeLog is the last field filled, so it is the one most likely to be left unset when an
    // earlier provider fails.
    instance.writeLog = writeLog;
  }
}
