/*
 * Dagger factory that supplies a ShareLinkRepository from DatabaseModule.provideUploadDao, using
 * the EvmelixDatabase fetched from its provider on each get(). It follows the same
 * module-and-database pattern as DaoProviderFactory and TransactionDaoFactory, differing only in
 * which module method builds the result. No instance is cached here.
 */
package app.di4;

import app.sharelink.ShareLinkRepository;

import com.belnonex.evmelix.db.room.EvmelixDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecordDaoFactory implements Factory {
  private final DatabaseModule module;

  private final Provider databaseProvider;

  public RecordDaoFactory(DatabaseModule module, Provider databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static RecordDaoFactory create(
      DatabaseModule module, Provider databaseProvider) {
    return new RecordDaoFactory(module, databaseProvider);
  }

  public static ShareLinkRepository provideRecordDao(
      DatabaseModule instance, EvmelixDatabase database) {
    // The result of provideUploadDao goes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideUploadDao(database));
  }

  @Override
  public ShareLinkRepository get() {
    return provideRecordDao(module, (EvmelixDatabase) databaseProvider.get());
  }
}
