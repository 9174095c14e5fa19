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

import com.belnonex.evmelix.document_provider.upload.job.FilePickerFolderUpload;

import app.evrimex.move.FileMover;
import app.evrimex.move.MetadataProvider;

import app.timeline.source.TimelineSource;

import app.filter7.ConfigProvider;

import app.worker.DeleteBrokenFilesScheduler;

import app.remote.api.RemoteResourceService;
import app.remote.api.ServiceLocator;

import app.storage3.RemoteStorage;

import app.work.ProgressTrackerPlaceholder;

import qq.y_2;

import app.network.NetworkAvailability;

/**
 * Holds one provider per dependency and resolves them afresh on every injectUpload call, so each
 * job gets whatever instance each provider hands out at that moment.
 */
public final class FilePickerUploadProvider {
    private final a_2 contextProvider;
    private final a_2 apiClientWrapperProvider;
    private final a_2 listenerProvider;
    private final a_2 configProvider;
    private final a_2 fileMoverProvider;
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
     * Parameter order matters: the of factory passes its arguments positionally, so reordering
     * here silently swaps dependencies of the same a_2 type.
     */
    public FilePickerUploadProvider(final a_2 contextProvider, final a_2 apiClientWrapperProvider, final a_2 listenerProvider, final a_2 configProvider, final a_2 fileMoverProvider, final a_2 progressTrackerProvider, final a_2 schedulerProvider, final a_2 networkAvailabilityProvider, final a_2 remoteStorageProvider, final a_2 closeableProvider, final a_2 resourceServiceProvider, final a_2 serviceLocatorProvider, final a_2 metadataProviderProvider, final a_2 pathNormalizerProvider, final a_2 uriResolverProvider, final a_2 timelineSourceProvider, final a_2 offsetRepositoryProvider, final a_2 deleteBrokenFilesSchedulerProvider, final a_2 fileProcessingManagerProvider) {
        this.contextProvider = contextProvider;
        this.apiClientWrapperProvider = apiClientWrapperProvider;
        this.listenerProvider = listenerProvider;
        this.configProvider = configProvider;
        this.fileMoverProvider = fileMoverProvider;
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
     * Arguments map one-to-one, by position, onto the constructor parameters; all nineteen share a
     * type, so the compiler cannot catch a swapped pair.
     */
    public static FilePickerUploadProvider of(final a_2 provider, final a_2 provider2, final a_2 provider3, final a_2 provider4, final a_2 provider5, final a_2 provider6, final a_2 provider7, final a_2 provider8, final a_2 provider9, final a_2 provider10, final a_2 provider11, final a_2 provider12, final a_2 provider13, final a_2 provider14, final a_2 provider15, final a_2 provider16, final a_2 provider17, final a_2 provider18, final a_2 provider19) {
        return new FilePickerUploadProvider(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19);
    }

    /**
     * Constructor-time dependencies only; the remaining fields are set afterwards by injectUpload.
     */
    public static FilePickerFolderUpload createUpload(final FilePickerUploadJobInfo filePickerUploadJobInfo, final Context context, final ApiClientWrapper apiClientWrapper, final FilePickerUploadListener filePickerUploadListener, final ConfigProvider configProvider, final FileMover fileMover) {
        return new FilePickerFolderUpload(filePickerUploadJobInfo, context, apiClientWrapper, filePickerUploadListener, configProvider, fileMover);
    }

    /**
     * Builds the job with its constructor dependencies, then sets every member dependency before
     * returning, so callers only ever see a fully injected job.
     */
    public FilePickerFolderUpload injectUpload(final FilePickerUploadJobInfo filePickerUploadJobInfo) {
        // Each get() result is cast to the type the constructor expects; a provider bound to the
        // wrong type fails here with ClassCastException.
        final FilePickerFolderUpload uploadJob = createUpload(filePickerUploadJobInfo, (Context) this.contextProvider.get(), (ApiClientWrapper) this.apiClientWrapperProvider.get(), (FilePickerUploadListener) this.listenerProvider.get(), (ConfigProvider) this.configProvider.get(), (FileMover) this.fileMoverProvider.get());
        // The injector method names do not match the injected types, so the cast on each line is
        // the guide to what is set.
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
        // Returned only after all fourteen member injections; adding a dependency means adding its
        // provider field, constructor parameter and injection line together.
        return uploadJob;
    }
}
