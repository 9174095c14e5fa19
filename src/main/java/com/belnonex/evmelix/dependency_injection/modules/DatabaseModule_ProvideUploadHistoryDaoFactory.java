/*
 * Supplies UploadHistoryDao by fetching the EvmelixDatabase from its provider and handing it to
 * DatabaseModule.provideUploadHistoryDao, which builds a new UploadHistoryDao around an accessor
 * of that database. The returned DAO is null-checked before it leaves get() or the static provide
 * method.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.db.room.EvmelixDatabase;
import com.belnonex.evmelix.db.room.entity.upload_history.UploadHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideUploadHistoryDaoFactory implements Factory<UploadHistoryDao> {
  private final DatabaseModule module;

  private final Provider<EvmelixDatabase> evmelixDatabaseProvider;

  public DatabaseModule_ProvideUploadHistoryDaoFactory(DatabaseModule module,
      Provider<EvmelixDatabase> evmelixDatabaseProvider) {
    this.module = module;
    this.evmelixDatabaseProvider = evmelixDatabaseProvider;
  }

  @Override
  public UploadHistoryDao get() {
    // The module constructs a new UploadHistoryDao on each invocation, so each get() here yields a
    // distinct object unless the binding is scoped.
    return provideUploadHistoryDao(module, evmelixDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideUploadHistoryDaoFactory create(DatabaseModule module,
      Provider<EvmelixDatabase> evmelixDatabaseProvider) {
    return new DatabaseModule_ProvideUploadHistoryDaoFactory(module, evmelixDatabaseProvider);
  }

  public static UploadHistoryDao provideUploadHistoryDao(DatabaseModule instance,
      EvmelixDatabase evmelixDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideUploadHistoryDao(evmelixDatabase));
  }
}
