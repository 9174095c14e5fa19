/*
 * No-op CameraUploadView; the presenter swaps it in on release, so late callbacks are silently
 * dropped.
 */
package draterel;

public final class NullCameraUploadView implements CameraUploadView {

    /**
     * One shared instance, made unique by the private constructor.
     */
    public static final CameraUploadView instance = new NullCameraUploadView();

    private NullCameraUploadView() {
        /* empty */
    }

    @Override
    public void onEnabled() {

    }

    @Override
    public void close() {

    }

    @Override
    public void showPermissionRequest() {

    }

    @Override
    public void onDisabled() {

    }
}
