package app.upload.factory;

import Ap.f_2;
import Ap.i_2;
import android.content.Context;
import androidx.work.WorkerParameters;
import com.belnonex.evmelix.loading.auto_upload_scheduler.uri_triggered.UriTriggeredUploadWorker;

/**
 * Adapts the provider to the base worker factory type so WorkManager-style creation goes through
 * the delegate.
 */
public final class UriTriggeredUploadWorkerFactory extends WorkerFactoryBase {
    private final UriTriggeredUploadWorkerProvider delegate;

    UriTriggeredUploadWorkerFactory(UriTriggeredUploadWorkerProvider uriTriggeredUploadWorkerProvider) {
        this.delegate = uriTriggeredUploadWorkerProvider;
    }

    /**
     * Wraps the factory with f_2.a before handing it out, and callers receive only the i_2 type.
     */
    public static i_2 provideWorkerFactory(UriTriggeredUploadWorkerProvider uriTriggeredUploadWorkerProvider) {
        return f_2.a(new UriTriggeredUploadWorkerFactory(uriTriggeredUploadWorkerProvider));
    }

    @Override
    public UriTriggeredUploadWorker createWorker(Context appContext, WorkerParameters workerParams) {
        return this.delegate.createWorker(appContext, workerParams);
    }
}
