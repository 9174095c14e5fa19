/*
 * Builds UriTriggeredUploadWorker instances. The app context and worker parameters come from the
 * caller at creation time, and the three remaining dependencies come from injected providers.
 * createWorker fetches those three values freshly on each call and passes everything to the static
 * newWorker, which can also be called directly with explicit arguments.
 */
package app.upload.factory;

import android.content.Context;
import androidx.work.WorkerParameters;
import app.backgroundjob.repository.SyncQueries;
import app.playback.PlaybackRepository;
import com.belnonex.evmelix.loading.auto_upload_scheduler.uri_triggered.UriTriggeredUploadWorker;

public final class UriTriggeredUploadWorkerProvider {
    private final javax.inject.Provider configProvider;
    private final javax.inject.Provider repositoryProvider;
    private final javax.inject.Provider schedulerProvider;

    public UriTriggeredUploadWorkerProvider(javax.inject.Provider configProvider, javax.inject.Provider repositoryProvider, javax.inject.Provider schedulerProvider) {
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static UriTriggeredUploadWorkerProvider of(javax.inject.Provider configProvider, javax.inject.Provider repositoryProvider, javax.inject.Provider schedulerProvider) {
        return new UriTriggeredUploadWorkerProvider(configProvider, repositoryProvider, schedulerProvider);
    }

    public UriTriggeredUploadWorker createWorker(Context appContext, WorkerParameters workerParams) {
        // Field names do not match the types they yield: configProvider must supply the scheduler,
        // repositoryProvider the PlaybackRepository and schedulerProvider the SyncQueries, or the
        // casts throw ClassCastException.
        return newWorker(appContext, workerParams, (UriTriggeredUploadScheduler) this.configProvider.get(), (PlaybackRepository) this.repositoryProvider.get(), (SyncQueries) this.schedulerProvider.get());
    }

    /**
     * The argument order here must match the worker's constructor exactly.
     */
    public static UriTriggeredUploadWorker newWorker(Context context, WorkerParameters workerParameters, UriTriggeredUploadScheduler uriTriggeredUploadScheduler, PlaybackRepository playbackRepository, SyncQueries syncQueries) {
        return new UriTriggeredUploadWorker(context, workerParameters, uriTriggeredUploadScheduler, playbackRepository, syncQueries);
    }
}
