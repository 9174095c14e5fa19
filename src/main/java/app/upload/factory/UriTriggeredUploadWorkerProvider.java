package app.upload.factory;

import android.content.Context;
import androidx.work.WorkerParameters;
import app.backgroundjob.repository.SyncQueries;
import app.playback.PlaybackRepository;
import com.belnonex.evmelix.loading.auto_upload_scheduler.uri_triggered.UriTriggeredUploadWorker;

public final class UriTriggeredUploadWorkerProvider {
    private final Qr.a_2 configProvider;
    private final Qr.a_2 repositoryProvider;
    private final Qr.a_2 schedulerProvider;

    public UriTriggeredUploadWorkerProvider(Qr.a_2 configProvider, Qr.a_2 repositoryProvider, Qr.a_2 schedulerProvider) {
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static UriTriggeredUploadWorkerProvider of(Qr.a_2 configProvider, Qr.a_2 repositoryProvider, Qr.a_2 schedulerProvider) {
        return new UriTriggeredUploadWorkerProvider(configProvider, repositoryProvider, schedulerProvider);
    }

    /**
     * Field names do not match the types cast here. configProvider yields the scheduler,
     * repositoryProvider the playback repository, and schedulerProvider the sync queries.
     */
    public UriTriggeredUploadWorker createWorker(Context appContext, WorkerParameters workerParams) {
        return newWorker(appContext, workerParams, (UriTriggeredUploadScheduler) this.configProvider.get(), (PlaybackRepository) this.repositoryProvider.get(), (SyncQueries) this.schedulerProvider.get());
    }

    /**
     * Argument order here must match the worker constructor: scheduler, repository, then queries.
     */
    public static UriTriggeredUploadWorker newWorker(Context context, WorkerParameters workerParameters, UriTriggeredUploadScheduler uriTriggeredUploadScheduler, PlaybackRepository playbackRepository, SyncQueries syncQueries) {
        return new UriTriggeredUploadWorker(context, workerParameters, uriTriggeredUploadScheduler, playbackRepository, syncQueries);
    }
}
