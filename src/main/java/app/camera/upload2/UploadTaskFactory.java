/*
 * Creates CameraUploadEnabler instances on demand; AutoUploadFactoryImpl calls it. The caller
 * supplies the boolean, while the settings manager, upload manager and scheduler policy come fresh
 * from their providers on each createTask call.
 */
package app.camera.upload2;

import autoupload2.AutoUploadScheduler;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public final class UploadTaskFactory {

    private final javax.inject.Provider settingsProvider;
    private final javax.inject.Provider managerProvider;
    private final javax.inject.Provider policyProvider;

    public UploadTaskFactory(
            javax.inject.Provider settingsProvider,
            javax.inject.Provider managerProvider,
            javax.inject.Provider policyProvider) {
        this.settingsProvider = settingsProvider;
        this.managerProvider = managerProvider;
        this.policyProvider = policyProvider;
    }

    public static UploadTaskFactory create(
            javax.inject.Provider settingsProvider,
            javax.inject.Provider managerProvider,
            javax.inject.Provider policyProvider) {
        return new UploadTaskFactory(settingsProvider, managerProvider, policyProvider);
    }

    /**
     * The flag becomes the enabler's first constructor argument, followed by the three resolved
     * dependencies.
     */
    public static CameraUploadEnabler newTask(
            boolean includeVideos,
            PreferenceSettingsManager settingsManager,
            CameraUploadManager uploadManager,
            AutoUploadScheduler policy) {
        return new CameraUploadEnabler(includeVideos, settingsManager, uploadManager, policy);
    }

    /**
     * Unlike the Factory classes in this package, this one needs a boolean at call time. Every
     * call resolves the three providers again, so the enabler gets whatever instances they return.
     */
    public CameraUploadEnabler createTask(boolean includePhotos) {
        return newTask(
                includePhotos,
                (PreferenceSettingsManager) settingsProvider.get(),
                (CameraUploadManager) managerProvider.get(),
                (AutoUploadScheduler) policyProvider.get());
    }
}
