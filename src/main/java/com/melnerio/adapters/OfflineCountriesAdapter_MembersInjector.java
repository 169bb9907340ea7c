/*
 * Fills OfflineCountriesAdapter's offlineCallsManager field. injectMembers takes one
 * ManageOfflineCalls from the provider and passes it to the static injectOfflineCallsManager,
 * which assigns the package-visible field. The static setter can also be called on its own with
 * any instance and manager.
 */
package com.melnerio.adapters;

import com.melnerio.managers.ManageOfflineCalls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineCountriesAdapter_MembersInjector
    implements MembersInjector<OfflineCountriesAdapter> {
  private final Provider<ManageOfflineCalls> offlineCallsManagerProvider;

  public OfflineCountriesAdapter_MembersInjector(
      Provider<ManageOfflineCalls> offlineCallsManagerProvider) {
    this.offlineCallsManagerProvider = offlineCallsManagerProvider;
  }

  public static MembersInjector<OfflineCountriesAdapter> create(
      Provider<ManageOfflineCalls> offlineCallsManagerProvider) {
    return new OfflineCountriesAdapter_MembersInjector(offlineCallsManagerProvider);
  }

  @Override
  public void injectMembers(OfflineCountriesAdapter instance) {
    // Calls get once per injection; whether the same manager comes back each time depends on the
    // provider's binding.
    injectOfflineCallsManager(instance, offlineCallsManagerProvider.get());
  }

  public static void injectOfflineCallsManager(OfflineCountriesAdapter instance,
      ManageOfflineCalls offlineCallsManager) {
    instance.offlineCallsManager = offlineCallsManager;
  }
}
