/*
 * Creates camera-upload workers by forwarding to the CameraUploadWorkerProviders it holds. Those
 * providers resolve the worker's dependencies and construct a new CameraUploadBackgroundJobWorker
 * on each call.
 */
package app.upload.worker;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.belnonex.evmelix.loading.camera_upload.worker.CameraUploadBackgroundJobWorker;

public final class CameraUploadWorkerFactory extends BaseWorkerFactory {
    private final CameraUploadWorkerProviders providers;

    CameraUploadWorkerFactory(CameraUploadWorkerProviders cameraUploadWorkerProviders) {
        this.providers = cameraUploadWorkerProviders;
    }

    /**
     * Wraps a new factory through InstanceFactory so callers receive it as a Provider.
     */
    public static Provider provide(CameraUploadWorkerProviders cameraUploadWorkerProviders) {
        return InstanceFactory.create(new CameraUploadWorkerFactory(cameraUploadWorkerProviders));
    }

    @Override
    public CameraUploadBackgroundJobWorker createWorker(Context context, WorkerParameters workerParameters) {
        return this.providers.createWorker(context, workerParameters);
    }
}
