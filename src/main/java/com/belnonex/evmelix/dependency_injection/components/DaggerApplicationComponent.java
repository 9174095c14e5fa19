package com.belnonex.evmelix.dependency_injection.components;

import android.app.Application;

import com.syvera.automatic_backup.AutomaticBackupSettingsFactory;
import com.syvera.automatic_backup.AutomaticBackupToggle;
import com.syvera.automatic_backup.tasks_service.AutomaticBackupParamsRepository;
import com.syvera.automatic_backup.tasks_service.AutomaticBackupScheduler;
import com.syvera.automatic_backup.tasks_service.AutomaticBackupServiceCallback;
import com.syvera.general.AccountSpaceLoader;
import com.syvera.general.AutoResumeLastActionModel;
import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.syvera.general.backup_sdk_model.BackupSdkModelImpl;
import com.syvera.general.backup_sdk_model.BackupSdkModelQueue;
import com.syvera.general.backup_sdk_model.BackupSdkModelWithQueueImpl;
import com.syvera.general.cache.available.backups.base.AvailableBackupsRepository;
import com.syvera.general.validators.backup_validator.BackupCreationValidator;
import com.syvera.utils.BackupCalculator;
import com.belnonex.evmelix.activity.filebrowser.clipboard_source.RemoteFilesSourceStrategy;
import com.belnonex.evmelix.activity.filebrowser.clipboard_source.TeamfolderFilesSourceStrategy;
import com.belnonex.evmelix.api.bll.encrypting.DefaultGetThumbnailGatewayFactoryImpl;
import com.belnonex.evmelix.api.bll.encrypting.DefaultOrEncryptedGetFileGatewayFactory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGateway_Factory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedCopyMoveGatewayFactory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedCopyMoveGateway_Factory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedCreateDirectoryGatewayFactory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedCreateDirectoryGateway_Factory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedDeleteGatewayFactory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedDeleteGateway_Factory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedGetFileGatewayFactory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedGetFileGateway_Factory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedRenameGatewayFactory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedRenameGateway_Factory;
import com.belnonex.evmelix.api.oauth.AuthParams;
import com.belnonex.evmelix.auth.ApiClientWrapperParameters;
import com.belnonex.evmelix.auth.AuthorizationSettings;
import com.belnonex.evmelix.background.worker.EvmeLixWorkerFactory;
import com.belnonex.evmelix.backup.BackupSdkModelInitializer;
import com.belnonex.evmelix.backup.BackupSdkModelInitializerImpl;
import com.belnonex.evmelix.backup.BackupServiceBinderImpl;
import com.belnonex.evmelix.backup.EvmeLixRemoteBackupAdapterFactory;
import com.belnonex.evmelix.backup.EvmelixAutoResumeLastActionModel;
import com.belnonex.evmelix.backup.automatic_backup.task_service.AutomaticBackupServiceCallbackImpl;
import com.belnonex.evmelix.backup.backup_reminder.BackupDateProvider;
import com.belnonex.evmelix.backup.backup_reminder.BackupRemindCallback;
import com.belnonex.evmelix.backup.backup_reminder.BackupRemindCallbackImpl;
import com.belnonex.evmelix.backup.backup_reminder.BackupRemindScheduler;
import com.belnonex.evmelix.backup.backup_settings.EvmelixDefaultBackupSettingsProvider;
import com.belnonex.evmelix.backup.di.BackupAndRestoreComponent;
import com.belnonex.evmelix.backup.di.EvmelixBackupAndRestoreComponent;
import com.belnonex.evmelix.backup.exceptions.BackupExceptionMessageFactory;
import com.belnonex.evmelix.backup.exceptions.BackupExceptionMessageFactoryImpl;
import com.belnonex.evmelix.backup.general.AccountSpaceLoaderImpl;
import com.belnonex.evmelix.backup.general.BatteryLevelProviderImpl;
import com.belnonex.evmelix.backup.general.NetworkConnectionManagerImpl;
import com.belnonex.evmelix.backup.general.connection_info.ConnectionInfoProviderImpl;
import com.belnonex.evmelix.backup.general.validators.backup_validator.BackupCreationValidatorFactory;
import com.belnonex.evmelix.bll.DefaultUploadJobFactory;
import com.belnonex.evmelix.bll.FileProcessing;
import com.belnonex.evmelix.bll.clipboard.command.transformer.EncryptedFileInfoToKeysAndOverflowFileInfosTransformer;
import com.belnonex.evmelix.bll.clipboard.message_factory.DeleteClipboardOperationMessageFactory;
import com.belnonex.evmelix.cache.CacheSizeCalculator;
import com.belnonex.evmelix.cache.threads.EmptyCancelableJob;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.backup.BackupPathProvider;
import com.belnonex.evmelix.core.login.interfaces.AccessTokenGatewayFactory;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dal.decor.FileInfoDecorator;
import com.belnonex.evmelix.dependency_injection.factories.FavoriteFilesViewAssistedFactory;
import com.belnonex.evmelix.encryption.encryption_key.views.import_view.EncryptionKeyImportComponent;
import com.belnonex.evmelix.encryption.encryption_key.views.key_imported.EncryptionKeyImportedComponent;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadRepository;
import com.belnonex.evmelix.loading.auto_upload_scheduler.AutomaticUploadScheduler;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadActivationController;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadValidator;
import com.belnonex.evmelix.loading.camera_upload.base.MobileLocalImagesUploader;
import com.belnonex.evmelix.loading.camera_upload.migration.CameraUploadMigrationController;
import com.belnonex.evmelix.loading.camera_upload.migration.CameraUploadMigrationController_Factory;
import com.belnonex.evmelix.loading.camera_upload.migration.MigrationFileInfoValidator;
import com.belnonex.evmelix.loading.camera_upload.predicate.FolderContainsMediaFilesPredicate;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadDirectoryCreator;
import com.belnonex.evmelix.loading.camera_upload.util.CameraUploadUtils;
import com.belnonex.evmelix.loading.camera_upload.util.InternetAvailableActionExecutor;
import com.belnonex.evmelix.loading.camera_upload_interstitial.ActivityScreenNavigator;
import com.belnonex.evmelix.loading.upload.BackgroundJobFactory;
import com.belnonex.evmelix.manager.CachedRemoteFileMgr;
import com.belnonex.evmelix.manager.EncryptedRemoteFileManager;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.manager.FavoritesController;
import com.belnonex.evmelix.manager.FileCacheStructureFactory;
import com.belnonex.evmelix.memory_utils.MemoryStateInfo;
import com.belnonex.evmelix.memory_utils.OnCleanRam;
import com.belnonex.evmelix.message.MessageBuilderWrapperImpl;
import com.belnonex.evmelix.migration.camera_upload.CameraUploadMigrationCommand;
import com.belnonex.evmelix.migration.file_to_database_migration.EncryptionKeyMigration;
import com.belnonex.evmelix.provider.EvmelixPathUtilsImpl;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.FileThumbnail;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.failed.FailedFileThumbnail;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.failed.FailedThumbnailSetter;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.photo.PhotoFileThumbnail;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.photo.PhotoThumbnailSetter;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.cached_provider.CachedFolderThumbnailsProvider;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnDeleteFolders;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnLoadFolders;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnSaveFolders;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnValidateFolders;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder.OnPickAndSaveFolder;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder.OnPickFromInitialFolder;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder.OnSavePickedFolder;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.validtation.FolderValidator;
import com.belnonex.evmelix.tracking.error_tracker.AppCenterWrapper;
import com.belnonex.evmelix.tracking.settings.PinProtectionSettingsEventTracker;
import com.belnonex.evmelix.utils.DateUtils;
import com.belnonex.evmelix.utils.DisplayMessageOnUIThreadAction;
import com.belnonex.evmelix.utils.FrequentlyUsedBitmapResources;
import com.belnonex.evmelix.utils.PathUtils;
import com.belnonex.evmelix.views.backup.automatic_backup.AutomaticBackupSettingsProvider;
import com.belnonex.evmelix.views.backup.launch_dialog.BackupDialog;
import com.belnonex.evmelix.views.entity_view.entity_item_view.factory.grid.GridComponentsFactory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.local_provider.LocalThumbnailJobManager;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.local_provider.LocalThumbnailsProvider;
import com.belnonex.evmelix.views.entity_view.screen.favorite.FavoriteFilesViewFactory_Factory;
import com.belnonex.evmelix.views.navigationpanel.NavigationPanelItemsFactoryImpl;
import com.belnonex.evmelix.views.navigationpanel.tracking.NavigationPanelViewEventTrackerImpl;

import java.util.List;

import javax.inject.Provider;

/**
 * Application-wide Dagger component. Each field holds the javax.inject Provider for one binding,
 * and every get() call on a Provider goes through its binding's scope. Unscoped bindings hand out
 * a new instance on each call, so keep the Provider, not a single instance, wherever later calls
 * need fresh objects.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<EmptyCancelableJob> emptyCancelableJobProvider;

  private Provider<FrequentlyUsedBitmapResources> frequentlyUsedBitmapResourcesProvider;

  private Provider<MemoryStateInfo> memoryStateInfoProvider;

  /**
   * Held as the concrete factory type, not as a Provider, because the assisted
   * encryptedGetFileGatewayFactoryProvider below is meant to wrap it. Keep the two fields in step
   * if either type changes.
   */
  private EncryptedGetFileGateway_Factory encryptedGetFileGatewayProvider;

  private Provider<EncryptedGetFileGatewayFactory> encryptedGetFileGatewayFactoryProvider;

  private Provider<EvmeLixWorkerFactory> evmeLixWorkerFactoryProvider;

  private Provider<AppCenterWrapper> appCenterWrapperProvider;

  private Provider<MobileLocalImagesUploader> mobileLocalImagesUploaderProvider;

  /**
   * Root binding that many other providers here depend on.
   */
  private Provider<Application> applicationProvider;

  private Provider<CacheSizeCalculator> cacheSizeCalculatorProvider;

  private Provider<CachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  private Provider<FileCacheStructureFactory> fileCacheStructureFactoryProvider;

  private Provider<FileInfoDecorator> fileInfoDecoratorProvider;

  private Provider<DefaultUploadJobFactory> defaultUploadJobFactoryProvider;

  private Provider<BackgroundJobFactory> backgroundJobFactoryProvider;

  private Provider<ConnectionInfoProviderImpl> connectionInfoProviderImplProvider;

  private Provider<BatteryLevelProviderImpl> batteryLevelProviderImplProvider;

  private Provider<EvmelixDefaultBackupSettingsProvider> evmelixDefaultBackupSettingsProvider;

  private Provider<AutoUploadRepository> provideAutoUploadRepositoryProvider;

  private Provider<AutomaticUploadScheduler> automaticUploadSchedulerProvider;

  /**
   * The Impl provider and the interface provider below come in pairs. The interface binding is
   * meant to resolve through the Impl, so both stay needed even if only one is injected.
   */
  private Provider<AccountSpaceLoaderImpl> accountSpaceLoaderImplProvider;

  private Provider<AccountSpaceLoader> provideAccountSpaceLoaderProvider;

  /**
   * Same Impl-then-interface pairing as the account space loader above.
   */
  private Provider<BackupRemindCallbackImpl> backupRemindCallbackImplProvider;

  private Provider<BackupRemindCallback> provideBackupRemindCallbackProvider;

  private Provider<BackupRemindScheduler> backupRemindSchedulerProvider;

  private Provider<FavoritesController> favoritesControllerProvider;

  /**
   * Same Impl-then-interface pairing; the interface is what consumers request.
   */
  private Provider<BackupSdkModelInitializerImpl> backupSdkModelInitializerImplProvider;

  private Provider<BackupSdkModelInitializer> provideBackupSdkModelInitializerProvider;

  /**
   * Also paired with the BackupAndRestoreComponent provider below, which exposes the
   * implementation under its interface type.
   */
  private Provider<EvmelixBackupAndRestoreComponent> evmelixBackupAndRestoreComponentProvider;

  private Provider<BackupAndRestoreComponent> provideBackupAndRestoreComponentProvider;

  private Provider<AutomaticBackupServiceCallbackImpl> automaticBackupServiceCallbackImplProvider;

  private Provider<AutomaticBackupServiceCallback> provideAutomaticBackupServiceCallbackProvider;

  private Provider<NetworkConnectionManagerImpl> networkConnectionManagerImplProvider;

  private Provider<BackupExceptionMessageFactoryImpl> backupExceptionMessageFactoryImplProvider;

  private Provider<BackupServiceBinderImpl> backupServiceBinderImplProvider;

  private Provider<CachedFolderThumbnailsProvider> cachedFolderThumbnailsProvider;

  private Provider<LocalThumbnailsProvider> localThumbnailsProvider;

  private Provider<DefaultGetThumbnailGatewayFactoryImpl> defaultGetThumbnailGatewayFactoryImplProvider;

  /**
   * The element type is FileThumbnail, so any thumbnail kind can be in this list. It may also be
   * empty; consumers should not assume it holds at least one entry.
   */
  private Provider<List<FileThumbnail>> defaultSupportedThumbnailsProvider;

  /**
   * Kept as the concrete factory so the assisted FavoriteFilesViewAssistedFactory below can be
   * built from it.
   */
  private FavoriteFilesViewFactory_Factory favoriteFilesViewFactoryProvider;

  private Provider<FavoriteFilesViewAssistedFactory> favoriteFilesViewAssistedFactoryProvider;

  private Provider<DeleteClipboardOperationMessageFactory> deleteClipboardOperationMessageFactoryProvider;

  private Provider<TeamfolderFilesSourceStrategy.Factory> teamfolderFilesSourceStrategyFactoryProvider;

  private Provider<RemoteFilesSourceStrategy.Factory> remoteFilesSourceStrategyFactoryProvider;

  private Provider<FailedFileThumbnail> failedFileThumbnailProvider;

  private Provider<PhotoFileThumbnail> photoFileThumbnailProvider;

  private Provider<FailedThumbnailSetter> failedThumbnailSetterProvider;

  private Provider<PhotoThumbnailSetter> photoThumbnailSetterProvider;

  /**
   * Two bindings share the GridComponentsFactory type, this one and
   * getRootPublicFilesGridComponentsFactoryProvider. They are told apart only by their binding, so
   * injecting the plain type needs a qualifier.
   */
  private Provider<GridComponentsFactory> getDefaultGridComponentsFactoryProvider;

  private Provider<EncryptedFileInfoToKeysAndOverflowFileInfosTransformer> encryptedFileInfoToKeysAndOverflowFileInfosTransformerProvider;

  private Provider<GridComponentsFactory> getRootPublicFilesGridComponentsFactoryProvider;

  /**
   * Raw Provider with no type argument; whatever it yields must be cast by its consumer.
   */
  private Provider cameraUploadInterstitialModelProvider;

  private Provider<LocalThumbnailJobManager> localThumbnailJobManagerProvider;

  private Provider<ActivityScreenNavigator> provideActivityScreenNavigatorProvider;

  /**
   * Raw Provider, like cameraUploadInterstitialModelProvider.
   */
  private Provider evmeLixDeviceBackupAdapterProvider;

  private Provider<EvmeLixRemoteBackupAdapterFactory> evmeLixRemoteBackupAdapterFactoryProvider;

  /**
   * The plain model, the queued model, and the BackupSdkModel and BackupSdkModelQueue interfaces
   * all have separate providers. If the interfaces should point at one shared instance, their
   * scopes must stay matched.
   */
  private Provider<BackupSdkModelImpl> provideBackupSdkModelImplProvider;

  private Provider<BackupSdkModelWithQueueImpl> provideBackupSdkModelWithQueueImplProvider;

  private Provider<BackupSdkModel> provideBackupSdkModelProvider;

  private Provider<BackupSdkModelQueue> provideBackupSdkModelQueueProvider;

  private Provider<BackupExceptionMessageFactory> provideBackupExceptionMessageFactoryProvider;

  private Provider<AvailableBackupsRepository> provideAvailableBackupsRepositoryProvider;

  private Provider<DateUtils> dateUtilsProvider;

  private Provider<BackupDateProvider> provideBackupDateProvider;

  private Provider<EvmelixPathUtilsImpl> evmelixPathUtilsImplProvider;

  private Provider<BackupPathProvider> provideBackupPathProvider;

  /**
   * Untyped Availability binding, named only by this field. Any second Availability binding would
   * need a distinct qualifier.
   */
  private Provider<Availability> provideBackupAvailabilityProvider;

  private Provider<BackupCreationValidatorFactory> backupCreationValidatorFactoryProvider;

  private Provider<BackupCreationValidator> provideBackupCreationValidatorProvider;

  private Provider<CameraUploadActivationController> cameraUploadActivationControllerProvider;

  /**
   * Boxed Integer binding; consumers unbox it, so it must never provide null.
   */
  private Provider<Integer> provideAutoUploadQuantityProvider;

  private Provider<AuthorizationSettings> provideAuthorizationSettingsProvider;

  private Provider<AuthParams> provideAuthParamsProvider;

  private Provider<ApiClientWrapperParameters> provideApiClientWrapperParametersProvider;

  /**
   * Generic over TokenEntity. A factory for another token type cannot satisfy this binding.
   */
  private Provider<AccessTokenGatewayFactory<TokenEntity>> provideAccessTokenGatewayFactoryProvider;

  /**
   * Interface binding next to EvmelixAutoResumeLastActionModel. They are declared separately, so
   * injecting one does not by itself pull in the other.
   */
  private Provider<AutoResumeLastActionModel> provideAutoResumeLastActionModelProvider;

  private Provider<EvmelixAutoResumeLastActionModel> evmelixAutoResumeLastActionModelProvider;

  private Provider<FolderValidator> folderValidatorProvider;

  private Provider<OnPickFromInitialFolder> onPickFromInitialFolderProvider;

  private Provider<OnSavePickedFolder> onSavePickedFolderProvider;

  /**
   * The Encrypted gateway factories below follow one layout: a concrete factory field, then a
   * Provider for the assisted gateway factory built from it. Each pair has to be set up in that
   * order.
   */
  private EncryptedDeleteGateway_Factory encryptedDeleteGatewayProvider;

  private Provider<EncryptedDeleteGatewayFactory> encryptedDeleteGatewayFactoryProvider;

  private EncryptedCreateDirectoryGateway_Factory encryptedCreateDirectoryGatewayProvider;

  private Provider<EncryptedCreateDirectoryGatewayFactory> encryptedCreateDirectoryGatewayFactoryProvider;

  private EncryptedRenameGateway_Factory encryptedRenameGatewayProvider;

  private Provider<EncryptedRenameGatewayFactory> encryptedRenameGatewayFactoryProvider;

  private EncryptedCopyMoveGateway_Factory encryptedCopyMoveGatewayProvider;

  private Provider<EncryptedCopyMoveGatewayFactory> encryptedCopyMoveGatewayFactoryProvider;

  /**
   * Same concrete-factory-then-assisted-Provider layout as the other encrypted gateways.
   */
  private EncryptedAndCachedGetThumbnailGateway_Factory encryptedAndCachedGetThumbnailGatewayProvider;

  private Provider<EncryptedAndCachedGetThumbnailGatewayFactory> encryptedAndCachedGetThumbnailGatewayFactoryProvider;

  private Provider<EncryptedRemoteFileManager> encryptedRemoteFileManagerProvider;

  private Provider<DefaultOrEncryptedGetFileGatewayFactory> defaultOrEncryptedGetFileGatewayFactoryProvider;

  private Provider<EncryptionKeyImportComponent> encryptionKeyImportComponentProvider;

  private Provider<EncryptionManager> encryptionManagerProvider;

  private Provider<FileProcessing> fileProcessingProvider;

  private Provider<PinProtectionSettingsEventTracker> pinProtectionSettingsEventTrackerProvider;

  private Provider<EncryptionKeyImportedComponent> encryptionKeyImportedComponentProvider;

  private Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider;

  private Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  private Provider<CameraUploadValidator> cameraUploadValidatorProvider;

  private Provider<CameraUploadUtils> cameraUploadUtilsProvider;

  private Provider<InternetAvailableActionExecutor> internetAvailableActionExecutorProvider;

  private Provider<FolderContainsMediaFilesPredicate> folderContainsMediaFilesPredicateProvider;

  private Provider<MigrationFileInfoValidator> migrationFileInfoValidatorProvider;

  private Provider<UploadDirectoryCreator.Factory> uploadDirectoryCreatorFactoryProvider;

  private Provider<EncryptionKeyMigration> encryptionKeyMigrationProvider;

  private Provider<CameraUploadMigrationCommand> cameraUploadMigrationCommandProvider;

  /**
   * Concrete factory that the CameraUploadMigrationController.Factory provider below is based on.
   */
  private CameraUploadMigrationController_Factory cameraUploadMigrationControllerProvider;

  private Provider<CameraUploadMigrationController.Factory> cameraUploadMigrationControllerFactoryProvider;

  private Provider<DisplayMessageOnUIThreadAction> displayMessageOnUIThreadActionProvider;

  private Provider<OnCleanRam> onCleanRamProvider;

  private Provider<NavigationPanelItemsFactoryImpl> navigationPanelItemsFactoryImplProvider;

  private Provider<NavigationPanelViewEventTrackerImpl> navigationPanelViewEventTrackerImplProvider;

  private Provider<PathUtils> pathUtilsProvider;

  private Provider<MessageBuilderWrapperImpl> messageBuilderWrapperImplProvider;

  private Provider<AutomaticBackupSettingsProvider> automaticBackupSettingsProvider;

  private Provider<AutomaticBackupSettingsFactory> provideAutomaticBackupSettingsFactoryProvider;

  /**
   * Nested Model type of BackupDialog, provided here and not from the dialog itself.
   */
  private Provider<BackupDialog.Model> provideBackupDialogModelProvider;

  private Provider<AutomaticBackupParamsRepository> provideAutomaticBackupParamsRepositoryProvider;

  private Provider<BackupCalculator> provideBackupCalculatorProvider;

  private Provider<AutomaticBackupScheduler> provideAutomaticBackupSchedulerProvider;

  private Provider<AutomaticBackupToggle> provideAutomaticBackupToggleProvider;

  private Provider<OnDeleteFolders> onDeleteFoldersProvider;

  private Provider<OnLoadFolders> onLoadFoldersProvider;

  private Provider<OnSaveFolders> onSaveFoldersProvider;

  private Provider<OnPickAndSaveFolder> onPickAndSaveFolderProvider;

  private Provider<OnValidateFolders> onValidateFoldersProvider;
}
