package app.camera.upload2;

import Ap.e_2;
import factory.PermissionsController;

/**
 * Provider that builds a new CameraUploadActivationController from permissions, enabler factory
 * and deactivator providers.
 */
public final class ScanTaskFactory implements e_2 {

    private final Qr.a_2 syncScannerProvider;
    private final Qr.a_2 autoUploadFactoryProvider;
    private final Qr.a_2 directoryRemoverProvider;

    public ScanTaskFactory(
            Qr.a_2 syncScannerProvider,
            Qr.a_2 autoUploadFactoryProvider,
            Qr.a_2 directoryRemoverProvider) {
        this.syncScannerProvider = syncScannerProvider;
        this.autoUploadFactoryProvider = autoUploadFactoryProvider;
        this.directoryRemoverProvider = directoryRemoverProvider;
    }

    public static ScanTaskFactory create(
            Qr.a_2 syncScannerProvider,
            Qr.a_2 autoUploadFactoryProvider,
            Qr.a_2 directoryRemoverProvider) {
        return new ScanTaskFactory(
                syncScannerProvider, autoUploadFactoryProvider, directoryRemoverProvider);
    }

    /**
     * Parameter names do not match their types; the types and their order decide what is passed.
     */
    public static CameraUploadActivationController newScanTask(
            PermissionsController syncScanner,
            AutoUploadFactory autoUploadFactory,
            CameraUploadDeactivator directoryRemover) {
        return new CameraUploadActivationController(syncScanner, autoUploadFactory, directoryRemover);
    }

    /**
     * Every get() yields a new controller; the casts throw ClassCastException if a provider is
     * bound to a different type.
     */
    @Override
    public CameraUploadActivationController get() {
        return newScanTask(
                (PermissionsController) syncScannerProvider.get(),
                (AutoUploadFactory) autoUploadFactoryProvider.get(),
                (CameraUploadDeactivator) directoryRemoverProvider.get());
    }
}
