/*
 * Sets the five injected fields of PinlessAdapter. The constructor and create keep one provider
 * each for ApiCalls, Connectivity, GtmUtils, ManageNumbers and Useful. injectMembers calls get on
 * each provider in turn and passes each result to a matching static setter, which assigns the
 * package-visible field. Each setter can also be used alone to place one dependency on an
 * instance, such as a test double.
 */
package com.melnerio.adapters;

import com.melnerio.gtm.GtmUtils;
import com.melnerio.managers.ManageNumbers;
import com.melnerio.retrofit.ApiCalls;
import com.melnerio.tools.Connectivity;
import com.melnerio.tools.Useful;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinlessAdapter_MembersInjector implements MembersInjector<PinlessAdapter> {
  private final Provider<ApiCalls> apiCallsProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<GtmUtils> gtmUtilsProvider;

  private final Provider<ManageNumbers> numbersManagerProvider;

  private final Provider<Useful> usefulProvider;

  public PinlessAdapter_MembersInjector(Provider<ApiCalls> apiCallsProvider,
      Provider<Connectivity> connectivityProvider, Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageNumbers> numbersManagerProvider, Provider<Useful> usefulProvider) {
    this.apiCallsProvider = apiCallsProvider;
    this.connectivityProvider = connectivityProvider;
    this.gtmUtilsProvider = gtmUtilsProvider;
    this.numbersManagerProvider = numbersManagerProvider;
    this.usefulProvider = usefulProvider;
  }

  /**
   * A static factory that forwards the five providers to the constructor in the same order.
   */
  public static MembersInjector<PinlessAdapter> create(Provider<ApiCalls> apiCallsProvider,
      Provider<Connectivity> connectivityProvider, Provider<GtmUtils> gtmUtilsProvider,
      Provider<ManageNumbers> numbersManagerProvider, Provider<Useful> usefulProvider) {
    return new PinlessAdapter_MembersInjector(apiCallsProvider, connectivityProvider, gtmUtilsProvider, numbersManagerProvider, usefulProvider);
  }

  @Override
  public void injectMembers(PinlessAdapter instance) {
    // Each call writes only its own field. The adapter reads all five only inside the delete click
    // handler, so every one must be set before the user taps delete.
    injectApiCalls(instance, apiCallsProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectGtmUtils(instance, gtmUtilsProvider.get());
    injectNumbersManager(instance, numbersManagerProvider.get());
    injectUseful(instance, usefulProvider.get());
  }

  public static void injectApiCalls(PinlessAdapter instance, ApiCalls apiCalls) {
    instance.apiCalls = apiCalls;
  }

  public static void injectConnectivity(PinlessAdapter instance, Connectivity connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectGtmUtils(PinlessAdapter instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }

  public static void injectNumbersManager(PinlessAdapter instance, ManageNumbers numbersManager) {
    instance.numbersManager = numbersManager;
  }

  public static void injectUseful(PinlessAdapter instance, Useful useful) {
    instance.useful = useful;
  }
}
