/*
 * Member injector for MoreMenuAdapter that keeps one provider each for the connectivity, UI and
 * helper objects. injectMembers draws an instance from every provider and writes it into the
 * adapter's matching non-private @Inject field; the static methods each do one such write.
 */
package com.melnerio.adapters;

import com.melnerio.managers.ManageUI;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.Useful;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreMenuAdapter_MembersInjector implements MembersInjector<MoreMenuAdapter> {
  private final Provider<Connectivity> connectivityProvider;

  private final Provider<ManageUI> uIManagerProvider;

  private final Provider<Useful> usefulProvider;

  public MoreMenuAdapter_MembersInjector(Provider<Connectivity> connectivityProvider,
      Provider<ManageUI> uIManagerProvider, Provider<Useful> usefulProvider) {
    this.connectivityProvider = connectivityProvider;
    this.uIManagerProvider = uIManagerProvider;
    this.usefulProvider = usefulProvider;
  }

  public static MembersInjector<MoreMenuAdapter> create(Provider<Connectivity> connectivityProvider,
      Provider<ManageUI> uIManagerProvider, Provider<Useful> usefulProvider) {
    return new MoreMenuAdapter_MembersInjector(connectivityProvider, uIManagerProvider, usefulProvider);
  }

  @Override
  public void injectMembers(MoreMenuAdapter instance) {
    // The three writes carry no order dependency; all fields are set before injectMembers returns.
    injectConnectivity(instance, connectivityProvider.get());
    injectUIManager(instance, uIManagerProvider.get());
    injectUseful(instance, usefulProvider.get());
  }

  public static void injectConnectivity(MoreMenuAdapter instance, Connectivity connectivity) {
    instance.connectivity = connectivity;
  }

  /**
   * Replaces any earlier value; the adapter reads this field only when a "log_out" item is tapped.
   */
  public static void injectUIManager(MoreMenuAdapter instance, ManageUI UIManager) {
    instance.UIManager = UIManager;
  }

  public static void injectUseful(MoreMenuAdapter instance, Useful useful) {
    instance.useful = useful;
  }
}
