/*
 * Supplies Useful by resolving a Context and handing it to the module's getUseful on every get(),
 * with no caching. The static create and getUseful methods let callers construct the factory or
 * run the provision without an instance.
 */
package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.tools.Useful;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UsefulModule_GetUsefulFactory implements Factory<Useful> {
  private final UsefulModule module;

  // Queried anew for each Useful built.
  private final Provider<Context> contextProvider;

  public UsefulModule_GetUsefulFactory(UsefulModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Useful get() {
    return getUseful(module, contextProvider.get());
  }

  public static UsefulModule_GetUsefulFactory create(UsefulModule module,
      Provider<Context> contextProvider) {
    return new UsefulModule_GetUsefulFactory(module, contextProvider);
  }

  public static Useful getUseful(UsefulModule instance, Context context) {
    // Null from the module is turned into NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getUseful(context));
  }
}
