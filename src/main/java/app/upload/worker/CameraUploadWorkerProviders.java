package app.upload.worker;

import factory.PermissionChecker;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.backgroundjob.repository.SyncOperations;
import app.jobfactory.PresenterCreator;
import app.timeline.source.EntityLockManager;
import app.upload.steps.UploadStepFactory;

import com.belnonex.evmelix.loading.camera_upload.worker.CameraUploadBackgroundJobWorker;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import javax.inject.Provider;

/**
 * Holds the seven providers whose values become the camera upload worker's dependencies.
 */
public final class CameraUploadWorkerProviders {
    private final Provider mediaSourceProvider;
    private final Provider mediaStoreProvider;
    private final Provider networkProvider;
    private final Provider settingsManagerProvider;
    private final Provider uploadQueueProvider;
    private final Provider uploadRecordProvider;
    private final Provider uploadStorageProvider;

    /**
     * Argument order matters: provider..provider7 supply, in this order, the JobNotificationComponents,
     * PresenterCreator, SyncOperations, UploadStepFactory, EntityLockManager, PermissionChecker
     * and PreferenceSettingsManager that createWorker passes on. The field names do not describe
     * those types.
     */
    public CameraUploadWorkerProviders(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        this.uploadStorageProvider = provider;
        this.mediaSourceProvider = provider2;
        this.uploadQueueProvider = provider3;
        this.networkProvider = provider4;
        this.mediaStoreProvider = provider5;
        this.uploadRecordProvider = provider6;
        this.settingsManagerProvider = provider7;
    }

    public static CameraUploadWorkerProviders of(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        return new CameraUploadWorkerProviders(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Argument order must match the CameraUploadBackgroundJobWorker constructor exactly.
     */
    public static CameraUploadBackgroundJobWorker assemble(Context context, WorkerParameters workerParameters, JobNotificationComponents permissionResult, PresenterCreator presenterCreator, SyncOperations syncOperations, UploadStepFactory uploadStepFactory, EntityLockManager entityLockManager, PermissionChecker permissionChecker, PreferenceSettingsManager preferenceSettingsManager) {
        return new CameraUploadBackgroundJobWorker(context, workerParameters, permissionResult, presenterCreator, syncOperations, uploadStepFactory, entityLockManager, permissionChecker, preferenceSettingsManager);
    }

    public CameraUploadBackgroundJobWorker createWorker(Context context, WorkerParameters workerParameters) {
        // Every provider is queried on each call, and each result is cast to the type at that
        // position. A provider returning another type fails here with ClassCastException.
        return assemble(context, workerParameters, (JobNotificationComponents) this.uploadStorageProvider.get(), (PresenterCreator) this.mediaSourceProvider.get(), (SyncOperations) this.uploadQueueProvider.get(), (UploadStepFactory) this.networkProvider.get(), (EntityLockManager) this.mediaStoreProvider.get(), (PermissionChecker) this.uploadRecordProvider.get(), (PreferenceSettingsManager) this.settingsManagerProvider.get());
    }
}
