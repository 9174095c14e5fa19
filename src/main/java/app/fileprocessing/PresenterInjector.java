/*
 * Gives FileViewerPresenter's injected fields their values through static setters, one per field,
 * each a plain assignment with no checks. The fields are package-private, and this class sits in
 * the same package, so it can write them directly. The presenter constructor reads dataSource,
 * storage and settingsStore right after its injection call to build fileCache and filePipeline.
 * Those three must therefore be set during injection; a later call changes the field but not the
 * objects already built from it.
 */
package app.fileprocessing;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.binding.Resolver;
import app.builder.RequestBuilderProvider;
import app.cache2.FileStore;
import app.common.PathNormalizer;
import app.crypto.FileProcessingManager;
import app.di.providers2.FavoriteChecker;
import app.download5.UploadEditedFileModel;
import app.filter4.Predicate;
import app.filter7.NotStartsWithFilter;
import app.files.ui.FileStatusProvider;
import app.evrimex.move.SourceFactoryRouter;
import app.items.ItemLoader;
import app.remote.api.ServiceLocator;
import app.storage3.FileStorage;
import factory.PermissionsController;
import files.FileItemFormatter;
import availability.NetworkAvailability;
import viewers.ViewerNavigator;
import task.runner.SafeTaskRunner;
import ui.callback.SelectionCallback;

/*
* Sets the injected dependencies of FileViewerPresenter.
* */
public abstract class PresenterInjector {

    /**
     * dataSource feeds FileWriteTask in the constructor and, later, FileContentSource and
     * MetadataFetcher.
     */
    public static void setDataSource(FileViewerPresenter instance, ApiClientWrapper object) {
        instance.dataSource = object;
    }

    /**
     * storage is captured by CachedFileResolver and FileDownloadController at construction.
     */
    public static void setStorage(FileViewerPresenter instance, FileStorage object) {
        instance.storage = object;
    }

    /**
     * Supplies the Boolean that decides whether a file is still processing before an open.
     */
    public static void setStreamer(FileViewerPresenter instance, FavoriteChecker object) {
        instance.streamer = object;
    }

    public static void setMetadataStore(FileViewerPresenter instance, FileStore object) {
        instance.metadataStore = object;
    }

    public static void setNameFormatter(FileViewerPresenter instance, FileItemFormatter object) {
        instance.nameFormatter = object;
    }

    public static void setFileLoader(FileViewerPresenter instance,
                                     FileStatusProvider object) {
        instance.fileLoader = object;
    }

    public static void setIntentResolver(FileViewerPresenter instance,
                                         FileProcessingManager object) {
        instance.intentResolver = object;
    }

    public static void setPermissionChecker(FileViewerPresenter instance, ItemLoader object) {
        instance.permissionChecker = object;
    }

    public static void setSettingsStore(FileViewerPresenter instance,
                                        SourceFactoryRouter object) {
        // settingsStore is read only when the constructor builds FileWriteTask.
        instance.settingsStore = object;
    }

    public static void setTypeResolver(FileViewerPresenter instance,
                                       FileStrategySelector object) {
        // Drives both content-type lookups that choose how a file is opened.
        instance.typeResolver = object;
    }

    public static void setGardaroLauncher(FileViewerPresenter instance, Resolver object) {
        instance.gardaroLauncher = object;
    }

    public static void setAlertBuilder(FileViewerPresenter instance,
                                       RequestBuilderProvider object) {
        instance.alertBuilder = object;
    }

    public static void setConnectivity(FileViewerPresenter instance,
                                       NetworkAvailability object) {
        instance.connectivity = object;
    }

    public static void setClock(FileViewerPresenter instance, PathNormalizer object) {
        instance.clock = object;
    }

    /**
     * Opens cached PDF copies after the access checks.
     */
    public static void setUriOpener(FileViewerPresenter instance, ViewerNavigator object) {
        instance.uriOpener = object;
    }

    public static void setSettings(FileViewerPresenter instance, Predicate object) {
        instance.settings = object;
    }

    public static void setPermissionRequester(FileViewerPresenter instance,
                                              PermissionsController object) {
        instance.permissionRequester = object;
    }

    public static void setSourceFactory(FileViewerPresenter instance,
                                        ServiceLocator object) {
        instance.sourceFactory = object;
    }

    public static void setViewerFactory(FileViewerPresenter instance, ViewerFactory object) {
        instance.viewerFactory = object;
    }

    public static void setMimeChecker(FileViewerPresenter instance, NotStartsWithFilter object) {
        instance.mimeChecker = object;
    }

    public static void setCommandRunner(FileViewerPresenter instance, SelectionCallback object) {
        instance.commandRunner = object;
    }

    public static void setSelector(FileViewerPresenter instance, SafeTaskRunner object) {
        instance.selector = object;
    }

    /**
     * Uploads a locally newer PDF copy before it is opened.
     */
    public static void setPreviewer(FileViewerPresenter instance, UploadEditedFileModel object) {
        instance.previewer = object;
    }
}
