/*
 * Turns BaseClassModule.getBaseClass into a Provider of BaseClass: each get() pulls a Context from
 * the stored provider and calls the module method with it.
 */
package com.melnerio.Dagger.Modules;

import android.content.Context;

import com.melnerio.tools.BaseClass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseClassModule_GetBaseClassFactory implements Factory<BaseClass> {
  private final BaseClassModule module;

  private final Provider<Context> contextProvider;

  public BaseClassModule_GetBaseClassFactory(BaseClassModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BaseClass get() {
    return getBaseClass(module, contextProvider.get());
  }

  public static BaseClassModule_GetBaseClassFactory create(BaseClassModule module,
      Provider<Context> contextProvider) {
    return new BaseClassModule_GetBaseClassFactory(module, contextProvider);
  }

  /**
   * Static, so a caller that already has a module and a Context can skip the provider. A null
   * return from the module fails here with NullPointerException and never reaches an injection
   * site.
   */
  public static BaseClass getBaseClass(BaseClassModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getBaseClass(context));
  }
}
