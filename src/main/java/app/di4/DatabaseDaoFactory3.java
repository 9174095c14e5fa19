package app.di4;

import app.autoupload.PlayerStore;

import com.belnonex.evmelix.db.room.EvmelixDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DatabaseDaoFactory3 implements Ap.e_2<PlayerStore> {
  private final Qr.a_2<EvmelixDatabase> databaseProvider;

  public DatabaseDaoFactory3(Qr.a_2<EvmelixDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PlayerStore get() {
    return provideDao(databaseProvider.get());
  }

  public static DatabaseDaoFactory3 create(Qr.a_2<EvmelixDatabase> databaseProvider) {
    return new DatabaseDaoFactory3(databaseProvider);
  }

  // The database is resolved on every get(), so each call asks for a fresh store.
  public static PlayerStore provideDao(EvmelixDatabase database) {
    return Ap.h_2.d(AppModule2.createTransferDao(database));
  }
}
