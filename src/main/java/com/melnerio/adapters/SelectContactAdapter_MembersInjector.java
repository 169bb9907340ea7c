/*
 * Sets the single injectable field of a SelectContactAdapter. injectMembers takes an instance from
 * the stored provider and passes it to injectUseful, which assigns it directly to the adapter's
 * field.
 */
package com.melnerio.adapters;

import com.melnerio.tools.Useful;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectContactAdapter_MembersInjector implements MembersInjector<SelectContactAdapter> {
  private final Provider<Useful> usefulProvider;

  public SelectContactAdapter_MembersInjector(Provider<Useful> usefulProvider) {
    this.usefulProvider = usefulProvider;
  }

  public static MembersInjector<SelectContactAdapter> create(Provider<Useful> usefulProvider) {
    return new SelectContactAdapter_MembersInjector(usefulProvider);
  }

  @Override
  public void injectMembers(SelectContactAdapter instance) {
    // The provider is asked on every injection, not once at construction.
    injectUseful(instance, usefulProvider.get());
  }

  public static void injectUseful(SelectContactAdapter instance, Useful useful) {
    instance.useful = useful;
  }
}
