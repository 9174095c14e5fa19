/*
 * A dagger factory for CameraUploadDeactivator, built from a SyncRepository, an
 * AutoUploadScheduler, a CameraUploadManager and the settings manager. The four raw providers are
 * resolved and cast on each get call, so every call returns a new deactivator.
 */
package app.camera.upload2;

import dagger.internal.Factory;
import app.backgroundjob.repository.SyncRepository;
import autoupload2.AutoUploadScheduler;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public final class SyncControllerFactory implements Factory<CameraUploadDeactivator> {

    /**
     * Field names are not the types the values are cast to: scannerProvider yields a
     * SyncRepository, and policyProvider yields an AutoUploadScheduler.
     */
    private final javax.inject.Provider scannerProvider;
    private final javax.inject.Provider policyProvider;
    private final javax.inject.Provider managerProvider;
    private final javax.inject.Provider settingsProvider;

    public SyncControllerFactory(
            javax.inject.Provider scannerProvider,
            javax.inject.Provider policyProvider,
            javax.inject.Provider managerProvider,
            javax.inject.Provider settingsProvider) {
        this.scannerProvider = scannerProvider;
        this.policyProvider = policyProvider;
        this.managerProvider = managerProvider;
        this.settingsProvider = settingsProvider;
    }

    public static SyncControllerFactory create(
            javax.inject.Provider scannerProvider,
            javax.inject.Provider policyProvider,
            javax.inject.Provider managerProvider,
            javax.inject.Provider settingsProvider) {
        return new SyncControllerFactory(
                scannerProvider, policyProvider, managerProvider, settingsProvider);
    }

    /**
     * Passes its arguments by position to the CameraUploadDeactivator constructor.
     */
    public static CameraUploadDeactivator newSyncController(
            SyncRepository scanner,
            AutoUploadScheduler policy,
            CameraUploadManager manager,
            PreferenceSettingsManager settingsManager) {
        return new CameraUploadDeactivator(scanner, policy, manager, settingsManager);
    }

    /**
     * The casts happen when get runs, so a provider bound to another type fails here with a
     * ClassCastException, not during injection setup. The deactivator receives whatever manager
     * instance managerProvider returns.
     */
    @Override
    public CameraUploadDeactivator get() {
        return newSyncController(
                (SyncRepository) scannerProvider.get(),
                (AutoUploadScheduler) policyProvider.get(),
                (CameraUploadManager) managerProvider.get(),
                (PreferenceSettingsManager) settingsProvider.get());
    }
}
