/*
 * Supplies RemoteFileInfoDao: get() obtains the EvmelixDatabase from its provider and passes it to
 * DatabaseModule.provideRemoteFileInfoDatabaseEntityDao, whose return is checked for null. create
 * and the static provide method give two entry points, one deferring through a Provider and one
 * taking the database directly.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.db.room.EvmelixDatabase;
import app.remotefile.db.RemoteFileInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideRemoteFileInfoDatabaseEntityDaoFactory implements Factory<RemoteFileInfoDao> {
  private final DatabaseModule module;

  private final Provider<EvmelixDatabase> evmelixDatabaseProvider;

  public DatabaseModule_ProvideRemoteFileInfoDatabaseEntityDaoFactory(DatabaseModule module,
      Provider<EvmelixDatabase> evmelixDatabaseProvider) {
    this.module = module;
    this.evmelixDatabaseProvider = evmelixDatabaseProvider;
  }

  @Override
  public RemoteFileInfoDao get() {
    return provideRemoteFileInfoDatabaseEntityDao(module, evmelixDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideRemoteFileInfoDatabaseEntityDaoFactory create(
      DatabaseModule module, Provider<EvmelixDatabase> evmelixDatabaseProvider) {
    return new DatabaseModule_ProvideRemoteFileInfoDatabaseEntityDaoFactory(module, evmelixDatabaseProvider);
  }

  public static RemoteFileInfoDao provideRemoteFileInfoDatabaseEntityDao(
      DatabaseModule instance, EvmelixDatabase evmelixDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers never receive a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteFileInfoDatabaseEntityDao(evmelixDatabase));
  }
}
