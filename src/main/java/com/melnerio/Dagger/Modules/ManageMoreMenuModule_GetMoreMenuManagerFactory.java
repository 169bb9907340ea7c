/*
 * Supplies ManageMoreMenu by handing a freshly resolved Context to
 * ManageMoreMenuModule.getMoreMenuManager on every get().
 */
package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.managers.ManageMoreMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManageMoreMenuModule_GetMoreMenuManagerFactory implements Factory<ManageMoreMenu> {
  private final ManageMoreMenuModule module;

  private final Provider<Context> contextProvider;

  public ManageMoreMenuModule_GetMoreMenuManagerFactory(ManageMoreMenuModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ManageMoreMenu get() {
    // Nothing is stored between calls, so each get() reaches the module method with whatever
    // Context the provider returns at that moment.
    return getMoreMenuManager(module, contextProvider.get());
  }

  public static ManageMoreMenuModule_GetMoreMenuManagerFactory create(ManageMoreMenuModule module,
      Provider<Context> contextProvider) {
    return new ManageMoreMenuModule_GetMoreMenuManagerFactory(module, contextProvider);
  }

  /**
   * A null return from the module is rejected with NullPointerException.
   */
  public static ManageMoreMenu getMoreMenuManager(ManageMoreMenuModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getMoreMenuManager(context));
  }
}
