package app.di4;

import cast.player.CastPlayer;
import cast.player.CastPlayerFactory;

/**
 * Supplies the CastPlayer taken from the injected CastPlayerFactory's current state.
 */
public final class StorageProviderFactory implements Ap.e_2 {
  private final StorageModule storageModule;

  private final Qr.a_2 castPlayerFactoryProvider;

  public StorageProviderFactory(StorageModule storageModule,
      Qr.a_2 castPlayerFactoryProvider) {
    this.storageModule = storageModule;
    this.castPlayerFactoryProvider = castPlayerFactoryProvider;
  }

  @Override
  public CastPlayer get() {
    // A new factory lookup and a new state read happen on every get() call.
    return provideStorageSource(storageModule, (CastPlayerFactory) castPlayerFactoryProvider.get());
  }

  public static StorageProviderFactory create(StorageModule storageModule,
      Qr.a_2 castPlayerFactoryProvider) {
    return new StorageProviderFactory(storageModule, castPlayerFactoryProvider);
  }

  public static CastPlayer provideStorageSource(StorageModule instance,
      CastPlayerFactory castPlayerFactory) {
    // The result goes through Ap.h_2.d before the cast to CastPlayer.
    return (CastPlayer) Ap.h_2.d(instance.provideStorageSource(castPlayerFactory));
  }
}
