package app.di4;

import app.sharelink.ShareLinkRepository;

import com.belnonex.evmelix.db.room.EvmelixDatabase;

/**
 * Factory for ShareLinkRepository, which DatabaseModule.provideUploadDao builds from the database.
 */
public final class RecordDaoFactory implements Ap.e_2 {
  private final DatabaseModule module;

  private final Qr.a_2 databaseProvider;

  public RecordDaoFactory(DatabaseModule module, Qr.a_2 databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static RecordDaoFactory create(
      DatabaseModule module, Qr.a_2 databaseProvider) {
    return new RecordDaoFactory(module, databaseProvider);
  }

  public static ShareLinkRepository provideRecordDao(
      DatabaseModule instance, EvmelixDatabase database) {
    // The result of provideUploadDao goes through Ap.h_2.d and is then cast to
    // ShareLinkRepository.
    return (ShareLinkRepository) Ap.h_2.d(instance.provideUploadDao(database));
  }

  @Override
  public ShareLinkRepository get() {
    return provideRecordDao(module, (EvmelixDatabase) databaseProvider.get());
  }
}
