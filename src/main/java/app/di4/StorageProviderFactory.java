/*
 * Provides a CastPlayer by asking the CastPlayerFactory from its provider for its current state,
 * through StorageModule.provideStorageSource. get() repeats both steps on every call, so each
 * request reads getState() again instead of reusing an earlier player.
 */
package app.di4;

import cast.player.CastPlayer;
import cast.player.CastPlayerFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageProviderFactory implements Factory {
  private final StorageModule storageModule;

  private final Provider castPlayerFactoryProvider;

  public StorageProviderFactory(StorageModule storageModule,
      Provider castPlayerFactoryProvider) {
    this.storageModule = storageModule;
    this.castPlayerFactoryProvider = castPlayerFactoryProvider;
  }

  @Override
  public CastPlayer get() {
    // The factory provider is resolved first, and its value is cast to CastPlayerFactory before
    // the module sees it.
    return provideStorageSource(storageModule, (CastPlayerFactory) castPlayerFactoryProvider.get());
  }

  public static StorageProviderFactory create(StorageModule storageModule,
      Provider castPlayerFactoryProvider) {
    return new StorageProviderFactory(storageModule, castPlayerFactoryProvider);
  }

  public static CastPlayer provideStorageSource(StorageModule instance,
      CastPlayerFactory castPlayerFactory) {
    // The result goes through Preconditions.checkNotNullFromProvides before the cast to CastPlayer.
    return (CastPlayer) Preconditions.checkNotNullFromProvides(instance.provideStorageSource(castPlayerFactory));
  }
}
