/*
 * Sets the three @Inject fields of a SpeedDialPicker through Dagger's MembersInjector interface.
 * The providers given to the constructor or create() are stored, and injectMembers takes one
 * instance from each and assigns it through the matching static setter.
 */
package com.melnerio.ui;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.managers.ManageUI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeedDialPicker_MembersInjector implements MembersInjector<SpeedDialPicker> {
  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageSpeedDials> speedDialsManagerProvider;

  private final Provider<ManageUI> uIManagerProvider;

  public SpeedDialPicker_MembersInjector(Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<ManageUI> uIManagerProvider) {
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.speedDialsManagerProvider = speedDialsManagerProvider;
    this.uIManagerProvider = uIManagerProvider;
  }

  public static MembersInjector<SpeedDialPicker> create(Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<ManageUI> uIManagerProvider) {
    return new SpeedDialPicker_MembersInjector(gtmUtilsProvider, speedDialsManagerProvider, uIManagerProvider);
  }

  /**
   * Fields are set in this order; a provider that throws stops injection and leaves the later
   * fields null.
   */
  @Override
  public void injectMembers(SpeedDialPicker instance) {
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectSpeedDialsManager(instance, speedDialsManagerProvider.get());
    injectUIManager(instance, uIManagerProvider.get());
  }

  /**
   * The static setters write the package-private fields directly, so one dependency can be set
   * without the others.
   */
  public static void injectGtmUtils(SpeedDialPicker instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectSpeedDialsManager(SpeedDialPicker instance,
      ManageSpeedDials speedDialsManager) {
    instance.speedDialsManager = speedDialsManager;
  }

  public static void injectUIManager(SpeedDialPicker instance, ManageUI UIManager) {
    instance.UIManager = UIManager;
  }
}
