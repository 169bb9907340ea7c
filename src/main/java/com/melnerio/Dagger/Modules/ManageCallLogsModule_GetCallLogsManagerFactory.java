/*
 * Wraps ManageCallLogsModule.getCallLogsManager as a Provider of ManageCallLogs; the Context
 * provider is read on each get() and its value is passed straight to the module method.
 */
package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.managers.ManageCallLogs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManageCallLogsModule_GetCallLogsManagerFactory implements Factory<ManageCallLogs> {
  private final ManageCallLogsModule module;

  private final Provider<Context> contextProvider;

  public ManageCallLogsModule_GetCallLogsManagerFactory(ManageCallLogsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ManageCallLogs get() {
    return getCallLogsManager(module, contextProvider.get());
  }

  /**
   * The module instance and the Context provider are held for the factory's lifetime, so the same
   * module object serves every get().
   */
  public static ManageCallLogsModule_GetCallLogsManagerFactory create(ManageCallLogsModule module,
      Provider<Context> contextProvider) {
    return new ManageCallLogsModule_GetCallLogsManagerFactory(module, contextProvider);
  }

  /**
   * Enforces non-null: a null from the module raises NullPointerException here.
   */
  public static ManageCallLogs getCallLogsManager(ManageCallLogsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getCallLogsManager(context));
  }
}
