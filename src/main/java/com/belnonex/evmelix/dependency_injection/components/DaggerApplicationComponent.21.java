package com.belnonex.evmelix.dependency_injection.components;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.belnonex.evmelix.activity.selectmode.controllers.dangerous_operation.AutoUploadToolbarDangerousOperationHandler;
import com.belnonex.evmelix.activity.selectmode.controllers.dangerous_operation.AutoUploadToolbarDangerousOperationHandler_MembersInjector;
import com.belnonex.evmelix.adapters.DeleteFilesAdapter;
import com.belnonex.evmelix.adapters.DeleteFilesAdapter_MembersInjector;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.background.jobs.CameraUploadWithFoldersCreationJob;
import com.belnonex.evmelix.background.jobs.CameraUploadWithFoldersCreationJob_MembersInjector;
import com.belnonex.evmelix.background.jobs.DownloadJob;
import com.belnonex.evmelix.background.jobs.DownloadJob_MembersInjector;
import com.belnonex.evmelix.background.jobs.RemotePathExtractor;
import com.belnonex.evmelix.background.jobs.RemotePathExtractor_MembersInjector;
import com.belnonex.evmelix.background.jobs.SynchronizeEditedFileJob;
import com.belnonex.evmelix.background.jobs.SynchronizeEditedFileJob_MembersInjector;
import com.belnonex.evmelix.bll.LogOutWithCancelingAllJobs;
import com.belnonex.evmelix.bll.LogOutWithCancelingAllJobs_MembersInjector;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.dependency_injection.modules.ViewModule;
import com.belnonex.evmelix.dependency_injection.modules.ViewModule_ProvideStylizedButtonResourceBundleFactory;
import com.belnonex.evmelix.dialogs.SafeProgressDialog;
import com.belnonex.evmelix.dialogs.SafeProgressDialog_MembersInjector;
import com.belnonex.evmelix.dialogs.wrappers.ChoosePasswordOperationDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.ChoosePasswordOperationDialogWrapper_MembersInjector;
import com.belnonex.evmelix.dialogs.wrappers.LogOutMessageDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.LogOutMessageDialogWrapper_MembersInjector;
import com.belnonex.evmelix.dialogs.wrappers.OverwriteFileDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.OverwriteFileDialogWrapper_MembersInjector;
import com.belnonex.evmelix.loading.camera_upload.history.CameraUploadHistoryRepository;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadDirectoryCreator;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadPathsProvider;
import com.belnonex.evmelix.loading.upload.BackgroundJobFactory;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.manager.FavoritesController;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.views.account.AccountView;
import com.belnonex.evmelix.views.account.AccountView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.entity_item_view.AbstractEvmeLixEntityItemView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.entity_item_view.AbstractEvmeLixFileInfoItemView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.entity_item_view.EvmeLixGridEntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.EvmeLixGridEntityItemView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.entity_item_view.EvmeLixListEntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.EvmeLixListEntityItemView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.EvmeLixGridDirectoryEntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.EvmeLixGridDirectoryEntityItemView_MembersInjector;
import com.belnonex.evmelix.views.fab.FabView;
import com.belnonex.evmelix.views.fab.FabView_MembersInjector;
import com.belnonex.evmelix.views.help_and_feedback.HelpAndFeedBackView;
import com.belnonex.evmelix.views.help_and_feedback.HelpAndFeedBackView_MembersInjector;
import com.belnonex.evmelix.views.picturegallery.FilesExifInfoProvider;
import com.belnonex.evmelix.views.picturegallery.FilesExifInfoProvider_MembersInjector;
import com.belnonex.evmelix.views.stylized.StylizedButton;
import com.belnonex.evmelix.views.stylized.StylizedButton_MembersInjector;
import com.belnonex.evmelix.views.stylized.StylizedEditTextDialogView;
import com.belnonex.evmelix.views.stylized.StylizedEditTextDialogView_MembersInjector;
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;

import javax.inject.Provider;

/**
 * Component that fills the injected fields of objects it does not construct. Each inject method
 * writes the dependencies onto the instance passed in and returns that same instance, so a caller
 * can inject and use the result in one expression.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    private Provider<BackgroundJobFactory> backgroundJobFactoryProvider;
    private Provider<EncryptedAndCachedGetThumbnailGatewayFactory> encryptedAndCachedGetThumbnailGatewayFactoryProvider;
    private Provider<EncryptionManager> encryptionManagerProvider;
    /**
     * Supplies the UploadDirectoryCreator.Factory that only the camera upload job receives.
     */
    private Provider<UploadDirectoryCreator.Factory> factoryProvider3;
    private Provider<FavoritesController> favoritesControllerProvider;
    private Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;
    private Provider<CacheManager> provideCacheManagerProvider;
    /**
     * There are two ApiClientWrapper bindings. This one goes to the camera upload job, while
     * provideDefaultApiClientWrapperProvider serves the other jobs, so the two must not be swapped
     * when wiring a new consumer.
     */
    private Provider<ApiClientWrapper> provideCameraUploadApiClientWrapperProvider;
    private Provider<CameraUploadHistoryRepository> provideCameraUploadHistoryRepositoryProvider;
    private Provider<ApiClientWrapper> provideDefaultApiClientWrapperProvider;
    private Provider<EventTracker<TrackingPage, TrackingEvent>> provideEventTrackerProvider;
    private Provider<IFileInfoDecorator> provideFileInfoDecoratorProvider;
    private Provider<FilesLoadingModel<ProgressDisplayViewService>> provideFilesLoadingModelProvider;
    /**
     * The grid and list thumbnail sizes share the type ThumbnailSize and are told apart only by
     * their provider. Injecting the wrong one would compile but render thumbnails at the other
     * size.
     */
    private Provider<ThumbnailSize> provideGridItemThumbnailSizeProvider;
    private Provider<ICustomFonts> provideICustomFontsProvider;
    private Provider<ThumbnailSize> provideListItemThumbnailSizeProvider;
    private Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> provideMultiplePlayerModelProvider;
    private Provider<PidRepository> providePidRepositoryProvider;
    private Provider<MessageBuilderFactory> provideSnackBarMessageBuilderFactoryProvider;
    private Provider<TryCatchExceptionHandler> provideTryCatchExceptionHandlerProvider;
    private Provider<UploadMessageManager> provideUploadMessageManagerProvider;
    private Provider<UploadPathsProvider> uploadPathsProvider;
    /**
     * Held directly rather than behind a Provider, because the stylized button resource bundle is
     * built from the module on each injection.
     */
    private final ViewModule viewModule;

    /**
     * The camera upload job receives the camera-upload API client rather than the default one. It
     * also receives four error handlers, each built by its own helper call at injection time.
     */
    private CameraUploadWithFoldersCreationJob injectCameraUploadWithFoldersCreationJob(CameraUploadWithFoldersCreationJob cameraUploadWithFoldersCreationJob) {
        CameraUploadWithFoldersCreationJob_MembersInjector.injectApiClientWrapper(cameraUploadWithFoldersCreationJob, this.provideCameraUploadApiClientWrapperProvider.get());
        CameraUploadWithFoldersCreationJob_MembersInjector.injectBackgroundJobFactory(cameraUploadWithFoldersCreationJob, this.backgroundJobFactoryProvider.get());
        CameraUploadWithFoldersCreationJob_MembersInjector.injectUploadDirectoryCreatorFactory(cameraUploadWithFoldersCreationJob, this.factoryProvider3.get());
        CameraUploadWithFoldersCreationJob_MembersInjector.injectInternalServerErrorsHandler(cameraUploadWithFoldersCreationJob, internalServerErrorsHandler());
        CameraUploadWithFoldersCreationJob_MembersInjector.injectInsufficientStorageHandler(cameraUploadWithFoldersCreationJob, insufficientStorageHandler());
        CameraUploadWithFoldersCreationJob_MembersInjector.injectHttpClientErrorsHandler(cameraUploadWithFoldersCreationJob, httpClientErrorsHandler());
        CameraUploadWithFoldersCreationJob_MembersInjector.injectDefaultUploadFolderDeletedErrorHandler(cameraUploadWithFoldersCreationJob, defaultUploadFolderDeletedErrorHandler());
        return cameraUploadWithFoldersCreationJob;
    }

    /**
     * The edited-file job gets the default API client and shares the loading model, the pid
     * repository and the favorites controller with other consumers through their providers.
     */
    private SynchronizeEditedFileJob injectSynchronizeEditedFileJob(SynchronizeEditedFileJob synchronizeEditedFileJob) {
        SynchronizeEditedFileJob_MembersInjector.injectFilesLoadingModel(synchronizeEditedFileJob, this.provideFilesLoadingModelProvider.get());
        SynchronizeEditedFileJob_MembersInjector.injectApiClientWrapper(synchronizeEditedFileJob, this.provideDefaultApiClientWrapperProvider.get());
        SynchronizeEditedFileJob_MembersInjector.injectPidRepository(synchronizeEditedFileJob, this.providePidRepositoryProvider.get());
        SynchronizeEditedFileJob_MembersInjector.injectCachedRemoteFileMgr(synchronizeEditedFileJob, cachedRemoteFileMgr());
        SynchronizeEditedFileJob_MembersInjector.injectBackgroundJobFactory(synchronizeEditedFileJob, this.backgroundJobFactoryProvider.get());
        SynchronizeEditedFileJob_MembersInjector.injectDisplayMessageOnUIThreadAction(synchronizeEditedFileJob, displayMessageOnUIThreadAction());
        SynchronizeEditedFileJob_MembersInjector.injectFavoritesController(synchronizeEditedFileJob, this.favoritesControllerProvider.get());
        return synchronizeEditedFileJob;
    }

    /**
     * The path extractor combines the default API client, the cached remote files, the path
     * provider and the encrypted-path predicate with the cache manager.
     */
    private RemotePathExtractor injectRemotePathExtractor(RemotePathExtractor remotePathExtractor) {
        RemotePathExtractor_MembersInjector.injectApiClientWrapper(remotePathExtractor, this.provideDefaultApiClientWrapperProvider.get());
        RemotePathExtractor_MembersInjector.injectCachedRemoteFileMgr(remotePathExtractor, cachedRemoteFileMgr());
        RemotePathExtractor_MembersInjector.injectPathProvider(remotePathExtractor, evmelixPathProvider());
        RemotePathExtractor_MembersInjector.injectEncryptedRemoteFilePathPredicate(remotePathExtractor, encryptedRemoteFilePathPredicate());
        RemotePathExtractor_MembersInjector.injectCacheManager(remotePathExtractor, this.provideCacheManagerProvider.get());
        return remotePathExtractor;
    }

    /**
     * The download job needs the path provider, the Wi-Fi availability check and the file info
     * decorator. It gets no API client here.
     */
    private DownloadJob injectDownloadJob(DownloadJob downloadJob) {
        DownloadJob_MembersInjector.injectPathProvider(downloadJob, evmelixPathProvider());
        DownloadJob_MembersInjector.injectWifiAvailability(downloadJob, wifiAvailability());
        DownloadJob_MembersInjector.injectFileInfoDecorator(downloadJob, this.provideFileInfoDecoratorProvider.get());
        return downloadJob;
    }

    /**
     * The dangerous-operation handler for the auto-upload toolbar reads the camera upload history
     * and the upload paths, and wraps its work with the try/catch handler.
     */
    private AutoUploadToolbarDangerousOperationHandler injectAutoUploadToolbarDangerousOperationHandler(AutoUploadToolbarDangerousOperationHandler autoUploadToolbarDangerousOperationHandler) {
        AutoUploadToolbarDangerousOperationHandler_MembersInjector.injectCameraUploadHistoryRepository(autoUploadToolbarDangerousOperationHandler, this.provideCameraUploadHistoryRepositoryProvider.get());
        AutoUploadToolbarDangerousOperationHandler_MembersInjector.injectUploadPathsProvider(autoUploadToolbarDangerousOperationHandler, this.uploadPathsProvider.get());
        AutoUploadToolbarDangerousOperationHandler_MembersInjector.injectTryCatchExceptionHandler(autoUploadToolbarDangerousOperationHandler, this.provideTryCatchExceptionHandlerProvider.get());
        AutoUploadToolbarDangerousOperationHandler_MembersInjector.injectPreferenceSettingsManager(autoUploadToolbarDangerousOperationHandler, this.preferenceSettingsManagerProvider.get());
        return autoUploadToolbarDangerousOperationHandler;
    }

    private FilesExifInfoProvider injectFilesExifInfoProvider(FilesExifInfoProvider filesExifInfoProvider) {
        FilesExifInfoProvider_MembersInjector.injectFileInfoDecorator(filesExifInfoProvider, this.provideFileInfoDecoratorProvider.get());
        FilesExifInfoProvider_MembersInjector.injectExifInfoMetaDataPathRetriever(filesExifInfoProvider, exifInfoMetaDataPathRetriever());
        return filesExifInfoProvider;
    }

    /**
     * The item view fields are injected in class-hierarchy order: first the
     * AbstractEvmeLixEntityItemView members, then the AbstractEvmeLixFileInfoItemView members,
     * then the concrete view's own. The grid view uses the grid thumbnail size and receives no
     * player model.
     */
    private EvmeLixGridEntityItemView injectEvmeLixGridEntityItemView(EvmeLixGridEntityItemView evmeLixGridEntityItemView) {
        AbstractEvmeLixEntityItemView_MembersInjector.injectFileInfoDecorator(evmeLixGridEntityItemView, this.provideFileInfoDecoratorProvider.get());
        AbstractEvmeLixEntityItemView_MembersInjector.injectShareLinksManager(evmeLixGridEntityItemView, iShareLinksManager());
        AbstractEvmeLixEntityItemView_MembersInjector.injectShouldShowEncryptionIconPredicate(evmeLixGridEntityItemView, shouldShowEncryptionIconPredicate());
        AbstractEvmeLixFileInfoItemView_MembersInjector.injectFilesLoadingModel(evmeLixGridEntityItemView, this.provideFilesLoadingModelProvider.get());
        AbstractEvmeLixFileInfoItemView_MembersInjector.injectFavoritesController(evmeLixGridEntityItemView, this.favoritesControllerProvider.get());
        AbstractEvmeLixFileInfoItemView_MembersInjector.injectGetThumbnailGatewayFactory(evmeLixGridEntityItemView, this.encryptedAndCachedGetThumbnailGatewayFactoryProvider.get());
        AbstractEvmeLixFileInfoItemView_MembersInjector.injectPreferenceSettingsManager(evmeLixGridEntityItemView, this.preferenceSettingsManagerProvider.get());
        EvmeLixGridEntityItemView_MembersInjector.injectThumbnailSize(evmeLixGridEntityItemView, this.provideGridItemThumbnailSizeProvider.get());
        return evmeLixGridEntityItemView;
    }

    /**
     * Same base-class injection as the grid view, plus a player model and the list thumbnail size.
     */
    private EvmeLixListEntityItemView injectEvmeLixListEntityItemView(EvmeLixListEntityItemView evmeLixListEntityItemView) {
        AbstractEvmeLixEntityItemView_MembersInjector.injectFileInfoDecorator(evmeLixListEntityItemView, this.provideFileInfoDecoratorProvider.get());
        AbstractEvmeLixEntityItemView_MembersInjector.injectShareLinksManager(evmeLixListEntityItemView, iShareLinksManager());
        AbstractEvmeLixEntityItemView_MembersInjector.injectShouldShowEncryptionIconPredicate(evmeLixListEntityItemView, shouldShowEncryptionIconPredicate());
        AbstractEvmeLixFileInfoItemView_MembersInjector.injectFilesLoadingModel(evmeLixListEntityItemView, this.provideFilesLoadingModelProvider.get());
        AbstractEvmeLixFileInfoItemView_MembersInjector.injectFavoritesController(evmeLixListEntityItemView, this.favoritesControllerProvider.get());
        AbstractEvmeLixFileInfoItemView_MembersInjector.injectGetThumbnailGatewayFactory(evmeLixListEntityItemView, this.encryptedAndCachedGetThumbnailGatewayFactoryProvider.get());
        AbstractEvmeLixFileInfoItemView_MembersInjector.injectPreferenceSettingsManager(evmeLixListEntityItemView, this.preferenceSettingsManagerProvider.get());
        EvmeLixListEntityItemView_MembersInjector.injectPlayerModel(evmeLixListEntityItemView, this.provideMultiplePlayerModelProvider.get());
        EvmeLixListEntityItemView_MembersInjector.injectThumbnailSize(evmeLixListEntityItemView, this.provideListItemThumbnailSizeProvider.get());
        return evmeLixListEntityItemView;
    }

    /**
     * This grid-styled directory view takes the list thumbnail size rather than the grid one. Like
     * the list view, it also gets the player model.
     */
    private EvmeLixGridDirectoryEntityItemView injectEvmeLixGridDirectoryEntityItemView(EvmeLixGridDirectoryEntityItemView evmeLixGridDirectoryEntityItemView) {
        AbstractEvmeLixEntityItemView_MembersInjector.injectFileInfoDecorator(evmeLixGridDirectoryEntityItemView, this.provideFileInfoDecoratorProvider.get());
        AbstractEvmeLixEntityItemView_MembersInjector.injectShareLinksManager(evmeLixGridDirectoryEntityItemView, iShareLinksManager());
        AbstractEvmeLixEntityItemView_MembersInjector.injectShouldShowEncryptionIconPredicate(evmeLixGridDirectoryEntityItemView, shouldShowEncryptionIconPredicate());
        AbstractEvmeLixFileInfoItemView_MembersInjector.injectFilesLoadingModel(evmeLixGridDirectoryEntityItemView, this.provideFilesLoadingModelProvider.get());
        AbstractEvmeLixFileInfoItemView_MembersInjector.injectFavoritesController(evmeLixGridDirectoryEntityItemView, this.favoritesControllerProvider.get());
        AbstractEvmeLixFileInfoItemView_MembersInjector.injectGetThumbnailGatewayFactory(evmeLixGridDirectoryEntityItemView, this.encryptedAndCachedGetThumbnailGatewayFactoryProvider.get());
        AbstractEvmeLixFileInfoItemView_MembersInjector.injectPreferenceSettingsManager(evmeLixGridDirectoryEntityItemView, this.preferenceSettingsManagerProvider.get());
        EvmeLixGridDirectoryEntityItemView_MembersInjector.injectPlayerModel(evmeLixGridDirectoryEntityItemView, this.provideMultiplePlayerModelProvider.get());
        EvmeLixGridDirectoryEntityItemView_MembersInjector.injectThumbnailSize(evmeLixGridDirectoryEntityItemView, this.provideListItemThumbnailSizeProvider.get());
        return evmeLixGridDirectoryEntityItemView;
    }

    private StylizedButton injectStylizedButton(StylizedButton stylizedButton) {
        // The bundle comes straight from the module's factory method on every call, so each button
        // gets whatever the module returns at that moment.
        StylizedButton_MembersInjector.injectResourceBundle(stylizedButton, ViewModule_ProvideStylizedButtonResourceBundleFactory.provideStylizedButtonResourceBundle(this.viewModule));
        return stylizedButton;
    }

    /**
     * The account view receives the shared event tracker keyed by TrackingPage and TrackingEvent.
     */
    private AccountView injectAccountView(AccountView accountView) {
        AccountView_MembersInjector.injectTracker(accountView, this.provideEventTrackerProvider.get());
        AccountView_MembersInjector.injectPreferenceSettingsManager(accountView, this.preferenceSettingsManagerProvider.get());
        return accountView;
    }

    /**
     * This view gets a dedicated tracker from helpAndFeedBackViewEventTracker() instead of the
     * shared provideEventTrackerProvider used by the account and FAB views.
     */
    private HelpAndFeedBackView injectHelpAndFeedBackView(HelpAndFeedBackView helpAndFeedBackView) {
        HelpAndFeedBackView_MembersInjector.injectMessageBuilderFactory(helpAndFeedBackView, this.provideSnackBarMessageBuilderFactoryProvider.get());
        HelpAndFeedBackView_MembersInjector.injectEventTracker(helpAndFeedBackView, helpAndFeedBackViewEventTracker());
        HelpAndFeedBackView_MembersInjector.injectUploadMessageManager(helpAndFeedBackView, this.provideUploadMessageManagerProvider.get());
        HelpAndFeedBackView_MembersInjector.injectFilesLoadingModel(helpAndFeedBackView, this.provideFilesLoadingModelProvider.get());
        return helpAndFeedBackView;
    }

    /**
     * The progress dialog only needs the try/catch handler.
     */
    private SafeProgressDialog injectSafeProgressDialog(SafeProgressDialog safeProgressDialog) {
        SafeProgressDialog_MembersInjector.injectTryCatchExceptionHandler(safeProgressDialog, this.provideTryCatchExceptionHandlerProvider.get());
        return safeProgressDialog;
    }

    private FabView injectFabView(FabView fabView) {
        FabView_MembersInjector.injectEventTracker(fabView, this.provideEventTrackerProvider.get());
        return fabView;
    }

    private StylizedEditTextDialogView injectStylizedEditTextDialogView(StylizedEditTextDialogView stylizedEditTextDialogView) {
        StylizedEditTextDialogView_MembersInjector.injectCustomFonts(stylizedEditTextDialogView, this.provideICustomFontsProvider.get());
        return stylizedEditTextDialogView;
    }

    private DeleteFilesAdapter injectDeleteFilesAdapter(DeleteFilesAdapter deleteFilesAdapter) {
        DeleteFilesAdapter_MembersInjector.injectFileInfoDecorator(deleteFilesAdapter, this.provideFileInfoDecoratorProvider.get());
        return deleteFilesAdapter;
    }

    /**
     * The overwrite, choose-password and log-out dialog wrappers all take the same pair of
     * dependencies: the custom fonts and the try/catch handler.
     */
    private OverwriteFileDialogWrapper injectOverwriteFileDialogWrapper(OverwriteFileDialogWrapper overwriteFileDialogWrapper) {
        OverwriteFileDialogWrapper_MembersInjector.injectCustomFonts(overwriteFileDialogWrapper, this.provideICustomFontsProvider.get());
        OverwriteFileDialogWrapper_MembersInjector.injectTryCatchExceptionHandler(overwriteFileDialogWrapper, this.provideTryCatchExceptionHandlerProvider.get());
        return overwriteFileDialogWrapper;
    }

    private ChoosePasswordOperationDialogWrapper injectChoosePasswordOperationDialogWrapper(ChoosePasswordOperationDialogWrapper choosePasswordOperationDialogWrapper) {
        ChoosePasswordOperationDialogWrapper_MembersInjector.injectCustomFonts(choosePasswordOperationDialogWrapper, this.provideICustomFontsProvider.get());
        ChoosePasswordOperationDialogWrapper_MembersInjector.injectTryCatchExceptionHandler(choosePasswordOperationDialogWrapper, this.provideTryCatchExceptionHandlerProvider.get());
        return choosePasswordOperationDialogWrapper;
    }

    private LogOutMessageDialogWrapper injectLogOutMessageDialogWrapper(LogOutMessageDialogWrapper logOutMessageDialogWrapper) {
        LogOutMessageDialogWrapper_MembersInjector.injectCustomFonts(logOutMessageDialogWrapper, this.provideICustomFontsProvider.get());
        LogOutMessageDialogWrapper_MembersInjector.injectTryCatchExceptionHandler(logOutMessageDialogWrapper, this.provideTryCatchExceptionHandlerProvider.get());
        return logOutMessageDialogWrapper;
    }

    /**
     * Logging out with job cancellation needs the files loading model that tracks running jobs and
     * the encryption manager.
     */
    private LogOutWithCancelingAllJobs injectLogOutWithCancelingAllJobs(LogOutWithCancelingAllJobs logOutWithCancelingAllJobs) {
        LogOutWithCancelingAllJobs_MembersInjector.injectFilesLoadingModel(logOutWithCancelingAllJobs, this.provideFilesLoadingModelProvider.get());
        LogOutWithCancelingAllJobs_MembersInjector.injectEncryptionManager(logOutWithCancelingAllJobs, this.encryptionManagerProvider.get());
        return logOutWithCancelingAllJobs;
    }
}
