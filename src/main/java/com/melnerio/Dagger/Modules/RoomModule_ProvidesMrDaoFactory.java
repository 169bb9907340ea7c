/*
 * Supplies KcDao by getting a KcDatabase from its provider and asking the module's providesMrDao
 * to read the DAO from it. This happens on every get(), with no caching. The static helpers let
 * callers create the factory or run the provision directly.
 */
package com.melnerio.Dagger.Modules;

import com.melnerio.database.KcDao;
import com.melnerio.database.KcDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_ProvidesMrDaoFactory implements Factory<KcDao> {
  private final RoomModule module;

  private final Provider<KcDatabase> kcDatabaseProvider;

  public RoomModule_ProvidesMrDaoFactory(RoomModule module,
      Provider<KcDatabase> kcDatabaseProvider) {
    this.module = module;
    this.kcDatabaseProvider = kcDatabaseProvider;
  }

  @Override
  public KcDao get() {
    // The database must be obtained first because the DAO is taken from it.
    return providesMrDao(module, kcDatabaseProvider.get());
  }

  public static RoomModule_ProvidesMrDaoFactory create(RoomModule module,
      Provider<KcDatabase> kcDatabaseProvider) {
    return new RoomModule_ProvidesMrDaoFactory(module, kcDatabaseProvider);
  }

  public static KcDao providesMrDao(RoomModule instance, KcDatabase kcDatabase) {
    // Rejects a null DAO with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesMrDao(kcDatabase));
  }
}
