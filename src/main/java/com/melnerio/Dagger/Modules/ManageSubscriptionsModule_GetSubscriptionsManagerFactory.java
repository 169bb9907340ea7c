/*
 * Supplies ManageSubscriptions by calling the module's no-argument getSubscriptionsManager each
 * time get() runs, keeping nothing between calls. The static create and getSubscriptionsManager
 * methods allow construction and provision without a factory instance.
 */
package com.melnerio.Dagger.Modules;

import com.melnerio.managers.ManageSubscriptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManageSubscriptionsModule_GetSubscriptionsManagerFactory implements Factory<ManageSubscriptions> {
  private final ManageSubscriptionsModule module;

  public ManageSubscriptionsModule_GetSubscriptionsManagerFactory(
      ManageSubscriptionsModule module) {
    this.module = module;
  }

  @Override
  public ManageSubscriptions get() {
    return getSubscriptionsManager(module);
  }

  public static ManageSubscriptionsModule_GetSubscriptionsManagerFactory create(
      ManageSubscriptionsModule module) {
    return new ManageSubscriptionsModule_GetSubscriptionsManagerFactory(module);
  }

  public static ManageSubscriptions getSubscriptionsManager(ManageSubscriptionsModule instance) {
    // Fails with NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.getSubscriptionsManager());
  }
}
