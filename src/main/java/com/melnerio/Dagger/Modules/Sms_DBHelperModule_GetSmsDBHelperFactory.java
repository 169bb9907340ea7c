/*
 * Supplies Sms_DBHelper by resolving a Context and passing it to the module's getSmsDBHelper each
 * time get() runs, keeping nothing between calls. The static create and getSmsDBHelper methods let
 * callers build the factory, or perform the provision, without one.
 */
package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.DBHelpers.Sms_DBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Sms_DBHelperModule_GetSmsDBHelperFactory implements Factory<Sms_DBHelper> {
  private final Sms_DBHelperModule module;

  // Read on every get(), so each helper receives whatever Context the provider returns at that
  // moment.
  private final Provider<Context> contextProvider;

  public Sms_DBHelperModule_GetSmsDBHelperFactory(Sms_DBHelperModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Sms_DBHelper get() {
    return getSmsDBHelper(module, contextProvider.get());
  }

  public static Sms_DBHelperModule_GetSmsDBHelperFactory create(Sms_DBHelperModule module,
      Provider<Context> contextProvider) {
    return new Sms_DBHelperModule_GetSmsDBHelperFactory(module, contextProvider);
  }

  public static Sms_DBHelper getSmsDBHelper(Sms_DBHelperModule instance, Context context) {
    // A null from the module causes NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getSmsDBHelper(context));
  }
}
