/*
 * A dagger factory that builds a new CameraUploadActivationController on each get call. It
 * resolves three raw providers and casts them to PermissionsController, AutoUploadFactory and
 * CameraUploadDeactivator, in that order.
 */
package app.camera.upload2;

import dagger.internal.Factory;
import factory.PermissionsController;

public final class ScanTaskFactory implements Factory<CameraUploadActivationController> {

    private final javax.inject.Provider syncScannerProvider;
    private final javax.inject.Provider autoUploadFactoryProvider;
    private final javax.inject.Provider directoryRemoverProvider;

    public ScanTaskFactory(
            javax.inject.Provider syncScannerProvider,
            javax.inject.Provider autoUploadFactoryProvider,
            javax.inject.Provider directoryRemoverProvider) {
        this.syncScannerProvider = syncScannerProvider;
        this.autoUploadFactoryProvider = autoUploadFactoryProvider;
        this.directoryRemoverProvider = directoryRemoverProvider;
    }

    /**
     * Static creator that takes the same three providers as the constructor.
     */
    public static ScanTaskFactory create(
            javax.inject.Provider syncScannerProvider,
            javax.inject.Provider autoUploadFactoryProvider,
            javax.inject.Provider directoryRemoverProvider) {
        return new ScanTaskFactory(
                syncScannerProvider, autoUploadFactoryProvider, directoryRemoverProvider);
    }

    /**
     * Arguments go to the controller constructor by position: the parameter named syncScanner is
     * the PermissionsController, and directoryRemover is the CameraUploadDeactivator.
     */
    public static CameraUploadActivationController newScanTask(
            PermissionsController syncScanner,
            AutoUploadFactory autoUploadFactory,
            CameraUploadDeactivator directoryRemover) {
        return new CameraUploadActivationController(syncScanner, autoUploadFactory, directoryRemover);
    }

    @Override
    public CameraUploadActivationController get() {
        return newScanTask(
                (PermissionsController) syncScannerProvider.get(),
                (AutoUploadFactory) autoUploadFactoryProvider.get(),
                (CameraUploadDeactivator) directoryRemoverProvider.get());
    }
}
