/*
 * Supplies DatabaseRepository by pulling a KcDao from its provider and passing it to the module's
 * databaseRepository method on each get(), with nothing cached. The static helpers allow
 * construction and direct provision without an instance.
 */
package com.melnerio.Dagger.Modules;

import com.melnerio.database.DatabaseRepository;
import com.melnerio.database.KcDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_DatabaseRepositoryFactory implements Factory<DatabaseRepository> {
  private final RoomModule module;

  // Queried on every get(). Whether it returns the same DAO each time depends on how that provider
  // is bound.
  private final Provider<KcDao> kcDaoProvider;

  public RoomModule_DatabaseRepositoryFactory(RoomModule module, Provider<KcDao> kcDaoProvider) {
    this.module = module;
    this.kcDaoProvider = kcDaoProvider;
  }

  @Override
  public DatabaseRepository get() {
    return databaseRepository(module, kcDaoProvider.get());
  }

  public static RoomModule_DatabaseRepositoryFactory create(RoomModule module,
      Provider<KcDao> kcDaoProvider) {
    return new RoomModule_DatabaseRepositoryFactory(module, kcDaoProvider);
  }

  public static DatabaseRepository databaseRepository(RoomModule instance, KcDao kcDao) {
    // A null repository from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.databaseRepository(kcDao));
  }
}
