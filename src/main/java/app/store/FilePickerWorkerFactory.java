/*
 * Builds FilePickerBackgroundJobWorker instances from two per-call arguments, the app Context and
 * the WorkerParameters. These are joined with five dependencies drawn from injected Providers on
 * each get call. FilePickerWorkerProvider holds one of these factories and calls get from
 * createWorker.
 */
package app.store;

import javax.inject.Provider;
import android.content.Context;

import androidx.work.WorkerParameters;

import app.backgroundjob.repository.SyncOperations;
import app.jobfactory.PresenterCreator;
import app.timeline.source.EntityLockManager;
import app.upload.steps.UploadStepFactory;
import app.upload.worker.JobNotificationComponents;

import com.belnonex.evmelix.document_provider.upload.FilePickerBackgroundJobWorker;

public final class FilePickerWorkerFactory {

    // region COMPONENTS

    private final Provider apiProvider;
    private final Provider tracerProvider;
    private final Provider pathProvider;
    private final Provider settingsProvider;
    private final Provider storageProvider;

    // endregion

    // region LAYOUT

    public FilePickerWorkerFactory(
        Provider apiProvider,
        Provider tracerProvider,
        Provider pathProvider,
        Provider settingsProvider,
        Provider storageProvider) {

        this.apiProvider = apiProvider;
        this.tracerProvider = tracerProvider;
        this.pathProvider = pathProvider;
        this.settingsProvider = settingsProvider;
        this.storageProvider = storageProvider;
    }

    public static FilePickerWorkerFactory create(
        Provider apiProvider,
        Provider tracerProvider,
        Provider pathProvider,
        Provider settingsProvider,
        Provider storageProvider) {

        return new FilePickerWorkerFactory(
            apiProvider,
            tracerProvider,
            pathProvider,
            settingsProvider,
            storageProvider);
    }

    // endregion

    // region OPERATIONS

    public static FilePickerBackgroundJobWorker newInstance(
        Context appContext,
        WorkerParameters workerParams,
        JobNotificationComponents api,
        PresenterCreator tracer,
        SyncOperations path,
        UploadStepFactory settings,
        EntityLockManager storage) {

        // The argument order matches the worker's constructor, with context and parameters first.
        return new FilePickerBackgroundJobWorker(
            appContext,
            workerParams,
            api,
            tracer,
            path,
            settings,
            storage);
    }

    public FilePickerBackgroundJobWorker get(
        Context appContext, WorkerParameters workerParams) {

        // Each cast binds a provider to a parameter type whose name differs from the field's.
        // apiProvider yields JobNotificationComponents, tracerProvider a PresenterCreator,
        // pathProvider a SyncOperations, settingsProvider an UploadStepFactory and storageProvider
        // an EntityLockManager. A provider giving another type throws ClassCastException before
        // the worker is built, and each call builds a new worker.
        return newInstance(
            appContext,
            workerParams,
            (JobNotificationComponents) apiProvider.get(),
            (PresenterCreator) tracerProvider.get(),
            (SyncOperations) pathProvider.get(),
            (UploadStepFactory) settingsProvider.get(),
            (EntityLockManager) storageProvider.get());
    }

    // endregion
}
