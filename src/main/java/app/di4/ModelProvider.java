package app.di4;

import app.result.mapping.CameraUploadHandler;
import app.result.mapping.ResultMapper;

/**
 * Static-only provider building the result mapper from the camera upload handler.
 */
public abstract class ModelProvider implements Ap.e_2 {
    public static ResultMapper provideInstance(CameraUploadHandler cameraUploadHandler) {
        return (ResultMapper) Ap.h_2.d(AppModule2.createUploadService(cameraUploadHandler));
    }
}
