/*
 * Fills the three injectable fields of a ManageUI object from providers captured at construction.
 * injectMembers sets apiCalls and useful as Lazy wrappers, which resolve their provider on first
 * get() and cache the result per injected instance. It fetches notificationsManager immediately.
 * The static setters assign the package-visible fields directly, each without a null check.
 */
package com.melnerio.managers;

import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Useful;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ManageUI_MembersInjector implements MembersInjector<ManageUI> {
  private final Provider<ApiCalls> apiCallsProvider;

  private final Provider<Useful> usefulProvider;

  private final Provider<ManageNotifications> notificationsManagerProvider;

  public ManageUI_MembersInjector(Provider<ApiCalls> apiCallsProvider,
      Provider<Useful> usefulProvider,
      Provider<ManageNotifications> notificationsManagerProvider) {
    this.apiCallsProvider = apiCallsProvider;
    this.usefulProvider = usefulProvider;
    this.notificationsManagerProvider = notificationsManagerProvider;
  }

  public static MembersInjector<ManageUI> create(Provider<ApiCalls> apiCallsProvider,
      Provider<Useful> usefulProvider,
      Provider<ManageNotifications> notificationsManagerProvider) {
    return new ManageUI_MembersInjector(apiCallsProvider, usefulProvider, notificationsManagerProvider);
  }

  @Override
  public void injectMembers(ManageUI instance) {
    // The order matters only for failures. If the provider for notificationsManager throws, the
    // two Lazy fields are already set, because Lazy wrappers call nothing until first used.
    injectApiCalls(instance, DoubleCheck.lazy(apiCallsProvider));
    injectUseful(instance, DoubleCheck.lazy(usefulProvider));
    injectNotificationsManager(instance, notificationsManagerProvider.get());
  }

  public static void injectApiCalls(ManageUI instance, Lazy<ApiCalls> apiCalls) {
    instance.apiCalls = apiCalls;
  }

  public static void injectUseful(ManageUI instance, Lazy<Useful> useful) {
    instance.useful = useful;
  }

  public static void injectNotificationsManager(ManageUI instance,
      ManageNotifications notificationsManager) {
    instance.notificationsManager = notificationsManager;
  }
}
