/*
 * Fills the four injectable fields of a SpeedDialAdapter from Dagger providers. The constructor or
 * create stores one provider per dependency. injectMembers then asks each provider for an
 * instance, in a fixed order: connectivity, the speed dial manager, the offline call manager, then
 * useful. Each instance goes to the matching static setter, which writes the adapter's field
 * directly. The setters are public and static, so any one field can be set alone.
 */
package com.melnerio.adapters;

import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.Useful;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeedDialAdapter_MembersInjector implements MembersInjector<SpeedDialAdapter> {
  private final Provider<Connectivity> connectivityProvider;

  private final Provider<ManageSpeedDials> speedDialsManagerProvider;

  private final Provider<ManageOfflineCalls> offlineCallsManagerProvider;

  private final Provider<Useful> usefulProvider;

  public SpeedDialAdapter_MembersInjector(Provider<Connectivity> connectivityProvider,
      Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider, Provider<Useful> usefulProvider) {
    this.connectivityProvider = connectivityProvider;
    this.speedDialsManagerProvider = speedDialsManagerProvider;
    this.offlineCallsManagerProvider = offlineCallsManagerProvider;
    this.usefulProvider = usefulProvider;
  }

  public static MembersInjector<SpeedDialAdapter> create(Provider<Connectivity> connectivityProvider,
      Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider, Provider<Useful> usefulProvider) {
    return new SpeedDialAdapter_MembersInjector(connectivityProvider, speedDialsManagerProvider, offlineCallsManagerProvider, usefulProvider);
  }

  @Override
  public void injectMembers(SpeedDialAdapter instance) {
    // get() is called on every injection, so the provider's own scoping decides whether adapters
    // share one instance.
    injectConnectivity(instance, connectivityProvider.get());
    injectSpeedDialsManager(instance, speedDialsManagerProvider.get());
    injectOfflineCallsManager(instance, offlineCallsManagerProvider.get());
    injectUseful(instance, usefulProvider.get());
  }

  public static void injectConnectivity(SpeedDialAdapter instance, Connectivity connectivity) {
    // There is no null check, so a null returned by the provider is stored as it is.
    instance.connectivity = connectivity;
  }

  public static void injectSpeedDialsManager(SpeedDialAdapter instance,
      ManageSpeedDials speedDialsManager) {
    instance.speedDialsManager = speedDialsManager;
  }

  public static void injectOfflineCallsManager(SpeedDialAdapter instance,
      ManageOfflineCalls offlineCallsManager) {
    instance.offlineCallsManager = offlineCallsManager;
  }

  public static void injectUseful(SpeedDialAdapter instance, Useful useful) {
    instance.useful = useful;
  }
}
