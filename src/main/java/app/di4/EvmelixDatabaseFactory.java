/*
 * Dagger factory that opens the EvmelixDatabase through DatabaseModule.provideDatabase, passing it
 * a Context, an OAuthTokenStorage and a SortKeyProvider. No database is cached here, so every
 * get() asks the module again. Any single-instance guarantee must come from the module or from
 * scoping around this factory. The DAO factories in this package take the database through a
 * provider and derive their DAOs from it.
 */
package app.di4;

import android.content.Context;

import app.auth.OAuthTokenStorage;
import app.ordering.SortKeyProvider;

import com.belnonex.evmelix.db.room.EvmelixDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that builds a EvmelixDatabase from DatabaseModule, reading its three inputs from
 * providers at every get() call.
 */
public final class EvmelixDatabaseFactory implements Factory {
  private final DatabaseModule module;

  private final Provider contextProvider;

  private final Provider settingsProvider;

  private final Provider storageProvider;

  public EvmelixDatabaseFactory(
      DatabaseModule module,
      Provider contextProvider,
      Provider settingsProvider,
      Provider storageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.storageProvider = storageProvider;
  }

  public static EvmelixDatabaseFactory create(
      DatabaseModule module,
      Provider contextProvider,
      Provider settingsProvider,
      Provider storageProvider) {
    return new EvmelixDatabaseFactory(module, contextProvider, settingsProvider, storageProvider);
  }

  /**
   * Static entry point that is usable without a factory instance; the module's result is passed
   * through Preconditions.checkNotNullFromProvides.
   */
  public static EvmelixDatabase provideDatabase(
      DatabaseModule instance,
      Context context,
      OAuthTokenStorage settings,
      SortKeyProvider storage) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context, settings, storage));
  }

  @Override
  public EvmelixDatabase get() {
    // The providers are read in declaration order: context, then settings, then storage. Each cast
    // throws a ClassCastException if its provider yields a different type.
    return provideDatabase(
        module,
        (Context) contextProvider.get(),
        (OAuthTokenStorage) settingsProvider.get(),
        (SortKeyProvider) storageProvider.get());
  }
}
