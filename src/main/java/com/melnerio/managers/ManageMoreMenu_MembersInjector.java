package com.melnerio.managers;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected ManageOfflineCalls field of a ManageMoreMenu instance, taking the object from
 * its provider at injection time.
 */
public final class ManageMoreMenu_MembersInjector implements MembersInjector<ManageMoreMenu> {
  private final Provider<ManageOfflineCalls> offlineCallsManagerProvider;

  public ManageMoreMenu_MembersInjector(
      Provider<ManageOfflineCalls> offlineCallsManagerProvider) {
    this.offlineCallsManagerProvider = offlineCallsManagerProvider;
  }

  public static MembersInjector<ManageMoreMenu> create(
      Provider<ManageOfflineCalls> offlineCallsManagerProvider) {
    return new ManageMoreMenu_MembersInjector(offlineCallsManagerProvider);
  }

  @Override
  public void injectMembers(ManageMoreMenu instance) {
    injectOfflineCallsManager(instance, offlineCallsManagerProvider.get());
  }

  public static void injectOfflineCallsManager(ManageMoreMenu instance,
      ManageOfflineCalls offlineCallsManager) {
    instance.offlineCallsManager = offlineCallsManager;
  }
}
