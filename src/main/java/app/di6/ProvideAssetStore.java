/*
 * Supplies a BlobFileManager through ScannerModule.provideBlobFactory, which receives the
 * BinaryFiles store, the BlobsLocation and the AssetManager in that order. get resolves the three
 * providers and hands their values to the static provideAssetStore. A null result from the module
 * becomes a NullPointerException there.
 */
package app.di6;

import android.content.res.AssetManager;
import app.blobs.BlobFileManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ocr.BlobsLocation;
import sdk.binaries.BinaryFiles;

public final class ProvideAssetStore implements Factory<BlobFileManager> {
  private final ScannerModule module;

  private final Provider<BinaryFiles> storeProvider;

  private final Provider<BlobsLocation> settingsProvider;

  private final Provider<AssetManager> assetsProvider;

  public ProvideAssetStore(ScannerModule module, Provider<BinaryFiles> storeProvider, Provider<BlobsLocation> settingsProvider, Provider<AssetManager> assetsProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.settingsProvider = settingsProvider;
    this.assetsProvider = assetsProvider;
  }

  public static ProvideAssetStore create(ScannerModule module, Provider<BinaryFiles> storeProvider, Provider<BlobsLocation> settingsProvider, Provider<AssetManager> assetsProvider) {
    return new ProvideAssetStore(module, storeProvider, settingsProvider, assetsProvider);
  }

  /**
   * Callable with concrete values, skipping the providers. The parameter order mirrors
   * provideBlobFactory, where the location object sits between the store and the assets, unlike
   * the order ProvideAssetLoader uses.
   */
  public static BlobFileManager provideAssetStore(ScannerModule module, BinaryFiles store, BlobsLocation settings, AssetManager assets) {
    return Preconditions.checkNotNullFromProvides(module.provideBlobFactory(store, settings, assets));
  }

  @Override
  public BlobFileManager get() {
    return provideAssetStore(module, storeProvider.get(), settingsProvider.get(), assetsProvider.get());
  }
}
