/*
 * Builds AutomaticUploadWorker instances. The caller supplies the Context and WorkerParameters for
 * each worker, and the other four dependencies come from injected providers at creation time. The
 * field names differ from their contents: uploadRepositoryProvider yields a CameraUploadManager,
 * fileSystemProvider a PermissionChecker, uploadStatusProvider a SyncRepository and
 * uploadSettingsProvider a CameraUploadActivationController. AutomaticUploadWorkerFactory holds
 * one creator and forwards createWorker to it.
 */
package autoupload2;

import app.backgroundjob.repository.SyncRepository;
import app.camera.upload2.CameraUploadActivationController;
import app.camera.upload2.CameraUploadManager;

import factory.PermissionChecker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.belnonex.evmelix.loading.auto_upload_scheduler.AutomaticUploadWorker;

public final class AutomaticUploadWorkerCreator {

    private final javax.inject.Provider uploadRepositoryProvider;

    private final javax.inject.Provider fileSystemProvider;

    private final javax.inject.Provider uploadStatusProvider;

    private final javax.inject.Provider uploadSettingsProvider;

    /**
     * Providers are stored by position and cast to fixed types in createWorker, so passing them in
     * another order throws ClassCastException when a worker is created.
     */
    public AutomaticUploadWorkerCreator(javax.inject.Provider uploadRepositoryProvider, javax.inject.Provider fileSystemProvider, javax.inject.Provider uploadStatusProvider, javax.inject.Provider uploadSettingsProvider) {
        this.uploadRepositoryProvider = uploadRepositoryProvider;
        this.fileSystemProvider = fileSystemProvider;
        this.uploadStatusProvider = uploadStatusProvider;
        this.uploadSettingsProvider = uploadSettingsProvider;
    }

    public static AutomaticUploadWorkerCreator create(javax.inject.Provider uploadRepositoryProvider, javax.inject.Provider fileSystemProvider, javax.inject.Provider uploadStatusProvider, javax.inject.Provider uploadSettingsProvider) {
        return new AutomaticUploadWorkerCreator(uploadRepositoryProvider, fileSystemProvider, uploadStatusProvider, uploadSettingsProvider);
    }

    public static AutomaticUploadWorker newInstance(Context context, WorkerParameters workerParameters, CameraUploadManager cameraUploadManager, PermissionChecker permissionChecker, SyncRepository syncRepository, CameraUploadActivationController cameraUploadActivationController) {
        return new AutomaticUploadWorker(context, workerParameters, cameraUploadManager, permissionChecker, syncRepository, cameraUploadActivationController);
    }

    /**
     * Each call builds a new worker and calls get() on all four providers. Each worker therefore
     * receives whatever they return at that moment, not values fixed when the creator was built.
     */
    public AutomaticUploadWorker createWorker(Context context, WorkerParameters workerParameters) {
        return newInstance(context, workerParameters, (CameraUploadManager) this.uploadRepositoryProvider.get(), (PermissionChecker) this.fileSystemProvider.get(), (SyncRepository) this.uploadStatusProvider.get(), (CameraUploadActivationController) this.uploadSettingsProvider.get());
    }
}
