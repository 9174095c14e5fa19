package app.camera.upload2;

import Ap.e_2;
import android.content.Context;
import app.autoupload.PlayerStore;
import app.backgroundjob.repository.SyncQueries;
import app.crypto.FileProcessingManager;
import app.domain.repository.FileRepository;
import app.storage3.RemoteStorage;
import app.sync2.FileSyncer;
import app.upload.jobs.CameraUploadTemplateMapper;
import app.upload.jobs.UploadTemplateMapper;
import app.upload3.FileUploader;
import app.upload3.UploadPathResolver;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import sync.SyncPresenter;
import ui.SyncPolicy;

/**
 * Provider for CameraUploadManager, holding one provider for each of its fifteen constructor
 * arguments.
 */
public final class CameraUploadManagerFactory implements e_2 {

    /**
     * Field names do not describe what each provider yields; the cast in get() fixes the expected
     * type for each position.
     */
    private final Qr.a_2 contextProvider;
    private final Qr.a_2 accountProvider;
    private final Qr.a_2 nodeRepositoryProvider;
    private final Qr.a_2 policyProvider;
    private final Qr.a_2 sourceFoldersProvider;
    private final Qr.a_2 localFileStoreProvider;
    private final Qr.a_2 structureCacheProvider;
    private final Qr.a_2 folderNamesProvider;
    private final Qr.a_2 delayedExecutorProvider;
    private final Qr.a_2 directoryCreatorProvider;
    private final Qr.a_2 settingsProvider;
    private final Qr.a_2 folderSettingsProvider;
    private final Qr.a_2 uploaderProvider;
    private final Qr.a_2 fileFilterProvider;
    private final Qr.a_2 filterSettingsProvider;

    public CameraUploadManagerFactory(
            Qr.a_2 contextProvider,
            Qr.a_2 accountProvider,
            Qr.a_2 nodeRepositoryProvider,
            Qr.a_2 policyProvider,
            Qr.a_2 sourceFoldersProvider,
            Qr.a_2 localFileStoreProvider,
            Qr.a_2 structureCacheProvider,
            Qr.a_2 folderNamesProvider,
            Qr.a_2 delayedExecutorProvider,
            Qr.a_2 directoryCreatorProvider,
            Qr.a_2 settingsProvider,
            Qr.a_2 folderSettingsProvider,
            Qr.a_2 uploaderProvider,
            Qr.a_2 fileFilterProvider,
            Qr.a_2 filterSettingsProvider) {
        this.contextProvider = contextProvider;
        this.accountProvider = accountProvider;
        this.nodeRepositoryProvider = nodeRepositoryProvider;
        this.policyProvider = policyProvider;
        this.sourceFoldersProvider = sourceFoldersProvider;
        this.localFileStoreProvider = localFileStoreProvider;
        this.structureCacheProvider = structureCacheProvider;
        this.folderNamesProvider = folderNamesProvider;
        this.delayedExecutorProvider = delayedExecutorProvider;
        this.directoryCreatorProvider = directoryCreatorProvider;
        this.settingsProvider = settingsProvider;
        this.folderSettingsProvider = folderSettingsProvider;
        this.uploaderProvider = uploaderProvider;
        this.fileFilterProvider = fileFilterProvider;
        this.filterSettingsProvider = filterSettingsProvider;
    }

    public static CameraUploadManagerFactory create(
            Qr.a_2 contextProvider,
            Qr.a_2 accountProvider,
            Qr.a_2 nodeRepositoryProvider,
            Qr.a_2 policyProvider,
            Qr.a_2 sourceFoldersProvider,
            Qr.a_2 localFileStoreProvider,
            Qr.a_2 structureCacheProvider,
            Qr.a_2 folderNamesProvider,
            Qr.a_2 delayedExecutorProvider,
            Qr.a_2 directoryCreatorProvider,
            Qr.a_2 settingsProvider,
            Qr.a_2 folderSettingsProvider,
            Qr.a_2 uploaderProvider,
            Qr.a_2 fileFilterProvider,
            Qr.a_2 filterSettingsProvider) {
        return new CameraUploadManagerFactory(
                contextProvider,
                accountProvider,
                nodeRepositoryProvider,
                policyProvider,
                sourceFoldersProvider,
                localFileStoreProvider,
                structureCacheProvider,
                folderNamesProvider,
                delayedExecutorProvider,
                directoryCreatorProvider,
                settingsProvider,
                folderSettingsProvider,
                uploaderProvider,
                fileFilterProvider,
                filterSettingsProvider);
    }

    /**
     * Positional wiring: parameter names here do not match their types, for example uploader is a
     * RemoteStorage. Only the type order is significant when editing.
     */
    public static CameraUploadManager newManager(
            Context context,
            ApiClientWrapper structureCache,
            RemoteStorage uploader,
            SyncPolicy fileUploader,
            FileRepository store,
            PlayerStore remoteFileSyncer,
            FileSyncer remoteResourceScanner,
            UploadPathResolver uploadPathResolver,
            SyncPresenter.Factory localFileFilter,
            FileUploader.FileUploaderFactory settingsManager,
            PreferenceSettingsManager folderScanner,
            SyncQueries uploadDirectoryResolver,
            UploadTemplateMapper nodeCache,
            CameraUploadTemplateMapper directoryCreator,
            FileProcessingManager usageStore) {
        return new CameraUploadManager(
                context,
                structureCache,
                uploader,
                fileUploader,
                store,
                remoteFileSyncer,
                remoteResourceScanner,
                uploadPathResolver,
                localFileFilter,
                settingsManager,
                folderScanner,
                uploadDirectoryResolver,
                nodeCache,
                directoryCreator,
                usageStore);
    }

    /**
     * Maps each provider to a constructor slot by position. For example nodeRepositoryProvider
     * must yield a RemoteStorage and delayedExecutorProvider a SyncPresenter.Factory. A mis-bound
     * provider throws ClassCastException here, and a new manager is built on every call.
     */
    @Override
    public CameraUploadManager get() {
        return newManager(
                (Context) contextProvider.get(),
                (ApiClientWrapper) accountProvider.get(),
                (RemoteStorage) nodeRepositoryProvider.get(),
                (SyncPolicy) policyProvider.get(),
                (FileRepository) sourceFoldersProvider.get(),
                (PlayerStore) localFileStoreProvider.get(),
                (FileSyncer) structureCacheProvider.get(),
                (UploadPathResolver) folderNamesProvider.get(),
                (SyncPresenter.Factory) delayedExecutorProvider.get(),
                (FileUploader.FileUploaderFactory) directoryCreatorProvider.get(),
                (PreferenceSettingsManager) settingsProvider.get(),
                (SyncQueries) folderSettingsProvider.get(),
                (UploadTemplateMapper) uploaderProvider.get(),
                (CameraUploadTemplateMapper) fileFilterProvider.get(),
                (FileProcessingManager) filterSettingsProvider.get());
    }
}
