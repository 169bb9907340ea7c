/*
 * Supplies RetrofitApi by calling the module's getRetrofitApi on each get() and storing nothing,
 * so any reuse of one instance is up to the module. The static methods allow creation and
 * provision without an instance.
 */
package com.melnerio.Dagger.Modules;

import com.melnerio.retrofit.RetrofitApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrofitApiModule_GetRetrofitApiFactory implements Factory<RetrofitApi> {
  private final RetrofitApiModule module;

  public RetrofitApiModule_GetRetrofitApiFactory(RetrofitApiModule module) {
    this.module = module;
  }

  @Override
  public RetrofitApi get() {
    return getRetrofitApi(module);
  }

  public static RetrofitApiModule_GetRetrofitApiFactory create(RetrofitApiModule module) {
    return new RetrofitApiModule_GetRetrofitApiFactory(module);
  }

  public static RetrofitApi getRetrofitApi(RetrofitApiModule instance) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getRetrofitApi());
  }
}
