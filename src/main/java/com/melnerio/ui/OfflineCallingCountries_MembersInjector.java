/*
 * Sets the three injected fields of an OfflineCallingCountries activity, implementing dagger's
 * MembersInjector. The constructor or static create captures one provider per field. injectMembers
 * then calls get() on each provider and hands the result to a static setter, which assigns the
 * activity's package-visible field directly; that is why those fields cannot be private.
 */
package com.melnerio.ui;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageOfflineCalls;
import com.melnerio.managers.ManageUI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineCallingCountries_MembersInjector implements MembersInjector<OfflineCallingCountries> {
  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageOfflineCalls> offlineCallsManagerProvider;

  private final Provider<ManageUI> uIManageProvider;

  /**
   * The providers are stored as they are, and nothing is resolved until injectMembers runs.
   */
  public OfflineCallingCountries_MembersInjector(Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider, Provider<ManageUI> uIManageProvider) {
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.offlineCallsManagerProvider = offlineCallsManagerProvider;
    this.uIManageProvider = uIManageProvider;
  }

  public static MembersInjector<OfflineCallingCountries> create(
      Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageOfflineCalls> offlineCallsManagerProvider,
      Provider<ManageUI> uIManageProvider) {
    return new OfflineCallingCountries_MembersInjector(gtmUtilsProvider, offlineCallsManagerProvider, uIManageProvider);
  }

  @Override
  public void injectMembers(OfflineCallingCountries instance) {
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectOfflineCallsManager(instance, offlineCallsManagerProvider.get());
    injectUIManage(instance, uIManageProvider.get());
  }

  public static void injectGtmUtils(OfflineCallingCountries instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectOfflineCallsManager(OfflineCallingCountries instance,
      ManageOfflineCalls offlineCallsManager) {
    instance.offlineCallsManager = offlineCallsManager;
  }

  /**
   * Writes the field named UIManage on the activity, so renaming that field requires changing this
   * assignment as well.
   */
  public static void injectUIManage(OfflineCallingCountries instance, ManageUI UIManage) {
    instance.UIManage = UIManage;
  }
}
