/*
 * Plugs FilePickerBackgroundJobWorker creation into UploadWorkerBase. createWorker forwards the
 * Context and WorkerParameters to a held FilePickerWorkerFactory, and provide wraps one instance
 * in a Dagger Provider.
 */
package app.store;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.belnonex.evmelix.document_provider.upload.FilePickerBackgroundJobWorker;

public final class FilePickerWorkerProvider
    extends UploadWorkerBase {

    // region COMPONENTS

    private final FilePickerWorkerFactory factory;

    // endregion

    // region LAYOUT

    FilePickerWorkerProvider(FilePickerWorkerFactory factory) {

        this.factory = factory;
    }

    public static Provider provide(FilePickerWorkerFactory factory) {

        return InstanceFactory.create(new FilePickerWorkerProvider(factory));
    }

    // endregion

    // region OPERATIONS

    @Override
    public FilePickerBackgroundJobWorker createWorker(
        Context appContext, WorkerParameters workerParams) {

        // Each call returns a new worker, and this class keeps no state besides the factory.
        return factory.get(appContext, workerParams);
    }

    // endregion
}
