/*
 * Assigns ContactClass's two manager fields. injectMembers calls get() once on each Provider and
 * passes the results to static setters, which write the package-visible fields directly. That
 * direct field write is why the class lives in the same package as ContactClass.
 */
package com.melnerio.model;

import com.melnerio.managers.ManageCountries;
import com.melnerio.managers.ManageNumbers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactClass_MembersInjector implements MembersInjector<ContactClass> {
  private final Provider<ManageCountries> countriesManagerProvider;

  private final Provider<ManageNumbers> numbersManagerProvider;

  public ContactClass_MembersInjector(
      Provider<ManageCountries> countriesManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider) {
    this.countriesManagerProvider = countriesManagerProvider;
    this.numbersManagerProvider = numbersManagerProvider;
  }

  /**
   * Only wraps the constructor; the providers are kept and queried on each injectMembers call, not
   * here.
   */
  public static MembersInjector<ContactClass> create(
      Provider<ManageCountries> countriesManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider) {
    return new ContactClass_MembersInjector(countriesManagerProvider, numbersManagerProvider);
  }

  @Override
  public void injectMembers(ContactClass instance) {
    // Countries are injected before numbers; each call asks the providers again, so whether
    // instances are shared depends on how the providers are scoped.
    injectCountriesManager(instance, countriesManagerProvider.get());
    injectNumbersManager(instance, numbersManagerProvider.get());
  }

  public static void injectCountriesManager(
      ContactClass instance, ManageCountries countriesManager) {
    instance.countriesManager = countriesManager;
  }

  public static void injectNumbersManager(ContactClass instance, ManageNumbers numbersManager) {
    instance.numbersManager = numbersManager;
  }
}
