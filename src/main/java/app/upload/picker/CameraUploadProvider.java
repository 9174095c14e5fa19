package app.upload.picker;

import Qr.a_2;

import app.api.ApiClientWrapper;

import app.crypto.FileProcessingManager;

import app.download.UploadTaskInjector;

import app.common.PathNormalizer;
import app.common.Closeable;

import app.fileinfo.UploadJobOffsetRepository;

import app.files.ui.UriResolver;

import android.content.Context;

import app.evrimex.move.MetadataProvider;

import app.timeline.source.TimelineSource;

import app.cache3.FileOpener;

import app.worker.DeleteBrokenFilesScheduler;

import app.remote.api.RemoteResourceService;
import app.remote.api.ServiceLocator;

import app.storage3.RemoteStorage;

import app.work.ProgressTrackerPlaceholder;

import qq.y_2;

import app.network.NetworkAvailability;

/**
 * Same member injections as FilePickerUploadProvider, but the constructor takes an offset
 * repository and a FileOpener instead of config and file mover.
 */
public final class CameraUploadProvider {
    private final a_2 contextProvider;
    private final a_2 listenerProvider;
    private final a_2 apiClientWrapperProvider;
    /**
     * Feeds the constructor, while offsetRepositoryProvider feeds injectQueue; both supply
     * UploadJobOffsetRepository and may resolve to distinct instances.
     */
    private final a_2 jobOffsetRepositoryProvider;
    private final a_2 fileOpenerProvider;
    private final a_2 progressTrackerProvider;
    private final a_2 schedulerProvider;
    private final a_2 networkAvailabilityProvider;
    private final a_2 remoteStorageProvider;
    private final a_2 closeableProvider;
    private final a_2 resourceServiceProvider;
    private final a_2 serviceLocatorProvider;
    private final a_2 metadataProviderProvider;
    private final a_2 pathNormalizerProvider;
    private final a_2 uriResolverProvider;
    private final a_2 timelineSourceProvider;
    private final a_2 offsetRepositoryProvider;
    private final a_2 deleteBrokenFilesSchedulerProvider;
    private final a_2 fileProcessingManagerProvider;

    /**
     * Positional order must stay in step with of and injectJob, since every parameter has the same
     * a_2 type.
     */
    public CameraUploadProvider(final a_2 contextProvider, final a_2 listenerProvider, final a_2 apiClientWrapperProvider, final a_2 jobOffsetRepositoryProvider, final a_2 fileOpenerProvider, final a_2 progressTrackerProvider, final a_2 schedulerProvider, final a_2 networkAvailabilityProvider, final a_2 remoteStorageProvider, final a_2 closeableProvider, final a_2 resourceServiceProvider, final a_2 serviceLocatorProvider, final a_2 metadataProviderProvider, final a_2 pathNormalizerProvider, final a_2 uriResolverProvider, final a_2 timelineSourceProvider, final a_2 offsetRepositoryProvider, final a_2 deleteBrokenFilesSchedulerProvider, final a_2 fileProcessingManagerProvider) {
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
     * Arguments are forwarded by position; a swap compiles cleanly and only shows up as a cast
     * failure or wrong wiring.
     */
    public static CameraUploadProvider of(final a_2 provider, final a_2 provider2, final a_2 provider3, final a_2 provider4, final a_2 provider5, final a_2 provider6, final a_2 provider7, final a_2 provider8, final a_2 provider9, final a_2 provider10, final a_2 provider11, final a_2 provider12, final a_2 provider13, final a_2 provider14, final a_2 provider15, final a_2 provider16, final a_2 provider17, final a_2 provider18, final a_2 provider19) {
        return new CameraUploadProvider(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19);
    }

    public static FilePickerUploadJob createJob(final FilePickerUploadJobInfo filePickerUploadJobInfo, final Context context, final FilePickerUploadListener filePickerUploadListener, final ApiClientWrapper apiClientWrapper, final UploadJobOffsetRepository uploadJobOffsetRepository, final FileOpener fileOpener) {
        return new FilePickerUploadJob(filePickerUploadJobInfo, context, filePickerUploadListener, apiClientWrapper, uploadJobOffsetRepository, fileOpener);
    }

    /**
     * Constructs the job, then injects all member dependencies; each provider is queried once per
     * call.
     */
    public FilePickerUploadJob injectJob(final FilePickerUploadJobInfo filePickerUploadJobInfo) {
        final FilePickerUploadJob uploadJob = createJob(filePickerUploadJobInfo, (Context) this.contextProvider.get(), (FilePickerUploadListener) this.listenerProvider.get(), (ApiClientWrapper) this.apiClientWrapperProvider.get(), (UploadJobOffsetRepository) this.jobOffsetRepositoryProvider.get(), (FileOpener) this.fileOpenerProvider.get());
        UploadTaskInjector.injectFileAccess(uploadJob, (ProgressTrackerPlaceholder) this.progressTrackerProvider.get());
        UploadTaskInjector.injectScheduler(uploadJob, (y_2) this.schedulerProvider.get());
        UploadTaskInjector.injectHandler(uploadJob, (NetworkAvailability) this.networkAvailabilityProvider.get());
        UploadTaskInjector.injectCallback(uploadJob, (RemoteStorage) this.remoteStorageProvider.get());
        UploadTaskInjector.injectSession(uploadJob, (Closeable) this.closeableProvider.get());
        UploadTaskInjector.injectResourceService(uploadJob, (RemoteResourceService) this.resourceServiceProvider.get());
        UploadTaskInjector.injectLogger(uploadJob, (ServiceLocator) this.serviceLocatorProvider.get());
        UploadTaskInjector.injectMetadata(uploadJob, (MetadataProvider) this.metadataProviderProvider.get());
        UploadTaskInjector.injectNetwork(uploadJob, (PathNormalizer) this.pathNormalizerProvider.get());
        UploadTaskInjector.injectRepository(uploadJob, (UriResolver) this.uriResolverProvider.get());
        UploadTaskInjector.injectProgress(uploadJob, (TimelineSource) this.timelineSourceProvider.get());
        UploadTaskInjector.injectQueue(uploadJob, (UploadJobOffsetRepository) this.offsetRepositoryProvider.get());
        UploadTaskInjector.injectRequest(uploadJob, (DeleteBrokenFilesScheduler) this.deleteBrokenFilesSchedulerProvider.get());
        UploadTaskInjector.injectStorage(uploadJob, (FileProcessingManager) this.fileProcessingManagerProvider.get());
        // The job is complete only once every injection above has run.
        return uploadJob;
    }
}
