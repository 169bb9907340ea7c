/*
 * Supplies ManageContacts through ManageContactsModule.getContactsManager, resolving a Context
 * from its provider each time get() runs and forwarding it.
 */
package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.managers.ManageContacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManageContactsModule_GetContactsManagerFactory implements Factory<ManageContacts> {
  private final ManageContactsModule module;

  private final Provider<Context> contextProvider;

  public ManageContactsModule_GetContactsManagerFactory(ManageContactsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ManageContacts get() {
    // The Context is fetched at call time, not in the constructor, so building this factory never
    // touches the Context binding.
    return getContactsManager(module, contextProvider.get());
  }

  public static ManageContactsModule_GetContactsManagerFactory create(ManageContactsModule module,
      Provider<Context> contextProvider) {
    return new ManageContactsModule_GetContactsManagerFactory(module, contextProvider);
  }

  /**
   * Fails with NullPointerException when the module yields null.
   */
  public static ManageContacts getContactsManager(ManageContactsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getContactsManager(context));
  }
}
