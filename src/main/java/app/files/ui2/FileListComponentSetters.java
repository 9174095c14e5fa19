/*
 * Static injection setters for FileActionController, each assigning one dependency to one
 * non-private field of the target through package access. Setter names do not follow field names:
 * setPresenter writes currentFolderProvider and setClock writes networkChecker. The field written
 * is therefore the one in each body, and the parameter type is the better guide. No argument is
 * checked: a null is stored as is, and calling a setter again overwrites the earlier value.
 */
package app.files.ui2;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.auth.OAuthTokenStorage;
import app.cache2.BitmapPool;
import app.cache2.FileStore;
import app.camera.upload2.CameraUploadActivationController;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import app.clipboard.command.ItemLoader;
import app.clipboard.command.ItemsFetcher;
import app.clipboard.delete.PresenterContract;
import app.crypto.EncryptionManager;
import app.crypto.FileProcessingManager;
import app.download3.DownloadFilesController;
import app.download5.FileOperationFactory;
import app.errors4.ThrowableFormatter;
import app.favorites3.ListProcessor;
import app.files.ui.FileStatusProvider;
import app.evrimex.move.SourceFactoryRouter;
import app.messages.BuilderProvider;
import availability.NetworkAvailability;
import app.notify.manager.NotificationHost;
import app.remote.api.PeekableWriter;
import app.remote.api.RemoteFileService;
import app.remote.api.ServiceLocator;
import app.service2.ServiceRequester;
import app.storage3.FileStorage;
import app.storage3.RemoteStorage;
import app.sync.filter.InMemoryRenmeBexFilter;
import app.tasks.ContainsItemFilter;
import app.navigation.state.NavigationStateHolder;
import app.download.PathMapper;

import javax.inject.Provider;
import factory.PermissionsController;
import files.FileItemFormatter;
import files.sharing.LibraryQuery;
import files.sharing.LibrarySnapshotSource;
import settings.keys.PathProvider;
import task.runner.SafeTaskRunner;
import ui.callback.SelectionCallback;
import ui.callbacks.ExtendedListener;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

abstract public class FileListComponentSetters {
    /**
     * Writes currentFolderProvider. setTaskRunner takes the same PathProvider type but writes
     * storagePaths, so only the setter chosen tells the two apart.
     */
    public static void setPresenter(FileActionController injectTarget, PathProvider dependency) {
        injectTarget.currentFolderProvider = dependency;
    }

    /**
     * The uploadQueue and downloadQueue setters both take a provider; each assigns its own field.
     */
    public static void setUploadQueue(FileActionController injectTarget, Provider<MultiplePlayer.Model> dependency) {
        // Stores the Provider itself rather than a resolved MultiplePlayer.Model, in
        // playerProvider.
        injectTarget.playerProvider = dependency;
    }

    public static void setSyncManager(FileActionController injectTarget, PermissionsController dependency) {
        // Writes permissionsController, which RemoteFileList.saveFiles uses to request the
        // save-files permission.
        injectTarget.permissionsController = dependency;
    }

    public static void setRepository(FileActionController injectTarget, ServiceLocator dependency) {
        // Writes remoteSettings with a ServiceLocator.
        injectTarget.remoteSettings = dependency;
    }

    public static void setDownloadQueue(FileActionController injectTarget, Provider<PathMapper> dependency) {
        // Writes pathMapperProvider, keeping the Provider rather than a PathMapper instance.
        injectTarget.pathMapperProvider = dependency;
    }

    public static void setPreferenceSettings(FileActionController injectTarget, PreferenceSettingsManager dependency) {
        // Writes preferenceFacade with a PreferenceSettingsManager.
        injectTarget.preferenceFacade = dependency;
    }

    public static void setStorage(FileActionController injectTarget, DownloadFilesController dependency) {
        // Writes downloadFilesController.
        injectTarget.downloadFilesController = dependency;
    }

    public static void setLocalStore(FileActionController injectTarget, PeekableWriter dependency) {
        // Writes clipboard with a PeekableWriter.
        injectTarget.clipboard = dependency;
    }

    public static void setDriveClient(FileActionController injectTarget, LibraryQuery dependency) {
        // Writes remoteDeleter with a LibraryQuery.
        injectTarget.remoteDeleter = dependency;
    }

    public static void setAccountClient(FileActionController injectTarget, LibrarySnapshotSource dependency) {
        // Writes shareInfoRepository with a LibrarySnapshotSource.
        injectTarget.shareInfoRepository = dependency;
    }

    public static void setAnalytics(FileActionController injectTarget, InMemoryRenmeBexFilter dependency) {
        // Writes renmeBexFilter with an InMemoryRenmeBexFilter.
        injectTarget.renmeBexFilter = dependency;
    }

    public static void setNavigator(FileActionController injectTarget, BitmapPool dependency) {
        // Writes fileCachingManager with a BitmapPool.
        injectTarget.fileCachingManager = dependency;
    }

    /**
     * renameGate and dialogGate are both SafeTaskRunner fields, set through separate
     * setters.
     */
    public static void setClipboard(FileActionController injectTarget, SafeTaskRunner dependency) {
        // Of the two SafeTaskRunner setters, this one fills renameGate.
        injectTarget.renameGate = dependency;
    }

    public static void setEventBus(FileActionController injectTarget, NavigationStateHolder dependency) {
        // Writes navigationState with a NavigationStateHolder.
        injectTarget.navigationState = dependency;
    }

    public static void setTaskRunner(FileActionController injectTarget, PathProvider dependency) {
        // Writes storagePaths, the second PathProvider field beside currentFolderProvider.
        injectTarget.storagePaths = dependency;
    }

    public static void setNetworkMonitor(FileActionController injectTarget, ApiClientWrapper dependency) {
        // Writes remoteSession with an ApiClientWrapper.
        injectTarget.remoteSession = dependency;
    }

    public static void setLinkRegistry(FileActionController injectTarget, FileOperationFactory dependency) {
        // Writes fileOperations with a FileOperationFactory.
        injectTarget.fileOperations = dependency;
    }

    public static void setSharedLinkService(FileActionController injectTarget, FileStorage dependency) {
        // Writes localStorage2 with a FileStorage; RemoteStorage goes through setFileLinkService
        // instead.
        injectTarget.localStorage2 = dependency;
    }

    public static void setFileLinkService(FileActionController injectTarget, RemoteStorage dependency) {
        // Writes remoteStorage with a RemoteStorage.
        injectTarget.remoteStorage = dependency;
    }

    public static void setDialogRouter(FileActionController injectTarget, CameraUploadActivationController dependency) {
        // Writes sessionController with a CameraUploadActivationController.
        injectTarget.sessionController = dependency;
    }

    public static void setSettingsStore(FileActionController injectTarget, ContainsItemFilter dependency) {
        // Writes restrictionPolicy, which RemoteFileList passes to MenuModel.createSharedMenu when
        // it builds its action menu.
        injectTarget.restrictionPolicy = dependency;
    }

    public static void setFileFilter(FileActionController injectTarget, ItemLoader dependency) {
        // Writes copyOperationFactory with an ItemLoader.
        injectTarget.copyOperationFactory = dependency;
    }

    public static void setFolderCache(FileActionController injectTarget, PresenterContract dependency) {
        // Writes deleteOperationFactory with a PresenterContract.
        injectTarget.deleteOperationFactory = dependency;
    }

    public static void setErrorHandlerService(FileActionController injectTarget, ExtendedListener dependency) {
        // Writes offlineAvailability with an ExtendedListener.
        injectTarget.offlineAvailability = dependency;
    }

    public static void setFileOpener(FileActionController injectTarget, EncryptionManager dependency) {
        // Writes accountCapabilities with an EncryptionManager.
        injectTarget.accountCapabilities = dependency;
    }

    public static void setThumbnailLoader(FileActionController injectTarget, SelectionCallback dependency) {
        // Writes analytics, a SelectionCallback. RemoteFileList's constructor reads this field
        // right after super returns, to build its ShareLinkDeleterImpl.
        injectTarget.analytics = dependency;
    }

    public static void setDocumentProvider(FileActionController injectTarget, SafeTaskRunner dependency) {
        // Fills dialogGate, which RemoteFileList hands to the ListDialog it shows to confirm
        // deletion.
        injectTarget.dialogGate = dependency;
    }

    public static void setMediaStore(FileActionController injectTarget, ListProcessor dependency) {
        // Writes favoritesToggler with a ListProcessor.
        injectTarget.favoritesToggler = dependency;
    }

    public static void setFileRepository(FileActionController injectTarget, RemoteFileService dependency) {
        // Writes remoteFileService with a RemoteFileService.
        injectTarget.remoteFileService = dependency;
    }

    public static void setPathResolver(FileActionController injectTarget, FileStore dependency) {
        // Writes localFileCache with a FileStore.
        injectTarget.localFileCache = dependency;
    }

    public static void setAccountManager(FileActionController injectTarget, FileItemFormatter dependency) {
        // Writes uploadManager with a FileItemFormatter.
        injectTarget.uploadManager = dependency;
    }

    public static void setFileBrowser(FileActionController injectTarget, FileStatusProvider dependency) {
        // Writes uploadStatusChecker with a FileStatusProvider.
        injectTarget.uploadStatusChecker = dependency;
    }

    public static void setFolderNavigator(FileActionController injectTarget, FileProcessingManager dependency) {
        // Writes fileTypeChecker with a FileProcessingManager.
        injectTarget.fileTypeChecker = dependency;
    }

    public static void setAppState(FileActionController injectTarget, ServiceRequester dependency) {
        // Writes taskRunner with a ServiceRequester.
        injectTarget.taskRunner = dependency;
    }

    public static void setSearchIndex(FileActionController injectTarget, SourceFactoryRouter dependency) {
        // Writes downloadSettings with a SourceFactoryRouter.
        injectTarget.downloadSettings = dependency;
    }

    public static void setBackgroundTasks(FileActionController injectTarget, ThrowableFormatter dependency) {
        // Writes errorFormat with a ThrowableFormatter.
        injectTarget.errorFormat = dependency;
    }

    public static void setPermissions(FileActionController injectTarget, BuilderProvider dependency) {
        // Writes builderProvider with a BuilderProvider.
        injectTarget.builderProvider = dependency;
    }

    public static void setFileCoordinator(FileActionController injectTarget, ItemsFetcher dependency) {
        // Writes moveOperationFactory with an ItemsFetcher.
        injectTarget.moveOperationFactory = dependency;
    }

    public static void setClock(FileActionController injectTarget, NetworkAvailability dependency) {
        // Writes networkChecker with a NetworkAvailability.
        injectTarget.networkChecker = dependency;
    }

    public static void setFileSelection(FileActionController injectTarget, NotificationHost dependency) {
        // Writes progressNotificationService with a NotificationHost.
        injectTarget.progressNotificationService = dependency;
    }

    public static void setDialogs(FileActionController injectTarget, OAuthTokenStorage dependency) {
        // Writes authTokenStorage with an OAuthTokenStorage.
        injectTarget.authTokenStorage = dependency;
    }
}
