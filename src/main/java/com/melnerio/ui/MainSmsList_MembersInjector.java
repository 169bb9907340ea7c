/*
 * Dagger members injector for MainSmsList. It stores the providers for GtmUtils and ManageSms, and
 * on injectMembers it gets one object from each and assigns it directly to the activity's matching
 * field through public static setters.
 */
package com.melnerio.ui;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageSms;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainSmsList_MembersInjector implements MembersInjector<MainSmsList> {
  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageSms> smsManagerProvider;

  public MainSmsList_MembersInjector(Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageSms> smsManagerProvider) {
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.smsManagerProvider = smsManagerProvider;
  }

  public static MembersInjector<MainSmsList> create(Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageSms> smsManagerProvider) {
    return new MainSmsList_MembersInjector(gtmUtilsProvider, smsManagerProvider);
  }

  @Override
  public void injectMembers(MainSmsList instance) {
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectSmsManager(instance, smsManagerProvider.get());
  }

  public static void injectGtmUtils(MainSmsList instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectSmsManager(MainSmsList instance, ManageSms smsManager) {
    instance.smsManager = smsManager;
  }
}
