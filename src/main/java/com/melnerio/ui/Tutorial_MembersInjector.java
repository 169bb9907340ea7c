/*
 * Sets the gtmUtils and useful fields of a Tutorial from two providers. injectMembers calls get()
 * once on each and assigns the results through public static setters. Tutorial.onResume reads
 * gtmUtils, so injection must finish before the activity resumes.
 */
package com.melnerio.ui;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.tools.Useful;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Tutorial_MembersInjector implements MembersInjector<Tutorial> {
  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<Useful> usefulProvider;

  public Tutorial_MembersInjector(Provider<GtmUtils> gtmUtilsProvider,
      Provider<Useful> usefulProvider) {
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.usefulProvider = usefulProvider;
  }

  public static MembersInjector<Tutorial> create(Provider<GtmUtils> gtmUtilsProvider,
      Provider<Useful> usefulProvider) {
    return new Tutorial_MembersInjector(gtmUtilsProvider, usefulProvider);
  }

  @Override
  public void injectMembers(Tutorial instance) {
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectUseful(instance, usefulProvider.get());
  }

  public static void injectGtmUtils(Tutorial instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectUseful(Tutorial instance, Useful useful) {
    instance.useful = useful;
  }
}
