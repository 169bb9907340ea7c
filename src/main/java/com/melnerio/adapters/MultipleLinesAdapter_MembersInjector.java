/*
 * Sets the adapter's numbersManager field for Dagger. injectMembers takes a ManageNumbers from the
 * provider on each call and hands it to the static injectNumbersManager, which writes the
 * package-visible field directly.
 */
package com.melnerio.adapters;

import com.melnerio.managers.ManageNumbers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultipleLinesAdapter_MembersInjector
    implements MembersInjector<MultipleLinesAdapter> {
  private final Provider<ManageNumbers> numbersManagerProvider;

  public MultipleLinesAdapter_MembersInjector(Provider<ManageNumbers> numbersManagerProvider) {
    this.numbersManagerProvider = numbersManagerProvider;
  }

  public static MembersInjector<MultipleLinesAdapter> create(
      Provider<ManageNumbers> numbersManagerProvider) {
    return new MultipleLinesAdapter_MembersInjector(numbersManagerProvider);
  }

  @Override
  public void injectMembers(MultipleLinesAdapter instance) {
    // Calls get once per injection; whether the same object comes back each time depends on the
    // provider's binding.
    injectNumbersManager(instance, numbersManagerProvider.get());
  }

  public static void injectNumbersManager(MultipleLinesAdapter instance,
      ManageNumbers numbersManager) {
    instance.numbersManager = numbersManager;
  }
}
