/*
 * Sets CountriesAdapter's countriesManager field from a Provider. injectMembers asks the provider
 * for a ManageCountries on each call and hands it to injectCountriesManager, which writes the
 * adapter's package-private field directly.
 */
package com.melnerio.adapters;

import com.melnerio.managers.ManageCountries;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountriesAdapter_MembersInjector implements MembersInjector<CountriesAdapter> {
  private final Provider<ManageCountries> countriesManagerProvider;

  public CountriesAdapter_MembersInjector(Provider<ManageCountries> countriesManagerProvider) {
    this.countriesManagerProvider = countriesManagerProvider;
  }

  public static MembersInjector<CountriesAdapter> create(
      Provider<ManageCountries> countriesManagerProvider) {
    return new CountriesAdapter_MembersInjector(countriesManagerProvider);
  }

  @Override
  public void injectMembers(CountriesAdapter instance) {
    injectCountriesManager(instance, countriesManagerProvider.get());
  }

  public static void injectCountriesManager(CountriesAdapter instance,
      ManageCountries countriesManager) {
    // Direct assignment needs this class to be in the same package as CountriesAdapter.
    instance.countriesManager = countriesManager;
  }
}
