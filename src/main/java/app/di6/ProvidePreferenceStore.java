/*
 * Supplies the BinaryFiles store via ScannerModule.provideBlobStoreStrategy, built from the
 * Application and the SharedPreferences. get resolves the application before the preferences and
 * hands both to the static providePreferenceStore, whose null check throws a NullPointerException
 * on a null store. ProvideApplication and ProvidePreferences supply both input types from
 * AppResources. ProvideAssetStore and ProvideAssetLoader take the resulting store type.
 */
package app.di6;

import android.app.Application;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import sdk.binaries.BinaryFiles;

public final class ProvidePreferenceStore implements Factory<BinaryFiles> {
  private final ScannerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public ProvidePreferenceStore(ScannerModule module, Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static ProvidePreferenceStore create(ScannerModule module, Provider<Application> applicationProvider, Provider<SharedPreferences> preferencesProvider) {
    return new ProvidePreferenceStore(module, applicationProvider, preferencesProvider);
  }

  public static BinaryFiles providePreferenceStore(ScannerModule module, Application application, SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(module.provideBlobStoreStrategy(application, preferences));
  }

  @Override
  public BinaryFiles get() {
    return providePreferenceStore(module, applicationProvider.get(), preferencesProvider.get());
  }
}
