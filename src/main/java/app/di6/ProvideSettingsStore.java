/*
 * Derives a BlobsLocation from the SharedPreferences via ScannerModule.provideBlobsStorage. get
 * resolves the preferences and delegates to the static provideSettingsStore, where a null result
 * becomes a NullPointerException. ProvideAssetStore takes this BlobsLocation type as its second
 * input, and the same preferences type also feeds ProvidePreferenceStore.
 */
package app.di6;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ocr.BlobsLocation;

public final class ProvideSettingsStore implements Factory<BlobsLocation> {
  private final ScannerModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public ProvideSettingsStore(ScannerModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static ProvideSettingsStore create(ScannerModule module, Provider<SharedPreferences> preferencesProvider) {
    return new ProvideSettingsStore(module, preferencesProvider);
  }

  public static BlobsLocation provideSettingsStore(ScannerModule module, SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(module.provideBlobsStorage(preferences));
  }

  @Override
  public BlobsLocation get() {
    return provideSettingsStore(module, preferencesProvider.get());
  }
}
