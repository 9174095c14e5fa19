/*
 * Supplies ShareLinkRepository from the EvmelixDatabase. The database comes from the injected
 * provider, DatabaseModule.provideShareLinkDatabaseEntityDao turns it into the repository, and the
 * result is null-checked. Building through create or the constructor only stores references.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.db.room.EvmelixDatabase;
import app.sharelink.ShareLinkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideShareLinkDatabaseEntityDaoFactory implements Factory<ShareLinkRepository> {
  private final DatabaseModule module;

  private final Provider<EvmelixDatabase> evmelixDatabaseProvider;

  public DatabaseModule_ProvideShareLinkDatabaseEntityDaoFactory(DatabaseModule module,
      Provider<EvmelixDatabase> evmelixDatabaseProvider) {
    this.module = module;
    this.evmelixDatabaseProvider = evmelixDatabaseProvider;
  }

  @Override
  public ShareLinkRepository get() {
    // The database provider is consulted on every call and the module method runs again each time,
    // because this class caches neither.
    return provideShareLinkDatabaseEntityDao(module, evmelixDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideShareLinkDatabaseEntityDaoFactory create(
      DatabaseModule module, Provider<EvmelixDatabase> evmelixDatabaseProvider) {
    return new DatabaseModule_ProvideShareLinkDatabaseEntityDaoFactory(module, evmelixDatabaseProvider);
  }

  public static ShareLinkRepository provideShareLinkDatabaseEntityDao(DatabaseModule instance,
      EvmelixDatabase evmelixDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideShareLinkDatabaseEntityDao(evmelixDatabase));
  }
}
