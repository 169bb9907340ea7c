/*
 * Fills the activity's nine @Inject fields from nine providers. create and the constructor only
 * store the providers. injectMembers then calls get() on each provider once, in a fixed order, and
 * passes the value to a matching static setter. Those setters assign the package-private fields
 * directly, which is why the fields in SetSpeedDial are not private and why this class shares its
 * package.
 */
package com.melnerio.ui;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageCountries;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.managers.ManageSpeedDials;
import com.melnerio.managers.ManageUI;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.Useful;
import com.melnerio.tools.WriteLog;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector for the activity; the instance is filled after construction
 * because the platform, not Dagger, creates activities.
 */
public final class SetSpeedDial_MembersInjector implements MembersInjector<SetSpeedDial> {
  private final Provider<ApiCalls> apiCallsProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<Useful> usefulProvider;

  private final Provider<ManageCountries> countriesManagerProvider;

  private final Provider<ManageSpeedDials> speedDialsManagerProvider;

  private final Provider<ManageNumbers> numbersManagerProvider;

  private final Provider<ManageUI> uIManagerProvider;

  private final Provider<WriteLog> writeLogProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved until injectMembers runs.
   */
  public SetSpeedDial_MembersInjector(Provider<ApiCalls> apiCallsProvider,
      Provider<Connectivity> connectivityProvider, Provider<GtmUtils> gtmUtilsProvider,
      Provider<Useful> usefulProvider, Provider<ManageCountries> countriesManagerProvider,
      Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider, Provider<ManageUI> uIManagerProvider,
      Provider<WriteLog> writeLogProvider) {
    this.apiCallsProvider = apiCallsProvider;
    this.connectivityProvider = connectivityProvider;
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.usefulProvider = usefulProvider;
    this.countriesManagerProvider = countriesManagerProvider;
    this.speedDialsManagerProvider = speedDialsManagerProvider;
    this.numbersManagerProvider = numbersManagerProvider;
    this.uIManagerProvider = uIManagerProvider;
    this.writeLogProvider = writeLogProvider;
  }

  /**
   * Static factory that builds the injector from the same nine providers passed in the same order.
   */
  public static MembersInjector<SetSpeedDial> create(Provider<ApiCalls> apiCallsProvider,
      Provider<Connectivity> connectivityProvider, Provider<GtmUtils> gtmUtilsProvider,
      Provider<Useful> usefulProvider, Provider<ManageCountries> countriesManagerProvider,
      Provider<ManageSpeedDials> speedDialsManagerProvider,
      Provider<ManageNumbers> numbersManagerProvider, Provider<ManageUI> uIManagerProvider,
      Provider<WriteLog> writeLogProvider) {
    return new SetSpeedDial_MembersInjector(apiCallsProvider, connectivityProvider, gtmUtilsProvider, usefulProvider, countriesManagerProvider, speedDialsManagerProvider, numbersManagerProvider, uIManagerProvider, writeLogProvider);
  }

  /**
   * Each get() runs on every call, so injecting twice asks every provider again. Whether that
   * yields a new or shared object depends on how each binding is scoped.
   */
  @Override
  public void injectMembers(SetSpeedDial instance) {
    injectApiCalls(instance, apiCallsProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectUseful(instance, usefulProvider.get());
    injectCountriesManager(instance, countriesManagerProvider.get());
    injectSpeedDialsManager(instance, speedDialsManagerProvider.get());
    injectNumbersManager(instance, numbersManagerProvider.get());
    injectUIManager(instance, uIManagerProvider.get());
    injectWriteLog(instance, writeLogProvider.get());
  }

  /**
   * Each static setter writes one field and can be called on its own to set a single dependency,
   * for example a replacement in a test.
   */
  public static void injectApiCalls(SetSpeedDial instance, ApiCalls apiCalls) {
    instance.apiCalls = apiCalls;
  }

  public static void injectConnectivity(SetSpeedDial instance, Connectivity connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectGtmUtils(SetSpeedDial instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectUseful(SetSpeedDial instance, Useful useful) {
    instance.useful = useful;
  }

  public static void injectCountriesManager(SetSpeedDial instance,
      ManageCountries countriesManager) {
    instance.countriesManager = countriesManager;
  }

  public static void injectSpeedDialsManager(SetSpeedDial instance,
      ManageSpeedDials speedDialsManager) {
    instance.speedDialsManager = speedDialsManager;
  }

  public static void injectNumbersManager(SetSpeedDial instance, ManageNumbers numbersManager) {
    instance.numbersManager = numbersManager;
  }

  /**
   * Writes the field named UIManager, matching the activity's own capitalised field name.
   */
  public static void injectUIManager(SetSpeedDial instance, ManageUI UIManager) {
    instance.UIManager = UIManager;
  }

  public static void injectWriteLog(SetSpeedDial instance, WriteLog writeLog) {
    instance.writeLog = writeLog;
  }
}
