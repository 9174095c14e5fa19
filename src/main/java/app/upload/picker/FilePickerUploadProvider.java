/*
 * Assembles FilePickerFolderUpload jobs from nineteen raw Provider values. injectUpload first
 * constructs the job through createUpload with five of them, the context, api client wrapper,
 * listener, config provider and file mover, then hands the remaining fourteen, one by one, to
 * UploadTaskInjector methods before returning it. Every injectUpload call resolves each provider
 * once. FilePickerUploadFactoryImpl calls injectUpload for each FilePickerUploadJobInfo it
 * receives.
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

import io.reactivex.rxjava3.core.Scheduler;

import availability.NetworkAvailability;

public final class FilePickerUploadProvider {
    private final Provider contextProvider;
    private final Provider apiClientWrapperProvider;
    private final Provider listenerProvider;
    /**
     * Yields the app.filter7 ConfigProvider that the job's constructor takes.
     */
    private final Provider configProvider;
    private final Provider fileMoverProvider;
    /**
     * Must yield a ProgressTrackerPlaceholder for injectFileAccess; CameraUploadProvider's field
     * of the same name yields a ViewFactory.
     */
    private final Provider progressTrackerProvider;
    private final Provider schedulerProvider;
    private final Provider networkAvailabilityProvider;
    private final Provider remoteStorageProvider;
    /**
     * Must yield app.common.Closeable, not java.io.Closeable, as injectSession receives it.
     */
    private final Provider closeableProvider;
    private final Provider resourceServiceProvider;
    private final Provider serviceLocatorProvider;
    /**
     * Must yield a MetadataProvider for injectMetadata, where CameraUploadProvider expects a
     * SessionFactory.
     */
    private final Provider metadataProviderProvider;
    private final Provider pathNormalizerProvider;
    private final Provider uriResolverProvider;
    private final Provider timelineSourceProvider;
    /**
     * Feeds injectQueue; the constructor here takes no UploadJobOffsetRepository, unlike
     * CameraUploadProvider's, so this is the job's only offset repository source in this class.
     */
    private final Provider offsetRepositoryProvider;
    private final Provider deleteBrokenFilesSchedulerProvider;
    private final Provider fileProcessingManagerProvider;

    /**
     * Parameter order matters: the of factory passes its arguments positionally, so reordering
     * here silently swaps dependencies of the same Provider type.
     */
    public FilePickerUploadProvider(final Provider contextProvider, final Provider apiClientWrapperProvider, final Provider listenerProvider, final Provider configProvider, final Provider fileMoverProvider, final Provider progressTrackerProvider, final Provider schedulerProvider, final Provider networkAvailabilityProvider, final Provider remoteStorageProvider, final Provider closeableProvider, final Provider resourceServiceProvider, final Provider serviceLocatorProvider, final Provider metadataProviderProvider, final Provider pathNormalizerProvider, final Provider uriResolverProvider, final Provider timelineSourceProvider, final Provider offsetRepositoryProvider, final Provider deleteBrokenFilesSchedulerProvider, final Provider fileProcessingManagerProvider) {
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
     * providerN becomes the Nth constructor parameter, for example provider3 the listener
     * provider, provider4 the config provider and provider19 the file processing manager provider.
     */
    public static FilePickerUploadProvider of(final Provider provider, final Provider provider2, final Provider provider3, final Provider provider4, final Provider provider5, final Provider provider6, final Provider provider7, final Provider provider8, final Provider provider9, final Provider provider10, final Provider provider11, final Provider provider12, final Provider provider13, final Provider provider14, final Provider provider15, final Provider provider16, final Provider provider17, final Provider provider18, final Provider provider19) {
        return new FilePickerUploadProvider(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19);
    }

    /**
     * Only calls the FilePickerFolderUpload constructor; the UploadTaskInjector calls happen in
     * injectUpload, so a job built here directly has not been through them.
     */
    public static FilePickerFolderUpload createUpload(final FilePickerUploadJobInfo filePickerUploadJobInfo, final Context context, final ApiClientWrapper apiClientWrapper, final FilePickerUploadListener filePickerUploadListener, final ConfigProvider configProvider, final FileMover fileMover) {
        return new FilePickerFolderUpload(filePickerUploadJobInfo, context, apiClientWrapper, filePickerUploadListener, configProvider, fileMover);
    }

    /**
     * One new job per call: it must exist before the injector calls can target it, and it is
     * returned only after all fourteen have run, so callers of this method never receive a partly
     * injected job.
     */
    public FilePickerFolderUpload injectUpload(final FilePickerUploadJobInfo filePickerUploadJobInfo) {
        // A provider bound to the wrong type fails with ClassCastException at its cast, either
        // here or in the injector lines below, before any job is returned.
        final FilePickerFolderUpload uploadJob = createUpload(filePickerUploadJobInfo, (Context) this.contextProvider.get(), (ApiClientWrapper) this.apiClientWrapperProvider.get(), (FilePickerUploadListener) this.listenerProvider.get(), (ConfigProvider) this.configProvider.get(), (FileMover) this.fileMoverProvider.get());
        UploadTaskInjector.injectFileAccess(uploadJob, (ProgressTrackerPlaceholder) this.progressTrackerProvider.get());
        UploadTaskInjector.injectScheduler(uploadJob, (Scheduler) this.schedulerProvider.get());
        UploadTaskInjector.injectHandler(uploadJob, (NetworkAvailability) this.networkAvailabilityProvider.get());
        UploadTaskInjector.injectCallback(uploadJob, (RemoteStorage) this.remoteStorageProvider.get());
        UploadTaskInjector.injectSession(uploadJob, (Closeable) this.closeableProvider.get());
        // The RemoteResourceService goes to injectResourceService here, while CameraUploadProvider
        // passes it to injectFileStore.
        UploadTaskInjector.injectResourceService(uploadJob, (RemoteResourceService) this.resourceServiceProvider.get());
        // Each injector call is tied to its provider only by this line's cast, for example the
        // ServiceLocator to injectLogger and the PathNormalizer to injectNetwork, so reorder such
        // lines whole.
        UploadTaskInjector.injectLogger(uploadJob, (ServiceLocator) this.serviceLocatorProvider.get());
        UploadTaskInjector.injectMetadata(uploadJob, (MetadataProvider) this.metadataProviderProvider.get());
        UploadTaskInjector.injectNetwork(uploadJob, (PathNormalizer) this.pathNormalizerProvider.get());
        UploadTaskInjector.injectRepository(uploadJob, (UriResolver) this.uriResolverProvider.get());
        UploadTaskInjector.injectProgress(uploadJob, (TimelineSource) this.timelineSourceProvider.get());
        UploadTaskInjector.injectQueue(uploadJob, (UploadJobOffsetRepository) this.offsetRepositoryProvider.get());
        UploadTaskInjector.injectRequest(uploadJob, (DeleteBrokenFilesScheduler) this.deleteBrokenFilesSchedulerProvider.get());
        UploadTaskInjector.injectStorage(uploadJob, (FileProcessingManager) this.fileProcessingManagerProvider.get());
        return uploadJob;
    }
}
