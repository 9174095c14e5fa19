/*
 * A dagger factory for CameraUploadPrompt. Each get call resolves five raw providers and casts
 * them to a SafeTaskRunner, a PlayerStore, a CameraUploadActivationController, a
 * PreferenceSettingsManager and an UploadDirectoryExistsChecker. It then passes them in that order
 * to a new prompt.
 */
package app.camera.upload2;

import dagger.internal.Factory;
import app.autoupload.PlayerStore;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import task.runner.SafeTaskRunner;

public final class UploadRunnerFactory implements Factory<CameraUploadPrompt> {

    /**
     * The provider order matches get: sessionProvider supplies the
     * CameraUploadActivationController, and sessionRunnerProvider supplies the
     * UploadDirectoryExistsChecker.
     */
    private final javax.inject.Provider ioProvider;
    private final javax.inject.Provider storeProvider;
    private final javax.inject.Provider sessionProvider;
    private final javax.inject.Provider settingsProvider;
    private final javax.inject.Provider sessionRunnerProvider;

    public UploadRunnerFactory(
            javax.inject.Provider ioProvider,
            javax.inject.Provider storeProvider,
            javax.inject.Provider sessionProvider,
            javax.inject.Provider settingsProvider,
            javax.inject.Provider sessionRunnerProvider) {
        this.ioProvider = ioProvider;
        this.storeProvider = storeProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.sessionRunnerProvider = sessionRunnerProvider;
    }

    public static UploadRunnerFactory create(
            javax.inject.Provider ioProvider,
            javax.inject.Provider storeProvider,
            javax.inject.Provider sessionProvider,
            javax.inject.Provider settingsProvider,
            javax.inject.Provider sessionRunnerProvider) {
        return new UploadRunnerFactory(
                ioProvider, storeProvider, sessionProvider, settingsProvider, sessionRunnerProvider);
    }

    /**
     * Parameter names don't describe their types: settingsManager is the activation controller,
     * controller is the PreferenceSettingsManager, and dialogActivity is the PlayerStore. Only
     * position decides where each value lands in the prompt's constructor.
     */
    public static CameraUploadPrompt newUploadRunner(
            SafeTaskRunner ioRunner,
            PlayerStore dialogActivity,
            CameraUploadActivationController settingsManager,
            PreferenceSettingsManager controller,
            UploadDirectoryExistsChecker sessionRunner) {
        return new CameraUploadPrompt(ioRunner, dialogActivity, settingsManager, controller, sessionRunner);
    }

    /**
     * Builds a new prompt on every call and keeps no instance.
     */
    @Override
    public CameraUploadPrompt get() {
        return newUploadRunner(
                (SafeTaskRunner) ioProvider.get(),
                (PlayerStore) storeProvider.get(),
                (CameraUploadActivationController) sessionProvider.get(),
                (PreferenceSettingsManager) settingsProvider.get(),
                (UploadDirectoryExistsChecker) sessionRunnerProvider.get());
    }
}
