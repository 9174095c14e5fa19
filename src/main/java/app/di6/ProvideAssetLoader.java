/*
 * Supplies a BlobWriter by having ScannerModule.provideBlobManager combine the BinaryFiles store,
 * the AssetManager and the BlobFileManager. get resolves the three providers in that order and
 * passes their values to the static provideAssetLoader. That method turns a null module result
 * into a NullPointerException.
 */
package app.di6;

import android.content.res.AssetManager;
import app.blobs.BlobFileManager;
import app.blobs.BlobWriter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import sdk.binaries.BinaryFiles;

public final class ProvideAssetLoader implements Factory<BlobWriter> {
  private final ScannerModule module;

  private final Provider<BinaryFiles> storeProvider;

  private final Provider<AssetManager> assetsProvider;

  private final Provider<BlobFileManager> cacheProvider;

  public ProvideAssetLoader(ScannerModule module, Provider<BinaryFiles> storeProvider, Provider<AssetManager> assetsProvider, Provider<BlobFileManager> cacheProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.assetsProvider = assetsProvider;
    this.cacheProvider = cacheProvider;
  }

  public static ProvideAssetLoader create(ScannerModule module, Provider<BinaryFiles> storeProvider, Provider<AssetManager> assetsProvider, Provider<BlobFileManager> cacheProvider) {
    return new ProvideAssetLoader(module, storeProvider, assetsProvider, cacheProvider);
  }

  public static BlobWriter provideAssetLoader(ScannerModule module, BinaryFiles store, AssetManager assets, BlobFileManager cache) {
    return Preconditions.checkNotNullFromProvides(module.provideBlobManager(store, assets, cache));
  }

  @Override
  public BlobWriter get() {
    // The providers are resolved again on every get, so a fresh store, asset manager and file
    // manager are requested each time unless their bindings are scoped.
    return provideAssetLoader(module, storeProvider.get(), assetsProvider.get(), cacheProvider.get());
  }
}
