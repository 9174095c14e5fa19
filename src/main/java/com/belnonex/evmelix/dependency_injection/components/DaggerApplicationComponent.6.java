package com.belnonex.evmelix.dependency_injection.components;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.belnonex.evmelix.api.bll.file.transformation.public_file.LocalToTeamfolderFilePathTransformation;
import com.belnonex.evmelix.api.dal.ExifInfoMetaDataPathRetriever;
import com.belnonex.evmelix.api.error_localizer.LocalizedErrorMessageFactory;
import com.belnonex.evmelix.bll.DefaultUploadJobFactory;
import com.belnonex.evmelix.bll.Upload;
import com.belnonex.evmelix.bll.override_file_predicate.RemoteFileOverridePredicate;
import com.belnonex.evmelix.bll.upload_factory.UploadFactory;
import com.belnonex.evmelix.bll.upload_factory.UploadFactoryImpl;
import com.belnonex.evmelix.core.activity.pictureviewer.loadablepreview.LoadablePicturePreviewPresenter;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.eventbus.EventBus;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.oauth.settings.SecureEncryptor;
import com.belnonex.evmelix.core.receiver.NetworkStateChangeObserver;
import com.belnonex.evmelix.db.room.entity.favorite.FavoritesDao;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideFolderPermissionLoaderFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideLocalToRemoteFilePathTransformationFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideTempDirectoryCleanerFactory;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule_ProvideEncryptionKeyImportedModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule_ProvideAudioPlayerEventTrackerFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule_ProvideMediaPlayerDeleteFilesEventTrackerFactory;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule_ProvidePictureViewerEventTrackerFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule_ProvideSettingsEventTrackerFactory;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule_ProvideUnlockPinCodeEventTrackerFactory;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule_ProvideVideoPlayerEventTrackerFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.FavoritesModule;
import com.belnonex.evmelix.dependency_injection.modules.FavoritesModule_ProvideFavoritesFileInfoRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.MessageModule;
import com.belnonex.evmelix.dependency_injection.modules.MessageModule_ProvideLocalizedErrorMessageFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideNetworkStateChangeObserverFactory;
import com.belnonex.evmelix.dependency_injection.modules.PdfViewerModule;
import com.belnonex.evmelix.dependency_injection.modules.PdfViewerModule_ProvideSoldeBexScreenModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.PictureViewerModule;
import com.belnonex.evmelix.dependency_injection.modules.PictureViewerModule_ProvideLoadablePicturePreviewPresenterFactory;
import com.belnonex.evmelix.dependency_injection.modules.SettingsModule;
import com.belnonex.evmelix.dependency_injection.modules.SettingsModule_ProvideSettingsViewModelProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule_ProvideUploadFactory;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule_ProvideUploadFactoryFactory;
import com.belnonex.evmelix.dialogs.stylized.tracking.DeleteFilesEventTracker;
import com.belnonex.evmelix.encryption.encryption_key.views.key_imported.EncryptionKeyImported;
import com.belnonex.evmelix.encryption.encryption_key.views.key_imported.EncryptionKeyImportedComponent;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadRepository;
import com.belnonex.evmelix.loading.auto_upload_scheduler.AutomaticUploadScheduler;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadActivationController;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadActivationController_Factory;
import com.belnonex.evmelix.loading.camera_upload.base.MobileLocalImagesUploader;
import com.belnonex.evmelix.loading.camera_upload.util.CameraUploadUtils;
import com.belnonex.evmelix.loading.camera_upload.util.CameraUploadUtils_Factory;
import com.belnonex.evmelix.loading.upload.BackgroundJobFactory;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.UploadEditedPdfFileModel;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.meta_gateway.MetaGatewayLoader;
import com.belnonex.evmelix.manager.permission.teamfolder_permission_loader.FolderPermissionLoader;
import com.belnonex.evmelix.manager.permission.teamfolder_permission_loader.FolderPermissionLoaderImpl;
import com.belnonex.evmelix.manager.temp_directory_cleaner.TempDirectoryCleaner;
import com.belnonex.evmelix.pdfviewer.soldebex.SoldeBexConverter;
import com.belnonex.evmelix.pdfviewer.soldebex.SoldeBexModel;
import com.belnonex.evmelix.pdfviewer.soldebex.presentation.SoldeBexScreen;
import com.belnonex.evmelix.picture_viewer.image_loader.FilesImagePreviewLoader;
import com.belnonex.evmelix.player.PlayerQueuePresenter;
import com.belnonex.evmelix.player.PlayerQueuePresenter_Factory;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.predicate.file_info.RemoteFilePredicate;
import com.belnonex.evmelix.predicate.file_info.RemoteFilePredicate_Factory;
import com.belnonex.evmelix.predicate.file_info.TaltaFenFilePredicate;
import com.belnonex.evmelix.repository.FavoritesFileInfoRepository;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnDeleteFolders;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnLoadFolders;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnSaveFolders;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnValidateFolders;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder.OnPickAndSaveFolder;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder.OnPickFromInitialFolder;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder.OnSavePickedFolder;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.validtation.FolderValidator;
import com.belnonex.evmelix.settings.presentation.view_model.SettingsViewModel;
import com.belnonex.evmelix.simulate.SimulateController;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.audio_player.AudioPlayerEventTrackerFactory;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.tracking.picture_previewer_presenter.PictureViewerEventTrackerFactory;
import com.belnonex.evmelix.tracking.picture_previewer_presenter.PictureViewerEventTrackerFactoryImpl;
import com.belnonex.evmelix.tracking.pin_code.unlock.UnlockPinCodeEventTracker;
import com.belnonex.evmelix.tracking.settings.CameraUploadSettingsEventTracker;
import com.belnonex.evmelix.tracking.settings.PinProtectionSettingsEventTracker;
import com.belnonex.evmelix.tracking.settings.SettingsEventTracker;
import com.belnonex.evmelix.tracking.video_player.VideoPlayerEventTrackerFactory;
import com.belnonex.evmelix.tracking.video_player.VideoPlayerEventTrackerFactoryImpl;
import com.belnonex.evmelix.upload.UploadExceptionTransformation;
import com.belnonex.evmelix.utils.PathUtils;
import com.belnonex.evmelix.utils.view_model.TypedViewModelProvider;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCachedThumbnailsProvider;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;
import com.belnonex.evmelix.views.player.presenter.MultiplePlayerErrorPresenterFactory;
import com.belnonex.evmelix.views.swipe_to_refresh.SwipeToRefreshListener;

import javax.inject.Provider;

/**
 * Dagger component that wires the application graph. Each private method below builds a fresh
 * instance on every call; only the Provider fields decide whether a dependency is shared, so
 * object identity across callers follows those providers and not these methods.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

    private final NetworkingModule networkingModule;
    private final EncryptionModule encryptionModule;
    private final ApplicationModule applicationModule;
    private final SettingsModule settingsModule;
    private final MessageModule messageModule;
    private final EventTrackingModule eventTrackingModule;
    private final PdfViewerModule pdfViewerModule;
    private final PictureViewerModule pictureViewerModule;
    private final UploadModule uploadModule;
    private final FavoritesModule favoritesModule;

    private Provider<AutomaticUploadScheduler> automaticUploadSchedulerProvider;
    private Provider<BackgroundJobFactory> backgroundJobFactoryProvider;
    private Provider<EncryptionKeyImportedComponent> encryptionKeyImportedComponentProvider;
    private Provider<FolderValidator> folderValidatorProvider;
    private Provider<MobileLocalImagesUploader> mobileLocalImagesUploaderProvider;
    private Provider<PathUtils> pathUtilsProvider;
    private Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;
    private Provider<AutoUploadRepository> provideAutoUploadRepositoryProvider;
    private Provider<CacheManager> provideCacheManagerProvider;
    private Provider<ICachedRemoteFileMgr> provideCachedRemoteFileMgrProvider;
    private Provider<EventBus> provideEventBusProvider;
    private Provider<EventTracker<TrackingPage, TrackingEvent>> provideEventTrackerProvider;
    private Provider<FavoritesDao> provideFavoritesDaoProvider;
    private Provider<FileCacheManager> provideFileCacheManagerProvider;
    private Provider<FilesLoadingModel<ProgressDisplayViewService>> provideFilesLoadingModelProvider;
    private Provider<Logger> provideLoggerProvider;
    private Provider<MetaGatewayLoader> provideMetaGatewayLoaderProvider;
    private Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> provideMultiplePlayerModelProvider;
    private Provider<SecureEncryptor> provideSecureEncryptorProvider;
    private Provider<MessageBuilderFactory> provideSnackBarMessageBuilderFactoryProvider;
    private Provider<TryCatchExceptionHandler> provideTryCatchExceptionHandlerProvider;
    private Provider<UploadEditedPdfFileModel> provideUploadEditedPdfFileModelProvider;
    private Provider<QuickTourCachedThumbnailsProvider> quickTourCachedThumbnailsProvider;
    private Provider<SettingsViewModel> settingsViewModelProvider;

    private EncryptionKeyImported.Model model4() {
        // The encryption-key-imported model is built from the component provider's current
        // instance on every call.
        return EncryptionModule_ProvideEncryptionKeyImportedModelFactory.provideEncryptionKeyImportedModel(
                encryptionModule, encryptionKeyImportedComponentProvider.get()
        );
    }

    private QuickTourCleaner quickTourCleaner() {
        // The cleaner wraps the thumbnails provider's instance. Each swipe listener below gets its
        // own cleaner.
        return new QuickTourCleaner(quickTourCachedThumbnailsProvider.get());
    }

    private SwipeToRefreshListener swipeToRefreshListener() {
        return new SwipeToRefreshListener(quickTourCleaner());
    }

    private FavoritesFileInfoRepository favoritesFileInfoRepository() {
        return FavoritesModule_ProvideFavoritesFileInfoRepositoryFactory.provideFavoritesFileInfoRepository(
                favoritesModule, provideFavoritesDaoProvider.get()
        );
    }

    private RemoteFileOverridePredicate remoteFileOverridePredicate() {
        // The predicate receives the provider itself rather than a resolved manager, so the cached
        // remote file manager is looked up only when the predicate asks for it, not while the
        // upload factory is being built.
        return new RemoteFileOverridePredicate(provideCachedRemoteFileMgrProvider);
    }

    private TempDirectoryCleaner tempDirectoryCleaner() {
        // The cleaner is built on top of the cache manager that the provider currently returns.
        return ApplicationModule_ProvideTempDirectoryCleanerFactory.provideTempDirectoryCleaner(
                applicationModule, provideCacheManagerProvider.get()
        );
    }

    private LocalizedErrorMessageFactory localizedErrorMessageFactory() {
        // The error message factory is built against the application context; upload exception
        // transformation uses it to produce localized messages.
        return MessageModule_ProvideLocalizedErrorMessageFactoryFactory.provideLocalizedErrorMessageFactory(
                messageModule, context()
        );
    }

    private NetworkStateChangeObserver networkStateChangeObserver() {
        return NetworkingModule_ProvideNetworkStateChangeObserverFactory.provideNetworkStateChangeObserver(
                networkingModule, context()
        );
    }

    private UploadFactoryImpl uploadFactoryImpl() {
        // Every call builds a new remote-file override predicate, temp directory cleaner and
        // default upload job factory. The files loading model comes from its provider and is
        // shared only if that provider is scoped.
        return new UploadFactoryImpl(context(), remoteFileOverridePredicate(),
                provideFilesLoadingModelProvider.get(), tempDirectoryCleaner(), defaultUploadJobFactory()
        );
    }

    private Transformation<String, String> localToRemoteFilePathTransformationOfStringAndString() {
        // The module returns a generic String-to-String transformation. Callers only see the
        // interface, so the concrete mapping is chosen by ApplicationModule.
        return ApplicationModule_ProvideLocalToRemoteFilePathTransformationFactory.provideLocalToRemoteFilePathTransformation(
                applicationModule, evmelixPathProvider()
        );
    }

    private LocalToTeamfolderFilePathTransformation localToTeamfolderFilePathTransformation() {
        // Several path transformations and predicates below share the value returned by
        // evmelixPathProvider(), so changing that value changes how all of them map paths.
        return new LocalToTeamfolderFilePathTransformation(evmelixPathProvider());
    }

    private RemoteFilePredicate remoteFilePredicate() {
        return RemoteFilePredicate_Factory.newInstance(evmelixPathProvider());
    }

    private TaltaFenFilePredicate taltaFenFilePredicate() {
        return new TaltaFenFilePredicate(evmelixPathProvider());
    }

    private DefaultUploadJobFactory defaultUploadJobFactory() {
        return new DefaultUploadJobFactory(context(), backgroundJobFactoryProvider.get());
    }

    private UploadFactory uploadFactory() {
        return UploadModule_ProvideUploadFactoryFactory.provideUploadFactory(uploadModule, uploadFactoryImpl());
    }

    private Upload upload() {
        // Upload sits at the end of a chain: uploadFactoryImpl feeds uploadFactory, which feeds
        // upload. Every call rebuilds the whole chain, so two uploads never share a factory
        // instance created here.
        return UploadModule_ProvideUploadFactory.provideUpload(uploadModule, uploadFactory());
    }

    private UploadExceptionTransformation uploadExceptionTransformation() {
        return new UploadExceptionTransformation(context(), localizedErrorMessageFactory());
    }

    private PinProtectionSettingsEventTracker pinProtectionSettingsEventTracker() {
        return new PinProtectionSettingsEventTracker(provideEventTrackerProvider.get(), context());
    }

    private UnlockPinCodeEventTracker unlockPinCodeEventTracker() {
        return EventTrackingModule_ProvideUnlockPinCodeEventTrackerFactory.provideUnlockPinCodeEventTracker(
                eventTrackingModule, context(), provideEventTrackerProvider.get()
        );
    }

    private SoldeBexConverter soldeBexConverter() {
        return new SoldeBexConverter(context());
    }

    private SoldeBexModel soldeBexModel() {
        // The edited-PDF upload model and logger come from providers, while the converter is
        // created new for each model.
        return new SoldeBexModel(
                provideUploadEditedPdfFileModelProvider.get(),
                soldeBexConverter(),
                provideLoggerProvider.get()
        );
    }

    private SoldeBexScreen.Model model5() {
        return PdfViewerModule_ProvideSoldeBexScreenModelFactory.provideSoldeBexScreenModel(
                pdfViewerModule, soldeBexModel()
        );
    }

    private FolderPermissionLoaderImpl folderPermissionLoaderImpl() {
        // The cached remote file manager is handed over as a provider here too, so it is resolved
        // when permissions are loaded rather than at construction. The meta gateway loader and
        // logger, by contrast, are resolved immediately.
        return new FolderPermissionLoaderImpl(
                provideMetaGatewayLoaderProvider.get(), networkAvailability(),
                provideCachedRemoteFileMgrProvider, provideLoggerProvider.get()
        );
    }

    private FolderPermissionLoader folderPermissionLoader() {
        return ApplicationModule_ProvideFolderPermissionLoaderFactory.provideFolderPermissionLoader(
                applicationModule, folderPermissionLoaderImpl()
        );
    }

    private PictureViewerEventTrackerFactoryImpl pictureViewerEventTrackerFactoryImpl() {
        return new PictureViewerEventTrackerFactoryImpl(provideEventTrackerProvider.get());
    }

    private PictureViewerEventTrackerFactory pictureViewerEventTrackerFactory() {
        // The module exposes the factory through its interface, so callers do not depend on the
        // Impl type constructed just above.
        return EventTrackingModule_ProvidePictureViewerEventTrackerFactoryFactory.providePictureViewerEventTrackerFactory(
                eventTrackingModule, pictureViewerEventTrackerFactoryImpl()
        );
    }

    private LoadablePicturePreviewPresenter<FilesImagePreviewLoader> loadablePicturePreviewPresenterOfFilesImagePreviewLoader() {
        return PictureViewerModule_ProvideLoadablePicturePreviewPresenterFactory.provideLoadablePicturePreviewPresenter(
                pictureViewerModule, context(), provideFileCacheManagerProvider.get()
        );
    }

    private PlayerQueuePresenter playerQueuePresenter() {
        return PlayerQueuePresenter_Factory.newInstance(
                provideMultiplePlayerModelProvider.get(), provideEventBusProvider.get(),
                pathUtilsProvider.get(), provideLoggerProvider.get()
        );
    }

    private CameraUploadActivationController cameraUploadActivationController() {
        // Camera upload activation needs the loading model, the scheduler, the local images
        // uploader and the preference settings together, all resolved when this controller is
        // created.
        return CameraUploadActivationController_Factory.newInstance(
                context(), provideFilesLoadingModelProvider.get(), automaticUploadSchedulerProvider.get(),
                mobileLocalImagesUploaderProvider.get(), preferenceSettingsManagerProvider.get()
        );
    }

    private ExifInfoMetaDataPathRetriever exifInfoMetaDataPathRetriever() {
        // This combines the cached remote file manager, the team folder predicate and the
        // remote-to-local path transformation to resolve where an image's metadata path points.
        return new ExifInfoMetaDataPathRetriever(
                context(), cachedRemoteFileMgr(), taltaFenFilePredicate(), remoteToLocalFilePathTransformation()
        );
    }

    private MultiplePlayerErrorPresenterFactory multiplePlayerErrorPresenterFactory() {
        // The error presenter shares the multiple player model from its provider, and a network
        // availability check comes with it.
        return new MultiplePlayerErrorPresenterFactory(context(), provideMultiplePlayerModelProvider.get(), networkAvailability());
    }

    private AudioPlayerEventTrackerFactory audioPlayerEventTrackerFactory() {
        return EventTrackingModule_ProvideAudioPlayerEventTrackerFactoryFactory.provideAudioPlayerEventTrackerFactory(
                eventTrackingModule, provideEventTrackerProvider.get()
        );
    }

    private DeleteFilesEventTracker mediaPlayerDeleteFilesEventTracker() {
        return EventTrackingModule_ProvideMediaPlayerDeleteFilesEventTrackerFactory.provideMediaPlayerDeleteFilesEventTracker(
                eventTrackingModule, provideEventTrackerProvider.get()
        );
    }

    private SimulateController simulateController() {
        return new SimulateController(context(), provideSecureEncryptorProvider.get());
    }

    private VideoPlayerEventTrackerFactoryImpl videoPlayerEventTrackerFactoryImpl() {
        return new VideoPlayerEventTrackerFactoryImpl(provideEventTrackerProvider.get());
    }

    private VideoPlayerEventTrackerFactory videoPlayerEventTrackerFactory() {
        // Same pattern as the picture viewer: the Impl is built here and then exposed through the
        // module's factory interface.
        return EventTrackingModule_ProvideVideoPlayerEventTrackerFactoryFactory.provideVideoPlayerEventTrackerFactory(
                eventTrackingModule, videoPlayerEventTrackerFactoryImpl()
        );
    }

    private TypedViewModelProvider<SettingsViewModel> typedViewModelProviderOfSettingsViewModel() {
        // The settings view model provider is passed unresolved, so the typed provider decides
        // when, and how often, a SettingsViewModel is created. Calling get() here would fix a
        // single instance at wiring time.
        return SettingsModule_ProvideSettingsViewModelProviderFactory.provideSettingsViewModelProvider(
                settingsModule, settingsViewModelProvider
        );
    }

    private CameraUploadSettingsEventTracker cameraUploadSettingsEventTracker() {
        return new CameraUploadSettingsEventTracker(provideEventTrackerProvider.get(), context());
    }

    private CameraUploadUtils cameraUploadUtils() {
        // The network and Wi-Fi availability checks are passed in alongside the preference
        // settings when the utilities are built.
        return CameraUploadUtils_Factory.newInstance(
                networkAvailability(), wifiAvailability(), preferenceSettingsManagerProvider.get()
        );
    }

    private SettingsEventTracker settingsEventTracker() {
        return EventTrackingModule_ProvideSettingsEventTrackerFactory.provideSettingsEventTracker(
                eventTrackingModule, context(), provideEventTrackerProvider.get()
        );
    }

    private OnDeleteFolders onDeleteFolders() {
        return new OnDeleteFolders(provideAutoUploadRepositoryProvider.get());
    }

    private OnValidateFolders onValidateFolders() {
        // Validation is given a deletion use case, so folders rejected during validation can be
        // removed through the repository by the same step.
        return new OnValidateFolders(folderValidatorProvider.get(), onDeleteFolders());
    }

    private OnLoadFolders onLoadFolders() {
        // Loading depends on validation, so every load path goes through the validator before
        // returning folders.
        return new OnLoadFolders(
                provideAutoUploadRepositoryProvider.get(), onValidateFolders()
        );
    }

    private OnPickFromInitialFolder onPickFromInitialFolder() {
        return new OnPickFromInitialFolder(onLoadFolders());
    }

    private OnSavePickedFolder onSavePickedFolder() {
        return new OnSavePickedFolder(onLoadFolders());
    }

    private OnSaveFolders onSaveFolders() {
        // Saving does not go through validation; it writes to the repository and reports the
        // result through snack bar messages.
        return new OnSaveFolders(
                provideAutoUploadRepositoryProvider.get(), provideSnackBarMessageBuilderFactoryProvider.get(), context()
        );
    }

    private OnPickAndSaveFolder onPickAndSaveFolder() {
        // The two pick steps each call onLoadFolders(). That builds two separate
        // load/validate/delete chains, one per step, each reading the auto upload repository
        // through the same provider.
        return new OnPickAndSaveFolder(
                onPickFromInitialFolder(), onSavePickedFolder(), onSaveFolders(), provideTryCatchExceptionHandlerProvider.get()
        );
    }
}
