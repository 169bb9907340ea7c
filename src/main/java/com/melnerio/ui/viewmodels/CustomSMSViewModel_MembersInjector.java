/*
 * Sets CustomSMSViewModel's repository field from a provider under Dagger's MembersInjector
 * contract. injectMembers gets one repository from the provider and writes it through the static
 * setter.
 */
package com.melnerio.ui.viewmodels;

import com.melnerio.database.DatabaseRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomSMSViewModel_MembersInjector implements MembersInjector<CustomSMSViewModel> {
  /**
   * A provider is stored instead of an instance, so each injection asks for the repository again.
   */
  private final Provider<DatabaseRepository> mRepositoryProvider;

  public CustomSMSViewModel_MembersInjector(Provider<DatabaseRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  public static MembersInjector<CustomSMSViewModel> create(
      Provider<DatabaseRepository> mRepositoryProvider) {
    return new CustomSMSViewModel_MembersInjector(mRepositoryProvider);
  }

  @Override
  public void injectMembers(CustomSMSViewModel instance) {
    injectMRepository(instance, mRepositoryProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in the view model's
   * package.
   */
  public static void injectMRepository(CustomSMSViewModel instance, DatabaseRepository mRepository) {
    instance.mRepository = mRepository;
  }
}
