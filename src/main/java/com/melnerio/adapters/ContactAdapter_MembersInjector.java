/*
 * Sets the SMS manager and helper fields of a ContactAdapter from two providers stored at
 * construction. injectMembers asks each provider for a value, SMS manager first, and passes it to
 * the matching static setter. Each setter assigns the package-private field directly.
 */
package com.melnerio.adapters;

import com.melnerio.managers.ManageSms;
import com.melnerio.tools.Useful;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactAdapter_MembersInjector implements MembersInjector<ContactAdapter> {
  private final Provider<ManageSms> smsManagerProvider;

  private final Provider<Useful> usefulProvider;

  public ContactAdapter_MembersInjector(
      Provider<ManageSms> smsManagerProvider, Provider<Useful> usefulProvider) {
    this.smsManagerProvider = smsManagerProvider;
    this.usefulProvider = usefulProvider;
  }

  public static MembersInjector<ContactAdapter> create(
      Provider<ManageSms> smsManagerProvider, Provider<Useful> usefulProvider) {
    return new ContactAdapter_MembersInjector(smsManagerProvider, usefulProvider);
  }

  @Override
  public void injectMembers(ContactAdapter instance) {
    // get() runs anew for every adapter injected, so instance sharing depends on each provider's
    // scope.
    injectSmsManager(instance, smsManagerProvider.get());
    injectUseful(instance, usefulProvider.get());
  }

  public static void injectSmsManager(ContactAdapter instance, ManageSms smsManager) {
    instance.smsManager = smsManager;
  }

  public static void injectUseful(ContactAdapter instance, Useful useful) {
    instance.useful = useful;
  }
}
