/*
 * Sets the ApiCalls and ManageNotifications fields of NotificationDismissedReceiver from two
 * Providers. injectMembers takes one value from each Provider, ApiCalls first, and passes it to a
 * static method that assigns the receiver's field directly. Those fields therefore have to stay
 * non-private, and the receiver has to stay in com.melnerio.notifications.
 */
package com.melnerio.notifications;

import com.melnerio.managers.ManageNotifications;
import com.melnerio.retrofit.ApiCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationDismissedReceiver_MembersInjector
    implements MembersInjector<NotificationDismissedReceiver> {
  private final Provider<ApiCalls> apiCallsProvider;

  private final Provider<ManageNotifications> notificationsManagerProvider;

  public NotificationDismissedReceiver_MembersInjector(Provider<ApiCalls> apiCallsProvider,
      Provider<ManageNotifications> notificationsManagerProvider) {
    this.apiCallsProvider = apiCallsProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
  }

  public static MembersInjector<NotificationDismissedReceiver> create(
      Provider<ApiCalls> apiCallsProvider, Provider<ManageNotifications> notificationsManagerProvider) {
    return new NotificationDismissedReceiver_MembersInjector(apiCallsProvider, notificationsManagerProvider);
  }

  @Override
  public void injectMembers(NotificationDismissedReceiver instance) {
    // Each injectMembers call fetches values again; whether they are new objects or shared ones
    // depends on the Providers.
    injectApiCalls(instance, apiCallsProvider.get());
    injectNotificationsManager(instance, notificationsManagerProvider.get());
  }

  public static void injectApiCalls(NotificationDismissedReceiver instance, ApiCalls apiCalls) {
    instance.apiCalls = apiCalls;
  }

  public static void injectNotificationsManager(NotificationDismissedReceiver instance,
      ManageNotifications notificationsManager) {
    instance.notificationsManager = notificationsManager;
  }
}
