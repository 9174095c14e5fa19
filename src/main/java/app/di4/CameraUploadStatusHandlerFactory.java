package app.di4;

import app.backgroundjob.repository.SyncQueries;
import app.upload.steps.CameraUploadStatusHandler;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CameraUploadStatusHandlerFactory implements Ap.e_2<CameraUploadStatusHandler> {
  private final Qr.a_2<PreferenceSettingsManager> managerProvider;

  private final Qr.a_2<SyncQueries> syncQueriesProvider;

  public CameraUploadStatusHandlerFactory(Qr.a_2<PreferenceSettingsManager> managerProvider,
      Qr.a_2<SyncQueries> syncQueriesProvider) {
    this.managerProvider = managerProvider;
    this.syncQueriesProvider = syncQueriesProvider;
  }

  @Override
  public CameraUploadStatusHandler get() {
    // The preference manager is resolved before SyncQueries, matching the parameter order of
    // provideCameraUploadStatusHandler.
    return provideCameraUploadStatusHandler(managerProvider.get(), syncQueriesProvider.get());
  }

  public static CameraUploadStatusHandlerFactory create(Qr.a_2<PreferenceSettingsManager> managerProvider,
      Qr.a_2<SyncQueries> syncQueriesProvider) {
    return new CameraUploadStatusHandlerFactory(managerProvider, syncQueriesProvider);
  }

  // Static path needing no factory instance. The result is passed through Ap.h_2.d.
  public static CameraUploadStatusHandler provideCameraUploadStatusHandler(PreferenceSettingsManager preferenceSettingsManager,
      SyncQueries syncQueries) {
    return Ap.h_2.d(AppModule2.createSettingsRepository(preferenceSettingsManager, syncQueries));
  }
}
