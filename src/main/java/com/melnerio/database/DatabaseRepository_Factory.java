/*
 * Dagger factory for DatabaseRepository. Each get() asks the provider for a KcDao and constructs a
 * new repository with it through newInstance.
 */
package com.melnerio.database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseRepository_Factory implements Factory<DatabaseRepository> {
  private final Provider<KcDao> kcDaoProvider;

  public DatabaseRepository_Factory(Provider<KcDao> kcDaoProvider) {
    this.kcDaoProvider = kcDaoProvider;
  }

  @Override
  public DatabaseRepository get() {
    return newInstance(kcDaoProvider.get());
  }

  public static DatabaseRepository_Factory create(Provider<KcDao> kcDaoProvider) {
    return new DatabaseRepository_Factory(kcDaoProvider);
  }

  public static DatabaseRepository newInstance(KcDao kcDao) {
    return new DatabaseRepository(kcDao);
  }
}
