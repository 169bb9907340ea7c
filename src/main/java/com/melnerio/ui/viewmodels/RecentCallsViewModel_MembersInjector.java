/*
 * Sets RecentCallsViewModel's repository field under Dagger's MembersInjector contract. It keeps a
 * provider, and on each injectMembers call it takes one repository from it and assigns it through
 * the static setter.
 */
package com.melnerio.ui.viewmodels;

import com.melnerio.database.DatabaseRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentCallsViewModel_MembersInjector implements MembersInjector<RecentCallsViewModel> {
  private final Provider<DatabaseRepository> mRepositoryProvider;

  public RecentCallsViewModel_MembersInjector(Provider<DatabaseRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<RecentCallsViewModel> create(
      Provider<DatabaseRepository> mRepositoryProvider) {
    return new RecentCallsViewModel_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(RecentCallsViewModel instance) {
    // The view model's constructor calls inject and then uses mRepository at once, so this
    // assignment must not be deferred.
    injectMRepository(instance, mRepositoryProvider.get());
  }

  /**
   * Direct field write, which works only while the field stays non-private and both classes share
   * a package.
   */
  public static void injectMRepository(RecentCallsViewModel instance,
      DatabaseRepository mRepository) {
    instance.mRepository = mRepository;
  }
}
