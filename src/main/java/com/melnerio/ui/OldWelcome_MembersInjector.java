/*
 * Sets the two injected fields of an OldWelcome instance, gtmUtils then useful, by calling get()
 * on the provider held for each and assigning the result through static setters that write the
 * fields directly, so each injectMembers call asks both providers anew.
 */
package com.melnerio.ui;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.tools.Useful;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OldWelcome_MembersInjector implements MembersInjector<OldWelcome> {
  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<Useful> usefulProvider;

  public OldWelcome_MembersInjector(Provider<GtmUtils> gtmUtilsProvider,
      Provider<Useful> usefulProvider) {
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.usefulProvider = usefulProvider;
  }

  public static MembersInjector<OldWelcome> create(Provider<GtmUtils> gtmUtilsProvider,
      Provider<Useful> usefulProvider) {
    return new OldWelcome_MembersInjector(gtmUtilsProvider, usefulProvider);
  }

  @Override
  public void injectMembers(OldWelcome instance) {
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectUseful(instance, usefulProvider.get());
  }

  public static void injectGtmUtils(OldWelcome instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  /**
   * Stores the value without checks, so a null is assigned as it is.
   */
  public static void injectUseful(OldWelcome instance, Useful useful) {
    instance.useful = useful;
  }
}
