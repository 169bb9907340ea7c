/*
 * Turns ManageDatesModule.getDatesManager into a Provider of ManageDates; with no inputs, get()
 * simply calls the module method.
 */
package com.melnerio.Dagger.Modules;

import com.melnerio.managers.ManageDates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManageDatesModule_GetDatesManagerFactory implements Factory<ManageDates> {
  private final ManageDatesModule module;

  public ManageDatesModule_GetDatesManagerFactory(ManageDatesModule module) {
    this.module = module;
  }

  @Override
  public ManageDates get() {
    return getDatesManager(module);
  }

  public static ManageDatesModule_GetDatesManagerFactory create(ManageDatesModule module) {
    return new ManageDatesModule_GetDatesManagerFactory(module);
  }

  /**
   * Enforces non-null: if the module returns null, a NullPointerException is thrown.
   */
  public static ManageDates getDatesManager(ManageDatesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getDatesManager());
  }
}
