/*
 * Contract for building a CameraUploadEnabler, given whether videos are included.
 */
package app.camera.upload2;

public interface AutoUploadFactory {

    CameraUploadEnabler create(boolean includeVideos);
}
