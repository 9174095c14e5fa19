package app.di4;

import cast.player.ArtworkPresenter;
import cast.player.CastPlayer;

/**
 * Supplies an ArtworkController wrapped around the injected CastPlayer.
 */
public final class CacheFactory2 implements Ap.e_2 {
  private final StorageModule storageModule;

  private final Qr.a_2 castPlayerProvider;

  public CacheFactory2(StorageModule storageModule,
      Qr.a_2 castPlayerProvider) {
    this.storageModule = storageModule;
    this.castPlayerProvider = castPlayerProvider;
  }

  @Override
  public ArtworkPresenter get() {
    // Each call builds a new presenter around whatever player the provider returns.
    return provideCache(storageModule, (CastPlayer) castPlayerProvider.get());
  }

  public static CacheFactory2 create(StorageModule storageModule,
      Qr.a_2 castPlayerProvider) {
    return new CacheFactory2(storageModule, castPlayerProvider);
  }

  public static ArtworkPresenter provideCache(StorageModule instance, CastPlayer castPlayer) {
    return (ArtworkPresenter) Ap.h_2.d(instance.createStorageAdapter(castPlayer));
  }
}
