/*
 * Supplies KcDatabase by calling the module's providesRoomDatabase on each get(). The factory
 * stores no result, so reuse of one database instance rests on KcDatabase.getDatabase.
 */
package com.melnerio.Dagger.Modules;

import com.melnerio.database.KcDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RoomModule_ProvidesRoomDatabaseFactory implements Factory<KcDatabase> {
  private final RoomModule module;

  public RoomModule_ProvidesRoomDatabaseFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public KcDatabase get() {
    return providesRoomDatabase(module);
  }

  public static RoomModule_ProvidesRoomDatabaseFactory create(RoomModule module) {
    return new RoomModule_ProvidesRoomDatabaseFactory(module);
  }

  public static KcDatabase providesRoomDatabase(RoomModule instance) {
    // Throws NullPointerException if null comes back.
    return Preconditions.checkNotNullFromProvides(instance.providesRoomDatabase());
  }
}
