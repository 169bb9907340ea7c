/*
 * Fills the three injected fields of a ManageCountries instance from their providers. Useful is
 * wrapped in DoubleCheck.lazy, so it is built on the first get() and the same object is returned
 * after that; ManageNumbers and DatabaseRepository are fetched at injection time. The static
 * inject methods set a single field each and can be called on their own.
 */
package com.melnerio.managers;

import com.melnerio.database.DatabaseRepository;
import com.melnerio.tools.Useful;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ManageCountries_MembersInjector implements MembersInjector<ManageCountries> {
  private final Provider<Useful> usefulProvider;

  private final Provider<ManageNumbers> numbersManagerProvider;

  private final Provider<DatabaseRepository> mRepositoryProvider;

  public ManageCountries_MembersInjector(Provider<Useful> usefulProvider,
      Provider<ManageNumbers> numbersManagerProvider,
      Provider<DatabaseRepository> mRepositoryProvider) {
    this.usefulProvider = usefulProvider;
    this.numbersManagerProvider = numbersManagerProvider;
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<ManageCountries> create(Provider<Useful> usefulProvider,
      Provider<ManageNumbers> numbersManagerProvider,
      Provider<DatabaseRepository> mRepositoryProvider) {
    return new ManageCountries_MembersInjector(usefulProvider, numbersManagerProvider, mRepositoryProvider);
  }

  @Override
  public void injectMembers(ManageCountries instance) {
    // Only useful is wrapped lazily; the other two providers are called at once.
    injectUseful(instance, DoubleCheck.lazy(usefulProvider));
    injectNumbersManager(instance, numbersManagerProvider.get());
    injectMRepository(instance, mRepositoryProvider.get());
  }

  public static void injectUseful(ManageCountries instance, Lazy<Useful> useful) {
    instance.useful = useful;
  }

  public static void injectNumbersManager(ManageCountries instance,
      ManageNumbers numbersManager) {
    instance.numbersManager = numbersManager;
  }

  public static void injectMRepository(ManageCountries instance, DatabaseRepository mRepository) {
    instance.mRepository = mRepository;
  }
}
