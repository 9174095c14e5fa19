/*
 * A dagger factory that builds a CameraUploadManager from fifteen injected providers. Each get
 * call takes one value from every provider, casts each value to the matching constructor type in a
 * fixed order, and passes them through newManager. The providers are raw javax.inject.Provider
 * instances, so a provider bound to the wrong type shows up only as a ClassCastException when get
 * runs.
 */
package app.camera.upload2;

import dagger.internal.Factory;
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

public final class CameraUploadManagerFactory implements Factory<CameraUploadManager> {

    /**
     * The providers are untyped, and their position decides which constructor argument each one
     * feeds, as get shows. For example, the third one, nodeRepositoryProvider, supplies the
     * RemoteStorage, and delayedExecutorProvider supplies the SyncPresenter.Factory.
     */
    private final javax.inject.Provider contextProvider;
    private final javax.inject.Provider accountProvider;
    private final javax.inject.Provider nodeRepositoryProvider;
    private final javax.inject.Provider policyProvider;
    private final javax.inject.Provider sourceFoldersProvider;
    private final javax.inject.Provider localFileStoreProvider;
    private final javax.inject.Provider structureCacheProvider;
    private final javax.inject.Provider folderNamesProvider;
    private final javax.inject.Provider delayedExecutorProvider;
    private final javax.inject.Provider directoryCreatorProvider;
    private final javax.inject.Provider settingsProvider;
    private final javax.inject.Provider folderSettingsProvider;
    private final javax.inject.Provider uploaderProvider;
    private final javax.inject.Provider fileFilterProvider;
    private final javax.inject.Provider filterSettingsProvider;

    /**
     * Stores the providers without calling them, so no dependency is created before get.
     */
    public CameraUploadManagerFactory(
            javax.inject.Provider contextProvider,
            javax.inject.Provider accountProvider,
            javax.inject.Provider nodeRepositoryProvider,
            javax.inject.Provider policyProvider,
            javax.inject.Provider sourceFoldersProvider,
            javax.inject.Provider localFileStoreProvider,
            javax.inject.Provider structureCacheProvider,
            javax.inject.Provider folderNamesProvider,
            javax.inject.Provider delayedExecutorProvider,
            javax.inject.Provider directoryCreatorProvider,
            javax.inject.Provider settingsProvider,
            javax.inject.Provider folderSettingsProvider,
            javax.inject.Provider uploaderProvider,
            javax.inject.Provider fileFilterProvider,
            javax.inject.Provider filterSettingsProvider) {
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

    /**
     * Static creator that takes the same fifteen providers in the same order as the constructor
     * and simply calls it.
     */
    public static CameraUploadManagerFactory create(
            javax.inject.Provider contextProvider,
            javax.inject.Provider accountProvider,
            javax.inject.Provider nodeRepositoryProvider,
            javax.inject.Provider policyProvider,
            javax.inject.Provider sourceFoldersProvider,
            javax.inject.Provider localFileStoreProvider,
            javax.inject.Provider structureCacheProvider,
            javax.inject.Provider folderNamesProvider,
            javax.inject.Provider delayedExecutorProvider,
            javax.inject.Provider directoryCreatorProvider,
            javax.inject.Provider settingsProvider,
            javax.inject.Provider folderSettingsProvider,
            javax.inject.Provider uploaderProvider,
            javax.inject.Provider fileFilterProvider,
            javax.inject.Provider filterSettingsProvider) {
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
     * Passes its arguments by position to the package-private CameraUploadManager constructor, so
     * the parameter names here are not the roles the values receive. For example, structureCache
     * becomes the manager's ApiClientWrapper, uploader its RemoteStorage, settingsManager its
     * FileUploaderFactory and usageStore its FileProcessingManager. Callers outside dagger must
     * order the arguments by type, not by name.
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
     * Returns a new manager on every call and caches nothing. Each manager creates its own
     * five-thread scheduler, so repeated calls also create repeated thread pools.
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
