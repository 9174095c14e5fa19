/*
 * Assembles FilePickerUploadJob instances from nineteen raw Provider values. injectJob first
 * builds the job through createJob with five of them, the context, listener, api client wrapper,
 * job offset repository and file opener, then passes the other fourteen, one by one, to
 * UploadTaskInjector methods before returning the job. Every injectJob call resolves each provider
 * once, so each job receives what those bindings supply at that call. CameraUploadFactoryImpl
 * calls only injectJob.
 */
package app.upload.picker;

import javax.inject.Provider;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

import app.crypto.FileProcessingManager;

import app.download.UploadTaskInjector;

import app.common.PathNormalizer;
import app.common.Closeable;

import app.fileinfo.UploadJobOffsetRepository;

import app.files.ui.UriResolver;

import android.content.Context;

import app.evrimex.move.SessionFactory;

import app.timeline.source.TimelineSource;

import app.cache3.FileOpener;

import app.worker.DeleteBrokenFilesScheduler;

import app.remote.api.RemoteResourceService;
import app.remote.api.ServiceLocator;

import app.storage3.RemoteStorage;

import app.evrimex.move.ViewFactory;

import io.reactivex.rxjava3.core.Scheduler;

import availability.NetworkAvailability;

public final class CameraUploadProvider {
    private final Provider contextProvider;
    private final Provider listenerProvider;
    private final Provider apiClientWrapperProvider;
    /**
     * Feeds the constructor's UploadJobOffsetRepository; offsetRepositoryProvider, a separate
     * field cast to the same type, feeds injectQueue instead, and get is called on each
     * independently.
     */
    private final Provider jobOffsetRepositoryProvider;
    private final Provider fileOpenerProvider;
    /**
     * Must yield a ViewFactory, the type injectFileAccess receives in injectJob; the field of the
     * same name in FilePickerUploadProvider yields a ProgressTrackerPlaceholder instead.
     */
    private final Provider progressTrackerProvider;
    private final Provider schedulerProvider;
    private final Provider networkAvailabilityProvider;
    private final Provider remoteStorageProvider;
    /**
     * Must yield app.common.Closeable, the imported project type rather than java.io.Closeable,
     * which injectSession receives.
     */
    private final Provider closeableProvider;
    private final Provider resourceServiceProvider;
    private final Provider serviceLocatorProvider;
    /**
     * Must yield a SessionFactory, which injectMetadata receives in injectJob.
     */
    private final Provider metadataProviderProvider;
    private final Provider pathNormalizerProvider;
    private final Provider uriResolverProvider;
    private final Provider timelineSourceProvider;
    private final Provider offsetRepositoryProvider;
    private final Provider deleteBrokenFilesSchedulerProvider;
    private final Provider fileProcessingManagerProvider;

    /**
     * Positional order must stay in step with of and injectJob, since every parameter has the same
     * Provider type.
     */
    public CameraUploadProvider(final Provider contextProvider, final Provider listenerProvider, final Provider apiClientWrapperProvider, final Provider jobOffsetRepositoryProvider, final Provider fileOpenerProvider, final Provider progressTrackerProvider, final Provider schedulerProvider, final Provider networkAvailabilityProvider, final Provider remoteStorageProvider, final Provider closeableProvider, final Provider resourceServiceProvider, final Provider serviceLocatorProvider, final Provider metadataProviderProvider, final Provider pathNormalizerProvider, final Provider uriResolverProvider, final Provider timelineSourceProvider, final Provider offsetRepositoryProvider, final Provider deleteBrokenFilesSchedulerProvider, final Provider fileProcessingManagerProvider) {
        this.contextProvider = contextProvider;
        this.listenerProvider = listenerProvider;
        this.apiClientWrapperProvider = apiClientWrapperProvider;
        this.jobOffsetRepositoryProvider = jobOffsetRepositoryProvider;
        this.fileOpenerProvider = fileOpenerProvider;
        this.progressTrackerProvider = progressTrackerProvider;
        this.schedulerProvider = schedulerProvider;
        this.networkAvailabilityProvider = networkAvailabilityProvider;
        this.remoteStorageProvider = remoteStorageProvider;
        this.closeableProvider = closeableProvider;
        this.resourceServiceProvider = resourceServiceProvider;
        this.serviceLocatorProvider = serviceLocatorProvider;
        this.metadataProviderProvider = metadataProviderProvider;
        this.pathNormalizerProvider = pathNormalizerProvider;
        this.uriResolverProvider = uriResolverProvider;
        this.timelineSourceProvider = timelineSourceProvider;
        this.offsetRepositoryProvider = offsetRepositoryProvider;
        this.deleteBrokenFilesSchedulerProvider = deleteBrokenFilesSchedulerProvider;
        this.fileProcessingManagerProvider = fileProcessingManagerProvider;
    }

    /**
     * Takes the same nineteen providers in the same order as the constructor and forwards them
     * unchanged; for example its third argument becomes apiClientWrapperProvider, whereas in
     * FilePickerUploadProvider the third slot is the listener provider.
     */
    public static CameraUploadProvider of(final Provider contextProvider, final Provider listenerProvider, final Provider apiClientWrapperProvider, final Provider jobOffsetRepositoryProvider, final Provider fileOpenerProvider, final Provider progressTrackerProvider, final Provider schedulerProvider, final Provider networkAvailabilityProvider, final Provider remoteStorageProvider, final Provider closeableProvider, final Provider resourceServiceProvider, final Provider serviceLocatorProvider, final Provider metadataProviderProvider, final Provider pathNormalizerProvider, final Provider uriResolverProvider, final Provider timelineSourceProvider, final Provider offsetRepositoryProvider, final Provider deleteBrokenFilesSchedulerProvider, final Provider fileProcessingManagerProvider) {
        return new CameraUploadProvider(contextProvider, listenerProvider, apiClientWrapperProvider, jobOffsetRepositoryProvider, fileOpenerProvider, progressTrackerProvider, schedulerProvider, networkAvailabilityProvider, remoteStorageProvider, closeableProvider, resourceServiceProvider, serviceLocatorProvider, metadataProviderProvider, pathNormalizerProvider, uriResolverProvider, timelineSourceProvider, offsetRepositoryProvider, deleteBrokenFilesSchedulerProvider, fileProcessingManagerProvider);
    }

    /**
     * Static construction step with already resolved dependencies; it only calls the constructor,
     * so a job built here directly has not passed through the UploadTaskInjector calls that
     * injectJob makes.
     */
    public static FilePickerUploadJob createJob(final FilePickerUploadJobInfo filePickerUploadJobInfo, final Context context, final FilePickerUploadListener filePickerUploadListener, final ApiClientWrapper apiClientWrapper, final UploadJobOffsetRepository uploadJobOffsetRepository, final FileOpener fileOpener) {
        return new FilePickerUploadJob(filePickerUploadJobInfo, context, filePickerUploadListener, apiClientWrapper, uploadJobOffsetRepository, fileOpener);
    }

    /**
     * Builds and injects one job per call: construction comes first because every
     * UploadTaskInjector call needs the job instance, and the job is returned only after all
     * fourteen injections have run, so callers of this method never receive a partly injected job.
     */
    public FilePickerUploadJob injectJob(final FilePickerUploadJobInfo filePickerUploadJobInfo) {
        // Each cast checks a provider's result at run time; a provider wired to the wrong position
        // throws ClassCastException here or below, unless the misplaced value happens to have the
        // expected type.
        final FilePickerUploadJob uploadJob = createJob(filePickerUploadJobInfo, (Context) this.contextProvider.get(), (FilePickerUploadListener) this.listenerProvider.get(), (ApiClientWrapper) this.apiClientWrapperProvider.get(), (UploadJobOffsetRepository) this.jobOffsetRepositoryProvider.get(), (FileOpener) this.fileOpenerProvider.get());
        UploadTaskInjector.injectFileAccess(uploadJob, (ViewFactory) this.progressTrackerProvider.get());
        UploadTaskInjector.injectScheduler(uploadJob, (Scheduler) this.schedulerProvider.get());
        UploadTaskInjector.injectHandler(uploadJob, (NetworkAvailability) this.networkAvailabilityProvider.get());
        UploadTaskInjector.injectCallback(uploadJob, (RemoteStorage) this.remoteStorageProvider.get());
        UploadTaskInjector.injectSession(uploadJob, (Closeable) this.closeableProvider.get());
        // This job receives its RemoteResourceService through injectFileStore, whereas
        // FilePickerUploadProvider passes the same kind of service to injectResourceService.
        UploadTaskInjector.injectFileStore(uploadJob, (RemoteResourceService) this.resourceServiceProvider.get());
        // Each injector call is paired with its provider only by this line's cast, for example
        // injectLogger with the ServiceLocator and injectNetwork with the PathNormalizer, so move
        // such lines whole.
        UploadTaskInjector.injectLogger(uploadJob, (ServiceLocator) this.serviceLocatorProvider.get());
        UploadTaskInjector.injectMetadata(uploadJob, (SessionFactory) this.metadataProviderProvider.get());
        UploadTaskInjector.injectNetwork(uploadJob, (PathNormalizer) this.pathNormalizerProvider.get());
        UploadTaskInjector.injectRepository(uploadJob, (UriResolver) this.uriResolverProvider.get());
        UploadTaskInjector.injectProgress(uploadJob, (TimelineSource) this.timelineSourceProvider.get());
        UploadTaskInjector.injectQueue(uploadJob, (UploadJobOffsetRepository) this.offsetRepositoryProvider.get());
        UploadTaskInjector.injectRequest(uploadJob, (DeleteBrokenFilesScheduler) this.deleteBrokenFilesSchedulerProvider.get());
        UploadTaskInjector.injectStorage(uploadJob, (FileProcessingManager) this.fileProcessingManagerProvider.get());
        return uploadJob;
    }
}
