/*
 * Dagger members injector that sets the package-private gtmUtils field of an Authenticator from a
 * Provider.
 */
package com.melnerio.tools;

import com.melnerio.gtm.GtmUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Authenticator_MembersInjector implements MembersInjector<Authenticator> {
  private final Provider<GtmUtils> gtmUtilsProvider;

  public Authenticator_MembersInjector(Provider<GtmUtils> gtmUtilsProvider) {
    this.gtmUtilsProvider = gtmUtilsProvider;
  }

  public static MembersInjector<Authenticator> create(Provider<GtmUtils> gtmUtilsProvider) {
    return new Authenticator_MembersInjector(gtmUtilsProvider);
  }

  /**
   * Asks the provider for a GtmUtils on every call, so whether instances are shared depends on the
   * provider's scope.
   */
  @Override
  public void injectMembers(Authenticator instance) {
    injectGtmUtils(instance, gtmUtilsProvider.get());
  }

  public static void injectGtmUtils(Authenticator instance, GtmUtils gtmUtils) {
    instance.gtmUtils = gtmUtils;
  }
}
