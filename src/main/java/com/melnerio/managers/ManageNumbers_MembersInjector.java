/*
 * Dagger members injector for ManageNumbers. injectMembers wraps the ManageCountries provider in
 * DoubleCheck.lazy, so an instance builds it at most once. It then assigns the result to the
 * package-visible countriesManager field, which the ManageNumbers constructor later replaces with
 * its own argument.
 */
package com.melnerio.managers;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManageNumbers_MembersInjector implements MembersInjector<ManageNumbers> {
  private final Provider<ManageCountries> countriesManagerProvider;

  public ManageNumbers_MembersInjector(Provider<ManageCountries> countriesManagerProvider) {
    this.countriesManagerProvider = countriesManagerProvider;
  }

  public static MembersInjector<ManageNumbers> create(
      Provider<ManageCountries> countriesManagerProvider) {
    return new ManageNumbers_MembersInjector(countriesManagerProvider);
  }

  @Override
  public void injectMembers(ManageNumbers instance) {
    injectCountriesManager(instance, DoubleCheck.lazy(countriesManagerProvider));
  }

  public static void injectCountriesManager(ManageNumbers instance,
      Lazy<ManageCountries> countriesManager) {
    instance.countriesManager = countriesManager;
  }
}
