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
     * Argument order matters: the seven arguments supply, in this order, the JobNotificationComponents,
     * PresenterCreator, SyncOperations, UploadStepFactory, EntityLockManager, PermissionChecker
     * and PreferenceSettingsManager that createWorker passes on. The field names do not describe
     * those types.
     */
    public CameraUploadWorkerProviders(Provider uploadStorageProvider, Provider mediaSourceProvider, Provider uploadQueueProvider, Provider networkProvider, Provider mediaStoreProvider, Provider uploadRecordProvider, Provider settingsManagerProvider) {
        this.uploadStorageProvider = uploadStorageProvider;
        this.mediaSourceProvider = mediaSourceProvider;
        this.uploadQueueProvider = uploadQueueProvider;
        this.networkProvider = networkProvider;
        this.mediaStoreProvider = mediaStoreProvider;
        this.uploadRecordProvider = uploadRecordProvider;
        this.settingsManagerProvider = settingsManagerProvider;
    }

    public static CameraUploadWorkerProviders of(Provider uploadStorageProvider, Provider mediaSourceProvider, Provider uploadQueueProvider, Provider networkProvider, Provider mediaStoreProvider, Provider uploadRecordProvider, Provider settingsManagerProvider) {
        return new CameraUploadWorkerProviders(uploadStorageProvider, mediaSourceProvider, uploadQueueProvider, networkProvider, mediaStoreProvider, uploadRecordProvider, settingsManagerProvider);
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
