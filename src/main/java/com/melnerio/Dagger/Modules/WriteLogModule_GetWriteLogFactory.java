/*
 * Supplies WriteLog by resolving a Context and handing it to the module's getWriteLog each time
 * get() runs, keeping nothing between calls. The static create and getWriteLog methods allow
 * building the factory or invoking the provision directly.
 */
package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.tools.WriteLog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WriteLogModule_GetWriteLogFactory implements Factory<WriteLog> {
  private final WriteLogModule module;

  // Read on every get(), so each WriteLog receives the Context current at that call.
  private final Provider<Context> contextProvider;

  public WriteLogModule_GetWriteLogFactory(WriteLogModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WriteLog get() {
    return getWriteLog(module, contextProvider.get());
  }

  public static WriteLogModule_GetWriteLogFactory create(WriteLogModule module,
      Provider<Context> contextProvider) {
    return new WriteLogModule_GetWriteLogFactory(module, contextProvider);
  }

  public static WriteLog getWriteLog(WriteLogModule instance, Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.getWriteLog(context));
  }
}
