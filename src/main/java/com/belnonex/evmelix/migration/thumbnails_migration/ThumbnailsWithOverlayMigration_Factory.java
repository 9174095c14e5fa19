/*
 * Dagger factory that builds a ThumbnailsWithOverlayMigration from a PathProvider, a Logger and a
 * PreferenceSettingsManager. get resolves all three providers on each call and passes them to
 * newInstance, so each call constructs a new migration object. create only wraps the providers,
 * and newInstance serves callers that already hold the dependencies.
 */
package com.belnonex.evmelix.migration.thumbnails_migration;

import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.provider.interfaces.PathProvider;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThumbnailsWithOverlayMigration_Factory implements Factory<ThumbnailsWithOverlayMigration> {
  private final Provider<PathProvider> pathProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public ThumbnailsWithOverlayMigration_Factory(Provider<PathProvider> pathProvider,
      Provider<Logger> loggerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    this.pathProvider = pathProvider;
    this.loggerProvider = loggerProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
  }

  @Override
  public ThumbnailsWithOverlayMigration get() {
    // Providers are resolved in the order of the constructor's parameters.
    return newInstance(pathProvider.get(), loggerProvider.get(), preferenceSettingsManagerProvider.get());
  }

  public static ThumbnailsWithOverlayMigration_Factory create(Provider<PathProvider> pathProvider,
      Provider<Logger> loggerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider) {
    return new ThumbnailsWithOverlayMigration_Factory(pathProvider, loggerProvider, preferenceSettingsManagerProvider);
  }

  public static ThumbnailsWithOverlayMigration newInstance(PathProvider pathProvider,
      Logger logger, PreferenceSettingsManager preferenceSettingsManager) {
    return new ThumbnailsWithOverlayMigration(pathProvider, logger, preferenceSettingsManager);
  }
}
