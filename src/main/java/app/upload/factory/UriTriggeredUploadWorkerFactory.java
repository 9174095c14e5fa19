/*
 * Worker factory that hands worker creation to a UriTriggeredUploadWorkerProvider.
 * provideWorkerFactory wraps one factory instance, so every consumer of the returned Provider
 * shares it, while each createWorker call still produces a new worker.
 */
package app.upload.factory;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import android.content.Context;
import androidx.work.WorkerParameters;
import com.belnonex.evmelix.loading.auto_upload_scheduler.uri_triggered.UriTriggeredUploadWorker;

public final class UriTriggeredUploadWorkerFactory extends WorkerFactoryBase {
    private final UriTriggeredUploadWorkerProvider delegate;

    UriTriggeredUploadWorkerFactory(UriTriggeredUploadWorkerProvider uriTriggeredUploadWorkerProvider) {
        this.delegate = uriTriggeredUploadWorkerProvider;
    }

    /**
     * Wraps the factory with InstanceFactory.a before handing it out, and callers receive only the Provider type.
     */
    public static Provider provideWorkerFactory(UriTriggeredUploadWorkerProvider uriTriggeredUploadWorkerProvider) {
        return InstanceFactory.create(new UriTriggeredUploadWorkerFactory(uriTriggeredUploadWorkerProvider));
    }

    @Override
    public UriTriggeredUploadWorker createWorker(Context appContext, WorkerParameters workerParams) {
        // Forwards the context and parameters supplied by the caller unchanged; the delegate
        // supplies every other dependency.
        return this.delegate.createWorker(appContext, workerParams);
    }
}
