/*
 * Supplies PowerSaverHelper by calling the module's no-argument getPowerSaverHelper on every
 * get(), keeping no result between calls. The static create and getPowerSaverHelper methods allow
 * building the factory or invoking the provision directly.
 */
package com.melnerio.Dagger.Modules;

import com.melnerio.tools.PowerSaverHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PowerSaverHelperModule_GetPowerSaverHelperFactory implements Factory<PowerSaverHelper> {
  private final PowerSaverHelperModule module;

  public PowerSaverHelperModule_GetPowerSaverHelperFactory(PowerSaverHelperModule module) {
    this.module = module;
  }

  @Override
  public PowerSaverHelper get() {
    return getPowerSaverHelper(module);
  }

  public static PowerSaverHelperModule_GetPowerSaverHelperFactory create(
      PowerSaverHelperModule module) {
    return new PowerSaverHelperModule_GetPowerSaverHelperFactory(module);
  }

  public static PowerSaverHelper getPowerSaverHelper(PowerSaverHelperModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.getPowerSaverHelper());
  }
}
