package app.camera.upload2;

import Ap.e_2;
import app.autoupload.PlayerStore;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import task.runner.SafeTaskRunner;

/**
 * Provider that builds a new CameraUploadPrompt from five injected dependencies on every get().
 */
public final class UploadRunnerFactory implements e_2 {

    private final Qr.a_2 ioProvider;
    private final Qr.a_2 storeProvider;
    private final Qr.a_2 sessionProvider;
    private final Qr.a_2 settingsProvider;
    private final Qr.a_2 sessionRunnerProvider;

    public UploadRunnerFactory(
            Qr.a_2 ioProvider,
            Qr.a_2 storeProvider,
            Qr.a_2 sessionProvider,
            Qr.a_2 settingsProvider,
            Qr.a_2 sessionRunnerProvider) {
        this.ioProvider = ioProvider;
        this.storeProvider = storeProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.sessionRunnerProvider = sessionRunnerProvider;
    }

    public static UploadRunnerFactory create(
            Qr.a_2 ioProvider,
            Qr.a_2 storeProvider,
            Qr.a_2 sessionProvider,
            Qr.a_2 settingsProvider,
            Qr.a_2 sessionRunnerProvider) {
        return new UploadRunnerFactory(
                ioProvider, storeProvider, sessionProvider, settingsProvider, sessionRunnerProvider);
    }

    /**
     * Parameter names differ from their types, for example settingsManager is an activation
     * controller; go by the type order when changing this.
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
     * Providers are read in declaration order and cast unchecked; swapping two bindings fails here
     * at runtime rather than at compile time.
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
