/*
 * Sets the one injectable field of a TabsActivity, its ManageSpeedDials. Each injectMembers run
 * calls get() on the stored provider, and the static injectSpeedDialsManager writes the
 * package-visible field directly, overwriting any earlier value.
 */
package com.melnerio.AbstractClasses;

import com.melnerio.managers.ManageSpeedDials;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabsActivity_MembersInjector implements MembersInjector<TabsActivity> {
  private final Provider<ManageSpeedDials> speedDialsManagerProvider;

  public TabsActivity_MembersInjector(Provider<ManageSpeedDials> speedDialsManagerProvider) {
    this.speedDialsManagerProvider = speedDialsManagerProvider;
  }

  public static MembersInjector<TabsActivity> create(
      Provider<ManageSpeedDials> speedDialsManagerProvider) {
    return new TabsActivity_MembersInjector(speedDialsManagerProvider);
  }

  @Override
  public void injectMembers(TabsActivity instance) {
    injectSpeedDialsManager(instance, speedDialsManagerProvider.get());
  }

  public static void injectSpeedDialsManager(TabsActivity instance,
      ManageSpeedDials speedDialsManager) {
    instance.speedDialsManager = speedDialsManager;
  }
}
