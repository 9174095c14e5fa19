package photo;

/**
 * Screen callback for taking a photo with the camera.
 */
public interface PhotoViewCallbacks {
    void openCamera();
}
