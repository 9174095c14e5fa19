package app.di4;

import android.content.Context;

import app.auth.OAuthTokenStorage;
import app.ordering.SortKeyProvider;

import com.belnonex.evmelix.db.room.EvmelixDatabase;

/**
 * Factory that builds a EvmelixDatabase from DatabaseModule, reading its three inputs from
 * providers at every get() call.
 */
public final class EvmelixDatabaseFactory implements Ap.e_2 {
  private final DatabaseModule module;

  private final Qr.a_2 contextProvider;

  private final Qr.a_2 settingsProvider;

  private final Qr.a_2 storageProvider;

  public EvmelixDatabaseFactory(
      DatabaseModule module,
      Qr.a_2 contextProvider,
      Qr.a_2 settingsProvider,
      Qr.a_2 storageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.storageProvider = storageProvider;
  }

  public static EvmelixDatabaseFactory create(
      DatabaseModule module,
      Qr.a_2 contextProvider,
      Qr.a_2 settingsProvider,
      Qr.a_2 storageProvider) {
    return new EvmelixDatabaseFactory(module, contextProvider, settingsProvider, storageProvider);
  }

  /**
   * Static entry point that is usable without a factory instance; the module's result is passed
   * through Ap.h_2.d and then cast.
   */
  public static EvmelixDatabase provideDatabase(
      DatabaseModule instance,
      Context context,
      OAuthTokenStorage settings,
      SortKeyProvider storage) {
    return (EvmelixDatabase) Ap.h_2.d(instance.provideDatabase(context, settings, storage));
  }

  @Override
  public EvmelixDatabase get() {
    // Provider order must match the parameter order: context, then OAuthTokenStorage, then
    // SortKeyProvider. The casts fail at run time if the providers are swapped.
    return provideDatabase(
        module,
        (Context) contextProvider.get(),
        (OAuthTokenStorage) settingsProvider.get(),
        (SortKeyProvider) storageProvider.get());
  }
}
