/*
 * Callbacks the presenter uses to update the interstitial screen or close it.
 */
package draterel;

public interface CameraUploadView {
    void onEnabled();
    void close();
    void showPermissionRequest();

    void onDisabled();
}
