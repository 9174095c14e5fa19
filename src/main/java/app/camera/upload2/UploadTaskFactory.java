package app.camera.upload2;

import autoupload2.AutoUploadScheduler;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

/**
 * Builds CameraUploadEnabler instances, combining a caller-supplied flag with injected settings,
 * manager and scheduler.
 */
public final class UploadTaskFactory {

    private final Qr.a_2 settingsProvider;
    private final Qr.a_2 managerProvider;
    private final Qr.a_2 policyProvider;

    public UploadTaskFactory(
            Qr.a_2 settingsProvider,
            Qr.a_2 managerProvider,
            Qr.a_2 policyProvider) {
        this.settingsProvider = settingsProvider;
        this.managerProvider = managerProvider;
        this.policyProvider = policyProvider;
    }

    public static UploadTaskFactory create(
            Qr.a_2 settingsProvider,
            Qr.a_2 managerProvider,
            Qr.a_2 policyProvider) {
        return new UploadTaskFactory(settingsProvider, managerProvider, policyProvider);
    }

    /**
     * The boolean comes first and is not taken from a provider, so each created enabler can use a
     * different value.
     */
    public static CameraUploadEnabler newTask(
            boolean includeVideos,
            PreferenceSettingsManager settingsManager,
            CameraUploadManager uploadManager,
            AutoUploadScheduler policy) {
        return new CameraUploadEnabler(includeVideos, settingsManager, uploadManager, policy);
    }

    /**
     * Dependencies are fetched fresh from their providers on each call and cast unchecked.
     */
    public CameraUploadEnabler createTask(boolean includePhotos) {
        return newTask(
                includePhotos,
                (PreferenceSettingsManager) settingsProvider.get(),
                (CameraUploadManager) managerProvider.get(),
                (AutoUploadScheduler) policyProvider.get());
    }
}
