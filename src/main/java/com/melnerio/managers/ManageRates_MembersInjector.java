/*
 * Sets the three @Inject fields of ManageRates from their providers. ManageNumbers and
 * DatabaseRepository are fetched at once, while ApiCalls is wrapped in DoubleCheck.lazy so it is
 * created only on its first get() and then reused. The static inject methods assign the
 * package-private fields directly.
 */
package com.melnerio.managers;

import com.melnerio.database.DatabaseRepository;
import com.melnerio.retrofit.ApiCalls;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ManageRates_MembersInjector implements MembersInjector<ManageRates> {
  private final Provider<ManageNumbers> numbersManagerProvider;

  private final Provider<ApiCalls> apiCallsProvider;

  private final Provider<DatabaseRepository> mRepositoryProvider;

  public ManageRates_MembersInjector(Provider<ManageNumbers> numbersManagerProvider,
      Provider<ApiCalls> apiCallsProvider, Provider<DatabaseRepository> mRepositoryProvider) {
    this.numbersManagerProvider = numbersManagerProvider;
    this.apiCallsProvider = apiCallsProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  /**
   * Only forwards the three providers to the constructor.
   */
  public static MembersInjector<ManageRates> create(Provider<ManageNumbers> numbersManagerProvider,
      Provider<ApiCalls> apiCallsProvider, Provider<DatabaseRepository> mRepositoryProvider) {
    return new ManageRates_MembersInjector(numbersManagerProvider, apiCallsProvider,
        mRepositoryProvider);
  }

  @Override
  public void injectMembers(ManageRates instance) {
    injectNumbersManager(instance, numbersManagerProvider.get());
    // The Lazy caches the first provider result, so repeated apiCalls.get() calls in ManageRates
    // share one ApiCalls.
    injectApiCalls(instance, DoubleCheck.lazy(apiCallsProvider));
    injectMRepository(instance, mRepositoryProvider.get());
  }

  public static void injectNumbersManager(ManageRates instance, ManageNumbers numbersManager) {
    instance.numbersManager = numbersManager;
  }

  public static void injectApiCalls(ManageRates instance, Lazy<ApiCalls> apiCalls) {
    instance.apiCalls = apiCalls;
  }

  public static void injectMRepository(ManageRates instance, DatabaseRepository mRepository) {
    instance.mRepository = mRepository;
  }
}
