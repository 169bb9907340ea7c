/*
 * Dagger members injector for CountriesListFragment. It holds one provider per dependency, and on
 * injectMembers it takes a value from each and writes it straight into the fragment's fields. The
 * ManageUI value is set through BaseSearchClass's own injector rather than here.
 */
package com.melnerio.ui;

import com.melnerio.AbstractClasses.BaseSearchClass_MembersInjector;
import com.melnerio.managers.ManageCountries;
import com.melnerio.managers.ManageUI;
import com.melnerio.tools.Connectivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountriesListFragment_MembersInjector implements MembersInjector<CountriesListFragment> {
  private final Provider<ManageUI> uIManageProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<ManageCountries> countriesManagerProvider;

  public CountriesListFragment_MembersInjector(Provider<ManageUI> uIManageProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<ManageCountries> countriesManagerProvider) {
    this.uIManageProvider = uIManageProvider;
    this.connectivityProvider = connectivityProvider;
    this.countriesManagerProvider = countriesManagerProvider;
  }

  public static MembersInjector<CountriesListFragment> create(
      Provider<ManageUI> uIManageProvider, Provider<Connectivity> connectivityProvider,
      Provider<ManageCountries> countriesManagerProvider) {
    return new CountriesListFragment_MembersInjector(uIManageProvider, connectivityProvider, countriesManagerProvider);
  }

  @Override
  public void injectMembers(CountriesListFragment instance) {
    // Base-class members are injected first, then this class's connectivity and countriesManager
    // fields.
    BaseSearchClass_MembersInjector.injectUIManage(instance, uIManageProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    // get is called on each injection, so the provider's scope decides whether fragments share one
    // instance.
    injectCountriesManager(instance, countriesManagerProvider.get());
  }

  /**
   * Assigns the package-visible field directly, which works only because the injector and the
   * fragment share a package.
   */
  public static void injectConnectivity(CountriesListFragment instance, Connectivity connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectCountriesManager(CountriesListFragment instance,
      ManageCountries countriesManager) {
    instance.countriesManager = countriesManager;
  }
}
