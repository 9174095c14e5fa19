package app.upload.worker;

import crypto.FactoryWrapper;
import crypto.Observable;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.belnonex.evmelix.loading.camera_upload.worker.CameraUploadBackgroundJobWorker;

/**
 * Worker factory that builds camera upload workers by handing each request to its providers.
 */
public final class CameraUploadWorkerFactory extends BaseWorkerFactory {
    private final CameraUploadWorkerProviders providers;

    CameraUploadWorkerFactory(CameraUploadWorkerProviders cameraUploadWorkerProviders) {
        this.providers = cameraUploadWorkerProviders;
    }

    /**
     * Wraps a new factory through FactoryWrapper so callers receive it as an Observable.
     */
    public static Observable provide(CameraUploadWorkerProviders cameraUploadWorkerProviders) {
        return FactoryWrapper.wrap(new CameraUploadWorkerFactory(cameraUploadWorkerProviders));
    }

    @Override
    public CameraUploadBackgroundJobWorker createWorker(Context context, WorkerParameters workerParameters) {
        // Each call asks the providers for a fresh worker with the current context and parameters.
        return this.providers.createWorker(context, workerParameters);
    }
}
