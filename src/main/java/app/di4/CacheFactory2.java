/*
 * Produces an ArtworkPresenter by pulling a CastPlayer from its provider and passing it to
 * StorageModule.createStorageAdapter, which wraps the player in a new ArtworkController. Each
 * get() call repeats both the lookup and the module call. A null from the module becomes a
 * NullPointerException in provideCache.
 */
package app.di4;

import cast.player.ArtworkPresenter;
import cast.player.CastPlayer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheFactory2 implements Factory {
  private final StorageModule storageModule;

  private final Provider castPlayerProvider;

  public CacheFactory2(StorageModule storageModule,
      Provider castPlayerProvider) {
    this.storageModule = storageModule;
    this.castPlayerProvider = castPlayerProvider;
  }

  @Override
  public ArtworkPresenter get() {
    return provideCache(storageModule, (CastPlayer) castPlayerProvider.get());
  }

  public static CacheFactory2 create(StorageModule storageModule,
      Provider castPlayerProvider) {
    return new CacheFactory2(storageModule, castPlayerProvider);
  }

  public static ArtworkPresenter provideCache(StorageModule instance, CastPlayer castPlayer) {
    // The cast narrows the value returned by the null check back to ArtworkPresenter.
    return (ArtworkPresenter) Preconditions.checkNotNullFromProvides(instance.createStorageAdapter(castPlayer));
  }
}
