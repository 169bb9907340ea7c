/*
 * Supplies a SpeedDial instance with its connectivity, gtmUtils, speedDialsManager and apiCalls
 * fields through Dagger's MembersInjector interface. The constructor and create() only store the
 * four providers. Each injectMembers call obtains a value from every provider in turn and passes
 * it to the static setter for that field.
 */
package com.melnerio.ui;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Connectivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpeedDial_MembersInjector implements MembersInjector<SpeedDial> {
  private final Provider<Connectivity> connectivityProvider;

  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageSpeedDials> speedDialsManagerProvider;

  private final Provider<ApiCalls> apiCallsProvider;

  public SpeedDial_MembersInjector(Provider<Connectivity> connectivityProvider,
      Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageSpeedDials> speedDialsManagerProvider, Provider<ApiCalls> apiCallsProvider) {
    this.connectivityProvider = connectivityProvider;
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.speedDialsManagerProvider = speedDialsManagerProvider;
    this.apiCallsProvider = apiCallsProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor.
   */
  public static MembersInjector<SpeedDial> create(Provider<Connectivity> connectivityProvider,
      Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageSpeedDials> speedDialsManagerProvider, Provider<ApiCalls> apiCallsProvider) {
    return new SpeedDial_MembersInjector(connectivityProvider, gtmUtilsProvider, speedDialsManagerProvider, apiCallsProvider);
  }

  /**
   * A provider that throws halts injection, so the fields after it, such as apiCalls, stay unset.
   */
  @Override
  public void injectMembers(SpeedDial instance) {
    injectConnectivity(instance, connectivityProvider.get());
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectSpeedDialsManager(instance, speedDialsManagerProvider.get());
    injectApiCalls(instance, apiCallsProvider.get());
  }

  /**
   * These setters assign SpeedDial's fields directly, so those fields must be visible within the
   * package.
   */
  public static void injectConnectivity(SpeedDial instance, Connectivity connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectGtmUtils(SpeedDial instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectSpeedDialsManager(SpeedDial instance,
      ManageSpeedDials speedDialsManager) {
    instance.speedDialsManager = speedDialsManager;
  }

  public static void injectApiCalls(SpeedDial instance, ApiCalls apiCalls) {
    instance.apiCalls = apiCalls;
  }
}
