/*
 * Fills the three injected fields of MyFireBaseMessagingService from Providers held since
 * construction. injectMembers asks each Provider for a value with get(), in the order ApiCalls,
 * ManageNotifications, WriteLog, and hands it to a static setter. Each setter writes the service's
 * package-private field directly, so the fields must stay non-private and in this package.
 */
package com.melnerio.notifications;

import com.melnerio.managers.ManageNotifications;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.WriteLog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFireBaseMessagingService_MembersInjector implements MembersInjector<MyFireBaseMessagingService> {
  private final Provider<ApiCalls> apiCallsProvider;

  private final Provider<ManageNotifications> notificationsManagerProvider;

  private final Provider<WriteLog> writeLogProvider;

  public MyFireBaseMessagingService_MembersInjector(Provider<ApiCalls> apiCallsProvider,
      Provider<ManageNotifications> notificationsManagerProvider,
      Provider<WriteLog> writeLogProvider) {
    this.apiCallsProvider = apiCallsProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
    this.writeLogProvider = writeLogProvider;
  }

  /**
   * create and the constructor take the three Providers in the same order, so adding a field means
   * changing both along with injectMembers and a new setter.
   */
  public static MembersInjector<MyFireBaseMessagingService> create(
      Provider<ApiCalls> apiCallsProvider, Provider<ManageNotifications> notificationsManagerProvider,
      Provider<WriteLog> writeLogProvider) {
    return new MyFireBaseMessagingService_MembersInjector(apiCallsProvider, notificationsManagerProvider, writeLogProvider);
  }

  @Override
  public void injectMembers(MyFireBaseMessagingService instance) {
    // get() runs on every injectMembers call, so whether two services share one ApiCalls is
    // decided by the Provider's scoping, not here.
    injectApiCalls(instance, apiCallsProvider.get());
    injectNotificationsManager(instance, notificationsManagerProvider.get());
    injectWriteLog(instance, writeLogProvider.get());
  }

  public static void injectApiCalls(MyFireBaseMessagingService instance, ApiCalls apiCalls) {
    instance.apiCalls = apiCalls;
  }

  public static void injectNotificationsManager(MyFireBaseMessagingService instance,
      ManageNotifications notificationsManager) {
    instance.notificationsManager = notificationsManager;
  }

  public static void injectWriteLog(MyFireBaseMessagingService instance, WriteLog writeLog) {
    instance.writeLog = writeLog;
  }
}
