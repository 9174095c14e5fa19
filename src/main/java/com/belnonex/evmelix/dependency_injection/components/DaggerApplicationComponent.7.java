package com.belnonex.evmelix.dependency_injection.components;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.belnonex.evmelix.api.bll.pause_uploading.factory.PausingUploaderFactory;
import com.belnonex.evmelix.api.bll.pause_uploading.factory.PausingUploaderFactoryImpl;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.auth.AuthorizationSettings;
import com.belnonex.evmelix.bll.sharelink.editor.editors.NetworkShareLinkEditor;
import com.belnonex.evmelix.bll.sharelink.editor.interfaces.ShareLinkEditor;
import com.belnonex.evmelix.bll.uploadhistory.IUploadHistoryRepository;
import com.belnonex.evmelix.bll.uploadhistory.UploadHistoryRepository;
import com.belnonex.evmelix.bll.uploadhistory.UploadHistoryRepository_Factory;
import com.belnonex.evmelix.core.api.bll.share.edit.EditShareGatewayFactory;
import com.belnonex.evmelix.core.api.bll.sharelink.edit.EditShareLinkGatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.network.NetworkStateBundle;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.db.room.entity.upload_history.UploadHistoryDao;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideQuickTourLoadingEventSubscriberFactory;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule_ProvideEncryptionInfoModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule_ProvideRemoteFilesScreenDeleteFilesEventTrackerFactory;
import com.belnonex.evmelix.dependency_injection.modules.MessageModule;
import com.belnonex.evmelix.dependency_injection.modules.MessageModule_ProvideMessageBuilderWrapperFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideEvmelixAuthorizationApiClientWrapperFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideLoggingLevelFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideEditShareGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideEditShareLinkGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideShareLinkEditorFactory;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule_ProvideIJobAdapterFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule_ProvideIUploadHistoryRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule_ProvidePausingUploaderFactoryFactory;
import com.belnonex.evmelix.dialogs.stylized.tracking.DeleteFilesEventTracker;
import com.belnonex.evmelix.encryption.predicate.KeyAlreadyImportedPredicate;
import com.belnonex.evmelix.encryption.predicate.ValidEncryptedDirectoryPredicate;
import com.belnonex.evmelix.encryption.presentation.EncryptionInfo;
import com.belnonex.evmelix.encryption.presentation.EncryptionInfoModel;
import com.belnonex.evmelix.entity_view.entity_gateway.file_filter.ShadowFilePredicate;
import com.belnonex.evmelix.entity_view.entity_gateway.file_filter.SystemFilePredicate;
import com.belnonex.evmelix.entity_view.entity_gateway.file_filter.SystemFilePredicate_Factory;
import com.belnonex.evmelix.entity_view.entity_view_display_params_provider.PreferenceEntityViewDisplayParamsProvider;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadRepository;
import com.belnonex.evmelix.loading.camera_upload.autoresume.CameraUploadMobileAutoResumeModel;
import com.belnonex.evmelix.loading.camera_upload.autoresume.CameraUploadPingFunction;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadValidator;
import com.belnonex.evmelix.loading.camera_upload.error_handle.DefaultUploadFolderDeletedErrorHandler;
import com.belnonex.evmelix.loading.camera_upload.error_handle.DefaultUploadFolderDeletedErrorHandler_Factory;
import com.belnonex.evmelix.loading.camera_upload.error_handle.HttpClientErrorsHandler;
import com.belnonex.evmelix.loading.camera_upload.error_handle.HttpClientErrorsHandler_Factory;
import com.belnonex.evmelix.loading.camera_upload.error_handle.InsufficientStorageHandler;
import com.belnonex.evmelix.loading.camera_upload.error_handle.InsufficientStorageHandler_Factory;
import com.belnonex.evmelix.loading.camera_upload.error_handle.InternalServerErrorsHandler;
import com.belnonex.evmelix.loading.camera_upload.error_handle.InternalServerErrorsHandler_Factory;
import com.belnonex.evmelix.loading.camera_upload.history.CameraUploadHistoryRepository;
import com.belnonex.evmelix.loading.camera_upload_interstitial.CameraUploadInterstitialPresenter_Factory;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.message.MessageBuilderWrapper;
import com.belnonex.evmelix.message.MessageBuilderWrapperImpl;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.context_menu.FolderContextMenuClickListener;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.recycler.SelectAutoUploadFolderAdapter;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.cached_provider.CachedFolderThumbnailsProvider;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.AutoUploadFoldersObserver;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnChangeAutoUploadStatus;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnChangeFolderStateListener;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.validtation.FolderValidator;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.tracking.settings.FolderForUploadEventTracker;
import com.belnonex.evmelix.utils.DisplayMessageOnUIThreadAction;
import com.belnonex.evmelix.utils.DisplayMessageOnUIThreadAction_Factory;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.SearchCABConfigurationStrategyFactory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEventBus;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEventSubscriber;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingListener;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingListener_Factory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;
import com.belnonex.evmelix.views.entity_view.predicate.ShouldShowEncryptionIconPredicate;
import com.belnonex.evmelix.views.entity_view.screen.local.LocalFilesViewFactory;
import com.belnonex.evmelix.views.entity_view.screen.public_files.PublicEntityViewEventTracker;
import com.belnonex.evmelix.views.entity_view.screen.search.SearchFileViewEventTracker;
import com.belnonex.evmelix.views.share_edit.EditShareLinkViewEventTracker;
import com.belnonex.evmelix.views.upload.UploadEntityViewEventTracker;
import com.belnonex.evmelix.views.uploadstatus.JobAdapterFactory;
import com.belnonex.evmelix.views.uploadstatus.adapter.IJobAdapterFactory;
import dagger.internal.DoubleCheck;

import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Provider;

/**
 * Dagger-style application component that builds the object graph from seven module instances held
 * for its lifetime. Fields typed as Provider are filled once and reused; every private factory
 * method below builds a fresh instance on each call. So only what comes out of a Provider field
 * can be shared, and only if that provider itself caches.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    private final ApplicationModule applicationModule;
    private final NetworkingModule networkingModule;
    private final ShareLinkModule shareLinkModule;
    private final UploadModule uploadModule;
    private final MessageModule messageModule;
    private final EncryptionModule encryptionModule;
    private final EventTrackingModule eventTrackingModule;

    private Provider<Logger> provideLoggerProvider;
    private Provider<AutoUploadRepository> provideAutoUploadRepositoryProvider;
    private Provider<PidRepository> providePidRepositoryProvider;
    private Provider<AuthorizationSettings> provideAuthorizationSettingsProvider;
    private Provider<ApiClientWrapper> provideDefaultApiClientWrapperProvider;
    private Provider<CachedFolderThumbnailsProvider> cachedFolderThumbnailsProvider;
    private Provider<FolderValidator> folderValidatorProvider;
    private Provider<EncryptionManager> encryptionManagerProvider;
    private Provider<QuickTourCleaner> quickTourCleanerProvider;
    private Provider<UploadHistoryDao> provideUploadHistoryDaoProvider;
    private Provider<Scheduler> provideUploadHistoryDatabaseSchedulerProvider2;
    private Provider<FilesLoadingModel<ProgressDisplayViewService>> provideFilesLoadingModelProvider;
    private Provider<OAuthPreferenceManager> provideOAuthPreferenceManagerProvider;
    private Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;
    private Provider<DisplayNotificationActionFactory> provideDisplayNotificationActionFactoryProvider;
    private Provider<MessageBuilderFactory> provideSnackBarMessageBuilderFactoryProvider;
    private Provider<CameraUploadValidator> cameraUploadValidatorProvider;
    private Provider<CameraUploadHistoryRepository> provideCameraUploadHistoryRepositoryProvider;
    /**
     * This provider is raw and untyped, so the compiler checks nothing about what it returns. It
     * is consumed only by cameraUploadInterstitialPresenter, which passes the result straight to
     * the presenter factory.
     */
    private Provider cameraUploadInterstitialModelProvider;
    private Provider<IFavoritesController> provideFavoritesControllerProvider;
    private Provider<IFileInfoDecorator> provideFileInfoDecoratorProvider;
    private Provider<QuickTourLoadingEventBus> provideQuickTourLoadingEventBusProvider;
    private Provider<MessageBuilderFactory> provideBottomToastMessageMessageBuilderFactoryProvider;
    private Provider<PreferenceEntityViewDisplayParamsProvider> providePreferenceEntityViewDisplayParamsProvider;
    private Provider<EventTracker<TrackingPage, TrackingEvent>> provideEventTrackerProvider;
    private Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> provideLocalFilesScreenEntityViewComponentBuilderProvider;

    /**
     * Each call builds a new ping function, but it wraps the shared default API client wrapper
     * from its provider. It does not use the OAuth wrapper built by evmeLixOAuthApiClientWrapper.
     */
    private CameraUploadPingFunction<NetworkStateBundle> cameraUploadPingFunctionOfNetworkStateBundle() {
        return new CameraUploadPingFunction<NetworkStateBundle>(provideDefaultApiClientWrapperProvider.get());
    }

    /**
     * The ping function passed here is created fresh on every call. Only the loading model, OAuth
     * preferences and settings manager come from providers, so only those can be shared with other
     * consumers.
     */
    private CameraUploadMobileAutoResumeModel cameraUploadMobileAutoResumeModel() {
        return new CameraUploadMobileAutoResumeModel(context(), cameraUploadPingFunctionOfNetworkStateBundle(), provideFilesLoadingModelProvider.get(), provideOAuthPreferenceManagerProvider.get(), preferenceSettingsManagerProvider.get());
    }

    private FolderForUploadEventTracker folderForUploadEventTracker() {
        return new FolderForUploadEventTracker(provideEventTrackerProvider.get(), context());
    }

    private OnChangeFolderStateListener onChangeFolderStateListener() {
        return new OnChangeFolderStateListener(provideAutoUploadRepositoryProvider.get());
    }

    /**
     * This builds a new delete-folders use case on every call, through onDeleteFolders.
     */
    private FolderContextMenuClickListener folderContextMenuClickListener() {
        return new FolderContextMenuClickListener(onDeleteFolders());
    }

    /**
     * The change-state listener and the context-menu listener are rebuilt for each adapter. The
     * thumbnail provider and folder validator come from providers, so adapters may share them.
     */
    private SelectAutoUploadFolderAdapter selectAutoUploadFolderAdapter() {
        return new SelectAutoUploadFolderAdapter(onChangeFolderStateListener(), cachedFolderThumbnailsProvider.get(), folderContextMenuClickListener(), folderValidatorProvider.get());
    }

    /**
     * cameraUploadActivationController is called once per OnChangeAutoUploadStatus. The same call
     * appears in every camera-upload error handler below, so any state those pieces must share has
     * to live behind that method.
     */
    private OnChangeAutoUploadStatus onChangeAutoUploadStatus() {
        return new OnChangeAutoUploadStatus(preferenceSettingsManagerProvider.get(), cameraUploadActivationController());
    }

    private AutoUploadFoldersObserver autoUploadFoldersObserver() {
        return new AutoUploadFoldersObserver(onLoadFolders(), onChangeAutoUploadStatus());
    }

    private EditShareLinkViewEventTracker editShareLinkViewEventTracker() {
        return new EditShareLinkViewEventTracker(provideEventTrackerProvider.get(), context());
    }

    /**
     * The share-link gateway factory and the share gateway factory both take the shared default
     * API client wrapper. Changing the client in one place changes it for both editors.
     */
    private EditShareLinkGatewayFactory editShareLinkGatewayFactory() {
        return ShareLinkModule_ProvideEditShareLinkGatewayFactoryFactory.provideEditShareLinkGatewayFactory(
                shareLinkModule, provideDefaultApiClientWrapperProvider.get());
    }

    private EditShareGatewayFactory editShareGatewayFactory() {
        return ShareLinkModule_ProvideEditShareGatewayFactoryFactory.provideEditShareGatewayFactory(
                shareLinkModule, provideDefaultApiClientWrapperProvider.get());
    }

    /**
     * Argument order matters here: the share-link gateway factory goes first, then the share
     * gateway factory. Both are typed factories, so a swap would fail to compile rather than fail
     * silently.
     */
    private NetworkShareLinkEditor networkShareLinkEditor() {
        return new NetworkShareLinkEditor(editShareLinkGatewayFactory(), editShareGatewayFactory());
    }

    /**
     * The module gets the concrete network editor and returns it as the ShareLinkEditor interface.
     * What it returns is decided inside ShareLinkModule.
     */
    private ShareLinkEditor shareLinkEditor() {
        return ShareLinkModule_ProvideShareLinkEditorFactory.provideShareLinkEditor(shareLinkModule, networkShareLinkEditor());
    }

    private ShouldShowEncryptionIconPredicate shouldShowEncryptionIconPredicate() {
        return new ShouldShowEncryptionIconPredicate(encryptionManagerProvider.get());
    }

    /**
     * The listener is built from the context alone, then passed through
     * injectQuickTourLoadingListener for member injection. Without that second step its injected
     * fields would stay unset.
     */
    private QuickTourLoadingListener quickTourLoadingListener() {
        return injectQuickTourLoadingListener(QuickTourLoadingListener_Factory.newInstance(context()));
    }

    private SearchFileViewEventTracker searchFileViewEventTracker() {
        return new SearchFileViewEventTracker(provideEventTrackerProvider.get(), context());
    }

    private SearchCABConfigurationStrategyFactory searchCABConfigurationStrategyFactory() {
        return new SearchCABConfigurationStrategyFactory(provideFileInfoDecoratorProvider.get(), provideFavoritesControllerProvider.get(), evmelixPathUtils(), evmelixPathProvider());
    }

    /**
     * The subscriber is bound to whatever event bus the provider returns. Listeners only receive
     * loading events if publishers use that same bus instance.
     */
    private QuickTourLoadingEventSubscriber quickTourLoadingEventSubscriber() {
        return ApplicationModule_ProvideQuickTourLoadingEventSubscriberFactory.provideQuickTourLoadingEventSubscriber(
                applicationModule, provideQuickTourLoadingEventBusProvider.get());
    }

    private MessageBuilderWrapperImpl messageBuilderWrapperImpl() {
        return new MessageBuilderWrapperImpl(provideSnackBarMessageBuilderFactoryProvider.get());
    }

    /**
     * The wrapper always uses the snack-bar message builder factory, never the bottom-toast one
     * that the error handlers use.
     */
    private MessageBuilderWrapper messageBuilderWrapper() {
        return MessageModule_ProvideMessageBuilderWrapperFactory.provideMessageBuilderWrapper(
                messageModule, messageBuilderWrapperImpl());
    }

    private KeyAlreadyImportedPredicate keyAlreadyImportedPredicate() {
        return new KeyAlreadyImportedPredicate(encryptionManagerProvider.get());
    }

    /**
     * Directory validation combines the shared file-info decorator with the result of
     * cachedRemoteFileMgr().
     */
    private ValidEncryptedDirectoryPredicate validEncryptedDirectoryPredicate() {
        return new ValidEncryptedDirectoryPredicate(provideFileInfoDecoratorProvider.get(), cachedRemoteFileMgr());
    }

    private EncryptionInfoModel encryptionInfoModel() {
        return new EncryptionInfoModel(keyAlreadyImportedPredicate(), validEncryptedDirectoryPredicate());
    }

    /**
     * The odd name is kept as it stands. This returns the EncryptionInfo.Model interface that
     * EncryptionModule builds from a key-already-imported check and a valid-encrypted-directory
     * check, both created fresh on each call.
     */
    private EncryptionInfo.Model model6() {
        return EncryptionModule_ProvideEncryptionInfoModelFactory.provideEncryptionInfoModel(
                encryptionModule, encryptionInfoModel());
    }

    /**
     * This tracker is chosen by the module for the remote files screen. Other screens build their
     * own trackers directly.
     */
    private DeleteFilesEventTracker remoteFilesScreenDeleteFilesEventTracker() {
        return EventTrackingModule_ProvideRemoteFilesScreenDeleteFilesEventTrackerFactory.provideRemoteFilesScreenDeleteFilesEventTracker(
                eventTrackingModule, provideEventTrackerProvider.get());
    }

    private ShadowFilePredicate shadowFilePredicate() {
        return new ShadowFilePredicate(provideFileInfoDecoratorProvider.get());
    }

    private SystemFilePredicate systemFilePredicate() {
        return SystemFilePredicate_Factory.newInstance(preferenceSettingsManagerProvider.get());
    }

    /**
     * This builds a separate API client wrapper from the authorization settings and the module's
     * logging level. It is created anew on every call and is not the default wrapper held in
     * provideDefaultApiClientWrapperProvider.
     */
    private ApiClientWrapper evmeLixOAuthApiClientWrapper() {
        return NetworkingModule_ProvideEvmelixAuthorizationApiClientWrapperFactory.provideEvmelixAuthorizationApiClientWrapper(
                networkingModule, provideAuthorizationSettingsProvider.get(), 
                NetworkingModule_ProvideLoggingLevelFactory.provideLoggingLevel(networkingModule));
    }

    private PublicEntityViewEventTracker publicEntityViewEventTracker() {
        return new PublicEntityViewEventTracker(context(), provideEventTrackerProvider.get(), providePreferenceEntityViewDisplayParamsProvider.get());
    }

    /**
     * The repository receives the DAO and a dedicated upload-history scheduler. Database work runs
     * on whatever scheduler that provider returns.
     */
    private UploadHistoryRepository uploadHistoryRepository() {
        return UploadHistoryRepository_Factory.newInstance(provideUploadHistoryDaoProvider.get(), provideUploadHistoryDatabaseSchedulerProvider2.get());
    }

    private IUploadHistoryRepository iUploadHistoryRepository() {
        return UploadModule_ProvideIUploadHistoryRepositoryFactory.provideIUploadHistoryRepository(
                uploadModule, uploadHistoryRepository());
    }

    /**
     * Each job adapter factory gets its own repository wrapper. The DAO and scheduler under it
     * still come from providers.
     */
    private JobAdapterFactory jobAdapterFactory() {
        return new JobAdapterFactory(iUploadHistoryRepository());
    }

    private IJobAdapterFactory iJobAdapterFactory() {
        return UploadModule_ProvideIJobAdapterFactoryFactory.provideIJobAdapterFactory(
                uploadModule, jobAdapterFactory());
    }

    private UploadEntityViewEventTracker uploadEntityViewEventTracker() {
        return new UploadEntityViewEventTracker(provideEventTrackerProvider.get(), context());
    }

    /**
     * The return type is Object because both the model provider and the presenter type are used
     * without static typing here. Callers must cast the result.
     */
    private Object cameraUploadInterstitialPresenter() {
        return CameraUploadInterstitialPresenter_Factory.newInstance(cameraUploadInterstitialModelProvider.get());
    }

    /**
     * Both dependencies are wrapped with DoubleCheck.lazy, so the entity-view component builder
     * and the quick-tour cleaner are fetched only on first use. Each is then kept for the life of
     * this factory instance.
     */
    private LocalFilesViewFactory localFilesViewFactory() {
        return new LocalFilesViewFactory(context(), DoubleCheck.<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>>lazy(provideLocalFilesScreenEntityViewComponentBuilderProvider), DoubleCheck.<QuickTourCleaner>lazy(quickTourCleanerProvider));
    }

    /**
     * Argument order follows the constructor. The uploader factory shares the default API client,
     * the PID repository and the logger, while getting fresh helpers from
     * encryptedRemoteFilePathPredicate, cachedRemoteFileMgr and encryptionUtils.
     */
    private PausingUploaderFactoryImpl pausingUploaderFactoryImpl() {
        return new PausingUploaderFactoryImpl(encryptedRemoteFilePathPredicate(), provideDefaultApiClientWrapperProvider.get(), providePidRepositoryProvider.get(), cachedRemoteFileMgr(), encryptionUtils(), provideLoggerProvider.get());
    }

    private PausingUploaderFactory pausingUploaderFactory() {
        return UploadModule_ProvidePausingUploaderFactoryFactory.providePausingUploaderFactory(
                uploadModule, pausingUploaderFactoryImpl());
    }

    /**
     * The internal-server, insufficient-storage and HTTP-client handlers take the same five
     * dependencies in the same order. Each takes a newly obtained activation controller and the
     * bottom-toast message factory.
     */
    private InternalServerErrorsHandler internalServerErrorsHandler() {
        return InternalServerErrorsHandler_Factory.newInstance(context(), provideDisplayNotificationActionFactoryProvider.get(), provideBottomToastMessageMessageBuilderFactoryProvider.get(), cameraUploadActivationController(), preferenceSettingsManagerProvider.get());
    }

    private InsufficientStorageHandler insufficientStorageHandler() {
        return InsufficientStorageHandler_Factory.newInstance(context(), provideDisplayNotificationActionFactoryProvider.get(), provideBottomToastMessageMessageBuilderFactoryProvider.get(), cameraUploadActivationController(), preferenceSettingsManagerProvider.get());
    }

    private HttpClientErrorsHandler httpClientErrorsHandler() {
        return HttpClientErrorsHandler_Factory.newInstance(context(), provideDisplayNotificationActionFactoryProvider.get(), provideBottomToastMessageMessageBuilderFactoryProvider.get(), cameraUploadActivationController(), preferenceSettingsManagerProvider.get());
    }

    /**
     * This handler takes the same five dependencies as the other error handlers plus two more: the
     * camera upload validator and the history repository. These let it also check the upload
     * folder and use the upload history.
     */
    private DefaultUploadFolderDeletedErrorHandler defaultUploadFolderDeletedErrorHandler() {
        return DefaultUploadFolderDeletedErrorHandler_Factory.newInstance(context(), provideDisplayNotificationActionFactoryProvider.get(), provideBottomToastMessageMessageBuilderFactoryProvider.get(), cameraUploadActivationController(), preferenceSettingsManagerProvider.get(), cameraUploadValidatorProvider.get(), provideCameraUploadHistoryRepositoryProvider.get());
    }

    /**
     * Messages are built with the snack-bar builder factory.
     */
    private DisplayMessageOnUIThreadAction displayMessageOnUIThreadAction() {
        return DisplayMessageOnUIThreadAction_Factory.newInstance(context(), provideSnackBarMessageBuilderFactoryProvider.get());
    }
}
