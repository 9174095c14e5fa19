package app.files.ui2;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.auth.OAuthTokenStorage;
import app.cache2.BitmapPool;
import app.cache2.FileStore;
import app.camera.upload2.CameraUploadActivationController;
import app.camera.viewmodel.CameraViewModelProvider;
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
import app.files.ui.UriResolver;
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
import app.upload3.UploadPathResolver;
import factory.PermissionsController;
import files.FileItemFormatter;
import files.sharing.LibraryQuery;
import files.sharing.LibrarySnapshotSource;
import settings.keys.SettingsKey;
import task.runner.SafeTaskRunner;
import ui.callback.SelectionCallback;
import ui.callbacks.ExtendedListener;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

/**
 * Static injection setters for FileActionController. The setter names do not match the fields they
 * assign, so go by the field and parameter type.
 */
abstract public class FileListComponentSetters {
    public static void setPresenter(FileActionController injectTarget, SettingsKey dependency) {
        injectTarget.folderCache = dependency;
    }

    /**
     * The uploadQueue and progressHolder setters both take a CameraViewModelProvider; each assigns
     * its own field.
     */
    public static void setUploadQueue(FileActionController injectTarget, CameraViewModelProvider dependency) {
        injectTarget.uploadQueue = dependency;
    }

    public static void setSyncManager(FileActionController injectTarget, PermissionsController dependency) {
        injectTarget.permissionManager = dependency;
    }

    public static void setRepository(FileActionController injectTarget, ServiceLocator dependency) {
        injectTarget.remoteSettings = dependency;
    }

    public static void setDownloadQueue(FileActionController injectTarget, CameraViewModelProvider dependency) {
        injectTarget.progressHolder = dependency;
    }

    public static void setPreferenceSettings(FileActionController injectTarget, PreferenceSettingsManager dependency) {
        injectTarget.preferences = dependency;
    }

    public static void setStorage(FileActionController injectTarget, DownloadFilesController dependency) {
        injectTarget.downloadManager = dependency;
    }

    public static void setLocalStore(FileActionController injectTarget, PeekableWriter dependency) {
        injectTarget.clipboard = dependency;
    }

    public static void setDriveClient(FileActionController injectTarget, LibraryQuery dependency) {
        injectTarget.libraryQuery = dependency;
    }

    public static void setAccountClient(FileActionController injectTarget, LibrarySnapshotSource dependency) {
        injectTarget.fileInfoProvider = dependency;
    }

    public static void setAnalytics(FileActionController injectTarget, InMemoryRenmeBexFilter dependency) {
        injectTarget.moveDialogHelper = dependency;
    }

    public static void setNavigator(FileActionController injectTarget, BitmapPool dependency) {
        injectTarget.fileRemover = dependency;
    }

    /**
     * resourceProvider and uiExecutor are both SafeTaskRunner fields, set through separate
     * setters.
     */
    public static void setClipboard(FileActionController injectTarget, SafeTaskRunner dependency) {
        injectTarget.resourceProvider = dependency;
    }

    public static void setEventBus(FileActionController injectTarget, UploadPathResolver dependency) {
        injectTarget.navigationState = dependency;
    }

    public static void setTaskRunner(FileActionController injectTarget, UriResolver dependency) {
        injectTarget.fileSaver = dependency;
    }

    public static void setNetworkMonitor(FileActionController injectTarget, ApiClientWrapper dependency) {
        injectTarget.remoteSession = dependency;
    }

    public static void setLinkRegistry(FileActionController injectTarget, FileOperationFactory dependency) {
        injectTarget.fileOperations = dependency;
    }

    public static void setSharedLinkService(FileActionController injectTarget, FileStorage dependency) {
        injectTarget.localFileResolver = dependency;
    }

    public static void setFileLinkService(FileActionController injectTarget, RemoteStorage dependency) {
        injectTarget.favoritesManager = dependency;
    }

    public static void setDialogRouter(FileActionController injectTarget, CameraUploadActivationController dependency) {
        injectTarget.selectionTracker = dependency;
    }

    public static void setSettingsStore(FileActionController injectTarget, ContainsItemFilter dependency) {
        injectTarget.favoriteStore = dependency;
    }

    public static void setFileFilter(FileActionController injectTarget, ItemLoader dependency) {
        injectTarget.copyHolder = dependency;
    }

    public static void setFolderCache(FileActionController injectTarget, PresenterContract dependency) {
        injectTarget.trashManager = dependency;
    }

    public static void setErrorHandlerService(FileActionController injectTarget, ExtendedListener dependency) {
        injectTarget.errorHandlerService = dependency;
    }

    public static void setFileOpener(FileActionController injectTarget, EncryptionManager dependency) {
        injectTarget.metadataStore = dependency;
    }

    public static void setThumbnailLoader(FileActionController injectTarget, SelectionCallback dependency) {
        injectTarget.accountSession = dependency;
    }

    public static void setDocumentProvider(FileActionController injectTarget, SafeTaskRunner dependency) {
        injectTarget.uiExecutor = dependency;
    }

    public static void setMediaStore(FileActionController injectTarget, ListProcessor dependency) {
        injectTarget.socialShareManager = dependency;
    }

    public static void setFileRepository(FileActionController injectTarget, RemoteFileService dependency) {
        injectTarget.sessionManager = dependency;
    }

    public static void setPathResolver(FileActionController injectTarget, FileStore dependency) {
        injectTarget.fileResolver = dependency;
    }

    public static void setAccountManager(FileActionController injectTarget, FileItemFormatter dependency) {
        injectTarget.statusNotifier = dependency;
    }

    public static void setFileBrowser(FileActionController injectTarget, FileStatusProvider dependency) {
        injectTarget.uploadManager = dependency;
    }

    public static void setFolderNavigator(FileActionController injectTarget, FileProcessingManager dependency) {
        injectTarget.fileTypeChecker = dependency;
    }

    public static void setAppState(FileActionController injectTarget, ServiceRequester dependency) {
        injectTarget.serviceRunner = dependency;
    }

    public static void setSearchIndex(FileActionController injectTarget, SourceFactoryRouter dependency) {
        injectTarget.appSettings = dependency;
    }

    public static void setBackgroundTasks(FileActionController injectTarget, ThrowableFormatter dependency) {
        injectTarget.errorMapper = dependency;
    }

    public static void setPermissions(FileActionController injectTarget, BuilderProvider dependency) {
        injectTarget.messageBuilder = dependency;
    }

    public static void setFileCoordinator(FileActionController injectTarget, ItemsFetcher dependency) {
        injectTarget.moveHolder = dependency;
    }

    public static void setClock(FileActionController injectTarget, NetworkAvailability dependency) {
        injectTarget.connectionChecker = dependency;
    }

    public static void setFileSelection(FileActionController injectTarget, NotificationHost dependency) {
        injectTarget.notificationManager = dependency;
    }

    public static void setDialogs(FileActionController injectTarget, OAuthTokenStorage dependency) {
        injectTarget.tracker = dependency;
    }
}
