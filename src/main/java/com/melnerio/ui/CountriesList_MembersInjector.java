/*
 * Dagger members injector for the CountriesList activity: each injectMembers call takes a GtmUtils
 * from its provider and assigns it to the activity's field.
 */
package com.melnerio.ui;

import com.melnerio.gtm.GtmUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountriesList_MembersInjector implements MembersInjector<CountriesList> {
  private final Provider<GtmUtils> gtmUtilsProvider;

  public CountriesList_MembersInjector(Provider<GtmUtils> gtmUtilsProvider) {
    this.gtmUtilsProvider = gtmUtilsProvider;
  }

  public static MembersInjector<CountriesList> create(Provider<GtmUtils> gtmUtilsProvider) {
    return new CountriesList_MembersInjector(gtmUtilsProvider);
  }

  @Override
  public void injectMembers(CountriesList instance) {
    injectGtmUtils(instance, gtmUtilsProvider.get());
  }

  /**
   * Direct assignment needs gtmUtils visible within this package.
   */
  public static void injectGtmUtils(CountriesList instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }
}
