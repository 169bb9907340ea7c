/*
 * Supplies GtmUtils by resolving a Context and passing it to the module's getGTMUtils on each
 * get(), with no caching. The static create and getGTMUtils methods let callers construct the
 * factory or run the provision without one.
 */
package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.gtm.GtmUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class gtmUtilsModule_GetGTMUtilsFactory implements Factory<GtmUtils> {
  private final gtmUtilsModule module;

  // Queried on every get(), so each GtmUtils receives the Context the provider returns at that
  // moment.
  private final Provider<Context> contextProvider;

  public gtmUtilsModule_GetGTMUtilsFactory(gtmUtilsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GtmUtils get() {
    return getGTMUtils(module, contextProvider.get());
  }

  public static gtmUtilsModule_GetGTMUtilsFactory create(gtmUtilsModule module,
      Provider<Context> contextProvider) {
    return new gtmUtilsModule_GetGTMUtilsFactory(module, contextProvider);
  }

  public static GtmUtils getGTMUtils(gtmUtilsModule instance, Context context) {
    // A null from the module raises NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.getGTMUtils(context));
  }
}
