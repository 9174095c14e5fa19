/*
 * Supplies a CameraUploadStatusHandler built by the static AppModule2.createSettingsRepository
 * from a PreferenceSettingsManager and SyncQueries. get() resolves the manager first and the
 * queries second, then forwards both to provideCameraUploadStatusHandler. No module object is
 * involved.
 */
package app.di4;

import app.backgroundjob.repository.SyncQueries;
import app.upload.steps.CameraUploadStatusHandler;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CameraUploadStatusHandlerFactory implements Factory<CameraUploadStatusHandler> {
  private final Provider<PreferenceSettingsManager> managerProvider;

  private final Provider<SyncQueries> syncQueriesProvider;

  public CameraUploadStatusHandlerFactory(Provider<PreferenceSettingsManager> managerProvider,
      Provider<SyncQueries> syncQueriesProvider) {
    this.managerProvider = managerProvider;
    this.syncQueriesProvider = syncQueriesProvider;
  }

  @Override
  public CameraUploadStatusHandler get() {
    // If the manager provider throws, the SyncQueries provider is never asked and the repository
    // is not built.
    return provideCameraUploadStatusHandler(managerProvider.get(), syncQueriesProvider.get());
  }

  public static CameraUploadStatusHandlerFactory create(Provider<PreferenceSettingsManager> managerProvider,
      Provider<SyncQueries> syncQueriesProvider) {
    return new CameraUploadStatusHandlerFactory(managerProvider, syncQueriesProvider);
  }

  // Static path needing no factory instance. The result is passed through Preconditions.checkNotNullFromProvides.
  public static CameraUploadStatusHandler provideCameraUploadStatusHandler(PreferenceSettingsManager preferenceSettingsManager,
      SyncQueries syncQueries) {
    // A null from createSettingsRepository surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule2.createSettingsRepository(preferenceSettingsManager, syncQueries));
  }
}
