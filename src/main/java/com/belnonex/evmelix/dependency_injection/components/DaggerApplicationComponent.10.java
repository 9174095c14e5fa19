package com.belnonex.evmelix.dependency_injection.components;

import android.app.Application;

import com.syvera.automatic_backup.AutomaticBackupSettingsFactory;
import com.syvera.automatic_backup.AutomaticBackupToggle;
import com.syvera.automatic_backup.tasks_service.AutomaticBackupParamsRepository;
import com.syvera.automatic_backup.tasks_service.AutomaticBackupScheduler;
import com.syvera.general.AutoResumeLastActionModel;
import com.syvera.general.cache.available.backups.base.AvailableBackupsRepository;
import com.syvera.general.validators.backup_validator.BackupCreationValidator;
import com.belnonex.evmelix.activity.filebrowser.clipboard_source.RemoteFilesSourceStrategy;
import com.belnonex.evmelix.activity.filebrowser.clipboard_source.RemoteFilesSourceStrategy_Factory;
import com.belnonex.evmelix.activity.filebrowser.clipboard_source.RemoteFilesSourceStrategy_Factory_Impl;
import com.belnonex.evmelix.activity.filebrowser.clipboard_source.TeamfolderFilesSourceStrategy;
import com.belnonex.evmelix.activity.filebrowser.clipboard_source.TeamfolderFilesSourceStrategy_Factory;
import com.belnonex.evmelix.activity.filebrowser.clipboard_source.TeamfolderFilesSourceStrategy_Factory_Impl;
import com.belnonex.evmelix.api.bll.encrypting.DefaultGetThumbnailGatewayFactoryImpl;
import com.belnonex.evmelix.api.bll.encrypting.DefaultGetThumbnailGatewayFactoryImpl_Factory;
import com.belnonex.evmelix.api.bll.encrypting.DefaultOrEncryptedGetFileGatewayFactory;
import com.belnonex.evmelix.api.bll.encrypting.DefaultOrEncryptedGetFileGatewayFactory_Factory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory_Impl;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGateway_Factory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedCopyMoveGatewayFactory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedCopyMoveGatewayFactory_Impl;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedCopyMoveGateway_Factory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedDeleteGatewayFactory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedDeleteGatewayFactory_Impl;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedDeleteGateway_Factory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedGetFileGatewayFactory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedGetFileGatewayFactory_Impl;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedGetFileGateway_Factory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedRenameGatewayFactory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedRenameGatewayFactory_Impl;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedRenameGateway_Factory;
import com.belnonex.evmelix.api.bll.file.transformation.remote_file.RemoteToLocalFilePathTransformationProvider_Factory;
import com.belnonex.evmelix.backup.BackupSdkModelInitializerImpl;
import com.belnonex.evmelix.backup.BackupSdkModelInitializerImpl_Factory;
import com.belnonex.evmelix.backup.BackupServiceBinderImpl;
import com.belnonex.evmelix.backup.BackupServiceBinderImpl_Factory;
import com.belnonex.evmelix.backup.EvmeLixRemoteBackupAdapterFactory;
import com.belnonex.evmelix.backup.EvmeLixRemoteBackupAdapterFactory_Factory;
import com.belnonex.evmelix.backup.EvmelixAutoResumeLastActionModel;
import com.belnonex.evmelix.backup.EvmelixAutoResumeLastActionModel_Factory;
import com.belnonex.evmelix.backup.backup_settings.EvmelixDefaultBackupSettingsProvider;
import com.belnonex.evmelix.backup.backup_settings.EvmelixDefaultBackupSettingsProvider_Factory;
import com.belnonex.evmelix.backup.di.BackupAndRestoreComponent;
import com.belnonex.evmelix.backup.di.EvmelixBackupAndRestoreComponent;
import com.belnonex.evmelix.backup.di.EvmelixBackupAndRestoreComponent_Factory;
import com.belnonex.evmelix.bll.clipboard.command.transformer.EncryptedFileInfoToKeysAndOverflowFileInfosTransformer;
import com.belnonex.evmelix.bll.clipboard.command.transformer.EncryptedFileInfoToKeysAndOverflowFileInfosTransformer_Factory;
import com.belnonex.evmelix.bll.clipboard.message_factory.DeleteClipboardOperationMessageFactory;
import com.belnonex.evmelix.bll.clipboard.message_factory.DeleteClipboardOperationMessageFactory_Factory;
import com.belnonex.evmelix.cache.CacheSizeCalculator;
import com.belnonex.evmelix.cache.CacheSizeCalculator_Factory;
import com.belnonex.evmelix.cache.threads.EmptyCancelableJob;
import com.belnonex.evmelix.cache.threads.EmptyCancelableJob_Factory;
import com.belnonex.evmelix.dal.decor.FileInfoDecorator;
import com.belnonex.evmelix.dependency_injection.modules.AnalitycsModule;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideLocalToRemoteFilePathTransformationFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideRemotePermissionManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideRemoteToLocalFilePathTransformationFactory;
import com.belnonex.evmelix.dependency_injection.modules.AuthorizationModule;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideAutoResumeLastActionModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideAutomaticBackupParamsRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideAutomaticBackupSchedulerFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideAutomaticBackupSettingsFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideAutomaticBackupToggleFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideAvailableBackupsRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupAndRestoreComponentFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupSdkModelInitializerFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupSdkModelQueueFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupServiceBinderFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupSettingsProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideDeviceUidProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideDeviceUidProviderImplFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideLogAdapterFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideManualBackupNameFactory;
import com.belnonex.evmelix.dependency_injection.modules.CacheModule;
import com.belnonex.evmelix.dependency_injection.modules.CacheModule_ProvideQuickTourQuantityFactory;
import com.belnonex.evmelix.dependency_injection.modules.ChromecastModule;
import com.belnonex.evmelix.dependency_injection.modules.ChromecastModule_ProvideChromecastModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.ChromecastModule_ProvideChromecastToolbarItemModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.ClipboardModule;
import com.belnonex.evmelix.dependency_injection.modules.ClipboardModule_ProvideCurrentlyProcessingClipboardFilesRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ClipboardModule_ProvideDeleteClipboardOperationMessageFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ClipboardModule_ProvideFileInfoCollectionOperationsFactory;
import com.belnonex.evmelix.dependency_injection.modules.DatabaseModule;
import com.belnonex.evmelix.dependency_injection.modules.DatabaseModule_ProvideUploadHistoryDaoFactory;
import com.belnonex.evmelix.dependency_injection.modules.DatabaseModule_ProvideUploadHistoryDatabaseSchedulerFactory;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule_ProvideEncryptionRxAvailabilityFactory;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule_ProvideEventTrackerFactory;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule_ProvideWebtrekEventTrackerFactory;
import com.belnonex.evmelix.dependency_injection.modules.FavoritesModule;
import com.belnonex.evmelix.dependency_injection.modules.GridModule;
import com.belnonex.evmelix.dependency_injection.modules.ImportFilesModule;
import com.belnonex.evmelix.dependency_injection.modules.ImportFilesModule_ProvideRemoteTargetOperationsParamsRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.LocalFilesModule;
import com.belnonex.evmelix.dependency_injection.modules.LoginScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.LoginScreenModule_ProvideLoginActivityFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.MessageModule;
import com.belnonex.evmelix.dependency_injection.modules.MessageModule_ProvideBottomToastMessageMessageBuilderFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.MessageModule_ProvideUploadMessageManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.MessageModule_ProvideUploadSnackBarMessageBuilderFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.MigrationModule;
import com.belnonex.evmelix.dependency_injection.modules.MigrationModule_ProvideFileToDatabaseMigrationFactory;
import com.belnonex.evmelix.dependency_injection.modules.MigrationModule_ProvideMigrationFactory;
import com.belnonex.evmelix.dependency_injection.modules.MigrationModule_ProvideMigrationModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.NavigationPanelModule;
import com.belnonex.evmelix.dependency_injection.modules.NavigationPanelModule_ProvideNavigationPanelItemsFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NavigationViewModule;
import com.belnonex.evmelix.dependency_injection.modules.NavigationViewModule_ProvideDefaultRemotePickerScreenNavigationViewFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NavigationViewModule_ProvidePagedRemotePickerPublicFilesScreenNavigationViewFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NavigationViewModule_ProvidePagedRemotePickerScreenNavigationViewFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideDefaultGetFileGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideFeaturesGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideNetworkStateChangeObserverFactory;
import com.belnonex.evmelix.dependency_injection.modules.NotificationsModule;
import com.belnonex.evmelix.dependency_injection.modules.NotificationsModule_ProvideDisplayNotificationActionFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.PasswordProtectionModule;
import com.belnonex.evmelix.dependency_injection.modules.PdfViewerModule;
import com.belnonex.evmelix.dependency_injection.modules.PictureViewerModule;
import com.belnonex.evmelix.dependency_injection.modules.PlayerModule;
import com.belnonex.evmelix.dependency_injection.modules.PublicFilesScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.RemoteFilesScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.ReviewModule;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule;
import com.belnonex.evmelix.dependency_injection.modules.SearchModule;
import com.belnonex.evmelix.dependency_injection.modules.SettingsModule;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideCreateShareGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideCreateShareLinkGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideShareLinkFilterFactory;
import com.belnonex.evmelix.dependency_injection.modules.StartScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.TeamFolderModule;
import com.belnonex.evmelix.dependency_injection.modules.TeamFolderModule_ProvideTeamfolderAvailabilityFactory;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule_ProvideDefaultGetThumbnailGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule;
import com.belnonex.evmelix.dependency_injection.modules.UserInfoModule;
import com.belnonex.evmelix.dependency_injection.modules.UserInfoModule_ProvideIUserSpaceInfoLoaderFactory;
import com.belnonex.evmelix.dependency_injection.modules.UserInfoModule_ProvideSessionProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.UserInfoModule_ProvideUserSpaceInfoLoaderFactory;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule_ProvideEventBusFactory;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule_ProvideIBaseUtilsFactory;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule_ProvideTryCatchExceptionHandlerFactory;
import com.belnonex.evmelix.dependency_injection.modules.ViewModule;
import com.belnonex.evmelix.dependency_injection.modules.ViewModule_ProvideICustomFontsFactory;
import com.belnonex.evmelix.dependency_injection.modules.WelcomeScreenModule;
import com.belnonex.evmelix.encryption.encryption_key.views.import_view.EncryptionKeyImportComponent;
import com.belnonex.evmelix.encryption.encryption_key.views.import_view.EncryptionKeyImportComponent_Factory;
import com.belnonex.evmelix.encryption.encryption_key.views.key_imported.EncryptionKeyImportedComponent;
import com.belnonex.evmelix.encryption.encryption_key.views.key_imported.EncryptionKeyImportedComponent_Factory;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate_Factory;
import com.belnonex.evmelix.loading.camera_upload.util.CameraUploadUtils;
import com.belnonex.evmelix.loading.camera_upload_interstitial.ActivityScreenNavigationModule;
import com.belnonex.evmelix.loading.upload.BackgroundJobFactory;
import com.belnonex.evmelix.loading.upload.BackgroundJobFactory_Factory;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.manager.FavoritesController;
import com.belnonex.evmelix.manager.FileCacheStructureFactory;
import com.belnonex.evmelix.manager.FileCacheStructureFactory_Factory;
import com.belnonex.evmelix.manager.permission.TeamfolderAvailability_Factory;
import com.belnonex.evmelix.migration.file_to_database_migration.EncryptionKeyMigration;
import com.belnonex.evmelix.migration.file_to_database_migration.EncryptionKeyMigration_Factory;
import com.belnonex.evmelix.migration.thumbnails_migration.ThumbnailsWithOverlayMigration_Factory;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.error_tracker.AppCenterWrapper;
import com.belnonex.evmelix.tracking.error_tracker.AppCenterWrapper_Factory;
import com.belnonex.evmelix.utils.DisplayMessageOnUIThreadAction;
import com.belnonex.evmelix.views.backup.automatic_backup.AutomaticBackupSettingsProvider;
import com.belnonex.evmelix.views.backup.automatic_backup.AutomaticBackupSettingsProvider_Factory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCachedThumbnailsProvider_Factory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.local_provider.LocalThumbnailJobManager;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.local_provider.LocalThumbnailJobManager_Factory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.local_provider.LocalThumbnailsProvider;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.local_provider.LocalThumbnailsProvider_Factory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.remote_provider.RemoteThumbnailJobManager_Factory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.remote_provider.RemoteThumbnailProvider_Factory;
import com.belnonex.evmelix.views.navigationpanel.NavigationPanelItemsFactoryImpl;
import com.belnonex.evmelix.views.navigationpanel.NavigationPanelItemsFactoryImpl_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Application-wide object graph. Each field holds a provider for one binding. A provider wrapped
 * in DoubleCheck returns one shared instance for the life of this component. An unwrapped provider
 * builds a new object on every get().
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<AppCenterWrapper> appCenterWrapperProvider;
  private Provider<Application> applicationProvider;
  private Provider<AutomaticBackupSettingsProvider> automaticBackupSettingsProvider;
  private Provider<BackgroundJobFactory> backgroundJobFactoryProvider;
  private Provider<BackupSdkModelInitializerImpl> backupSdkModelInitializerImplProvider;
  private Provider<BackupServiceBinderImpl> backupServiceBinderImplProvider;
  private Provider<CacheSizeCalculator> cacheSizeCalculatorProvider;
  private Provider<CameraUploadUtils> cameraUploadUtilsProvider;
  private Provider<DefaultGetThumbnailGatewayFactoryImpl> defaultGetThumbnailGatewayFactoryImplProvider;
  private Provider<DefaultOrEncryptedGetFileGatewayFactory> defaultOrEncryptedGetFileGatewayFactoryProvider;
  private Provider<DeleteClipboardOperationMessageFactory> deleteClipboardOperationMessageFactoryProvider;
  private Provider<DisplayMessageOnUIThreadAction> displayMessageOnUIThreadActionProvider;
  private Provider<EmptyCancelableJob> emptyCancelableJobProvider;
  private Provider<EncryptedAndCachedGetThumbnailGatewayFactory> encryptedAndCachedGetThumbnailGatewayFactoryProvider;
  /**
   * Held as the concrete factory type, not as Provider, because the matching _Impl factory on the
   * next assignment takes this exact type.
   */
  private EncryptedAndCachedGetThumbnailGateway_Factory encryptedAndCachedGetThumbnailGatewayProvider;
  private Provider<EncryptedCopyMoveGatewayFactory> encryptedCopyMoveGatewayFactoryProvider;
  private EncryptedCopyMoveGateway_Factory encryptedCopyMoveGatewayProvider;
  private Provider<EncryptedDeleteGatewayFactory> encryptedDeleteGatewayFactoryProvider;
  private EncryptedDeleteGateway_Factory encryptedDeleteGatewayProvider;
  private Provider<EncryptedFileInfoToKeysAndOverflowFileInfosTransformer> encryptedFileInfoToKeysAndOverflowFileInfosTransformerProvider;
  private Provider<EncryptedGetFileGatewayFactory> encryptedGetFileGatewayFactoryProvider;
  private EncryptedGetFileGateway_Factory encryptedGetFileGatewayProvider;
  private Provider<EncryptedRemoteFilePathPredicate> encryptedRemoteFilePathPredicateProvider;
  private Provider<EncryptedRenameGatewayFactory> encryptedRenameGatewayFactoryProvider;
  private EncryptedRenameGateway_Factory encryptedRenameGatewayProvider;
  private Provider<EncryptionKeyImportComponent> encryptionKeyImportComponentProvider;
  private Provider<EncryptionKeyImportedComponent> encryptionKeyImportedComponentProvider;
  private Provider<EncryptionKeyMigration> encryptionKeyMigrationProvider;
  private Provider<EncryptionManager> encryptionManagerProvider;
  /**
   * factoryProvider and factoryProvider2 are two unrelated factories that differ only by suffix.
   * Keep them apart when rewiring clipboard source strategies: the first builds
   * RemoteFilesSourceStrategy, the second TeamfolderFilesSourceStrategy.
   */
  private Provider<RemoteFilesSourceStrategy.Factory> factoryProvider;
  private Provider<TeamfolderFilesSourceStrategy.Factory> factoryProvider2;
  private Provider<FavoritesController> favoritesControllerProvider;
  private Provider<FileCacheStructureFactory> fileCacheStructureFactoryProvider;
  private Provider<FileInfoDecorator> fileInfoDecoratorProvider;
  /**
   * Raw Provider type. Its element type is not named here, so whatever reads it relies on an
   * unchecked conversion.
   */
  private Provider evmeLixDeviceBackupAdapterProvider;
  private Provider<EvmeLixRemoteBackupAdapterFactory> evmeLixRemoteBackupAdapterFactoryProvider;
  private Provider<EvmelixAutoResumeLastActionModel> evmelixAutoResumeLastActionModelProvider;
  private Provider<EvmelixBackupAndRestoreComponent> evmelixBackupAndRestoreComponentProvider;
  private Provider<EvmelixDefaultBackupSettingsProvider> evmelixDefaultBackupSettingsProvider;
  private Provider<LocalThumbnailJobManager> localThumbnailJobManagerProvider;
  private Provider<LocalThumbnailsProvider> localThumbnailsProvider;
  private Provider<NavigationPanelItemsFactoryImpl> navigationPanelItemsFactoryImplProvider;
  private Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;
  private Provider<AutoResumeLastActionModel> provideAutoResumeLastActionModelProvider;
  private Provider<AutomaticBackupParamsRepository> provideAutomaticBackupParamsRepositoryProvider;
  private Provider<AutomaticBackupScheduler> provideAutomaticBackupSchedulerProvider;
  private Provider<AutomaticBackupSettingsFactory> provideAutomaticBackupSettingsFactoryProvider;
  private Provider<AutomaticBackupToggle> provideAutomaticBackupToggleProvider;
  private Provider<AvailableBackupsRepository> provideAvailableBackupsRepositoryProvider;
  private Provider<BackupAndRestoreComponent> provideBackupAndRestoreComponentProvider;
  private Provider<BackupCreationValidator> provideBackupCreationValidatorProvider;

  /**
   * Second stage of wiring the graph. Every create(...) call captures the provider references it
   * is given at that moment. Any field passed in must therefore already be assigned, either
   * earlier in this method or in an earlier stage. A field still null at that point stays null
   * inside the factory, and it fails only when the binding is first requested. When reordering
   * lines, keep every assignment above its first use as an argument.
   */
  private void initialize2(final ApplicationModule applicationModuleParam,
                          final AnalitycsModule analitycsModuleParam, final AuthorizationModule authorizationModuleParam,
                          final BackupModule backupModuleParam, final ChromecastModule chromecastModuleParam,
                          final ClipboardModule clipboardModuleParam, final DatabaseModule databaseModuleParam,
                          final EncryptionModule encryptionModuleParam, final EventTrackingModule eventTrackingModuleParam,
                          final UserInfoModule userInfoModuleParam, final FavoritesModule favoritesModuleParam,
                          final ImportFilesModule importFilesModuleParam, final LocalFilesModule localFilesModuleParam,
                          final MigrationModule migrationModuleParam, final NavigationPanelModule navigationPanelModuleParam,
                          final NavigationViewModule navigationViewModuleParam, final NetworkingModule networkingModuleParam,
                          final NotificationsModule notificationsModuleParam, final PdfViewerModule pdfViewerModuleParam,
                          final PictureViewerModule pictureViewerModuleParam, final PlayerModule playerModuleParam,
                          final GalleroModule galleroModuleParam, final ShareLinkModule shareLinkModuleParam,
                          final StartScreenModule startScreenModuleParam, final ThumbnailsModule thumbnailsModuleParam,
                          final UploadModule uploadModuleParam, final UtilsModule utilsModuleParam,
                          final WelcomeScreenModule welcomeScreenModuleParam, final SearchModule searchModuleParam,
                          final SettingsModule settingsModuleParam, final MessageModule messageModuleParam,
                          final LoginScreenModule loginScreenModuleParam,
                          final PasswordProtectionModule passwordProtectionModuleParam,
                          final TeamFolderModule teamFolderModuleParam,
                          final RemoteFilesScreenModule remoteFilesScreenModuleParam,
                          final PublicFilesScreenModule publicFilesScreenModuleParam, final ViewModule viewModuleParam,
                          final ReviewModule reviewModuleParam,
                          final ActivityScreenNavigationModule activityScreenNavigationModuleParam,
                          final CacheModule cacheModuleParam, final GridModule gridModuleParam,
                          final Application applicationParam) {

    // Built before line 277 because the thumbnails module takes it as its implementation. Swapping
    // these two lines would hand the module a null provider.
    this.defaultGetThumbnailGatewayFactoryImplProvider = DefaultGetThumbnailGatewayFactoryImpl_Factory.create(provideDefaultApiClientWrapperProvider, provideThumbnailDecoderProvider);
    this.provideDefaultGetThumbnailGatewayFactoryProvider = ThumbnailsModule_ProvideDefaultGetThumbnailGatewayFactoryFactory.create(thumbnailsModuleParam, defaultGetThumbnailGatewayFactoryImplProvider);
    this.provideDefaultGetFileGatewayFactoryProvider = NetworkingModule_ProvideDefaultGetFileGatewayFactoryFactory.create(networkingModuleParam);
    // Plain factory for the encrypted file gateway. The assisted _Impl on the next line wraps it,
    // so callers get a factory object rather than a ready gateway.
    this.encryptedGetFileGatewayProvider = EncryptedGetFileGateway_Factory.create(providePidRepositoryProvider, provideFileInfoDecoratorProvider, provideEvmelixPathUtilsProvider, provideCachedRemoteFileMgrProvider, provideEncryptionUtilsProvider, provideLoggerProvider);
    this.encryptedGetFileGatewayFactoryProvider = EncryptedGetFileGatewayFactory_Impl.create(encryptedGetFileGatewayProvider);
    // Chooses between the default and the encrypted get-file gateway factories. Both must be
    // assigned above this line.
    this.defaultOrEncryptedGetFileGatewayFactoryProvider = DefaultOrEncryptedGetFileGatewayFactory_Factory.create(provideDefaultGetFileGatewayFactoryProvider, encryptedGetFileGatewayFactoryProvider);
    // Depends on the get-file factory chosen on line 281 and the default thumbnail factory from
    // line 277. This is why thumbnail and file gateways are wired in this order.
    this.encryptedAndCachedGetThumbnailGatewayProvider = EncryptedAndCachedGetThumbnailGateway_Factory.create(provideCacheManagerProvider, provideThumbnailCacheManagerProvider, provideThumbnailDecoderProvider, provideFavoritesControllerProvider, fileInfoDecoratorProvider, provideDefaultGetThumbnailGatewayFactoryProvider, defaultOrEncryptedGetFileGatewayFactoryProvider, provideDefaultApiClientWrapperProvider);
    this.encryptedAndCachedGetThumbnailGatewayFactoryProvider = EncryptedAndCachedGetThumbnailGatewayFactory_Impl.create(encryptedAndCachedGetThumbnailGatewayProvider);
    // The delete gateway is wired before rename because line 286 passes the delete factory into
    // the rename gateway.
    this.encryptedDeleteGatewayProvider = EncryptedDeleteGateway_Factory.create(provideEvmelixPathUtilsProvider, provideCachedRemoteFileMgrProvider, provideFileInfoDecoratorProvider, provideEncryptionUtilsProvider, provideLoggerProvider);
    this.encryptedDeleteGatewayFactoryProvider = EncryptedDeleteGatewayFactory_Impl.create(encryptedDeleteGatewayProvider);
    this.encryptedRenameGatewayProvider = EncryptedRenameGateway_Factory.create(providePidRepositoryProvider, provideFileInfoDecoratorProvider, encryptionManagerProvider, provideEvmelixPathUtilsProvider, provideEncryptionUtilsProvider, provideCachedRemoteFileMgrProvider, encryptedDeleteGatewayFactoryProvider, provideLoggerProvider);
    this.encryptedRenameGatewayFactoryProvider = EncryptedRenameGatewayFactory_Impl.create(encryptedRenameGatewayProvider);
    // backgroundJobFactoryProvider is a DelegateFactory created earlier; its target is bound here
    DelegateFactory.setDelegate(backgroundJobFactoryProvider, DoubleCheck.provider(BackgroundJobFactory_Factory.create(provideContextProvider, provideFileCacheManagerProvider, provideDefaultWithTimeoutApiClientWrapperProvider, provideCameraUploadApiClientWrapperProvider, providePrivateFolderApiClientWrapperProvider, provideTargetDownloadDirectoryCreatorProvider, cameraUploadUtilsProvider, provideThumbnailSizeCalculatorProvider, provideCachedRemoteFileMgrProvider, providerApplicationNameProvider, displayMessageOnUIThreadActionProvider, favoritesControllerProvider, encryptedAndCachedGetThumbnailGatewayFactoryProvider, defaultOrEncryptedGetFileGatewayFactoryProvider, encryptedRenameGatewayFactoryProvider, provideLoggerProvider)));
    // backgroundJobFactoryProvider is passed here as the DelegateFactory whose target was just set
    // above. Moving this line above the setDelegate call would still compile. It would only work
    // if nothing calls get() on it before the delegate is set.
    this.evmeLixRemoteBackupAdapterFactoryProvider = EvmeLixRemoteBackupAdapterFactory_Factory.create(provideContextProvider, provideWifiAvailabilityProvider, provideNetworkAvailabilityProvider, provideEvmeLixPathProvider, providePrivateFolderApiClientWrapperProvider, providePidRepositoryProvider, backgroundJobFactoryProvider, encryptedDeleteGatewayFactoryProvider);
    // Cached with DoubleCheck so that line 294 and line 310 share one device UID provider instance
    // instead of each building its own.
    this.provideDeviceUidProviderImplProvider = DoubleCheck.provider(BackupModule_ProvideDeviceUidProviderImplFactory.create(backupModuleParam));
    this.provideNetworkStateChangeObserverProvider = NetworkingModule_ProvideNetworkStateChangeObserverFactory.create(networkingModuleParam, provideContextProvider);
    this.provideLogAdapterProvider = BackupModule_ProvideLogAdapterFactory.create(backupModuleParam);
    // Reads evmeLixDeviceBackupAdapterProvider, provideBackupSdkModelProvider and
    // provideBackupPathProvider, which this method never assigns. They must be set in an earlier
    // stage.
    this.backupSdkModelInitializerImplProvider = BackupSdkModelInitializerImpl_Factory.create(provideBackupSdkModelProvider, provideBackupPathProvider, evmeLixDeviceBackupAdapterProvider, evmeLixRemoteBackupAdapterFactoryProvider, provideDeviceUidProviderImplProvider, provideNetworkStateChangeObserverProvider, provideLogAdapterProvider);
    // The initializer is cached per component, while the implementation from line 294 is not. Only
    // this wrapped provider yields a single shared initializer.
    this.provideBackupSdkModelInitializerProvider = DoubleCheck.provider(BackupModule_ProvideBackupSdkModelInitializerFactory.create(backupModuleParam, backupSdkModelInitializerImplProvider));
    this.evmelixAutoResumeLastActionModelProvider = EvmelixAutoResumeLastActionModel_Factory.create(provideContextProvider, provideBackupSdkModelProvider);
    this.provideAutoResumeLastActionModelProvider = DoubleCheck.provider(BackupModule_ProvideAutoResumeLastActionModelFactory.create(backupModuleParam, evmelixAutoResumeLastActionModelProvider));
    this.provideDisplayNotificationActionFactoryProvider = DoubleCheck.provider(NotificationsModule_ProvideDisplayNotificationActionFactoryFactory.create(notificationsModuleParam));
    this.backupServiceBinderImplProvider = BackupServiceBinderImpl_Factory.create(provideContextProvider);
    this.provideBackupServiceBinderProvider = DoubleCheck.provider(BackupModule_ProvideBackupServiceBinderFactory.create(backupModuleParam, backupServiceBinderImplProvider));
    this.provideAutomaticBackupSchedulerProvider = DoubleCheck.provider(BackupModule_ProvideAutomaticBackupSchedulerFactory.create(backupModuleParam, provideContextProvider));
    this.provideBottomToastMessageMessageBuilderFactoryProvider = DoubleCheck.provider(MessageModule_ProvideBottomToastMessageMessageBuilderFactoryFactory.create(messageModuleParam));
    this.provideFeaturesGatewayFactoryProvider = DoubleCheck.provider(NetworkingModule_ProvideFeaturesGatewayFactoryFactory.create(networkingModuleParam, provideDefaultApiClientWrapperProvider));
    // Not cached. Each request builds the manual backup name again through
    // preferenceSettingsManagerProvider, so it can pick up a changed setting.
    this.provideManualBackupNameProvider = BackupModule_ProvideManualBackupNameFactory.create(backupModuleParam, preferenceSettingsManagerProvider);
    this.provideAutomaticBackupSettingsFactoryProvider = DoubleCheck.provider(BackupModule_ProvideAutomaticBackupSettingsFactoryFactory.create(backupModuleParam, provideManualBackupNameProvider));
    // automaticBackupSettingsProvider is cached and used in two places, by the default backup
    // settings on line 308 and by the backup component on line 313. Both therefore see the same
    // settings object.
    this.automaticBackupSettingsProvider = DoubleCheck.provider(AutomaticBackupSettingsProvider_Factory.create(provideAutomaticBackupSettingsFactoryProvider, preferenceSettingsManagerProvider));
    this.provideBackupSdkModelQueueProvider = BackupModule_ProvideBackupSdkModelQueueFactory.create(backupModuleParam, provideBackupSdkModelWithQueueImplProvider);
    this.evmelixDefaultBackupSettingsProvider = EvmelixDefaultBackupSettingsProvider_Factory.create(automaticBackupSettingsProvider);
    this.provideBackupSettingsProvider = DoubleCheck.provider(BackupModule_ProvideBackupSettingsProviderFactory.create(backupModuleParam, evmelixDefaultBackupSettingsProvider));
    this.provideDeviceUidProvider = DoubleCheck.provider(BackupModule_ProvideDeviceUidProviderFactory.create(backupModuleParam, provideDeviceUidProviderImplProvider));
    this.provideAutomaticBackupParamsRepositoryProvider = DoubleCheck.provider(BackupModule_ProvideAutomaticBackupParamsRepositoryFactory.create(backupModuleParam, preferenceSettingsManagerProvider));
    // The toggle is not cached, so each get() builds a new toggle. It still shares the cached
    // scheduler from line 301 and the cached params repository from line 311.
    this.provideAutomaticBackupToggleProvider = BackupModule_ProvideAutomaticBackupToggleFactory.create(backupModuleParam, provideAutomaticBackupSchedulerProvider, provideAutomaticBackupParamsRepositoryProvider);
    // Reads provideBackupCreationValidatorProvider, which this method never assigns. It must come
    // from an earlier stage, or the backup component receives null for it.
    this.evmelixBackupAndRestoreComponentProvider = EvmelixBackupAndRestoreComponent_Factory.create(automaticBackupSettingsProvider, provideContextProvider, provideBackupSdkModelProvider, provideBackupSdkModelQueueProvider, provideBackupSettingsProvider, provideBackupCreationValidatorProvider, provideDeviceUidProvider, provideAutomaticBackupToggleProvider, provideLoggerProvider);
    // Cached wrapper over line 313. Inject BackupAndRestoreComponent through this provider to get
    // a single instance. Injecting EvmelixBackupAndRestoreComponent directly builds a new instance
    // each time.
    this.provideBackupAndRestoreComponentProvider = DoubleCheck.provider(BackupModule_ProvideBackupAndRestoreComponentFactory.create(backupModuleParam, evmelixBackupAndRestoreComponentProvider));
    this.provideICustomFontsProvider = DoubleCheck.provider(ViewModule_ProvideICustomFontsFactory.create(viewModuleParam, provideContextProvider));
    // Needs the cached fonts provider from line 315, so the fonts line must stay above this one.
    this.provideUploadSnackBarMessageBuilderFactoryProvider = DoubleCheck.provider(MessageModule_ProvideUploadSnackBarMessageBuilderFactoryFactory.create(messageModuleParam, provideContextProvider, provideLoggerProvider, provideToastMessageBuilderFactoryProvider, provideICustomFontsProvider));
    this.provideUploadMessageManagerProvider = DoubleCheck.provider(MessageModule_ProvideUploadMessageManagerFactory.create(messageModuleParam, provideUploadSnackBarMessageBuilderFactoryProvider));
    this.provideUserSpaceInfoLoaderProvider = DoubleCheck.provider(UserInfoModule_ProvideUserSpaceInfoLoaderFactory.create(userInfoModuleParam, provideContextProvider, provideEvmeLixPathProvider));
    this.provideIBaseUtilsProvider = UtilsModule_ProvideIBaseUtilsFactory.create(utilsModuleParam);
    // The session provider is not cached. Every get() calls the module again, with the cached user
    // space loader from line 318 and the base utils from line 319.
    this.provideSessionProvider = UserInfoModule_ProvideSessionProviderFactory.create(userInfoModuleParam, provideContextProvider, preferenceSettingsManagerProvider, provideUserSpaceInfoLoaderProvider, provideDefaultApiClientWrapperProvider, provideIBaseUtilsProvider);
    // Takes the uncached session provider. Each tracker instance is cached, but it receives
    // whatever session the module builds when the tracker is first created.
    this.provideWebtrekEventTrackerProvider = DoubleCheck.provider(EventTrackingModule_ProvideWebtrekEventTrackerFactory.create(eventTrackingModuleParam, applicationProvider, provideSessionProvider));
    this.provideTryCatchExceptionHandlerProvider = DoubleCheck.provider(UtilsModule_ProvideTryCatchExceptionHandlerFactory.create(utilsModuleParam, provideLoggerProvider));
    // Requires the Webtrekk tracker from line 321 and the exception handler from line 322 to be
    // assigned first.
    this.provideEventTrackerProvider = DoubleCheck.provider(EventTrackingModule_ProvideEventTrackerFactory.create(eventTrackingModuleParam, provideWebtrekEventTrackerProvider, provideTryCatchExceptionHandlerProvider, preferenceSettingsManagerProvider));
    this.provideAvailableBackupsRepositoryProvider = DoubleCheck.provider(BackupModule_ProvideAvailableBackupsRepositoryFactory.create(backupModuleParam, provideBackupSdkModelProvider));
    this.provideChromecastModelProvider = DoubleCheck.provider(ChromecastModule_ProvideChromecastModelFactory.create(chromecastModuleParam, provideContextProvider));
    this.provideChromecastToolbarItemModelProvider = DoubleCheck.provider(ChromecastModule_ProvideChromecastToolbarItemModelFactory.create(chromecastModuleParam, provideChromecastModelProvider, provideLoggerProvider));
    this.appCenterWrapperProvider = DoubleCheck.provider(AppCenterWrapper_Factory.create(preferenceSettingsManagerProvider));
    this.fileCacheStructureFactoryProvider = DoubleCheck.provider(FileCacheStructureFactory_Factory.create(provideEvmeLixPathProvider, preferenceSettingsManagerProvider));
    // The copy/move gateway also takes provideDefaultGetFileGatewayFactoryProvider from line 278,
    // so that line must stay above this one.
    this.encryptedCopyMoveGatewayProvider = EncryptedCopyMoveGateway_Factory.create(provideDefaultWithTimeoutApiClientWrapperProvider, providePidRepositoryProvider, provideFileInfoDecoratorProvider, encryptionManagerProvider, provideEvmelixPathUtilsProvider, provideCachedRemoteFileMgrProvider, provideEncryptionUtilsProvider, provideLoggerProvider, provideDefaultGetFileGatewayFactoryProvider);
    this.encryptedCopyMoveGatewayFactoryProvider = EncryptedCopyMoveGatewayFactory_Impl.create(encryptedCopyMoveGatewayProvider);
    this.provideEventBusProvider = DoubleCheck.provider(UtilsModule_ProvideEventBusFactory.create(utilsModuleParam));
    this.provideFileInfoCollectionOperationsProvider = ClipboardModule_ProvideFileInfoCollectionOperationsFactory.create(clipboardModuleParam);
    // The clipboard collection operations from line 332 are not cached, so each message factory
    // gets its own instance.
    this.deleteClipboardOperationMessageFactoryProvider = DeleteClipboardOperationMessageFactory_Factory.create(provideStringResourceProvider, provideFileInfoDecoratorProvider, provideFileInfoCollectionOperationsProvider);
    this.provideDeleteClipboardOperationMessageFactoryProvider = ClipboardModule_ProvideDeleteClipboardOperationMessageFactoryFactory.create(clipboardModuleParam, deleteClipboardOperationMessageFactoryProvider);
    this.encryptedRemoteFilePathPredicateProvider = EncryptedRemoteFilePathPredicate_Factory.create(provideFileInfoDecoratorProvider, provideEvmelixPathUtilsProvider);
    this.encryptedFileInfoToKeysAndOverflowFileInfosTransformerProvider = EncryptedFileInfoToKeysAndOverflowFileInfosTransformer_Factory.create(provideFileInfoDecoratorProvider, provideEvmelixPathUtilsProvider, provideRemoteFileInfoRepositoryProvider);
    this.provideCurrentlyProcessingClipboardFilesRepositoryProvider = DoubleCheck.provider(ClipboardModule_ProvideCurrentlyProcessingClipboardFilesRepositoryFactory.create(clipboardModuleParam));
    this.encryptionKeyImportComponentProvider = DoubleCheck.provider(EncryptionKeyImportComponent_Factory.create(encryptionManagerProvider, provideCachedRemoteFileMgrProvider));
    // Uses the encrypted path predicate from line 335. The import and imported components are
    // cached, so each is built once per component.
    this.encryptionKeyImportedComponentProvider = DoubleCheck.provider(EncryptionKeyImportedComponent_Factory.create(encryptionManagerProvider, encryptedRemoteFilePathPredicateProvider, provideFilesLoadingModelProvider, preferenceSettingsManagerProvider));
    this.provideRemoteTargetOperationsParamsRepositoryProvider = DoubleCheck.provider(ImportFilesModule_ProvideRemoteTargetOperationsParamsRepositoryFactory.create(importFilesModuleParam));
    // These quick-tour thumbnail providers form a chain. Remote job manager feeds remote provider
    // (line 342), then local provider (line 345), then cached provider (line 348). Each link must
    // be assigned before the next one.
    this.remoteThumbnailJobManagerProvider = RemoteThumbnailJobManager_Factory.create(provideDefaultIRemoteFileManagerProvider);
    this.remoteThumbnailProvider = RemoteThumbnailProvider_Factory.create(remoteThumbnailJobManagerProvider);
    this.emptyCancelableJobProvider = EmptyCancelableJob_Factory.create(provideLoggerProvider);
    this.localThumbnailJobManagerProvider = LocalThumbnailJobManager_Factory.create(provideCachedRemoteFileMgrProvider, emptyCancelableJobProvider);
    // remoteThumbnailProvider is cast to a raw Provider here because its declared type does not
    // match the parameter. The conversion is unchecked.
    this.localThumbnailsProvider = LocalThumbnailsProvider_Factory.create((Provider) remoteThumbnailProvider, localThumbnailJobManagerProvider);
    this.cacheSizeCalculatorProvider = DoubleCheck.provider(CacheSizeCalculator_Factory.create(provideContextProvider));
    // The quick-tour quantity is cached and computed from the cached cache size calculator on line
    // 346. Once first requested, it does not follow later changes in cache size.
    this.provideQuickTourQuantityProvider = DoubleCheck.provider(CacheModule_ProvideQuickTourQuantityFactory.create(cacheModuleParam, cacheSizeCalculatorProvider));
    // Raw cast as on line 345. The cached provider is built once and reuses the quantity from line
    // 347.
    this.quickTourCachedThumbnailsProvider = DoubleCheck.provider(QuickTourCachedThumbnailsProvider_Factory.create((Provider) localThumbnailsProvider, provideQuickTourQuantityProvider));
    this.provideLoginActivityFactoryProvider = DoubleCheck.provider(LoginScreenModule_ProvideLoginActivityFactoryFactory.create(loginScreenModuleParam));
    this.provideFileToDatabaseMigrationProvider = DoubleCheck.provider(MigrationModule_ProvideFileToDatabaseMigrationFactory.create(migrationModuleParam, provideContextProvider, provideRemoteFileInfoDatabaseEntityDaoProvider, provideShareLinkDatabaseEntityDaoProvider));
    // The thumbnails overlay migration is not cached, so the migration on line 354 receives a
    // provider that builds a fresh instance on each get().
    this.thumbnailsWithOverlayMigrationProvider = ThumbnailsWithOverlayMigration_Factory.create(providePathProvider, provideLoggerProvider, preferenceSettingsManagerProvider);
    this.provideUploadHistoryDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideUploadHistoryDaoFactory.create(databaseModuleParam, provideEvmelixDatabaseProvider));
    this.provideUploadHistoryDatabaseSchedulerProvider = DoubleCheck.provider(DatabaseModule_ProvideUploadHistoryDatabaseSchedulerFactory.create(databaseModuleParam));
    // Every migration input must be assigned before this line: the file-to-database migration
    // (line 350), the overlay migration (line 351), the upload history DAO (line 352) and its
    // scheduler (line 353). The favorites DAO and scheduler come from an earlier stage.
    this.provideMigrationProvider = DoubleCheck.provider(MigrationModule_ProvideMigrationFactory.create(migrationModuleParam, provideContextProvider, provideFileToDatabaseMigrationProvider, thumbnailsWithOverlayMigrationProvider, provideFavoritesDaoProvider, provideUploadHistoryDaoProvider, provideEvmeLixPathProvider, provideFavoritesDatabaseSchedulerProvider, provideUploadHistoryDatabaseSchedulerProvider, provideLoggerProvider));
    this.provideEncryptionRxAvailabilityProvider = EncryptionModule_ProvideEncryptionRxAvailabilityFactory.create(encryptionModuleParam, provideContextProvider, provideDefaultApiClientWrapperProvider);
    // The availability check from line 355 is not cached. The key migration is cached and takes
    // that provider, so the check can run more than once through it.
    this.encryptionKeyMigrationProvider = DoubleCheck.provider(EncryptionKeyMigration_Factory.create(provideEncryptionRxAvailabilityProvider, encryptionManagerProvider, preferenceSettingsManagerProvider));
    this.provideLocalToRemoteFilePathTransformationProvider = ApplicationModule_ProvideLocalToRemoteFilePathTransformationFactory.create(applicationModuleParam, provideEvmeLixPathProvider);
    this.remoteToLocalFilePathTransformationProvider = RemoteToLocalFilePathTransformationProvider_Factory.create(provideEvmeLixPathProvider);
    // The module wraps the concrete transformation from line 358. The remote-to-local direction is
    // built that way, while the local-to-remote direction on line 357 comes from the module alone.
    this.provideRemoteToLocalFilePathTransformationProvider = ApplicationModule_ProvideRemoteToLocalFilePathTransformationFactory.create(applicationModuleParam, remoteToLocalFilePathTransformationProvider);
    // Needs the event tracker from line 323 and both path transformations from lines 357 and 359.
    // These three lines must stay above it.
    this.remoteFilesSourceStrategyProvider = RemoteFilesSourceStrategy_Factory.create(provideEventTrackerProvider, provideLocalToRemoteFilePathTransformationProvider, provideRemoteToLocalFilePathTransformationProvider);
    // Assisted factory over line 360. Code injecting RemoteFilesSourceStrategy.Factory receives
    // this.
    this.factoryProvider = RemoteFilesSourceStrategy_Factory_Impl.create(remoteFilesSourceStrategyProvider);
    this.teamfolderFilesSourceStrategyProvider = TeamfolderFilesSourceStrategy_Factory.create(provideEventTrackerProvider, provideEvmeLixPathProvider);
    // Assisted factory over line 362. Code injecting TeamfolderFilesSourceStrategy.Factory
    // receives factoryProvider2.
    this.factoryProvider2 = TeamfolderFilesSourceStrategy_Factory_Impl.create(teamfolderFilesSourceStrategyProvider);
    this.provideDefaultRemotePickerScreenNavigationViewFactoryProvider = DoubleCheck.provider(NavigationViewModule_ProvideDefaultRemotePickerScreenNavigationViewFactoryFactory.create(navigationViewModuleParam, provideContextProvider));
    // Both paged picker factories, here and on line 366, share the single cached default picker
    // factory from line 364.
    this.providePagedRemotePickerScreenNavigationViewFactoryProvider = DoubleCheck.provider(NavigationViewModule_ProvidePagedRemotePickerScreenNavigationViewFactoryFactory.create(navigationViewModuleParam, provideDefaultRemotePickerScreenNavigationViewFactoryProvider));
    this.providePagedRemotePickerPublicFilesScreenNavigationViewFactoryProvider = DoubleCheck.provider(NavigationViewModule_ProvidePagedRemotePickerPublicFilesScreenNavigationViewFactoryFactory.create(navigationViewModuleParam, provideDefaultRemotePickerScreenNavigationViewFactoryProvider));
    this.provideMigrationModelProvider = DoubleCheck.provider(MigrationModule_ProvideMigrationModelFactory.create(migrationModuleParam, provideContextProvider));
    this.provideIUserSpaceInfoLoaderProvider = DoubleCheck.provider(UserInfoModule_ProvideIUserSpaceInfoLoaderFactory.create(userInfoModuleParam, provideUserSpaceInfoLoaderProvider));
    // The permission manager is not cached. Through the chain on lines 370 to 372, the navigation
    // panel items factory gets a provider that builds it again on each get().
    this.provideRemotePermissionManagerProvider = ApplicationModule_ProvideRemotePermissionManagerFactory.create(applicationModuleParam, provideEvmeLixPathProvider, provideDefaultApiClientWrapperProvider, providePidRepositoryProvider, preferenceSettingsManagerProvider);
    this.teamfolderAvailabilityProvider = TeamfolderAvailability_Factory.create(provideRemotePermissionManagerProvider);
    this.provideTeamfolderAvailabilityProvider = TeamFolderModule_ProvideTeamfolderAvailabilityFactory.create(teamFolderModuleParam, teamfolderAvailabilityProvider);
    this.navigationPanelItemsFactoryImplProvider = NavigationPanelItemsFactoryImpl_Factory.create(provideTeamfolderAvailabilityProvider);
    // Cached at the module level, so one NavigationPanelItemsFactory serves the whole component
    // even though the implementation on line 372 is not cached.
    this.provideNavigationPanelItemsFactoryProvider = DoubleCheck.provider(NavigationPanelModule_ProvideNavigationPanelItemsFactoryFactory.create(navigationPanelModuleParam, navigationPanelItemsFactoryImplProvider));
    this.provideShareLinkFilterProvider = DoubleCheck.provider(ShareLinkModule_ProvideShareLinkFilterFactory.create(shareLinkModuleParam));
    // The share gateway factories here and on line 376 are not cached. Each request builds a new
    // factory over the default API client wrapper.
    this.provideCreateShareGatewayFactoryProvider = ShareLinkModule_ProvideCreateShareGatewayFactoryFactory.create(shareLinkModuleParam, provideDefaultApiClientWrapperProvider);
    this.provideCreateShareLinkGatewayFactoryProvider = ShareLinkModule_ProvideCreateShareLinkGatewayFactoryFactory.create(shareLinkModuleParam, provideDefaultApiClientWrapperProvider);
  }
}
