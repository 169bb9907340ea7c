/*
 * Supplies a ManageSms for injection by resolving a Context from its provider and passing it to
 * the module's getSmsManager each time get() runs, with no result kept between calls. The static
 * create and getSmsManager methods let callers build the factory or run the provision without
 * holding an instance.
 */
package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.managers.ManageSms;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManageSmsModule_GetSmsManagerFactory implements Factory<ManageSms> {
  private final ManageSmsModule module;

  private final Provider<Context> contextProvider;

  public ManageSmsModule_GetSmsManagerFactory(ManageSmsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ManageSms get() {
    return getSmsManager(module, contextProvider.get());
  }

  public static ManageSmsModule_GetSmsManagerFactory create(ManageSmsModule module,
      Provider<Context> contextProvider) {
    return new ManageSmsModule_GetSmsManagerFactory(module, contextProvider);
  }

  public static ManageSms getSmsManager(ManageSmsModule instance, Context context) {
    // If the module returns null, this throws NullPointerException instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.getSmsManager(context));
  }
}
