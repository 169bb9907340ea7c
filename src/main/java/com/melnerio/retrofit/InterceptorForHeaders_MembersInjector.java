/*
 * Sets the Useful field of InterceptorForHeaders from a Provider. injectMembers fetches a value on
 * each call and assigns it through the static injectUseful, which writes the package-private field
 * directly, so that field must stay non-private and in com.melnerio.retrofit.
 */
package com.melnerio.retrofit;

import com.melnerio.tools.Useful;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterceptorForHeaders_MembersInjector implements MembersInjector<InterceptorForHeaders> {
  private final Provider<Useful> usefulProvider;

  public InterceptorForHeaders_MembersInjector(Provider<Useful> usefulProvider) {
    this.usefulProvider = usefulProvider;
  }

  public static MembersInjector<InterceptorForHeaders> create(Provider<Useful> usefulProvider) {
    return new InterceptorForHeaders_MembersInjector(usefulProvider);
  }

  @Override
  public void injectMembers(InterceptorForHeaders instance) {
    injectUseful(instance, usefulProvider.get());
  }

  public static void injectUseful(InterceptorForHeaders instance, Useful useful) {
    instance.useful = useful;
  }
}
