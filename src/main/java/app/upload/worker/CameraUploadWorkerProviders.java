/*
 * Holds seven javax.inject providers and turns them into a CameraUploadBackgroundJobWorker on
 * demand. The constructor or of stores them. createWorker calls get on each one, casts each result
 * to the type the worker needs, and hands them with the context and parameters to assemble, which
 * calls the worker constructor. Nothing is resolved until createWorker runs.
 */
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

public final class CameraUploadWorkerProviders {
    /**
     * Its value is cast to PresenterCreator in createWorker.
     */
    private final Provider jobFactoryProvider;
    /**
     * Its value is cast to EntityLockManager in createWorker.
     */
    private final Provider lockManagerProvider;
    /**
     * Its value is cast to UploadStepFactory in createWorker.
     */
    private final Provider jobFinishHandlerProviderProvider;
    private final Provider preferenceSettingsManagerProvider;
    /**
     * Its value is cast to SyncOperations in createWorker.
     */
    private final Provider backgroundJobInfoRepositoryProvider;
    /**
     * Its value is cast to PermissionChecker in createWorker.
     */
    private final Provider assertPermissionsFactoryProvider;
    /**
     * Its value is cast to JobNotificationComponents and passed as the third worker argument.
     */
    private final Provider componentsProvider;

    /**
     * Argument order matters: the seven arguments supply, in this order, the JobNotificationComponents,
     * PresenterCreator, SyncOperations, UploadStepFactory, EntityLockManager, PermissionChecker
     * and PreferenceSettingsManager that createWorker passes on.
     */
    public CameraUploadWorkerProviders(Provider componentsProvider, Provider jobFactoryProvider, Provider backgroundJobInfoRepositoryProvider, Provider jobFinishHandlerProviderProvider, Provider lockManagerProvider, Provider assertPermissionsFactoryProvider, Provider preferenceSettingsManagerProvider) {
        this.componentsProvider = componentsProvider;
        this.jobFactoryProvider = jobFactoryProvider;
        this.backgroundJobInfoRepositoryProvider = backgroundJobInfoRepositoryProvider;
        this.jobFinishHandlerProviderProvider = jobFinishHandlerProviderProvider;
        this.lockManagerProvider = lockManagerProvider;
        this.assertPermissionsFactoryProvider = assertPermissionsFactoryProvider;
        this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
    }

    /**
     * Takes the same seven providers in the same order as the constructor and passes them straight
     * through.
     */
    public static CameraUploadWorkerProviders of(Provider componentsProvider, Provider jobFactoryProvider, Provider backgroundJobInfoRepositoryProvider, Provider jobFinishHandlerProviderProvider, Provider lockManagerProvider, Provider assertPermissionsFactoryProvider, Provider preferenceSettingsManagerProvider) {
        return new CameraUploadWorkerProviders(componentsProvider, jobFactoryProvider, backgroundJobInfoRepositoryProvider, jobFinishHandlerProviderProvider, lockManagerProvider, assertPermissionsFactoryProvider, preferenceSettingsManagerProvider);
    }

    /**
     * Static, so a worker can be built from already resolved dependencies without any providers.
     * Arguments go to the worker constructor in the order received.
     */
    public static CameraUploadBackgroundJobWorker assemble(Context context, WorkerParameters workerParameters, JobNotificationComponents permissionResult, PresenterCreator presenterCreator, SyncOperations syncOperations, UploadStepFactory uploadStepFactory, EntityLockManager entityLockManager, PermissionChecker permissionChecker, PreferenceSettingsManager preferenceSettingsManager) {
        return new CameraUploadBackgroundJobWorker(context, workerParameters, permissionResult, presenterCreator, syncOperations, uploadStepFactory, entityLockManager, permissionChecker, preferenceSettingsManager);
    }

    public CameraUploadBackgroundJobWorker createWorker(Context context, WorkerParameters workerParameters) {
        // Each provider's get runs on every call, so dependencies are resolved per worker. A
        // provider whose value is not of the cast type makes this call throw ClassCastException.
        return assemble(context, workerParameters, (JobNotificationComponents) this.componentsProvider.get(), (PresenterCreator) this.jobFactoryProvider.get(), (SyncOperations) this.backgroundJobInfoRepositoryProvider.get(), (UploadStepFactory) this.jobFinishHandlerProviderProvider.get(), (EntityLockManager) this.lockManagerProvider.get(), (PermissionChecker) this.assertPermissionsFactoryProvider.get(), (PreferenceSettingsManager) this.preferenceSettingsManagerProvider.get());
    }
}
