/*
 * Supplies a PlayerStore by taking the EvmelixDatabase from its provider and passing it to the
 * static AppModule2.createTransferDao.
 */
package app.di4;

import app.autoupload.PlayerStore;

import com.belnonex.evmelix.db.room.EvmelixDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DatabaseDaoFactory3 implements Factory<PlayerStore> {
  private final Provider<EvmelixDatabase> databaseProvider;

  public DatabaseDaoFactory3(Provider<EvmelixDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PlayerStore get() {
    // The database provider is asked again on every get().
    return provideDao(databaseProvider.get());
  }

  public static DatabaseDaoFactory3 create(Provider<EvmelixDatabase> databaseProvider) {
    return new DatabaseDaoFactory3(databaseProvider);
  }

  // Static route for a caller that already holds the database; a null from createTransferDao
  // throws NullPointerException.
  public static PlayerStore provideDao(EvmelixDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule2.createTransferDao(database));
  }
}
