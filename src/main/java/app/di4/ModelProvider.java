/*
 * Static-only route: AppModule2.createUploadService takes a CameraUploadHandler, and the
 * null-checked result is returned as a ResultMapper.
 */
package app.di4;

import app.result.mapping.CameraUploadHandler;
import app.result.mapping.ResultMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ModelProvider implements Factory {
    public static ResultMapper provideInstance(CameraUploadHandler cameraUploadHandler) {
        return (ResultMapper) Preconditions.checkNotNullFromProvides(AppModule2.createUploadService(cameraUploadHandler));
    }
}
