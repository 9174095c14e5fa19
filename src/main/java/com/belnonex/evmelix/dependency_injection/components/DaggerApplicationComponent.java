package com.belnonex.evmelix.dependency_injection.components;

import com.belnonex.evmelix.R;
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
import android.content.Context;
import com.syvera.backup_settings.BackupSettingsProvider;
import com.syvera.general.BatteryLevelProvider;
import com.syvera.general.DeviceSpaceLoader;
import com.syvera.general.NetworkConnectionManager;
import com.syvera.general.connection_info.ConnectionInfoProvider;
import com.syvera.general.device_uid_provider.DeviceUidProvider;
import com.syvera.general.device_uid_provider.DeviceUidProviderImpl;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.DataSource;
import com.sellalin.zuzik.itemsview.recyclerview.adapter.PagedDataSource;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.belnonex.evmelix.api.bll.encrypting.DefaultGetThumbnailGatewayFactory;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapperBuilder;
import com.belnonex.evmelix.api.error_localizer.LocalizedErrorMessageFactory;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenManager;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenRepository;
import com.belnonex.evmelix.api.oauth.refresh_token.Token;
import com.belnonex.evmelix.background.FileObserverServiceManager;
import com.belnonex.evmelix.backup.BackupServiceBinder;
import com.belnonex.evmelix.bll.cached_file_provider.CachedFileProvider;
import com.belnonex.evmelix.bll.clipboard.ClipboardProcessingPredicate;
import com.belnonex.evmelix.bll.clipboard.CurrentlyProcessingClipboardFilesRepository;
import com.belnonex.evmelix.bll.clipboard.message_factory.ClipboardOperationMessageFactory;
import com.belnonex.evmelix.bll.navigation.NavigationPathModel;
import com.belnonex.evmelix.bll.password_protection.PasswordProtectionController;
import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.chromecast.ChromecastVideoModel;
import com.belnonex.evmelix.chromecast.toolbar.ChromecastToolbarItemModel;
import com.belnonex.evmelix.core.api.bll.features.FeaturesGatewayFactory;
import com.belnonex.evmelix.core.api.bll.file.get.GetFileGatewayFactory;
import com.belnonex.evmelix.core.api.bll.share.create_directory.CreateShareGatewayFactory;
import com.belnonex.evmelix.core.api.bll.share.read.GetShareGatewayFactory;
import com.belnonex.evmelix.core.api.bll.share.read.GetSharesGatewayFactory;
import com.belnonex.evmelix.core.api.bll.sharelink.create.CreateShareLinkGatewayFactory;
import com.belnonex.evmelix.core.api.bll.sharelink.read.GetShareLinkGatewayFactory;
import com.belnonex.evmelix.core.api.bll.sharelink.read.GetShareLinksGatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.ShareLinkEntity;
import com.belnonex.evmelix.core.base.intefaces.IBaseUtils;
import com.belnonex.evmelix.core.biometric.BiometricSDK;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.dal.userinfo.IUserSpaceInfoLoader;
import com.belnonex.evmelix.core.device_info.DeviceNameProvider;
import com.belnonex.evmelix.core.dexter.PermissionQuery;
import com.belnonex.evmelix.core.eventbus.EventBus;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.ImageLoaderCache;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.login.LoginParametersProvider;
import com.belnonex.evmelix.core.login.interfaces.LoginActivityFactory;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.FeatureLoaderState;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.manager.interfaces.IFeaturesLoader;
import com.belnonex.evmelix.core.manager.interfaces.IRemoteFileManager;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.IShareLinksManager;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.core.optional.Supplier;
import com.belnonex.evmelix.core.provider.interfaces.PathProvider;
import com.belnonex.evmelix.core.receiver.NetworkStateChangeObserver;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.settings.EditShareLinkSettings;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;
import com.belnonex.evmelix.core.utils.availability.RxAvailability;
import com.belnonex.evmelix.core.utils.file_view_display_params.GridModeConfig;
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository;
import com.belnonex.evmelix.core.utils.interfaces.IScreenConfiguration;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityItemView;
import com.belnonex.evmelix.core.views.filemanager.entity_view.EntityViewComponentBuilder;
import com.belnonex.evmelix.core.views.filemanager.entity_view.entity_view_decorator.EntityViewDecorator;
import com.belnonex.evmelix.core.views.navigationpanel.interfaces.NavigationPanelItemsFactory;
import com.belnonex.evmelix.dal.FileInfoCollectionOperations;
import com.belnonex.evmelix.db.room.EvmelixDatabase;
import com.belnonex.evmelix.db.room.entity.favorite.FavoritesDao;
import com.belnonex.evmelix.entity_view.entity_view_display_params_provider.PreferenceEntityViewDisplayParamsProvider;
import com.belnonex.evmelix.loading.camera_upload.history.CameraUploadHistoryRepository;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingIntentFactory;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.loading.upload.lock_manager.LockManager;
import com.belnonex.evmelix.manager.cache_index.FolderIndexRepository;
import com.belnonex.evmelix.manager.entity_cache_cleaner.EntityCacheCleaner;
import com.belnonex.evmelix.manager.meta_gateway.MetaGatewayLoader;
import com.belnonex.evmelix.message.MessageBuilderWrapper;
import com.belnonex.evmelix.migration.file_to_database_migration.FileToDatabaseMigration;
import com.belnonex.evmelix.migration.file_to_database_migration.Migration;
import com.belnonex.evmelix.migration.model.MigrationModel;
import com.belnonex.evmelix.notification.NotificationManager;
import com.belnonex.evmelix.pdfviewer.PdfViewer;
import com.belnonex.evmelix.pdfviewer.PdfViewerInitializer;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.provider.EvmelixPathUtils;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.utils.EncryptionUtils;
import com.belnonex.evmelix.views.breadcrumbs.BreadcrumbsViewStyleProvider;
import com.belnonex.evmelix.views.navigationpanel.tracking.NavigationPanelViewEventTracker;
import com.dorrero.develop.scanbotlibrary.repository.BitmapFileRepository;
import com.dorrero.develop.scanbotlibrary.repository.BitmapRepository;
import com.dorrero.develop.scanbotlibrary.repository.PictureRepository;
import com.dorrero.develop.scanbotlibrary.util.bitmap.FileRemover;
import de.belnonex.backupsdk.App.ILogAdapter;
import io.reactivex.Scheduler;
import androidx.documentfile.provider.DocumentFile;
import com.syvera.general.validators.restore_validator.RestoreBackupValidator;
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsParams;
import com.belnonex.evmelix.activity.filebrowser.clipboard_source.RemoteFilesSourceStrategy_Factory;
import com.belnonex.evmelix.activity.filebrowser.clipboard_source.TeamfolderFilesSourceStrategy_Factory;
import com.belnonex.evmelix.api.bll.file.transformation.remote_file.RemoteToLocalFilePathTransformationProvider;
import com.belnonex.evmelix.auth.RegistrationSettings;
import com.belnonex.evmelix.background.jobs.download_directory.TargetDownloadDirectoryCreator;
import com.belnonex.evmelix.backup.general.validators.restore_validator.RestoreBackupValidatorFactory;
import com.belnonex.evmelix.bll.Upload;
import com.belnonex.evmelix.bll.override_file_predicate.RemoteFileOverridePredicate;
import com.belnonex.evmelix.bll.resource_provider.StringResourceProvider;
import com.belnonex.evmelix.bll.resource_provider.StringResourceProviderImpl;
import com.belnonex.evmelix.bll.upload_factory.UploadFactory;
import com.belnonex.evmelix.bll.upload_factory.UploadFactoryImpl;
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.manager.interfaces.ThumbnailCacheManager;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.ShareLinkFilter;
import com.belnonex.evmelix.core.oauth.settings.SecureEncryptor;
import com.belnonex.evmelix.core.utils.RxConnectionInfo;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailDecoder;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailEncoder;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSizeCalculator;
import com.belnonex.evmelix.core.views.sort_view.SortViewFactory;
import com.belnonex.evmelix.dal.userinfo.UserSpaceInfoLoader;
import com.belnonex.evmelix.db.room.cache.UserRootFolderDatabaseManager;
import com.belnonex.evmelix.db.room.entity.remote_file_info.RemoteFileInfoDatabaseEntityDao;
import com.belnonex.evmelix.db.room.entity.share_link.ShareLinkDatabaseEntityDao;
import com.belnonex.evmelix.db.room.entity.upload_history.UploadHistoryDao;
import com.belnonex.evmelix.dependency_injection.factories.SharedFilesViewAssistedFactory;
import com.belnonex.evmelix.dependency_injection.modules.AnalitycsModule;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule;
import com.belnonex.evmelix.dependency_injection.modules.AuthorizationModule;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule;
import com.belnonex.evmelix.dependency_injection.modules.ClipboardModule;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule;
import com.belnonex.evmelix.dependency_injection.modules.FavoritesModule;
import com.belnonex.evmelix.dependency_injection.modules.LocalFilesModule;
import com.belnonex.evmelix.dependency_injection.modules.LoginScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.MessageModule;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule;
import com.belnonex.evmelix.dependency_injection.modules.PdfViewerModule;
import com.belnonex.evmelix.dependency_injection.modules.PictureViewerModule;
import com.belnonex.evmelix.dependency_injection.modules.RemoteFilesScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule;
import com.belnonex.evmelix.dependency_injection.modules.SettingsModule;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule;
import com.belnonex.evmelix.dependency_injection.modules.StartScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.TeamFolderModule;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule;
import com.belnonex.evmelix.dependency_injection.modules.ViewModule;
import com.belnonex.evmelix.dependency_injection.modules.WelcomeScreenModule;
import com.belnonex.evmelix.dialogs.stylized.tracking.DeleteFilesEventTracker;
import com.belnonex.evmelix.entity_view.entity_gateway.share.ShareFilesGatewayFactory;
import com.belnonex.evmelix.entity_view.external_resource_gateway.RemoteFileThumbnailGatewayFactory;
import com.belnonex.evmelix.loading.camera_upload.preparator.RemoteFileStructure;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadDirectoryCreator_Factory;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadPathsProvider;
import com.belnonex.evmelix.loading.upload.UploadEditedPdfFileModel;
import com.belnonex.evmelix.manager.ResourceManager;
import com.belnonex.evmelix.manager.ThumbnailCacheManagerImpl;
import com.belnonex.evmelix.manager.merger.RemoteFileInfoCacheMerger;
import com.belnonex.evmelix.manager.permission.RemotePermissionManager;
import com.belnonex.evmelix.manager.permission.TeamfolderAvailability;
import com.belnonex.evmelix.manager.sharelink.ShareLinksManager;
import com.belnonex.evmelix.manager.temp_directory_cleaner.TempDirectoryCleaner;
import com.belnonex.evmelix.memory_utils.RAMemoryCleaner;
import com.belnonex.evmelix.migration.thumbnails_migration.ThumbnailsWithOverlayMigration;
import com.belnonex.evmelix.migration.x64.X64BitMigration;
import com.belnonex.evmelix.repository.RemoteFileInfoRepository;
import com.belnonex.evmelix.repository.Repository;
import com.belnonex.evmelix.repository.ShareLinkEntityRepository;
import com.belnonex.evmelix.review.UserReview;
import com.belnonex.evmelix.gallero.GalleroController;
import com.belnonex.evmelix.gallero.camera.GalleroCameraComponent;
import com.belnonex.evmelix.gallero.crop.GalleroCropComponent;
import com.belnonex.evmelix.gallero.gallery.GalleroGalleryComponent;
import com.belnonex.evmelix.gallero.image_saving.GalleroImageSaveComponent;
import com.belnonex.evmelix.gallero.license_loader.GalleroLicenseLoader;
import com.belnonex.evmelix.gallero.ocr.GalleroOcrComponent;
import com.belnonex.evmelix.gallero.repository.GalleroRepositoryComponent;
import com.belnonex.evmelix.gallero.upload_bundle_provider.GalleroUploadTargetProvider;
import com.belnonex.evmelix.search.SearchRepository;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.video.VideoFileThumbnail;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.video.VideoThumbnailSetter;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_counter.StorageThumbnailCounter;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_provider.StorageThumbnailProvider;
import com.belnonex.evmelix.settings.presentation.view_model.SettingsViewModel;
import com.belnonex.evmelix.tracking.param.session.SessionProvider;
import com.belnonex.evmelix.tracking.webtrek.WebtrekEventTracker;
import com.belnonex.evmelix.upload.UploadExceptionTransformation;
import com.belnonex.evmelix.utils.ApplicationNameProvider;
import com.belnonex.evmelix.utils.view_model.TypedViewModelProvider;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEventBus;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCachedThumbnailsProvider;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.remote_provider.RemoteThumbnailJobManager;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.remote_provider.RemoteThumbnailProvider;
import com.belnonex.evmelix.views.entity_view.screen.share.ShareFilesViewFactory_Factory;
import com.belnonex.evmelix.views.search.SearchHistoryModel;
import com.belnonex.evmelix.views.search.SearchHistoryModelImpl;
import com.belnonex.evmelix.views.search.repository.SearchHistoryRepository;
import com.belnonex.evmelix.views.search.repository.SearchHistoryRepositoryImpl;
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;
import com.dorrero.develop.scanbotlibrary.GalleroSDKProvider;
import com.dorrero.develop.scanbotlibrary.repository.GalleroRepositoryFacade;
import com.belnonex.evmelix.backup.action_handler.ApproveAutomaticBackupActionHandler;
import com.belnonex.evmelix.backup.action_handler.ApproveAutomaticBackupActionHandler_Factory;
import com.belnonex.evmelix.backup.action_handler.ApproveBackupActionHandler;
import com.belnonex.evmelix.backup.action_handler.ApproveBackupActionHandler_Factory;
import com.belnonex.evmelix.backup.action_handler.ApproveRestoreActionHandler;
import com.belnonex.evmelix.backup.action_handler.ApproveRestoreActionHandler_Factory;
import com.belnonex.evmelix.backup.action_handler.CancelBackupActionHandler;
import com.belnonex.evmelix.backup.action_handler.CancelBackupActionHandler_Factory;
import com.belnonex.evmelix.backup.action_handler.RepeatAutomaticBackupActionHandler;
import com.belnonex.evmelix.backup.action_handler.RepeatAutomaticBackupActionHandler_Factory;
import com.belnonex.evmelix.backup.action_handler.RepeatBackupActionHandler;
import com.belnonex.evmelix.backup.action_handler.RepeatBackupActionHandler_Factory;
import com.belnonex.evmelix.backup.action_handler.RepeatRestoreActionHandler;
import com.belnonex.evmelix.backup.action_handler.RepeatRestoreActionHandler_Factory;
import com.belnonex.evmelix.backup.action_handler.model.RepeatBackupModel;
import com.belnonex.evmelix.backup.action_handler.model.RepeatBackupModelImpl;
import com.belnonex.evmelix.backup.backup_details.BackupDetailsModelFactory;
import com.belnonex.evmelix.backup.exceptions.BackupExceptionMessageFactoryImpl_Factory;
import com.belnonex.evmelix.backup.general.BatteryLevelProviderImpl_Factory;
import com.belnonex.evmelix.backup.general.DeviceSpaceLoaderImpl_Factory;
import com.belnonex.evmelix.backup.general.NetworkConnectionManagerImpl_Factory;
import com.belnonex.evmelix.backup.main.screen.MainBackupScreenModel;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideContextFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupCalculatorFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupExceptionMessageFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupSdkModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBatteryLevelProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideDeviceSpaceLoaderFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideMainBackupScreenModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideNetworkConnectionManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideRepeatBackupModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideRestoreBackupValidatorFactory;
import com.belnonex.evmelix.dependency_injection.modules.CacheModule;
import com.belnonex.evmelix.dependency_injection.modules.ChromecastModule;
import com.belnonex.evmelix.dependency_injection.modules.DatabaseModule;
import com.belnonex.evmelix.dependency_injection.modules.GridModule;
import com.belnonex.evmelix.dependency_injection.modules.ImportFilesModule;
import com.belnonex.evmelix.dependency_injection.modules.MigrationModule;
import com.belnonex.evmelix.dependency_injection.modules.NavigationPanelModule;
import com.belnonex.evmelix.dependency_injection.modules.NavigationViewModule;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideMobileInternetAvailabilityFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideWifiAvailabilityFactory;
import com.belnonex.evmelix.dependency_injection.modules.NotificationsModule;
import com.belnonex.evmelix.dependency_injection.modules.PasswordProtectionModule;
import com.belnonex.evmelix.dependency_injection.modules.PlayerModule;
import com.belnonex.evmelix.dependency_injection.modules.PublicFilesScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.ReviewModule;
import com.belnonex.evmelix.dependency_injection.modules.SearchModule;
import com.belnonex.evmelix.dependency_injection.modules.UserInfoModule;
import com.belnonex.evmelix.loading.camera_upload_interstitial.ActivityScreenNavigationModule;
import com.belnonex.evmelix.views.backup.container_screen.BackupScreenModel;
import com.belnonex.evmelix.views.backup.container_screen.BackupScreenModel_Factory;
import com.belnonex.evmelix.views.backup.tracking.BackupViewEventTracker;
import com.belnonex.evmelix.views.backup.tracking.BackupViewEventTracker_Factory;
import com.syvera.available_backups.AvailableBackupsModel;
import com.syvera.backup_details.BackupDetailsModel;
import com.syvera.backup_preview.BackupPreviewLoader;
import com.syvera.backup_settings.BackupSettingsModel;
import com.syvera.general.cache.backup.preview.base.BackupPreviewRepository;
import com.syvera.general.permissions.PermissionsManager;
import com.belnonex.evmelix.api.bll.user.UserMeGateway;
import com.belnonex.evmelix.backup.general.AccountSpaceLoaderImpl_Factory;
import com.belnonex.evmelix.bll.clipboard.message_factory.CopyClipboardOperationMessageFactory;
import com.belnonex.evmelix.bll.clipboard.message_factory.MoveClipboardOperationMessageFactory;
import com.belnonex.evmelix.core.api.dal.User;
import com.belnonex.evmelix.dependency_injection.modules.AnalitycsModule_ProvideErrorTrackerFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideRemotePermissionManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideAccountSpaceLoaderFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideAutomaticBackupToggleFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideAvailableBackupsModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupCreationValidatorFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupDetailsModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupPreviewLoaderFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupPreviewRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupSettingsModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideManualBackupNameFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvidePermissionsManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.ClipboardModule_ProvideCopyClipboardOperationMessageFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ClipboardModule_ProvideDeleteClipboardOperationMessageFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ClipboardModule_ProvideFileInfoCollectionOperationsFactory;
import com.belnonex.evmelix.dependency_injection.modules.ClipboardModule_ProvideMoveClipboardOperationMessageFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ClipboardModule_ProvideRemotePickerChooserModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule_ProvideEncryptionKeyImportModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule_ProvideEncryptionKeyModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule_ProvideEncryptionKeyPresenterFactory;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule_ProvideEncryptionRxAvailabilityFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideUserUserMeGatewayFactory;
import com.belnonex.evmelix.dependency_injection.modules.RemoteFilesScreenModule_ProvideDefaultIRemoteFileManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideCreateShareGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideCreateShareLinkGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideGetShareGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideGetShareLinkGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideGetShareLinksGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideGetSharesGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideIShareLinksManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.TeamFolderModule_ProvideTeamfolderAvailabilityFactory;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule_ProvidePathProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule_ProvideStringResourceProviderFactory;
import com.belnonex.evmelix.encryption.encryption_key.EncryptionKey;
import com.belnonex.evmelix.encryption.encryption_key.EncryptionKeyModel;
import com.belnonex.evmelix.encryption.encryption_key.EncryptionKeyPresenter;
import com.belnonex.evmelix.encryption.encryption_key.views.import_view.EncryptionKeyImport;
import com.belnonex.evmelix.encryption.encryption_key.views.import_view.UserRoleTextMapper;
import com.belnonex.evmelix.tracking.error_tracker.ErrorTracker;
import com.belnonex.evmelix.views.entity_view.screen.chooser.ClipboardChooserModel;
import com.belnonex.evmelix.views.entity_view.screen.chooser.ClipboardChooserModel_Factory;
import com.belnonex.evmelix.views.entity_view.screen.chooser.RemotePickerChooser;
import com.belnonex.evmelix.api.bll.file.transformation.public_file.LocalToTeamfolderFilePathTransformation;
import com.belnonex.evmelix.api.dal.ExifInfoMetaDataPathRetriever;
import com.belnonex.evmelix.core.activity.pictureviewer.loadablepreview.LoadablePicturePreviewPresenter;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideFolderPermissionLoaderFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideLocalToRemoteFilePathTransformationFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideTempDirectoryCleanerFactory;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule_ProvideEncryptionKeyImportedModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule_ProvideAudioPlayerEventTrackerFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule_ProvideMediaPlayerDeleteFilesEventTrackerFactory;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule_ProvidePictureViewerEventTrackerFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule_ProvideSettingsEventTrackerFactory;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule_ProvideUnlockPinCodeEventTrackerFactory;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule_ProvideVideoPlayerEventTrackerFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.FavoritesModule_ProvideFavoritesFileInfoRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.MessageModule_ProvideLocalizedErrorMessageFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideNetworkStateChangeObserverFactory;
import com.belnonex.evmelix.dependency_injection.modules.PdfViewerModule_ProvideSoldeBexScreenModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.PictureViewerModule_ProvideLoadablePicturePreviewPresenterFactory;
import com.belnonex.evmelix.dependency_injection.modules.SettingsModule_ProvideSettingsViewModelProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule_ProvideUploadFactory;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule_ProvideUploadFactoryFactory;
import com.belnonex.evmelix.encryption.encryption_key.views.key_imported.EncryptionKeyImported;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadActivationController_Factory;
import com.belnonex.evmelix.loading.camera_upload.util.CameraUploadUtils_Factory;
import com.belnonex.evmelix.manager.permission.teamfolder_permission_loader.FolderPermissionLoader;
import com.belnonex.evmelix.manager.permission.teamfolder_permission_loader.FolderPermissionLoaderImpl;
import com.belnonex.evmelix.pdfviewer.soldebex.SoldeBexConverter;
import com.belnonex.evmelix.pdfviewer.soldebex.SoldeBexModel;
import com.belnonex.evmelix.pdfviewer.soldebex.presentation.SoldeBexScreen;
import com.belnonex.evmelix.picture_viewer.image_loader.FilesImagePreviewLoader;
import com.belnonex.evmelix.player.PlayerQueuePresenter;
import com.belnonex.evmelix.player.PlayerQueuePresenter_Factory;
import com.belnonex.evmelix.predicate.file_info.RemoteFilePredicate;
import com.belnonex.evmelix.predicate.file_info.RemoteFilePredicate_Factory;
import com.belnonex.evmelix.predicate.file_info.TaltaFenFilePredicate;
import com.belnonex.evmelix.repository.FavoritesFileInfoRepository;
import com.belnonex.evmelix.simulate.SimulateController;
import com.belnonex.evmelix.tracking.audio_player.AudioPlayerEventTrackerFactory;
import com.belnonex.evmelix.tracking.picture_previewer_presenter.PictureViewerEventTrackerFactory;
import com.belnonex.evmelix.tracking.picture_previewer_presenter.PictureViewerEventTrackerFactoryImpl;
import com.belnonex.evmelix.tracking.pin_code.unlock.UnlockPinCodeEventTracker;
import com.belnonex.evmelix.tracking.settings.CameraUploadSettingsEventTracker;
import com.belnonex.evmelix.tracking.settings.SettingsEventTracker;
import com.belnonex.evmelix.tracking.video_player.VideoPlayerEventTrackerFactory;
import com.belnonex.evmelix.tracking.video_player.VideoPlayerEventTrackerFactoryImpl;
import com.belnonex.evmelix.views.player.presenter.MultiplePlayerErrorPresenterFactory;
import com.belnonex.evmelix.views.swipe_to_refresh.SwipeToRefreshListener;
import com.belnonex.evmelix.api.bll.pause_uploading.factory.PausingUploaderFactory;
import com.belnonex.evmelix.api.bll.pause_uploading.factory.PausingUploaderFactoryImpl;
import com.belnonex.evmelix.bll.sharelink.editor.editors.NetworkShareLinkEditor;
import com.belnonex.evmelix.bll.sharelink.editor.interfaces.ShareLinkEditor;
import com.belnonex.evmelix.bll.uploadhistory.IUploadHistoryRepository;
import com.belnonex.evmelix.bll.uploadhistory.UploadHistoryRepository;
import com.belnonex.evmelix.bll.uploadhistory.UploadHistoryRepository_Factory;
import com.belnonex.evmelix.core.api.bll.share.edit.EditShareGatewayFactory;
import com.belnonex.evmelix.core.api.bll.sharelink.edit.EditShareLinkGatewayFactory;
import app.network2.NetworkStateBundle;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideQuickTourLoadingEventSubscriberFactory;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule_ProvideEncryptionInfoModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule_ProvideRemoteFilesScreenDeleteFilesEventTrackerFactory;
import com.belnonex.evmelix.dependency_injection.modules.MessageModule_ProvideMessageBuilderWrapperFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideEvmelixAuthorizationApiClientWrapperFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideLoggingLevelFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideEditShareGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideEditShareLinkGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideShareLinkEditorFactory;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule_ProvideIJobAdapterFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule_ProvideIUploadHistoryRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule_ProvidePausingUploaderFactoryFactory;
import com.belnonex.evmelix.encryption.predicate.KeyAlreadyImportedPredicate;
import com.belnonex.evmelix.encryption.predicate.ValidEncryptedDirectoryPredicate;
import com.belnonex.evmelix.encryption.presentation.EncryptionInfo;
import com.belnonex.evmelix.encryption.presentation.EncryptionInfoModel;
import com.belnonex.evmelix.entity_view.entity_gateway.file_filter.ShadowFilePredicate;
import com.belnonex.evmelix.entity_view.entity_gateway.file_filter.SystemFilePredicate;
import com.belnonex.evmelix.entity_view.entity_gateway.file_filter.SystemFilePredicate_Factory;
import com.belnonex.evmelix.loading.camera_upload.autoresume.CameraUploadMobileAutoResumeModel;
import com.belnonex.evmelix.loading.camera_upload.autoresume.CameraUploadPingFunction;
import com.belnonex.evmelix.loading.camera_upload.error_handle.DefaultUploadFolderDeletedErrorHandler;
import com.belnonex.evmelix.loading.camera_upload.error_handle.DefaultUploadFolderDeletedErrorHandler_Factory;
import com.belnonex.evmelix.loading.camera_upload.error_handle.HttpClientErrorsHandler;
import com.belnonex.evmelix.loading.camera_upload.error_handle.HttpClientErrorsHandler_Factory;
import com.belnonex.evmelix.loading.camera_upload.error_handle.InsufficientStorageHandler;
import com.belnonex.evmelix.loading.camera_upload.error_handle.InsufficientStorageHandler_Factory;
import com.belnonex.evmelix.loading.camera_upload.error_handle.InternalServerErrorsHandler;
import com.belnonex.evmelix.loading.camera_upload.error_handle.InternalServerErrorsHandler_Factory;
import com.belnonex.evmelix.loading.camera_upload_interstitial.CameraUploadInterstitialPresenter_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.context_menu.FolderContextMenuClickListener;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.recycler.SelectAutoUploadFolderAdapter;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.AutoUploadFoldersObserver;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnChangeAutoUploadStatus;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnChangeFolderStateListener;
import com.belnonex.evmelix.tracking.settings.FolderForUploadEventTracker;
import com.belnonex.evmelix.utils.DisplayMessageOnUIThreadAction_Factory;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.SearchCABConfigurationStrategyFactory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEventSubscriber;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingListener;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingListener_Factory;
import com.belnonex.evmelix.views.entity_view.predicate.ShouldShowEncryptionIconPredicate;
import com.belnonex.evmelix.views.entity_view.screen.local.LocalFilesViewFactory;
import com.belnonex.evmelix.views.entity_view.screen.public_files.PublicEntityViewEventTracker;
import com.belnonex.evmelix.views.entity_view.screen.search.SearchFileViewEventTracker;
import com.belnonex.evmelix.views.share_edit.EditShareLinkViewEventTracker;
import com.belnonex.evmelix.views.upload.UploadEntityViewEventTracker;
import com.belnonex.evmelix.views.uploadstatus.JobAdapterFactory;
import com.belnonex.evmelix.views.uploadstatus.adapter.IJobAdapterFactory;
import dagger.internal.DoubleCheck;
import com.belnonex.evmelix.backup.backup_reminder.BackupRemindWorkerFactory;
import com.belnonex.evmelix.backup.job_service.AutomaticBackupWorkerFactory;
import com.belnonex.evmelix.bll.IFlavorSpecificLogout;
import com.belnonex.evmelix.core.login.Login;
import com.belnonex.evmelix.core.login.LoginTokenResolver;
import com.belnonex.evmelix.core.login.interfaces.ILoginSettings;
import com.belnonex.evmelix.core.login.interfaces.LoginEventTracker;
import com.belnonex.evmelix.core.login.interfaces.PrivateTokenGatewayFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideFlavorSpecificLogoutFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideQuickTourLoadingEventEmitterFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideSessionIndependentPreferenceModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.AuthorizationModule_ProvideLoginTokenResolverFactory;
import com.belnonex.evmelix.dependency_injection.modules.AuthorizationModule_ProvidePrivateTokenGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule_ProvideLoginEventTrackerFactory;
import com.belnonex.evmelix.dependency_injection.modules.LoginScreenModule_ProvideLoginModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.LoginScreenModule_ProvideLoginSettingsFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideOAuthRefreshTokenManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroInitializerFactory;
import com.belnonex.evmelix.dependency_injection.modules.SettingsModule_ProvideDataProtectionSettingsFactory;
import com.belnonex.evmelix.dependency_injection.modules.TeamFolderModule_ProvideTaltaFenFilePredicateFactory;
import com.belnonex.evmelix.dependency_injection.modules.ViewModule_ProvideExifInfoTitleFactoryFactory;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewControllerErrorListener;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewControllerErrorListener_Factory;
import com.belnonex.evmelix.loading.upload.UploadHistoryRepositoryModel;
import com.belnonex.evmelix.loading.upload.UploadHistoryRepositoryModel_Factory;
import com.belnonex.evmelix.gallero.initializer.GalleroInitializer;
import com.belnonex.evmelix.settings.SessionIndependentPreferenceModel;
import com.belnonex.evmelix.settings.presentation.DeactivateUsageDataAndErrorReportsMigration;
import com.belnonex.evmelix.settings.presentation.DeactivateUsageDataAndErrorReportsMigration_Factory;
import com.belnonex.evmelix.tracking.data_protection.DataProtectionSettings;
import com.belnonex.evmelix.tracking.data_protection.DataProtectionSettingsImpl;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingEventEmitter;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnails_loader.QuickTourThumbnailLoader;
import com.belnonex.evmelix.views.help_and_feedback.HelpAndFeedBackViewEventTracker;
import com.belnonex.evmelix.views.picturegallery.ExifInfoTitleFactory;
import com.belnonex.evmelix.backup.EvmeLixDeviceBackupAdapter_Factory;
import com.belnonex.evmelix.backup.general.connection_info.ConnectionInfoProviderImpl_Factory;
import com.belnonex.evmelix.backup.general.validators.backup_validator.BackupCreationValidatorFactory_Factory;
import com.belnonex.evmelix.backup.general.validators.restore_validator.RestoreBackupValidatorFactory_Factory;
import com.belnonex.evmelix.bll.resource_provider.StringResourceProviderImpl_Factory;
import com.belnonex.evmelix.dal.decor.FileInfoDecorator_Factory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideCacheManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideCachedRemoteFileMgrFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideFileCacheManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideFileInfoDecoratorFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideIScreenConfigurationFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvidePermissionQueryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideRemoteFileInfoCacheMergerFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideResourceManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideSecureEncryptorFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideCipherWrapperFactory;
import crypto.cipher.CipherWrapper;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideTargetDownloadDirectoryCreatorFactory;
import com.belnonex.evmelix.dependency_injection.modules.AuthorizationModule_ProvideAuthorizationSettingsFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupPathProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupSdkModelImplFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupSdkModelWithQueueImplFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideConnectionInfoProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.DatabaseModule_ProvideFavoritesDaoFactory;
import com.belnonex.evmelix.dependency_injection.modules.DatabaseModule_ProvideFavoritesDatabaseSchedulerFactory;
import com.belnonex.evmelix.dependency_injection.modules.DatabaseModule_ProvideFilesDatabaseSchedulerFactory;
import com.belnonex.evmelix.dependency_injection.modules.DatabaseModule_ProvideEvmelixDatabaseFactory;
import com.belnonex.evmelix.dependency_injection.modules.DatabaseModule_ProvideRemoteFileInfoDatabaseEntityDaoFactory;
import com.belnonex.evmelix.dependency_injection.modules.DatabaseModule_ProvideShareLinkDatabaseEntityDaoFactory;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule_ProvideEncryptedIRemoteFileManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule_ProvideEncryptionUtilsFactory;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule_ProvideEncryptionUtilsSupplierFactory;
import com.belnonex.evmelix.dependency_injection.modules.FavoritesModule_ProvideFavoritesControllerFactory;
import com.belnonex.evmelix.dependency_injection.modules.MessageModule_ProvideSnackBarMessageBuilderFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.MessageModule_ProvideToastMessageBuilderFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideApiClientWrapperParametersFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideCameraUploadApiClientWrapperFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideDefaultApiClientWrapperFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideDefaultWithTimeoutApiClientWrapperFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideEvmeLixRefreshTokenManagerDecoratorFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideEvmeLixRefreshTokenRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideNetworkAvailabilityFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvidePrivateFolderApiClientWrapperFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvidePrivateFolderRefreshTokenManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvidePrivateRefreshTokenManagerDecoratorFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvidePrivateTokenRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideRxConnectionInfoFactory;
import com.belnonex.evmelix.dependency_injection.modules.RemoteFilesScreenModule_ProvidePidRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.RemoteFilesScreenModule_ProvideRemoteFileInfoRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideShareLinkEntityRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule_ProvideEntityCacheCleanerFactory;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule_ProvideThumbnailCacheManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule_ProvideThumbnailDecoderFactory;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule_ProvideThumbnailEncoderFactory;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule_ProvideThumbnailSizeCalculatorFactory;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule_ProvideAutoUploadRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule_ProvideFilesLoadingIntentFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule_ProvideFilesLoadingModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule_ProvideDeviceNameProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule_ProvideEvmeLixPathProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule_ProvideEvmelixPathUtilsFactory;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule_ProvideLoggerFactory;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule_ProviderApplicationNameProviderFactory;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadPathsProvider_Factory;
import com.belnonex.evmelix.manager.CachedRemoteFileMgr_Factory;
import com.belnonex.evmelix.manager.EncryptedRemoteFileManager_Factory;
import com.belnonex.evmelix.manager.EncryptionManager_Factory;
import com.belnonex.evmelix.manager.FavoritesController_Factory;
import com.belnonex.evmelix.manager.ThumbnailCacheManagerImpl_Factory;
import com.belnonex.evmelix.provider.EvmelixPathUtilsImpl_Factory;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager_Factory;
import com.belnonex.evmelix.utils.DateUtils_Factory;
import com.belnonex.evmelix.utils.FrequentlyUsedBitmapResources_Factory;
import com.belnonex.evmelix.utils.PathUtils_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.InstanceFactory;
import com.belnonex.evmelix.activity.filebrowser.clipboard_source.RemoteFilesSourceStrategy_Factory_Impl;
import com.belnonex.evmelix.activity.filebrowser.clipboard_source.TeamfolderFilesSourceStrategy_Factory_Impl;
import com.belnonex.evmelix.api.bll.encrypting.DefaultGetThumbnailGatewayFactoryImpl_Factory;
import com.belnonex.evmelix.api.bll.encrypting.DefaultOrEncryptedGetFileGatewayFactory_Factory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory_Impl;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedCopyMoveGatewayFactory_Impl;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedDeleteGatewayFactory_Impl;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedGetFileGatewayFactory_Impl;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedRenameGatewayFactory_Impl;
import com.belnonex.evmelix.api.bll.file.transformation.remote_file.RemoteToLocalFilePathTransformationProvider_Factory;
import com.belnonex.evmelix.backup.BackupSdkModelInitializerImpl_Factory;
import com.belnonex.evmelix.backup.BackupServiceBinderImpl_Factory;
import com.belnonex.evmelix.backup.EvmeLixRemoteBackupAdapterFactory_Factory;
import com.belnonex.evmelix.backup.EvmelixAutoResumeLastActionModel_Factory;
import com.belnonex.evmelix.backup.backup_settings.EvmelixDefaultBackupSettingsProvider_Factory;
import com.belnonex.evmelix.backup.di.EvmelixBackupAndRestoreComponent_Factory;
import com.belnonex.evmelix.bll.clipboard.command.transformer.EncryptedFileInfoToKeysAndOverflowFileInfosTransformer_Factory;
import com.belnonex.evmelix.bll.clipboard.message_factory.DeleteClipboardOperationMessageFactory_Factory;
import com.belnonex.evmelix.cache.CacheSizeCalculator_Factory;
import com.belnonex.evmelix.cache.threads.EmptyCancelableJob_Factory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideRemoteToLocalFilePathTransformationFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideAutoResumeLastActionModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideAutomaticBackupParamsRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideAutomaticBackupSchedulerFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideAutomaticBackupSettingsFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideAvailableBackupsRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupAndRestoreComponentFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupSdkModelInitializerFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupSdkModelQueueFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupServiceBinderFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupSettingsProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideDeviceUidProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideDeviceUidProviderImplFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideLogAdapterFactory;
import com.belnonex.evmelix.dependency_injection.modules.CacheModule_ProvideQuickTourQuantityFactory;
import com.belnonex.evmelix.dependency_injection.modules.ChromecastModule_ProvideChromecastModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.ChromecastModule_ProvideChromecastToolbarItemModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.ClipboardModule_ProvideCurrentlyProcessingClipboardFilesRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.DatabaseModule_ProvideUploadHistoryDaoFactory;
import com.belnonex.evmelix.dependency_injection.modules.DatabaseModule_ProvideUploadHistoryDatabaseSchedulerFactory;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule_ProvideEventTrackerFactory;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule_ProvideWebtrekEventTrackerFactory;
import com.belnonex.evmelix.dependency_injection.modules.ImportFilesModule_ProvideRemoteTargetOperationsParamsRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.LoginScreenModule_ProvideLoginActivityFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.MessageModule_ProvideBottomToastMessageMessageBuilderFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.MessageModule_ProvideUploadMessageManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.MessageModule_ProvideUploadSnackBarMessageBuilderFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.MigrationModule_ProvideFileToDatabaseMigrationFactory;
import com.belnonex.evmelix.dependency_injection.modules.MigrationModule_ProvideMigrationFactory;
import com.belnonex.evmelix.dependency_injection.modules.MigrationModule_ProvideMigrationModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.NavigationPanelModule_ProvideNavigationPanelItemsFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NavigationViewModule_ProvideDefaultRemotePickerScreenNavigationViewFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NavigationViewModule_ProvidePagedRemotePickerPublicFilesScreenNavigationViewFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NavigationViewModule_ProvidePagedRemotePickerScreenNavigationViewFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideDefaultGetFileGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideFeaturesGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NotificationsModule_ProvideDisplayNotificationActionFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideShareLinkFilterFactory;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule_ProvideDefaultGetThumbnailGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.UserInfoModule_ProvideIUserSpaceInfoLoaderFactory;
import com.belnonex.evmelix.dependency_injection.modules.UserInfoModule_ProvideSessionProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.UserInfoModule_ProvideUserSpaceInfoLoaderFactory;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule_ProvideEventBusFactory;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule_ProvideIBaseUtilsFactory;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule_ProvideTryCatchExceptionHandlerFactory;
import com.belnonex.evmelix.dependency_injection.modules.ViewModule_ProvideICustomFontsFactory;
import com.belnonex.evmelix.encryption.encryption_key.views.import_view.EncryptionKeyImportComponent_Factory;
import com.belnonex.evmelix.encryption.encryption_key.views.key_imported.EncryptionKeyImportedComponent_Factory;
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate_Factory;
import com.belnonex.evmelix.loading.upload.BackgroundJobFactory_Factory;
import com.belnonex.evmelix.manager.FileCacheStructureFactory_Factory;
import com.belnonex.evmelix.manager.permission.TeamfolderAvailability_Factory;
import com.belnonex.evmelix.migration.file_to_database_migration.EncryptionKeyMigration_Factory;
import com.belnonex.evmelix.migration.thumbnails_migration.ThumbnailsWithOverlayMigration_Factory;
import com.belnonex.evmelix.tracking.error_tracker.AppCenterWrapper_Factory;
import com.belnonex.evmelix.views.backup.automatic_backup.AutomaticBackupSettingsProvider_Factory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCachedThumbnailsProvider_Factory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.local_provider.LocalThumbnailJobManager_Factory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.local_provider.LocalThumbnailsProvider_Factory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.remote_provider.RemoteThumbnailJobManager_Factory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.remote_provider.RemoteThumbnailProvider_Factory;
import com.belnonex.evmelix.views.navigationpanel.NavigationPanelItemsFactoryImpl_Factory;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedCreateDirectoryGatewayFactory_Impl;
import com.belnonex.evmelix.bll.DefaultUploadJobFactory_Factory;
import com.belnonex.evmelix.bll.FileProcessing_Factory;
import com.belnonex.evmelix.bll.override_file_predicate.RemoteFileOverridePredicate_Factory;
import com.belnonex.evmelix.bll.upload_factory.UploadFactoryImpl_Factory;
import com.belnonex.evmelix.dependency_injection.factories.FavoriteFilesViewAssistedFactory_Impl;
import com.belnonex.evmelix.dependency_injection.factories.SharedFilesViewAssistedFactory_Impl;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideCachedFileProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideDefaultExceptionTransformationFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideEntityViewDisplayParamsRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideFeaturesLoaderFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideImageLoaderFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideMetaGatewayLoaderFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvidePreferenceEntityViewDisplayParamsProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideQuickTourLoadingEventBusFactory;
import com.belnonex.evmelix.dependency_injection.modules.AuthorizationModule_ProvideOAuthPreferenceManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.CacheModule_ProvideAutoUploadQuantityFactory;
import com.belnonex.evmelix.dependency_injection.modules.ChromecastModule_ProvideChromecastVideoModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.ClipboardModule_ProvideClipboardProcessingPredicateFactory;
import com.belnonex.evmelix.dependency_injection.modules.FavoritesModule_ProvideEntityViewComponentBuilderFactory;
import com.belnonex.evmelix.dependency_injection.modules.FavoritesModule_ProvideEntityViewDisplayParamsRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.GridModule_GetDefaultGridComponentsFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.GridModule_GetRootPublicFilesGridComponentsFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NavigationViewModule_ProvidePublicFilesTabNavigationViewFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NavigationViewModule_ProvideRemoteFilesTabNavigationViewFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NavigationViewModule_ProvideSearchFilesTabNavigationViewFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideDefaultWithoutRetryApiClientWrapperFactory;
import com.belnonex.evmelix.dependency_injection.modules.PasswordProtectionModule_ProvideBiometricSDKFactory;
import com.belnonex.evmelix.dependency_injection.modules.PasswordProtectionModule_ProvidePasswordProtectionControllerFactory;
import com.belnonex.evmelix.dependency_injection.modules.PdfViewerModule_ProvideLockManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.PdfViewerModule_ProvideUploadEditedPdfFileModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.PlayerModule_ProvideMultiplePlayerModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.PublicFilesScreenModule_ProvideDefaultPublicFilesScreenEntityViewComponentBuilderFactory;
import com.belnonex.evmelix.dependency_injection.modules.PublicFilesScreenModule_ProvideDefaultRootPublicFilesScreenEntityViewComponentBuilderFactory;
import com.belnonex.evmelix.dependency_injection.modules.PublicFilesScreenModule_ProvidePagedPublicFilesScreenEntityViewComponentBuilderFactory;
import com.belnonex.evmelix.dependency_injection.modules.PublicFilesScreenModule_ProvidePagedRootPublicFilesScreenEntityViewComponentBuilderFactory;
import com.belnonex.evmelix.dependency_injection.modules.RemoteFilesScreenModule_ProvideDefaultRemoteFilesScreenEntityViewComponentBuilderFactory;
import com.belnonex.evmelix.dependency_injection.modules.RemoteFilesScreenModule_ProvideDefaultRemotePickerPublicFilesScreenEntityViewComponentBuilderFactory;
import com.belnonex.evmelix.dependency_injection.modules.RemoteFilesScreenModule_ProvideDefaultRemotePickerScreenEntityViewComponentBuilderFactory;
import com.belnonex.evmelix.dependency_injection.modules.RemoteFilesScreenModule_ProvidePagedRemoteFilesScreenEntityViewComponentBuilderFactory;
import com.belnonex.evmelix.dependency_injection.modules.RemoteFilesScreenModule_ProvidePagedRemotePickerPublicFilesScreenEntityViewComponentBuilderFactory;
import com.belnonex.evmelix.dependency_injection.modules.RemoteFilesScreenModule_ProvidePagedRemotePickerScreenEntityViewComponentBuilderFactory;
import com.belnonex.evmelix.dependency_injection.modules.ReviewModule_ProvideUserReviewFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideBitmapFileRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideFileRemoverFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroSDKProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.SearchModule_ProvideSearchFilesScreenEntityViewComponentBuilderFactory;
import com.belnonex.evmelix.dependency_injection.modules.SearchModule_ProvideSearchRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.SettingsModule_DefaultSupportedThumbnailsFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideEditShareLinkSettingsFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideEntityViewComponentBuilderFactory;
import com.belnonex.evmelix.dependency_injection.modules.ShareLinkModule_ProvideEntityViewDisplayParamsRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule_ProvideGridImageOptionsFactory;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule_ProvideGridItemThumbnailSizeFactory;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule_ProvideGridModeConfigFactory;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule_ProvideListImageOptionsFactory;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule_ProvideListItemThumbnailSizeFactory;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule_ProvideLoadingThumbnailFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule_ProvideRemoteFileThumbnailGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule_ProvideCameraUploadHistoryRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ViewModule_ProvideEntityViewDecoratorFactory;
import com.belnonex.evmelix.dependency_injection.modules.ViewModule_ProvideSortViewFactoryFactory;
import com.belnonex.evmelix.entity_view.entity_gateway.share.ShareFilesGatewayFactory_Factory;
import com.belnonex.evmelix.loading.auto_upload_scheduler.AutomaticUploadScheduler_Factory;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadValidator_Factory;
import com.belnonex.evmelix.loading.camera_upload.base.MobileLocalImagesUploader_Factory;
import com.belnonex.evmelix.loading.camera_upload.migration.CameraUploadMigrationController_Factory_Impl;
import com.belnonex.evmelix.loading.camera_upload.migration.MigrationFileInfoValidator_Factory;
import com.belnonex.evmelix.loading.camera_upload.predicate.FolderContainsMediaFilesPredicate_Factory;
import com.belnonex.evmelix.loading.camera_upload.preparator.RemoteFileStructure_Factory;
import com.belnonex.evmelix.loading.camera_upload.structure.UploadDirectoryCreator_Factory_Impl;
import com.belnonex.evmelix.loading.camera_upload.util.InternetAvailableActionExecutor_Factory;
import com.belnonex.evmelix.loading.camera_upload_interstitial.ActivityScreenNavigationModule_ProvideActivityScreenNavigatorFactory;
import com.belnonex.evmelix.manager.sharelink.ShareLinksManager_Factory;
import com.belnonex.evmelix.migration.camera_upload.CameraUploadMigrationCommand_Factory;
import com.belnonex.evmelix.review.GoogleInAppUserReview_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.failed.FailedFileThumbnail_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.failed.FailedThumbnailSetter_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.photo.PhotoFileThumbnail_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.photo.PhotoThumbnailSetter_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.video.VideoFileThumbnail_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail.video.VideoThumbnailSetter_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.cached_provider.CachedFolderThumbnailsProvider_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_counter.StorageCountJobManager_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_counter.StorageThumbnailCounter_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_provider.StorageReadJobManager_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.thumbnail_provider.storage_provider.StorageThumbnailProvider_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.validtation.FolderValidator_Factory;
import com.belnonex.evmelix.settings.presentation.view_model.SettingsViewModel_Factory;
import com.belnonex.evmelix.tracking.settings.PinProtectionSettingsEventTracker_Factory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnail_provider.cached_provider.QuickTourCleaner_Factory;
import com.belnonex.evmelix.background.worker.EvmeLixWorkerFactory_Factory;
import com.belnonex.evmelix.backup.automatic_backup.task_service.AutomaticBackupServiceCallbackImpl_Factory;
import com.belnonex.evmelix.backup.backup_reminder.BackupRemindCallbackImpl_Factory;
import com.belnonex.evmelix.backup.backup_reminder.BackupRemindScheduler_Factory;
import com.belnonex.evmelix.db.room.cache.UserRootFolderDatabaseManager_Factory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideFileObserverServiceManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideFolderIndexRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideNavigationPathModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.AuthorizationModule_ProvideAccessTokenGatewayFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.AuthorizationModule_ProvideAuthParamsFactory;
import com.belnonex.evmelix.dependency_injection.modules.AuthorizationModule_ProvideRegistrationSettingsFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideAutomaticBackupServiceCallbackFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupAvailabilityFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupDateProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupDialogModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupRemindCallbackFactory;
import com.belnonex.evmelix.dependency_injection.modules.LocalFilesModule_ProvideLocalFilesScreenEntityViewComponentBuilderFactory;
import com.belnonex.evmelix.dependency_injection.modules.LocalFilesModule_ProvideLocalImagesCacheImageLoaderCacheFactory;
import com.belnonex.evmelix.dependency_injection.modules.LoginScreenModule_ProvideLoginParametersProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.NavigationPanelModule_ProvideNavigationPanelViewEventTrackerFactory;
import com.belnonex.evmelix.dependency_injection.modules.NavigationViewModule_ProvideLocalFilesScreenNavigationViewFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NavigationViewModule_ProvideMainScreenNavigationViewFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideGalleroLicenseApiClientWrapperFactory;
import com.belnonex.evmelix.dependency_injection.modules.NotificationsModule_ProvideNotificationManagerFactory;
import com.belnonex.evmelix.dependency_injection.modules.PdfViewerModule_ProvidePdfViewerFactory;
import com.belnonex.evmelix.dependency_injection.modules.PdfViewerModule_ProvidePdfViewerInitializerFactory;
import com.belnonex.evmelix.dependency_injection.modules.PdfViewerModule_ProvidePdfViewerPredicateFactory;
import com.belnonex.evmelix.dependency_injection.modules.PlayerModule_ProvideCacheFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideBitmapRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvidePictureRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroCameraComponentFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroControllerFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroCropComponentFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroFeatureAvailabilityFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroGalleryComponentFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroImageSaveComponentFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroLicenseAvailabilityFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroLicenseLoaderFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroOcrComponentFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroRepositoryComponentFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroRepositoryFacadeFactory;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideGalleroUploadTargetProviderFactory;
import com.belnonex.evmelix.dependency_injection.modules.SearchModule_ProvideSearchHistoryModelFactory;
import com.belnonex.evmelix.dependency_injection.modules.SearchModule_ProvideSearchHistoryRepositoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule_ProvideQuickTourItemThumbnailSizeFactory;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule_ProvideUploadHistoryDatabaseSchedulerFactory;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule_ProvideUploadSchedulerSchedulerFactory;
import com.belnonex.evmelix.dependency_injection.modules.ViewModule_ProvideBreadcrumbsViewStyleProviderFactory;
import com.belnonex.evmelix.loading.camera_upload_interstitial.CameraUploadInterstitialModel_Factory;
import com.belnonex.evmelix.memory_utils.MemoryStateInfo_Factory;
import com.belnonex.evmelix.memory_utils.OnCleanRam_Factory;
import com.belnonex.evmelix.memory_utils.RAMemoryCleaner_Factory;
import com.belnonex.evmelix.message.MessageBuilderWrapperImpl_Factory;
import com.belnonex.evmelix.migration.x64.X64BitMigration_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnDeleteFolders_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnLoadFolders_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnSaveFolders_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.OnValidateFolders_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder.OnPickAndSaveFolder_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder.OnPickFromInitialFolder_Factory;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder.OnSavePickedFolder_Factory;
import com.belnonex.evmelix.upload.UploadExceptionTransformation_Factory;
import com.belnonex.evmelix.views.navigationpanel.tracking.NavigationPanelViewEventTrackerImpl_Factory;
import com.belnonex.evmelix.views.search.SearchHistoryModelImpl_Factory;
import com.belnonex.evmelix.views.search.repository.SearchHistoryRepositoryImpl_Factory;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.activity.StartActivity;
import com.belnonex.evmelix.activity.WebViewActivity;
import com.belnonex.evmelix.activity.filebrowser.UploadLocalFilesActivity;
import com.belnonex.evmelix.activity.selectmode.controllers.BaseCABController;
import com.belnonex.evmelix.activity.selectmode.controllers.dangerous_operation.AutoUploadToolbarDangerousOperationHandler;
import com.belnonex.evmelix.adapters.DeleteFilesAdapter;
import com.belnonex.evmelix.background.FileObserverService;
import com.belnonex.evmelix.background.jobs.CameraUploadWithFoldersCreationJob;
import com.belnonex.evmelix.background.jobs.DownloadJob;
import com.belnonex.evmelix.background.jobs.RemotePathExtractor;
import com.belnonex.evmelix.background.jobs.SynchronizeEditedFileJob;
import com.belnonex.evmelix.background.jobs.UploadJob;
import com.belnonex.evmelix.base.ForceLogoutSupportActivity;
import com.belnonex.evmelix.base.EvmeLixApp;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity;
import com.belnonex.evmelix.bll.FileInfoOpenController;
import com.belnonex.evmelix.bll.LogOut;
import com.belnonex.evmelix.bll.LogOutWithCancelingAllJobs;
import com.belnonex.evmelix.data_protection.DataProtectionActivity;
import com.belnonex.evmelix.dependency_injection.modules.GalleroModule_ProvideDocumentNameProviderFactory;
import com.belnonex.evmelix.dialogs.DownloadActivity;
import com.belnonex.evmelix.dialogs.SafeProgressDialog;
import com.belnonex.evmelix.dialogs.wrappers.ChoosePasswordOperationDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.LogOutMessageDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.NewFolderDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.NoFreeSpaceMessageDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.OverwriteFileDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.RenameDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.UnsupportedFileMessageDialogWrapper;
import com.belnonex.evmelix.login.presentation.LoginActivity;
import com.belnonex.evmelix.manager.CacheManagerProvider;
import com.belnonex.evmelix.manager.download.DownloadFileManager;
import com.belnonex.evmelix.receiver.BootUpReceiver;
import com.belnonex.evmelix.gallero.document_name_provider.DocumentNameProvider;
import com.belnonex.evmelix.gallero.gallery.presentation.GalleroGalleryPagerAdapter;
import com.belnonex.evmelix.views.account.AccountView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.EvmeLixGridEntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.EvmeLixListEntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.EvmeLixGridDirectoryEntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.view.QuickTourFolderView;
import com.belnonex.evmelix.views.exif_info.ExifInfoView;
import com.belnonex.evmelix.views.fab.FabView;
import com.belnonex.evmelix.views.help_and_feedback.HelpAndFeedBackView;
import com.belnonex.evmelix.views.picturegallery.FilesExifInfoProvider;
import com.belnonex.evmelix.views.stylized.StylizedButton;
import com.belnonex.evmelix.views.stylized.StylizedEditTextDialogView;
import com.belnonex.evmelix.welcome.WelcomeActivity;
import com.belnonex.evmelix.activity.clipboard.RemoteChooserActivity;
import com.belnonex.evmelix.activity.clipboard.RemoteChooserActivityInjector;
import app.di4.SchedulerFactory2;
import com.belnonex.evmelix.activity.clipboard.SingleFileSelectedTitleFactory;
import com.belnonex.evmelix.activity.clipboard.SingleFileSelectedTitleFactory_MembersInjector;
import com.belnonex.evmelix.backup.BackupAndRestoreService;
import com.belnonex.evmelix.backup.BackupAndRestoreService_MembersInjector;
import com.belnonex.evmelix.backup.BackupReceiver;
import com.belnonex.evmelix.base.ForceLogoutSupportActivity_MembersInjector;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.command.CachedRenameCommand;
import com.belnonex.evmelix.bll.clipboard.command.CachedRenameCommand_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.command.CameraUploadMultipleMoveCommand;
import com.belnonex.evmelix.bll.clipboard.command.CameraUploadMultipleMoveCommand_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.command.file_operation.FileOperationCommand;
import com.belnonex.evmelix.bll.clipboard.command.file_operation.FileOperationCommand_MembersInjector;
import com.belnonex.evmelix.chromecast.castdialog.EvmeLixMediaRouteControllerDialog;
import com.belnonex.evmelix.chromecast.castdialog.EvmeLixMediaRouteControllerDialog_MembersInjector;
import com.belnonex.evmelix.chromecast.preview.VideoPreviewSourceStrategy;
import com.belnonex.evmelix.chromecast.preview.VideoPreviewSourceStrategy_MembersInjector;
import com.belnonex.evmelix.chromecast.toolbar.ChromeCastToolbarItemView;
import com.belnonex.evmelix.chromecast.toolbar.ChromeCastToolbarItemView_MembersInjector;
import com.belnonex.evmelix.utils.notifications.BackupNotificationObserver;
import com.belnonex.evmelix.utils.notifications.BackupNotificationObserver_MembersInjector;
import com.belnonex.evmelix.views.backup.BackupView;
import com.belnonex.evmelix.views.backup.BackupView_MembersInjector;
import com.belnonex.evmelix.views.backup.available_backups.AvailableBackupsFragment;
import com.belnonex.evmelix.views.backup.available_backups.AvailableBackupsFragment_MembersInjector;
import com.belnonex.evmelix.views.backup.backup_details.BackupDetailsFragment;
import com.belnonex.evmelix.views.backup.backup_details.BackupDetailsFragment_MembersInjector;
import com.belnonex.evmelix.views.backup.backup_details.BackupDetailsOtherFamilyFragment;
import com.belnonex.evmelix.views.backup.backup_details.BackupDetailsOtherFamilyFragment_MembersInjector;
import com.belnonex.evmelix.views.backup.main_backup_screen.BackupFragment;
import com.belnonex.evmelix.views.backup.main_backup_screen.BackupFragment_MembersInjector;
import com.belnonex.evmelix.views.backup.placeholder.fragments.UpgradeAccountPlaceholderFragment;
import com.belnonex.evmelix.views.backup.placeholder.fragments.UpgradeAccountPlaceholderFragment_MembersInjector;
import com.belnonex.evmelix.views.backup.placeholder.fragments.no_backup_settings_placeholder.NoBackupSettingsPlaceholderFragment;
import com.belnonex.evmelix.views.backup.placeholder.fragments.no_backup_settings_placeholder.NoBackupSettingsPlaceholderFragment_MembersInjector;
import com.belnonex.evmelix.views.backup.settings.BackupSettingsFragment;
import com.belnonex.evmelix.views.backup.settings.BackupSettingsFragment_MembersInjector;
import com.belnonex.evmelix.activity.EvmelixReceiverActivity;
import com.belnonex.evmelix.bll.clipboard.command.CopyCommand;
import com.belnonex.evmelix.bll.clipboard.command.CopyCommand_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.command.DeleteCommand;
import com.belnonex.evmelix.bll.clipboard.command.DeleteCommand_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.command.MoveCommand;
import com.belnonex.evmelix.bll.clipboard.command.MoveCommand_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.command.MultipleBatchDeleteCommand;
import com.belnonex.evmelix.bll.clipboard.command.MultipleBatchDeleteCommand_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.command.MultipleCopyCommand;
import com.belnonex.evmelix.bll.clipboard.command.MultipleCopyCommand_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.command.MultipleDeleteCommand;
import com.belnonex.evmelix.bll.clipboard.command.MultipleDeleteCommand_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.command.MultipleMoveCommand;
import com.belnonex.evmelix.bll.clipboard.command.MultipleMoveCommand_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.command.RenameCommand;
import com.belnonex.evmelix.bll.clipboard.command.RenameCommand_MembersInjector;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule_ProvideUploadProviderFactoryFactory;
import com.belnonex.evmelix.encryption.encryption_key.EncryptionKeyActivity;
import com.belnonex.evmelix.encryption.encryption_key.EncryptionKeyActivity_MembersInjector;
import com.belnonex.evmelix.encryption.encryption_key.views.import_view.EncryptionKeyImportView;
import com.belnonex.evmelix.encryption.encryption_key.views.import_view.EncryptionKeyImportView_MembersInjector;
import com.belnonex.evmelix.encryption.encryption_key.views.key_imported.EncryptionKeyImportedView;
import com.belnonex.evmelix.encryption.encryption_key.views.key_imported.EncryptionKeyImportedView_MembersInjector;
import com.belnonex.evmelix.encryption.presentation.EncryptionInfoView;
import com.belnonex.evmelix.encryption.presentation.EncryptionInfoInjector;
import com.belnonex.evmelix.encryption.qr_scanner.QRScannerActivity;
import com.belnonex.evmelix.encryption.qr_scanner.QRScannerInjector;
import app.keys.KeyProviderHolder;
import app.common.FontApplier;
import app.processing.LogAdapter;
import com.belnonex.evmelix.views.entity_view.screen.favorite.PagedFavoriteFilesView;
import com.belnonex.evmelix.views.entity_view.screen.favorite.PagedFavoriteFilesViewModel;
import com.belnonex.evmelix.views.entity_view.screen.favorite.PagedFavoriteFilesViewModel_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.favorite.PagedFavoriteFilesView_MembersInjector;
import com.belnonex.evmelix.activity.MainActivityScreensNavigationViewWrapper;
import com.belnonex.evmelix.activity.MainActivityScreensNavigationViewWrapper_MembersInjector;
import com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsActivity;
import com.belnonex.evmelix.bll.transformer.ExternalApplicationUriParser;
import com.belnonex.evmelix.bll.transformer.ExternalApplicationUriParser_MembersInjector;
import com.belnonex.evmelix.dependency_injection.modules.LocalFilesModule_ProvideILocalFileManagerFactory;
import com.belnonex.evmelix.entity_view.entity_gateway.local.LocalFilesGatewayFactory;
import com.belnonex.evmelix.entity_view.entity_gateway.local.LocalFilesGatewayFactory_MembersInjector;
import com.belnonex.evmelix.migration.model.MigrationReceiver;
import com.belnonex.evmelix.migration.model.MigrationReceiverInjector;
import com.belnonex.evmelix.search.presentation.SearchActivityScreensNavigationViewWrapper;
import com.belnonex.evmelix.search.presentation.SearchActivityScreensNavigationViewWrapper_MembersInjector;
import com.belnonex.evmelix.views.entity_view.placeholder_view_factory.EvmeLixPublicFilesViewPlaceholderFactory;
import com.belnonex.evmelix.views.entity_view.placeholder_view_factory.EvmeLixPublicFilesViewPlaceholderFactory_MembersInjector;
import com.belnonex.evmelix.views.entity_view.placeholder_view_factory.EvmeLixRemoteFilesViewPlaceholderFactory;
import com.belnonex.evmelix.views.entity_view.placeholder_view_factory.EvmeLixRemoteFilesViewPlaceholderFactory_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.public_files.PublicFilesViewFactory;
import com.belnonex.evmelix.views.entity_view.screen.public_files.PublicFilesViewFactory_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.remote.RemoteFilesViewFactory;
import com.belnonex.evmelix.views.entity_view.screen.remote.RemoteFilesViewFactory_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.remote_picker.RemotePickerFilesViewFactory;
import com.belnonex.evmelix.views.entity_view.screen.remote_picker.RemotePickerFilesViewFactory_MembersInjector;
import com.belnonex.evmelix.views.navigationpanel.NavigationPanelBackupView;
import com.belnonex.evmelix.views.navigationpanel.NavigationPanelBackupView_MembersInjector;
import com.belnonex.evmelix.views.navigationpanel.NavigationPanelView;
import com.belnonex.evmelix.views.navigationpanel.NavigationPanelViewInjector;
import com.belnonex.evmelix.views.navigationpanel.QuotaView;
import com.belnonex.evmelix.views.navigationpanel.QuotaView_MembersInjector;
import com.belnonex.evmelix.views.navigationpanel.UploadNavigationPanelItemView;
import com.belnonex.evmelix.views.navigationpanel.UploadNavigationPanelItemView_MembersInjector;
import com.belnonex.evmelix.loading.upload.UploadEditedPdfFileModel_MembersInjector;
import com.belnonex.evmelix.password_protection.presentation.PasswordProtectionFragmentImpl;
import com.belnonex.evmelix.password_protection.presentation.PasswordProtectionFragmentImpl_MembersInjector;
import com.belnonex.evmelix.password_protection.presentation.SetPinCodeActivity;
import com.belnonex.evmelix.password_protection.presentation.SetPinCodeActivityInjector;
import com.belnonex.evmelix.pdfviewer.soldebex.presentation.SoldeBexActivity;
import com.belnonex.evmelix.pdfviewer.soldebex.presentation.SoldeBexActivity_MembersInjector;
import com.belnonex.evmelix.picture_viewer.image_loader.FilesImagePreviewLoader_MembersInjector;
import com.belnonex.evmelix.picture_viewer.loadablepreview.LoadablePicturePreview;
import com.belnonex.evmelix.picture_viewer.loadablepreview.LoadablePicturePreview_MembersInjector;
import com.belnonex.evmelix.picture_viewer.presentation.FilesPicturesViewerPresenter;
import com.belnonex.evmelix.picture_viewer.presentation.FilesPicturesViewerPresenter_MembersInjector;
import com.belnonex.evmelix.picture_viewer.presentation.PicturePreviewerPresenter;
import com.belnonex.evmelix.picture_viewer.presentation.PicturePreviewerPresenter_MembersInjector;
import com.belnonex.evmelix.picture_viewer.presentation.PicturesViewerActivity;
import com.belnonex.evmelix.picture_viewer.presentation.PicturesViewerActivityInjector;
import app.network.NetworkStatusChecker;
import app.filter7.NotStartsWithFilterProvider;
import app.path.PathProviderBuilder;
import app.cast2.CastContextProvider;
import app.cast2.CastHelperFactory;
import cast.player.AvailabilityProvider;
import cast.player.CastPlayerFactory;
import app.tasks.ContainsItemFilter;
import app.tasks.ObserverList;
import cast.player.CastPlayer;
import app.filter7.NotStartsWithFilter;
import ui.callback.SelectionCallback;
import app.analytics4.DeferredActionDispatcher;
import analytics.TrackerComposer;
import app.auth.OAuthTokenStorage;
import app.service2.ServiceRequester;
import app.service2.ServiceBinder;
import app.service2.ComponentIntentSupplier;
import app.messaging.UndoMessenger;
import menu.PhotoMenuBuilder;
import app.toolbar.presenter.FileListSourceFactory;
import com.belnonex.evmelix.picture_viewer.source_provider.PictureViewerSourceFactory;
import com.belnonex.evmelix.picture_viewer.source_provider.PictureViewerSourceFactory_MembersInjector;
import com.belnonex.evmelix.picture_viewer.source_provider.SearchPictureViewerSourceProvider;
import com.belnonex.evmelix.picture_viewer.source_provider.SearchPictureViewerSourceProvider_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.remote_picker.RemotePickerPublicFilesViewFactory;
import com.belnonex.evmelix.views.entity_view.screen.remote_picker.RemotePickerPublicFilesViewFactory_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.search.SearchFileViewFactory;
import com.belnonex.evmelix.views.entity_view.screen.search.SearchFileViewFactory_MembersInjector;
import com.belnonex.evmelix.views.navigation_view.title_loader.FilesNavigationViewAsyncTitleLoader;
import com.belnonex.evmelix.views.navigation_view.title_loader.FilesNavigationViewAsyncTitleLoader_MembersInjector;
import com.belnonex.evmelix.views.picturegallery.PictureMetaInfoProvider;
import com.belnonex.evmelix.views.picturegallery.PictureMetaInfoProvider_MembersInjector;
import com.belnonex.evmelix.activity.PlayerActivity;
import com.belnonex.evmelix.activity.PlayerActivityInjector;
import app.player.presenters.PlayerSessionFactory;
import com.belnonex.evmelix.settings.presentation.SettingsView;
import com.belnonex.evmelix.settings.presentation.SettingsView_MembersInjector;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.FoldersForUploadFragment;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.FoldersForUploadFragment_MembersInjector;
import com.belnonex.evmelix.settings.presentation.fragment.BaseSettingsFragment_MembersInjector;
import com.belnonex.evmelix.settings.presentation.fragment.CameraUploadSettingsFragment;
import com.belnonex.evmelix.settings.presentation.fragment.CameraUploadSettingsFragment_MembersInjector;
import com.belnonex.evmelix.settings.presentation.fragment.SettingsFragment;
import com.belnonex.evmelix.settings.presentation.fragment.SettingsFragment_MembersInjector;
import com.belnonex.evmelix.views.entity_view.entity_item_view.AbstractEvmeLixEntityItemView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.entity_item_view.EvmeLixListShareLinkEntityItemView;
import com.belnonex.evmelix.views.entity_view.entity_item_view.EvmeLixListShareLinkEntityItemView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.share.ShareFilesView;
import com.belnonex.evmelix.views.entity_view.screen.share.ShareFilesView_MembersInjector;
import com.belnonex.evmelix.views.player.fragment.AudioPlayerSourceFragment;
import com.belnonex.evmelix.views.player.fragment.AudioPlayerSourceFragment_MembersInjector;
import com.belnonex.evmelix.views.player.fragment.VideoPlayerSourceFragment;
import com.belnonex.evmelix.views.player.fragment.VideoPlayerSourceFragment_MembersInjector;
import com.belnonex.evmelix.views.player.view.AudioPlayerView;
import com.belnonex.evmelix.views.player.view.AudioPlayerView_MembersInjector;
import com.belnonex.evmelix.views.player.view.FileTextDetailView;
import com.belnonex.evmelix.views.player.view.PlayerControlView;
import com.belnonex.evmelix.views.player.view.PlayerControlView_MembersInjector;
import com.belnonex.evmelix.views.player.view.PlayerSourcesView;
import com.belnonex.evmelix.views.player.view.PlayerSourcesView_MembersInjector;
import com.belnonex.evmelix.views.player.view.VideoPlayerView;
import com.belnonex.evmelix.views.player.view.VideoPlayerView_MembersInjector;
import com.belnonex.evmelix.views.share.file.ShareFileBottomSheetWrapper;
import com.belnonex.evmelix.views.share.file.ShareFileBottomSheetWrapper_MembersInjector;
import com.belnonex.evmelix.views.share_edit.EditShareLinkDialogView;
import com.belnonex.evmelix.views.share_edit.EditShareLinkDialogView_MembersInjector;
import com.belnonex.evmelix.dialogs.wrappers.ShareLinkPasswordDialogWrapper;
import com.belnonex.evmelix.dialogs.wrappers.ShareLinkPasswordDialogWrapper_MembersInjector;
import com.belnonex.evmelix.search.presentation.SearchActivity;
import com.belnonex.evmelix.search.presentation.SearchActivity_MembersInjector;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.loading_event.QuickTourLoadingListener_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.remote.DefaultRemoteFilesView;
import com.belnonex.evmelix.views.entity_view.screen.remote.DefaultRemoteFilesView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.remote.EncryptedRemoteFilesView;
import com.belnonex.evmelix.views.entity_view.screen.remote.EncryptedRemoteFilesView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.remote.PagedRemoteFilesView;
import com.belnonex.evmelix.views.entity_view.screen.remote.PagedRemoteFilesView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.remote.RemoteEntityViewEventTracker;
import com.belnonex.evmelix.views.entity_view.screen.remote.RemoteEntityViewEventTracker_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.remote_picker.DefaultRemotePickerFileView;
import com.belnonex.evmelix.views.entity_view.screen.remote_picker.DefaultRemotePickerFileView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.remote_picker.EncryptedRemotePickerFilesView;
import com.belnonex.evmelix.views.entity_view.screen.remote_picker.EncryptedRemotePickerFilesView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.remote_picker.PagedRemotePickerFileView;
import com.belnonex.evmelix.views.entity_view.screen.remote_picker.PagedRemotePickerFileView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.search.SearchFilesView;
import com.belnonex.evmelix.views.entity_view.screen.search.SearchFilesView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.share.ShareEntityViewEventTracker;
import com.belnonex.evmelix.views.entity_view.screen.share.ShareEntityViewEventTracker_MembersInjector;
import com.belnonex.evmelix.activity.filebrowser.UploadLocalFilesActivity_MembersInjector;
import com.belnonex.evmelix.activity.filebrowser.done_button_strategy.TeamFolderDoneButtonAvailabilityStrategy;
import com.belnonex.evmelix.activity.filebrowser.done_button_strategy.TeamFolderDoneButtonAvailabilityStrategy_MembersInjector;
import com.belnonex.evmelix.activity.selectmode.controllers.TeamFolderConfigurationStrategyFactory;
import com.belnonex.evmelix.activity.selectmode.controllers.TeamFolderConfigurationStrategyFactory_MembersInjector;
import com.belnonex.evmelix.api.bll.auth.PrivateRefreshTokenGatewayFactoryImpl;
import com.belnonex.evmelix.api.bll.auth.PrivateRefreshTokenGatewayFactoryImpl_MembersInjector;
import com.belnonex.evmelix.api.bll.auth.RefreshTokenGatewayFactoryImpl;
import com.belnonex.evmelix.api.bll.auth.RefreshTokenGatewayFactoryImpl_MembersInjector;
import com.belnonex.evmelix.api.bll.file.transformation.team_folder.TeamFolderToLocalFilePathTransformation;
import com.belnonex.evmelix.api.bll.file.transformation.team_folder.TeamFolderToLocalFilePathTransformation_MembersInjector;
import com.belnonex.evmelix.background.jobs.UploadJob_MembersInjector;
import com.belnonex.evmelix.entity_view.entity_gateway.remote.RemoteFilesGatewayFactory;
import com.belnonex.evmelix.entity_view.entity_gateway.remote.RemoteFilesGatewayFactory_MembersInjector;
import com.belnonex.evmelix.loading.camera_upload_interstitial.CameraUploadInterstitialFragment;
import com.belnonex.evmelix.loading.camera_upload_interstitial.CameraUploadInterstitialFragment_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.public_files.DefaultPublicFilesView;
import com.belnonex.evmelix.views.entity_view.screen.public_files.DefaultPublicFilesView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.public_files.EncryptedPublicFilesView;
import com.belnonex.evmelix.views.entity_view.screen.public_files.EncryptedPublicFilesView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.screen.public_files.PagedPublicFilesView;
import com.belnonex.evmelix.views.entity_view.screen.public_files.PagedPublicFilesView_MembersInjector;
import com.belnonex.evmelix.views.upload.EvmeLixUploadProgressDisplayView;
import com.belnonex.evmelix.views.upload.UploadView;
import com.belnonex.evmelix.views.upload.UploadView_MembersInjector;
import com.belnonex.evmelix.views.uploadstatus.HistoryItemView;
import com.belnonex.evmelix.views.uploadstatus.HistoryItemView_MembersInjector;
import com.belnonex.evmelix.views.uploadstatus.JobListItemView;
import com.belnonex.evmelix.views.uploadstatus.JobListItemView_MembersInjector;
import com.belnonex.evmelix.activity.selectmode.controllers.dangerous_operation.AutoUploadToolbarDangerousOperationHandler_MembersInjector;
import com.belnonex.evmelix.adapters.DeleteFilesAdapter_MembersInjector;
import com.belnonex.evmelix.background.jobs.CameraUploadWithFoldersCreationJob_MembersInjector;
import com.belnonex.evmelix.background.jobs.DownloadJob_MembersInjector;
import com.belnonex.evmelix.background.jobs.RemotePathExtractor_MembersInjector;
import com.belnonex.evmelix.background.jobs.SynchronizeEditedFileJob_MembersInjector;
import com.belnonex.evmelix.bll.LogOutWithCancelingAllJobs_MembersInjector;
import com.belnonex.evmelix.dependency_injection.modules.ViewModule_ProvideStylizedButtonResourceBundleFactory;
import com.belnonex.evmelix.dialogs.SafeProgressDialog_MembersInjector;
import com.belnonex.evmelix.dialogs.wrappers.ChoosePasswordOperationDialogWrapper_MembersInjector;
import com.belnonex.evmelix.dialogs.wrappers.LogOutMessageDialogWrapper_MembersInjector;
import com.belnonex.evmelix.dialogs.wrappers.OverwriteFileDialogWrapper_MembersInjector;
import com.belnonex.evmelix.views.account.AccountView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.entity_item_view.AbstractEvmeLixFileInfoItemView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.entity_item_view.EvmeLixGridEntityItemView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.entity_item_view.EvmeLixListEntityItemView_MembersInjector;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.EvmeLixGridDirectoryEntityItemView_MembersInjector;
import com.belnonex.evmelix.views.fab.FabView_MembersInjector;
import com.belnonex.evmelix.views.help_and_feedback.HelpAndFeedBackView_MembersInjector;
import com.belnonex.evmelix.views.picturegallery.FilesExifInfoProvider_MembersInjector;
import com.belnonex.evmelix.views.stylized.StylizedButton_MembersInjector;
import com.belnonex.evmelix.views.stylized.StylizedEditTextDialogView_MembersInjector;
import com.belnonex.evmelix.background.FileObserverServiceInjector;
import com.belnonex.evmelix.base.EvmeLixAppInjector;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideDeviceSleepFactoryFactory;
import com.belnonex.evmelix.dependency_injection.modules.StartScreenModule_ProvideInfoScreenIntentProviderFactory;
import com.belnonex.evmelix.dialogs.wrappers.NewFolderDialogWrapper_MembersInjector;
import com.belnonex.evmelix.dialogs.wrappers.NoFreeSpaceMessageDialogWrapper_MembersInjector;
import com.belnonex.evmelix.dialogs.wrappers.RenameDialogWrapper_MembersInjector;
import com.belnonex.evmelix.dialogs.wrappers.UnsupportedFileMessageDialogWrapper_MembersInjector;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewServiceInjector;
import com.belnonex.evmelix.login.presentation.LoginActivityInjector;
import toast.ToastBuilderFactory;
import android.view.Gravity;
import app.builder.RequestBuilderProvider;
import app.evaluation.DefaultEvaluator;
import app.snackbar.ThemedSnackbarBuilderFactory;
import com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.view.QuickTourFolderView_MembersInjector;
import com.belnonex.evmelix.bll.FileInfoOpenController_MembersInjector;
import com.belnonex.evmelix.data_protection.DataProtectionActivity_MembersInjector;
import com.belnonex.evmelix.dependency_injection.modules.WelcomeScreenModule_ProvideWelcomeScreenSlidesProviderFactory;
import com.belnonex.evmelix.manager.download.DownloadFileManager_MembersInjector;
import com.belnonex.evmelix.activity.selectmode.controllers.BaseCABController_MembersInjector;
import com.belnonex.evmelix.bll.EntityProviderFactory;
import com.belnonex.evmelix.bll.LogOut_MembersInjector;
import com.belnonex.evmelix.dialogs.DownloadActivity_MembersInjector;
import com.belnonex.evmelix.manager.CacheManagerProvider_MembersInjector;
import com.belnonex.evmelix.player.playback_factory.exo.datasource.factory.ExoEncryptedDataSourceFactory;
import com.belnonex.evmelix.receiver.BootUpReceiver_MembersInjector;
import com.belnonex.evmelix.settings.presentation.folder_auto_upload.SelectAutoUploadFolderVM;
import com.belnonex.evmelix.views.exif_info.ExifInfoView_MembersInjector;
import dagger.internal.Preconditions;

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

  /**
   * Provider fields hold bindings that are not rebuilt by a private method here; they must be
   * assigned before any method that calls get() on them runs, or that call fails with a
   * NullPointerException.
   */
  private Provider<AppCenterWrapper> appCenterWrapperProvider;

  /**
   * These provider fields are not final, so each must be assigned before any accessor or inject
   * method reads it; calling get() on one left unassigned throws a NullPointerException. Whether
   * repeated get() calls return one shared object or a fresh one depends on the Provider stored in
   * the field, not on the accessor that calls it.
   */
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

  /**
   * Providers held by this component. A call to get() resolves a value when the member is
   * injected, while DoubleCheck.lazy wraps the provider so the value is resolved on first use
   * instead.
   */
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

  /**
   * Provider fields are resolved lazily. Each get() asks the binding again, so whether callers
   * share one object depends on how that binding is scoped, not on anything in this class.
   */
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
   * This is the concrete generated factory wrapped by FavoriteFilesViewAssistedFactory_Impl at
   * line 381. It is unscoped, so each create call builds a new view factory instance.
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
     * This provider is raw and untyped, so the compiler checks nothing about what it returns. It
     * is consumed only by cameraUploadInterstitialPresenter, which passes the result straight to
     * the presenter factory.
     */
    private Provider cameraUploadInterstitialModelProvider;

  private Provider<LocalThumbnailJobManager> localThumbnailJobManagerProvider;

  private Provider<ActivityScreenNavigator> provideActivityScreenNavigatorProvider;

  /**
   * Raw Provider type. Its element type is not named here, so whatever reads it relies on an
   * unchecked conversion.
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
   * This Integer is computed once on the first get() and then cached by DoubleCheck (line 438).
   * Later changes to what cacheSizeCalculatorProvider would return do not affect it for the
   * lifetime of this component.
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

  /**
   * This is kept as the concrete generated factory because
   * EncryptedCreateDirectoryGatewayFactory_Impl.create at line 412 takes that type, not a plain
   * Provider.
   */
  private EncryptedCreateDirectoryGateway_Factory encryptedCreateDirectoryGatewayProvider;

  private Provider<EncryptedCreateDirectoryGatewayFactory> encryptedCreateDirectoryGatewayFactoryProvider;

  private EncryptedRenameGateway_Factory encryptedRenameGatewayProvider;

  private Provider<EncryptedRenameGatewayFactory> encryptedRenameGatewayFactoryProvider;

  private EncryptedCopyMoveGateway_Factory encryptedCopyMoveGatewayProvider;

  private Provider<EncryptedCopyMoveGatewayFactory> encryptedCopyMoveGatewayFactoryProvider;

  /**
   * Held as the concrete factory type, not as Provider, because the matching _Impl factory on the
   * next assignment takes this exact type.
   */
  private EncryptedAndCachedGetThumbnailGateway_Factory encryptedAndCachedGetThumbnailGatewayProvider;

  private Provider<EncryptedAndCachedGetThumbnailGatewayFactory> encryptedAndCachedGetThumbnailGatewayFactoryProvider;

  private Provider<EncryptedRemoteFileManager> encryptedRemoteFileManagerProvider;

  private Provider<DefaultOrEncryptedGetFileGatewayFactory> defaultOrEncryptedGetFileGatewayFactoryProvider;

  private Provider<EncryptionKeyImportComponent> encryptionKeyImportComponentProvider;

  /**
   * None of the provider fields is final, so each must be assigned before the first inject call. A
   * field still null at that point fails with a NullPointerException on get().
   */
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
   * This is kept as the concrete generated factory rather than a Provider because the assisted
   * factory at line 418 needs that exact type to build CameraUploadMigrationController.Factory.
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

  /*
   * Implements ApplicationComponent by holding one javax.inject.Provider per binding. Each field is
   * non-final, so it stays null until assigned; calling get() on it before then throws a
   * NullPointerException.
   */

  /**
   * A Provider only defers creation. Whether get() returns a new instance or a shared one depends
   * on the Provider assigned, not on this field's type.
   */
  private Provider<IFeaturesLoader<FeatureLoaderState>> provideFeaturesLoaderProvider;

  private Provider<ICustomFonts> provideICustomFontsProvider;

  private Provider<EventBus> provideEventBusProvider;

  private Provider<MessageBuilderFactory> provideBottomToastMessageMessageBuilderFactoryProvider;

  /**
   * Four fields of the same builder type follow, as do two paged variants of it. They differ only
   * by name, so when rewiring, match the field name to the screen it serves.
   */
  private Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> provideDefaultPublicFilesScreenEntityViewComponentBuilderProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> provideDefaultRootPublicFilesScreenEntityViewComponentBuilderProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> providePagedPublicFilesScreenEntityViewComponentBuilderProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> providePagedRootPublicFilesScreenEntityViewComponentBuilderProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> provideDefaultRemotePickerPublicFilesScreenEntityViewComponentBuilderProvider;

  /**
   * NavigationViewFactory is held by several fields, one per screen. None can stand in for another
   * just because the type fits.
   */
  private Provider<NavigationViewFactory> providePagedRemotePickerPublicFilesScreenNavigationViewFactoryProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> providePagedRemotePickerPublicFilesScreenEntityViewComponentBuilderProvider;

  private Provider<EntityViewDecorator> provideEntityViewDecoratorProvider;

  private Provider<NavigationViewFactory> provideDefaultRemotePickerScreenNavigationViewFactoryProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> provideDefaultRemotePickerScreenEntityViewComponentBuilderProvider;

  private Provider<NavigationViewFactory> providePagedRemotePickerScreenNavigationViewFactoryProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> providePagedRemotePickerScreenEntityViewComponentBuilderProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> provideDefaultRemoteFilesScreenEntityViewComponentBuilderProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> providePagedRemoteFilesScreenEntityViewComponentBuilderProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> provideLocalFilesScreenEntityViewComponentBuilderProvider;

  private Provider<EventTracker<TrackingPage, TrackingEvent>> provideEventTrackerProvider;

  /**
   * Two Provider<Scheduler> fields exist, one for files and one for favorites database work.
   * Swapping them compiles but moves work onto the other scheduler.
   */
  private Provider<Scheduler> provideFilesDatabaseSchedulerProvider;

  // The rewritten generation's database scheduler (app.di4.DatabaseModule.provideExecutor): one
  // single-thread executor for the whole graph, as a scoped binding would give.
  private Provider<io.reactivex.rxjava3.core.Scheduler> databaseExecutorSchedulerProvider;

  // The rewritten generation's list of files a clipboard command is working on; the filters and
  // commands that read it must share one list.
  private Provider<ObserverList> processingFilesObserverListProvider;

  // The rewritten generation's analytics callback, as SettingsModule.provideSelectionCallback makes
  // it: a dispatcher that holds calls back until tracking is allowed, over a composite of trackers.
  // No tracker of that generation is bound yet (analytics.AnalyticsTracker is missing), so the
  // composite is empty. One instance: the dispatcher registers a settings listener when made.
  private Provider<SelectionCallback> analyticsSelectionCallbackProvider;

  // The rewritten generation's token store (AppServicesModule.createLoader); one instance, since it
  // keeps the login state it publishes.
  private Provider<OAuthTokenStorage> oAuthTokenStorageProvider;

  // The rewritten generation's connection to the progress display service
  // (AppModule2.createProgressDisplay over createNotifier); one instance, since it keeps the bound
  // service and the callbacks waiting for it.
  private Provider<ServiceRequester> progressDisplayServiceRequesterProvider;

  private Provider<EvmelixDatabase> provideEvmelixDatabaseProvider;

  private Provider<app.favorite.dao.FavoriteDao> provideFavoritesDaoProvider;

  private Provider<Scheduler> provideFavoritesDatabaseSchedulerProvider;

  private Provider<NavigationViewFactory> provideLocalFilesScreenNavigationViewFactoryProvider;

  private Provider<IFavoritesController> provideFavoritesControllerProvider;

  private Provider<IRemoteFileManager> provideDefaultIRemoteFileManagerProvider;

  private Provider<ClipboardProcessingPredicate> provideClipboardProcessingPredicateProvider;

  private Provider<MessageBuilderWrapper> provideMessageBuilderWrapperProvider;

    /**
     * These Provider fields are assigned after the constructor body starts, not at declaration.
     * Any helper that calls get() on one of them needs it to be set first, or it throws
     * NullPointerException.
     */
    private Provider<Logger> provideLoggerProvider;

  private Provider<LockManager<String>> provideLockManagerProvider;

  private Provider<FilesLoadingIntentFactory> provideFilesLoadingIntentFactoryProvider;

  private Provider<FilesLoadingModel<ProgressDisplayViewService>> provideFilesLoadingModelProvider;

  private Provider<NotificationManager> provideNotificationManagerProvider;

  private Provider<CurrentlyProcessingClipboardFilesRepository> provideCurrentlyProcessingClipboardFilesRepositoryProvider;

  private Provider<DisplayNotificationActionFactory> provideDisplayNotificationActionFactoryProvider;

  private Provider<ClipboardOperationMessageFactory> provideDeleteClipboardOperationMessageFactoryProvider;

  /**
   * Network availability and mobile-internet availability are both held as Provider<Availability>.
   * Only the field name tells them apart.
   */
  private Provider<Availability> provideNetworkAvailabilityProvider;

  private Provider<ApiClientWrapperBuilder.LoggingLevel> provideLoggingLevelProvider;

  private Provider<OAuthPreferenceManager> provideOAuthPreferenceManagerProvider;

  /**
   * Several Provider<ApiClientWrapper> fields follow: authorization, default without retry,
   * default, camera upload, private folder, and default with timeout. They share one type, so
   * using the wrong field still compiles.
   */
  private Provider<ApiClientWrapper> provideEvmelixAuthorizationApiClientWrapperProvider;

  /**
   * There are two refresh-token managers, one typed on TokenEntity and one on Token. Their generic
   * parameters keep them from being swapped by mistake.
   */
  private Provider<OAuthRefreshTokenManager<TokenEntity>> provideOAuthRefreshTokenManagerProvider;

  private Provider<OAuthRefreshTokenRepository<TokenEntity>> provideEvmeLixRefreshTokenRepositoryProvider;

  /**
   * Maps a Throwable to a String. The name marks it as the default exception transformation.
   */
  private Provider<Transformation<Throwable, String>> provideDefaultExceptionTransformationProvider;

  private Provider<ApiClientWrapper> provideDefaultWithoutRetryApiClientWrapperProvider;

  private Provider<OAuthRefreshTokenManager<Token>> provideEvmeLixRefreshTokenManagerDecoratorProvider;

    /**
     * Two ApiClientWrapper bindings share a type, so the field names are the only thing that keeps
     * them apart. The search screen uses the with-timeout one and the picture viewer uses the
     * default one; swapping them compiles without complaint.
     */
    private Provider<ApiClientWrapper> provideDefaultApiClientWrapperProvider;

  private Provider<CameraUploadHistoryRepository> provideCameraUploadHistoryRepositoryProvider;

    /**
     * There are two ApiClientWrapper bindings. This one goes to the camera upload job, while
     * provideDefaultApiClientWrapperProvider serves the other jobs, so the two must not be swapped
     * when wiring a new consumer.
     */
    private Provider<ApiClientWrapper> provideCameraUploadApiClientWrapperProvider;

  private Provider<ApiClientWrapper> providePrivateFolderApiClientWrapperProvider;

  private Provider<FolderIndexRepository> provideFolderIndexRepositoryProvider;

  private Provider<Supplier<EncryptionUtils>> provideEncryptionUtilsSupplierProvider;

  private Provider<RxAvailability> provideEncryptionRxAvailabilityProvider;

  private Provider<ApiClientWrapper> provideDefaultWithTimeoutApiClientWrapperProvider;

  private Provider<LoginParametersProvider> provideLoginParametersProvider;

  private Provider<CreateShareGatewayFactory> provideCreateShareGatewayFactoryProvider;

  private Provider<LoginActivityFactory> provideLoginActivityFactoryProvider;

  private Provider<ICachedRemoteFileMgr> provideCachedRemoteFileMgrProvider;

  private Provider<PermissionQuery> providePermissionQueryProvider;

  private Provider<PasswordProtectionController> providePasswordProtectionControllerProvider;

  private Provider<PdfViewer> providePdfViewerProvider;

  private Provider<NetworkStateChangeObserver> provideNetworkStateChangeObserverProvider;

  private Provider<GetFileGatewayFactory> provideDefaultGetFileGatewayFactoryProvider;

  private Provider<LocalizedErrorMessageFactory> provideLocalizedErrorMessageFactoryProvider;

  private Provider<EvmelixPathProvider> provideEvmeLixPathProvider;

  private Provider<IUserSpaceInfoLoader> provideIUserSpaceInfoLoaderProvider;

  private Provider<GetShareLinkGatewayFactory> provideGetShareLinkGatewayFactoryProvider;

  private Provider<GetShareGatewayFactory> provideGetShareGatewayFactoryProvider;

  private Provider<CreateShareLinkGatewayFactory> provideCreateShareLinkGatewayFactoryProvider;

  /**
   * Shares the Transformation type family with the exception transformation above, but maps String
   * to String. It is named as a local-to-remote file path mapping.
   */
  private Provider<Transformation<String, String>> provideLocalToRemoteFilePathTransformationProvider;

  private Provider<FileCacheManager> provideFileCacheManagerProvider;

  private Provider<CacheManager> provideCacheManagerProvider;

  private Provider<Context> provideContextProvider;

    /**
     * The grid and list thumbnail sizes share the type ThumbnailSize and are told apart only by
     * their provider. Injecting the wrong one would compile but render thumbnails at the other
     * size.
     */
    private Provider<ThumbnailSize> provideGridItemThumbnailSizeProvider;

  private Provider<ImageLoaderCache> provideLocalImagesCacheImageLoaderCacheProvider;

  private Provider<ImageLoaderOptions> provideGridImageOptionsProvider;

  private Provider<Cache> provideCacheProvider;

  private Provider<DefaultGetThumbnailGatewayFactory> provideDefaultGetThumbnailGatewayFactoryProvider;

  private Provider<DeviceNameProvider> provideDeviceNameProvider;

  private Provider<ImageLoaderOptions> provideListImageOptionsProvider;

  private Provider<ThumbnailSize> provideListItemThumbnailSizeProvider;

  private Provider<GridModeConfig> provideGridModeConfigProvider;

  private Provider<IScreenConfiguration> provideIScreenConfigurationProvider;

  /**
   * Three EntityViewDisplayParamsRepository providers exist. They differ only by the numeric
   * suffix, so the suffix is the sole identifier and must not be renumbered casually.
   */
  private Provider<EntityViewDisplayParamsRepository> provideEntityViewDisplayParamsRepositoryProvider;

  private Provider<FileInfoCollectionOperations> provideFileInfoCollectionOperationsProvider;

  private Provider<MetaGatewayLoader> provideMetaGatewayLoaderProvider;

  private Provider<EntityViewDisplayParamsRepository> provideEntityViewDisplayParamsRepositoryProvider2;

  private Provider<CachedFileProvider<FileInfo>> provideCachedFileProvider;

  /**
   * The encrypted IRemoteFileManager sits beside the default one declared earlier, with the same
   * type. Only the name separates encrypted from plain access.
   */
  private Provider<IRemoteFileManager> provideEncryptedIRemoteFileManagerProvider;

  private Provider<EntityViewDisplayParamsRepository> provideEntityViewDisplayParamsRepositoryProvider3;

  /**
   * The suffix 2 separates this FileInfo paged builder from the ShareLinkEntity builder without a
   * suffix. The two have different generic types despite the similar names.
   */
  private Provider<EntityViewComponentBuilder<FileInfo, PagedDataSource<FileInfo>>> provideEntityViewComponentBuilderProvider2;

  private Provider<NavigationPanelItemsFactory> provideNavigationPanelItemsFactoryProvider;

  private Provider<ViewFactory<EntityItemView<FileInfo>>> provideLoadingThumbnailFactoryProvider;

  private Provider<EntityViewComponentBuilder<ShareLinkEntity, DataSource<List<ShareLinkEntity>>>> provideEntityViewComponentBuilderProvider;

  private Provider<IShareLinksManager> provideIShareLinksManagerProvider;

  private Provider<GetSharesGatewayFactory> provideGetSharesGatewayFactoryProvider;

  private Provider<MigrationModel> provideMigrationModelProvider;

  private Provider<BitmapRepository> provideBitmapRepositoryProvider;

  private Provider<PictureRepository> providePictureRepositoryProvider;

  private Provider<FileRemover> provideFileRemoverProvider;

  private Provider<Migration> provideMigrationProvider;

  private Provider<FileToDatabaseMigration> provideFileToDatabaseMigrationProvider;

  private Provider<NavigationPathModel> provideNavigationPathModelProvider;

  private Provider<NavigationPanelViewEventTracker> provideNavigationPanelViewEventTrackerProvider;

  private Provider<PathProvider> providePathProvider;

  private Provider<IFileInfoDecorator> provideFileInfoDecoratorProvider;

  private Provider<ConnectionInfoProvider> provideConnectionInfoProvider;

  private Provider<ILogAdapter> provideLogAdapterProvider;

  /**
   * The concrete DeviceUidProviderImpl and the DeviceUidProvider interface are held separately.
   * Fetching through each can yield different objects unless they are wired to the same source.
   */
  private Provider<DeviceUidProviderImpl> provideDeviceUidProviderImplProvider;

  private Provider<DeviceUidProvider> provideDeviceUidProvider;

  private Provider<BackupServiceBinder> provideBackupServiceBinderProvider;

  private Provider<Availability> provideMobileInternetAvailabilityProvider;

  private Provider<PreferenceEntityViewDisplayParamsProvider> providePreferenceEntityViewDisplayParamsProvider;

  private Provider<BatteryLevelProvider> provideBatteryLevelProvider;

  private Provider<DeviceSpaceLoader> provideDeviceSpaceLoaderProvider;

  private Provider<BackupSettingsProvider> provideBackupSettingsProvider;

  private Provider<NetworkConnectionManager> provideNetworkConnectionManagerProvider;

  private Provider<FileObserverServiceManager> provideFileObserverServiceManagerProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<NavigationViewFactory> provideMainScreenNavigationViewFactoryProvider;

  private Provider<BreadcrumbsViewStyleProvider> provideBreadcrumbsViewStyleProvider;

  private Provider<IBaseUtils> provideIBaseUtilsProvider;

  private Provider<EditShareLinkSettings> provideEditShareLinkSettingsProvider;

  private Provider<ChromecastModel> provideChromecastModelProvider;

  private Provider<ChromecastToolbarItemModel> provideChromecastToolbarItemModelProvider;

  private Provider<ChromecastVideoModel> provideChromecastVideoModelProvider;

  private Provider<PidRepository> providePidRepositoryProvider;

  private Provider<BiometricSDK> provideBiometricSDKProvider;

  private Provider<BitmapFileRepository> provideBitmapFileRepositoryProvider;

  /**
   * EncryptionUtils is reachable directly here and also through the Supplier<EncryptionUtils>
   * field declared earlier. They are distinct fields, and either may be used.
   */
  private Provider<EncryptionUtils> provideEncryptionUtilsProvider;

  private Provider<EntityCacheCleaner<FileInfo>> provideEntityCacheCleanerProvider;

  private Provider<FeaturesGatewayFactory> provideFeaturesGatewayFactoryProvider;

  private Provider<GetShareLinksGatewayFactory> provideGetShareLinksGatewayFactoryProvider;

  private Provider<EvmelixPathUtils> provideEvmelixPathUtilsProvider;

  /**
   * Typed only as String, so any String provider fits. The name is the only guard that it supplies
   * the manual backup name.
   */
  private Provider<String> provideManualBackupNameProvider;

  private Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> provideMultiplePlayerModelProvider;

  private Provider<PdfViewerInitializer> providePdfViewerInitializerProvider;

  /**
   * Predicate over FileInfo that is paired by name with the PDF viewer.
   */
  private Provider<Predicate<FileInfo>> providePdfViewerPredicateProvider;

  /*
   * Root application component; every provider field below is instance state, so each built
   * component keeps its own graph, and an object scoped to this component is shared only among
   * dependents resolved through the same instance.
   */

  /**
   * Refresh token manager typed on PrivateTokenEntity; the decorator provider below is typed on
   * Token, so the two are not interchangeable.
   */
  private Provider<OAuthRefreshTokenManager<PrivateTokenEntity>> providePrivateFolderRefreshTokenManagerProvider;

  /**
   * Refresh token manager typed on Token, kept apart from the PrivateTokenEntity manager above.
   */
  private Provider<OAuthRefreshTokenManager<Token>> providePrivateRefreshTokenManagerDecoratorProvider;

  private Provider<OAuthRefreshTokenRepository<PrivateTokenEntity>> providePrivateTokenRepositoryProvider;

  /**
   * NavigationViewFactory is bound more than once (public, remote and search files tabs); the
   * field name alone tells which tab's factory a consumer gets.
   */
  private Provider<NavigationViewFactory> providePublicFilesTabNavigationViewFactoryProvider;

  private Provider<ThumbnailSize> provideQuickTourItemThumbnailSizeProvider;

  private Provider<QuickTourLoadingEventBus> provideQuickTourLoadingEventBusProvider;

  /**
   * Provides a boxed Integer, so a consumer unboxing the value gets a NullPointerException if the
   * binding supplies null.
   */
  private Provider<Integer> provideQuickTourQuantityProvider;

  private Provider<RegistrationSettings> provideRegistrationSettingsProvider;

  private Provider<RemoteFileInfoCacheMerger> provideRemoteFileInfoCacheMergerProvider;

  private Provider<app.remotefile.db.RemoteFileInfoDao> provideRemoteFileInfoDatabaseEntityDaoProvider;

  private Provider<RemoteFileInfoRepository> provideRemoteFileInfoRepositoryProvider;

  private Provider<RemoteFileThumbnailGatewayFactory> provideRemoteFileThumbnailGatewayFactoryProvider;

  private Provider<DeleteFilesEventTracker> provideRemoteFilesScreenDeleteFilesEventTrackerProvider;

  /**
   * Remote files tab variant of NavigationViewFactory; must not be confused with the public or
   * search tab bindings.
   */
  private Provider<NavigationViewFactory> provideRemoteFilesTabNavigationViewFactoryProvider;

  private Provider<RemotePermissionManager> provideRemotePermissionManagerProvider;

  private Provider<Repository<RemoteTargetOperationsParams>> provideRemoteTargetOperationsParamsRepositoryProvider;

  private Provider<Transformation<String, String>> provideRemoteToLocalFilePathTransformationProvider;

  private Provider<ResourceManager> provideResourceManagerProvider;

  private Provider<RestoreBackupValidator> provideRestoreBackupValidatorProvider;

  private Provider<RxConnectionInfo> provideRxConnectionInfoProvider;

  private Provider<GalleroCameraComponent> provideGalleroCameraComponentProvider;

  private Provider<GalleroController> provideGalleroControllerProvider;

  private Provider<GalleroCropComponent> provideGalleroCropComponentProvider;

  /**
   * Availability is bound several times (Gallero feature, Gallero license, team folder, Wi-Fi);
   * each field is a separate binding of the same interface.
   */
  private Provider<Availability> provideGalleroFeatureAvailabilityProvider;

  private Provider<GalleroGalleryComponent> provideGalleroGalleryComponentProvider;

  private Provider<GalleroImageSaveComponent> provideGalleroImageSaveComponentProvider;

  private Provider<ApiClientWrapper> provideGalleroLicenseApiClientWrapperProvider;

  /**
   * Gallero license availability; distinct from the Gallero feature availability above.
   */
  private Provider<Availability> provideGalleroLicenseAvailabilityProvider;

  private Provider<GalleroLicenseLoader> provideGalleroLicenseLoaderProvider;

  private Provider<GalleroOcrComponent> provideGalleroOcrComponentProvider;

  private Provider<GalleroRepositoryComponent> provideGalleroRepositoryComponentProvider;

  private Provider<GalleroRepositoryFacade> provideGalleroRepositoryFacadeProvider;

  private Provider<GalleroSDKProvider> provideGalleroSDKProvider;

  private Provider<GalleroUploadTargetProvider> provideGalleroUploadTargetProvider;

  private Provider<EntityViewComponentBuilder<FileInfo, DataSource<List<FileInfo>>>> provideSearchFilesScreenEntityViewComponentBuilderProvider;

  /**
   * Search files tab variant of NavigationViewFactory.
   */
  private Provider<NavigationViewFactory> provideSearchFilesTabNavigationViewFactoryProvider;

  /**
   * Interface-typed SearchHistoryModel provider, paired with the SearchHistoryModelImpl provider
   * further down.
   */
  private Provider<SearchHistoryModel> provideSearchHistoryModelProvider;

  /**
   * Interface-typed SearchHistoryRepository provider, paired with the SearchHistoryRepositoryImpl
   * provider further down.
   */
  private Provider<SearchHistoryRepository> provideSearchHistoryRepositoryProvider;

  private Provider<SearchRepository> provideSearchRepositoryProvider;

  private Provider<SecureEncryptor> provideSecureEncryptorProvider;

  private Provider<CipherWrapper> provideCipherWrapperProvider;

  private Provider<SessionProvider> provideSessionProvider;

  private Provider<TypedViewModelProvider<SettingsViewModel>> provideSettingsViewModelProvider;

  private Provider<app.sharelink.ShareLinkRepository> provideShareLinkDatabaseEntityDaoProvider;

  private Provider<ShareLinkEntityRepository> provideShareLinkEntityRepositoryProvider;

  private Provider<ShareLinkFilter<ShareLinkEntity>> provideShareLinkFilterProvider;

    /**
     * Two MessageBuilderFactory bindings also share a type. Most screens get the snack bar one,
     * but SoldeBexActivity gets the toast one, so keep the right provider when editing.
     */
    private Provider<MessageBuilderFactory> provideSnackBarMessageBuilderFactoryProvider;

  private Provider<SortViewFactory<SortType>> provideSortViewFactoryProvider;

  /**
   * Interface-typed provider; the concrete StringResourceProviderImpl provider is held separately,
   * so the two fields resolve to separate bindings.
   */
  private Provider<StringResourceProvider> provideStringResourceProvider;

  private Provider<TargetDownloadDirectoryCreator<DocumentFile>> provideTargetDownloadDirectoryCreatorProvider;

  /**
   * Team folder availability exposed as the Availability interface; the concrete
   * TeamfolderAvailability provider is held separately below.
   */
  private Provider<Availability> provideTeamfolderAvailabilityProvider;

  private Provider<TempDirectoryCleaner> provideTempDirectoryCleanerProvider;

  /**
   * Interface-typed ThumbnailCacheManager provider for FileInfo, paired with the
   * ThumbnailCacheManagerImpl provider below.
   */
  private Provider<ThumbnailCacheManager<FileInfo>> provideThumbnailCacheManagerProvider;

  private Provider<ThumbnailDecoder> provideThumbnailDecoderProvider;

  private Provider<ThumbnailEncoder> provideThumbnailEncoderProvider;

  private Provider<ThumbnailSizeCalculator> provideThumbnailSizeCalculatorProvider;

  /**
   * Toast variant of MessageBuilderFactory.
   */
  private Provider<MessageBuilderFactory> provideToastMessageBuilderFactoryProvider;

  private Provider<TryCatchExceptionHandler> provideTryCatchExceptionHandlerProvider;

  private Provider<UploadEditedPdfFileModel> provideUploadEditedPdfFileModelProvider;

  /**
   * Interface-typed UploadFactory provider; UploadFactoryImpl has its own provider field below.
   */
  private Provider<UploadFactory> provideUploadFactoryProvider;

  private Provider<UploadHistoryDao> provideUploadHistoryDaoProvider;

  /**
   * One of two Scheduler providers for the upload history database; see the field after it.
   */
  private Provider<Scheduler> provideUploadHistoryDatabaseSchedulerProvider;

  /**
   * Second Scheduler provider for upload history database work, distinct from the one above; both
   * bind the same type, so they are told apart only by field, and swapping them changes which
   * scheduler a consumer receives.
   */
  private Provider<Scheduler> provideUploadHistoryDatabaseSchedulerProvider2;

  private Provider<UploadMessageManager> provideUploadMessageManagerProvider;

  private Provider<Upload> provideUploadProvider;

  /**
   * A third Scheduler provider, for upload scheduling; since Scheduler is bound several times,
   * each consumer depends on picking the right field.
   */
  private Provider<Scheduler> provideUploadSchedulerSchedulerProvider;

  /**
   * Upload snack bar variant of MessageBuilderFactory.
   */
  private Provider<MessageBuilderFactory> provideUploadSnackBarMessageBuilderFactoryProvider;

  private Provider<UserReview> provideUserReviewProvider;

  private Provider<UserSpaceInfoLoader> provideUserSpaceInfoLoaderProvider;

  private Provider<WebtrekEventTracker> provideWebtrekEventTrackerProvider;

  /**
   * Wi-Fi availability, another binding of the Availability interface.
   */
  private Provider<Availability> provideWifiAvailabilityProvider;

  private Provider<ApplicationNameProvider> providerApplicationNameProvider;

  private Provider<QuickTourCachedThumbnailsProvider> quickTourCachedThumbnailsProvider;

  private Provider<QuickTourCleaner> quickTourCleanerProvider;

  private Provider<RAMemoryCleaner> rAMemoryCleanerProvider;

  private Provider<RemoteFileOverridePredicate> remoteFileOverridePredicateProvider;

  private Provider<RemoteFileStructure> remoteFileStructureProvider;

  /**
   * This field is typed as the concrete RemoteFilesSourceStrategy_Factory rather than Provider, so
   * code reading it gets the factory class itself and not the Provider interface.
   */
  private RemoteFilesSourceStrategy_Factory remoteFilesSourceStrategyProvider;

  private Provider<RemoteThumbnailJobManager> remoteThumbnailJobManagerProvider;

  private Provider<RemoteThumbnailProvider> remoteThumbnailProvider;

  private Provider<RemoteToLocalFilePathTransformationProvider> remoteToLocalFilePathTransformationProvider;

  private Provider<RestoreBackupValidatorFactory> restoreBackupValidatorFactoryProvider;

  private Provider<SearchHistoryModelImpl> searchHistoryModelImplProvider;

  private Provider<SearchHistoryRepositoryImpl> searchHistoryRepositoryImplProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  private Provider<ShareFilesGatewayFactory> shareFilesGatewayFactoryProvider;

  /**
   * Held as the concrete ShareFilesViewFactory_Factory type rather than a Provider; replacing it
   * with another Provider implementation would need the field type changed.
   */
  private ShareFilesViewFactory_Factory shareFilesViewFactoryProvider;

  private Provider<ShareLinksManager> shareLinksManagerProvider;

  private Provider<SharedFilesViewAssistedFactory> sharedFilesViewAssistedFactoryProvider;

  private Provider<StorageThumbnailCounter> storageThumbnailCounterProvider;

  private Provider<StorageThumbnailProvider> storageThumbnailProvider;

  private Provider<StringResourceProviderImpl> stringResourceProviderImplProvider;

  private Provider<TeamfolderAvailability> teamfolderAvailabilityProvider;

  /**
   * Held as the concrete TeamfolderFilesSourceStrategy_Factory type rather than a Provider, like
   * the remote files strategy above.
   */
  private TeamfolderFilesSourceStrategy_Factory teamfolderFilesSourceStrategyProvider;

  private Provider<ThumbnailCacheManagerImpl> thumbnailCacheManagerImplProvider;

  private Provider<ThumbnailsWithOverlayMigration> thumbnailsWithOverlayMigrationProvider;

  /**
   * Held as the concrete UploadDirectoryCreator_Factory type rather than a Provider.
   */
  private UploadDirectoryCreator_Factory uploadDirectoryCreatorProvider;

  private Provider<UploadExceptionTransformation> uploadExceptionTransformationProvider;

  private Provider<UploadFactoryImpl> uploadFactoryImplProvider;

  private Provider<UploadPathsProvider> uploadPathsProvider;

  private Provider<UserRootFolderDatabaseManager> userRootFolderDatabaseManagerProvider;

  private Provider<VideoFileThumbnail> videoFileThumbnailProvider;

  private Provider<VideoThumbnailSetter> videoThumbnailSetterProvider;

  private Provider<X64BitMigration> x64BitMigrationProvider;

  /**
   * Self reference kept as a final field so nested factories can reach this component's providers;
   * it always equals this and is set before any provider field is assigned.
   */
  private final DaggerApplicationComponent applicationComponent = this;

  /**
   * Module instances are fixed for the component's lifetime. Bindings that go straight to a module
   * factory method, such as the cached-file-manager, merger, screen-configuration and
   * backup-calculator ones, are evaluated against these same objects on every call.
   */
  private final BackupModule backupModule;

  /**
   * The three modules are final, so they are bound once for the component's lifetime. Bindings
   * that read them directly instead of through a Provider field call the module factory method on
   * every injection, with no caching at this level.
   */
  private final ApplicationModule applicationModule;

  /**
   * Application instance bound into the graph; it is final and set once at construction.
   */
  private final Application application;

  private final UtilsModule utilsModule;

  private final AnalitycsModule analitycsModule;

  /**
   * Module instances are final and are handed to the static factory methods below on every call.
   * Accessors that go through a module method instead of a provider field do not keep the result,
   * so each call asks the module again.
   */
  private final NetworkingModule networkingModule;

  private final ClipboardModule clipboardModule;

  private final TeamFolderModule teamFolderModule;

  private final RemoteFilesScreenModule remoteFilesScreenModule;

  private final ShareLinkModule shareLinkModule;

  private final EncryptionModule encryptionModule;

  private final FavoritesModule favoritesModule;

  private final UploadModule uploadModule;

  private final MessageModule messageModule;

  private final LocalFilesModule localFilesModule;

  private final EventTrackingModule eventTrackingModule;

  private final PdfViewerModule pdfViewerModule;

  private final PictureViewerModule pictureViewerModule;

  private final SettingsModule settingsModule;

    /**
     * Held for the whole life of the component and passed to the Gallero factory each time a
     * public files view is injected. It is final, so it must be supplied when the component is
     * constructed.
     */
    private final GalleroModule galleroModule;

    /**
     * Held directly rather than behind a Provider, because the stylized button resource bundle is
     * built from the module on each injection.
     */
    private final ViewModule viewModule;

  private final LoginScreenModule loginScreenModule;

  private final AuthorizationModule authorizationModule;

  /**
   * Final, so it is fixed for the life of the component. Unlike the Provider fields, the slides
   * provider is not cached: a new result is produced from this module on every call to
   * injectWelcomeActivity.
   */
  private final WelcomeScreenModule welcomeScreenModule;

  /**
   * The module is kept as a field because injectLogOut passes it to a static factory method on
   * every call, instead of reading the value from a cached provider.
   */
  private final StartScreenModule startScreenModule;

  private final ThumbnailsModule thumbnailsModule;

  /*
   * Object graph for the whole application. Module instances and the Application are fixed at
   * construction; Provider fields are filled in by the initialize steps, and the private helpers
   * below build the backup-related objects on demand from those providers and modules.
   */

    /**
     * Private so that instances come only through builder(). The argument order here must match
     * the order passed to each initialize step; swapping two parameters of different module types
     * fails to compile, but the list must stay aligned.
     */
    private DaggerApplicationComponent(
            ApplicationModule applicationModuleParam,
            AnalitycsModule analitycsModuleParam,
            AuthorizationModule authorizationModuleParam,
            BackupModule backupModuleParam,
            ChromecastModule chromecastModuleParam,
            ClipboardModule clipboardModuleParam,
            DatabaseModule databaseModuleParam,
            EncryptionModule encryptionModuleParam,
            EventTrackingModule eventTrackingModuleParam,
            UserInfoModule userInfoModuleParam,
            FavoritesModule favoritesModuleParam,
            ImportFilesModule importFilesModuleParam,
            LocalFilesModule localFilesModuleParam,
            MigrationModule migrationModuleParam,
            NavigationPanelModule navigationPanelModuleParam,
            NavigationViewModule navigationViewModuleParam,
            NetworkingModule networkingModuleParam,
            NotificationsModule notificationsModuleParam,
            PdfViewerModule pdfViewerModuleParam,
            PictureViewerModule pictureViewerModuleParam,
            PlayerModule playerModuleParam,
            GalleroModule galleroModuleParam,
            ShareLinkModule shareLinkModuleParam,
            StartScreenModule startScreenModuleParam,
            ThumbnailsModule thumbnailsModuleParam,
            UploadModule uploadModuleParam,
            UtilsModule utilsModuleParam,
            WelcomeScreenModule welcomeScreenModuleParam,
            SearchModule searchModuleParam,
            SettingsModule settingsModuleParam,
            MessageModule messageModuleParam,
            LoginScreenModule loginScreenModuleParam,
            PasswordProtectionModule passwordProtectionModuleParam,
            TeamFolderModule teamFolderModuleParam,
            RemoteFilesScreenModule remoteFilesScreenModuleParam,
            PublicFilesScreenModule publicFilesScreenModuleParam,
            ViewModule viewModuleParam,
            ReviewModule reviewModuleParam,
            ActivityScreenNavigationModule activityScreenNavigationModuleParam,
            CacheModule cacheModuleParam,
            GridModule gridModuleParam,
            Application applicationParam) {
        // Fields are stored before the initialize steps run, so the module fields already hold
        // their values by the time any step executes.
        this.backupModule = backupModuleParam;
        this.applicationModule = applicationModuleParam;
        this.application = applicationParam;
        this.networkingModule = networkingModuleParam;
        this.utilsModule = utilsModuleParam;
        this.analitycsModule = analitycsModuleParam;
        this.clipboardModule = clipboardModuleParam;
        this.teamFolderModule = teamFolderModuleParam;
        this.remoteFilesScreenModule = remoteFilesScreenModuleParam;
        this.shareLinkModule = shareLinkModuleParam;
        this.encryptionModule = encryptionModuleParam;
        this.favoritesModule = favoritesModuleParam;
        this.uploadModule = uploadModuleParam;
        this.messageModule = messageModuleParam;
        this.localFilesModule = localFilesModuleParam;
        this.eventTrackingModule = eventTrackingModuleParam;
        this.pdfViewerModule = pdfViewerModuleParam;
        this.pictureViewerModule = pictureViewerModuleParam;
        this.settingsModule = settingsModuleParam;
        this.galleroModule = galleroModuleParam;
        this.viewModule = viewModuleParam;
        this.loginScreenModule = loginScreenModuleParam;
        this.authorizationModule = authorizationModuleParam;
        this.startScreenModule = startScreenModuleParam;
        this.welcomeScreenModule = welcomeScreenModuleParam;
        this.thumbnailsModule = thumbnailsModuleParam;
        // Setup is split into four steps that run in this fixed order. A provider built in a later
        // step may depend on one built in an earlier step, so do not reorder the calls. Every step
        // gets the full argument list, even where it uses only part of it.
        initialize(
                applicationModuleParam,
                analitycsModuleParam,
                authorizationModuleParam,
                backupModuleParam,
                chromecastModuleParam,
                clipboardModuleParam,
                databaseModuleParam,
                encryptionModuleParam,
                eventTrackingModuleParam,
                userInfoModuleParam,
                favoritesModuleParam,
                importFilesModuleParam,
                localFilesModuleParam,
                migrationModuleParam,
                navigationPanelModuleParam,
                navigationViewModuleParam,
                networkingModuleParam,
                notificationsModuleParam,
                pdfViewerModuleParam,
                pictureViewerModuleParam,
                playerModuleParam,
                galleroModuleParam,
                shareLinkModuleParam,
                startScreenModuleParam,
                thumbnailsModuleParam,
                uploadModuleParam,
                utilsModuleParam,
                welcomeScreenModuleParam,
                searchModuleParam,
                settingsModuleParam,
                messageModuleParam,
                loginScreenModuleParam,
                passwordProtectionModuleParam,
                teamFolderModuleParam,
                remoteFilesScreenModuleParam,
                publicFilesScreenModuleParam,
                viewModuleParam,
                reviewModuleParam,
                activityScreenNavigationModuleParam,
                cacheModuleParam,
                gridModuleParam,
                applicationParam);
        initialize2(
                applicationModuleParam,
                analitycsModuleParam,
                authorizationModuleParam,
                backupModuleParam,
                chromecastModuleParam,
                clipboardModuleParam,
                databaseModuleParam,
                encryptionModuleParam,
                eventTrackingModuleParam,
                userInfoModuleParam,
                favoritesModuleParam,
                importFilesModuleParam,
                localFilesModuleParam,
                migrationModuleParam,
                navigationPanelModuleParam,
                navigationViewModuleParam,
                networkingModuleParam,
                notificationsModuleParam,
                pdfViewerModuleParam,
                pictureViewerModuleParam,
                playerModuleParam,
                galleroModuleParam,
                shareLinkModuleParam,
                startScreenModuleParam,
                thumbnailsModuleParam,
                uploadModuleParam,
                utilsModuleParam,
                welcomeScreenModuleParam,
                searchModuleParam,
                settingsModuleParam,
                messageModuleParam,
                loginScreenModuleParam,
                passwordProtectionModuleParam,
                teamFolderModuleParam,
                remoteFilesScreenModuleParam,
                publicFilesScreenModuleParam,
                viewModuleParam,
                reviewModuleParam,
                activityScreenNavigationModuleParam,
                cacheModuleParam,
                gridModuleParam,
                applicationParam);
        initialize3(
                applicationModuleParam,
                analitycsModuleParam,
                authorizationModuleParam,
                backupModuleParam,
                chromecastModuleParam,
                clipboardModuleParam,
                databaseModuleParam,
                encryptionModuleParam,
                eventTrackingModuleParam,
                userInfoModuleParam,
                favoritesModuleParam,
                importFilesModuleParam,
                localFilesModuleParam,
                migrationModuleParam,
                navigationPanelModuleParam,
                navigationViewModuleParam,
                networkingModuleParam,
                notificationsModuleParam,
                pdfViewerModuleParam,
                pictureViewerModuleParam,
                playerModuleParam,
                galleroModuleParam,
                shareLinkModuleParam,
                startScreenModuleParam,
                thumbnailsModuleParam,
                uploadModuleParam,
                utilsModuleParam,
                welcomeScreenModuleParam,
                searchModuleParam,
                settingsModuleParam,
                messageModuleParam,
                loginScreenModuleParam,
                passwordProtectionModuleParam,
                teamFolderModuleParam,
                remoteFilesScreenModuleParam,
                publicFilesScreenModuleParam,
                viewModuleParam,
                reviewModuleParam,
                activityScreenNavigationModuleParam,
                cacheModuleParam,
                gridModuleParam,
                applicationParam);
        initialize4(
                applicationModuleParam,
                analitycsModuleParam,
                authorizationModuleParam,
                backupModuleParam,
                chromecastModuleParam,
                clipboardModuleParam,
                databaseModuleParam,
                encryptionModuleParam,
                eventTrackingModuleParam,
                userInfoModuleParam,
                favoritesModuleParam,
                importFilesModuleParam,
                localFilesModuleParam,
                migrationModuleParam,
                navigationPanelModuleParam,
                navigationViewModuleParam,
                networkingModuleParam,
                notificationsModuleParam,
                pdfViewerModuleParam,
                pictureViewerModuleParam,
                playerModuleParam,
                galleroModuleParam,
                shareLinkModuleParam,
                startScreenModuleParam,
                thumbnailsModuleParam,
                uploadModuleParam,
                utilsModuleParam,
                welcomeScreenModuleParam,
                searchModuleParam,
                settingsModuleParam,
                messageModuleParam,
                loginScreenModuleParam,
                passwordProtectionModuleParam,
                teamFolderModuleParam,
                remoteFilesScreenModuleParam,
                publicFilesScreenModuleParam,
                viewModuleParam,
                reviewModuleParam,
                activityScreenNavigationModuleParam,
                cacheModuleParam,
                gridModuleParam,
                applicationParam);
    }

    /**
     * Entry point for building the component. The module and Application arguments are supplied
     * through ApplicationComponent.Builder.
     */
    public static ApplicationComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Each call asks provideBackupSdkModelWithQueueImplProvider for its value again. Whether
     * callers share one queue-backed model depends on how that provider is scoped, not on this
     * method.
     */
    private BackupSdkModel backupSdkModel() {
        return BackupModule_ProvideBackupSdkModelFactory.provideBackupSdkModel(
                this.backupModule, this.provideBackupSdkModelWithQueueImplProvider.get());
    }

    /**
     * Takes the service binder and the auto-resume model from their providers at call time, so the
     * handler gets whatever those providers return at that moment.
     */
    private CancelBackupActionHandler cancelBackupActionHandler() {
        return CancelBackupActionHandler_Factory.newInstance(
                this.provideBackupServiceBinderProvider.get(),
                this.provideAutoResumeLastActionModelProvider.get());
    }

    /**
     * Context comes from ApplicationModule applied to the stored Application. Many helpers below
     * call this again on each use instead of caching the result.
     */
    private Context context() {
        return ApplicationModule_ProvideContextFactory.provideContext(
                this.applicationModule, this.application);
    }

    /**
     * Wi-Fi and mobile-internet availability are built separately from the same networking module
     * and context. Handlers that take both can then tell the connection type apart.
     */
    private Availability wifiAvailability() {
        return NetworkingModule_ProvideWifiAvailabilityFactory.provideWifiAvailability(
                this.networkingModule, context());
    }

    private Availability mobileInternetAvailability() {
        return NetworkingModule_ProvideMobileInternetAvailabilityFactory
                .provideMobileInternetAvailability(this.networkingModule, context());
    }

    /**
     * Unlike the manual repeat handlers, this one gets the automatic backup scheduler and no
     * RepeatBackupModel or bottom-toast factory.
     */
    private RepeatAutomaticBackupActionHandler repeatAutomaticBackupActionHandler() {
        return RepeatAutomaticBackupActionHandler_Factory.newInstance(
                context(),
                this.provideSnackBarMessageBuilderFactoryProvider.get(),
                networkAvailability(),
                wifiAvailability(),
                mobileInternetAvailability(),
                this.provideDisplayNotificationActionFactoryProvider.get(),
                this.provideAutomaticBackupSchedulerProvider.get());
    }

    /**
     * Built directly with new, so each call wraps the result of a fresh backupSdkModel() call in a
     * new RepeatBackupModelImpl.
     */
    private RepeatBackupModelImpl repeatBackupModelImpl() {
        return new RepeatBackupModelImpl(backupSdkModel());
    }

    /**
     * BackupModule exposes the implementation under the RepeatBackupModel interface. Swapping the
     * implementation only needs a change in that module and in repeatBackupModelImpl().
     */
    private RepeatBackupModel repeatBackupModel() {
        return BackupModule_ProvideRepeatBackupModelFactory.provideRepeatBackupModel(
                this.backupModule, repeatBackupModelImpl());
    }

    /**
     * Backup and restore repeat handlers take the same eight dependencies in the same order. If a
     * factory signature changes, update both call sites.
     */
    private RepeatBackupActionHandler repeatBackupActionHandler() {
        return RepeatBackupActionHandler_Factory.newInstance(
                context(),
                this.provideSnackBarMessageBuilderFactoryProvider.get(),
                networkAvailability(),
                repeatBackupModel(),
                this.provideBottomToastMessageMessageBuilderFactoryProvider.get(),
                wifiAvailability(),
                mobileInternetAvailability(),
                this.provideDisplayNotificationActionFactoryProvider.get());
    }

    /**
     * Shares repeatBackupModel() with the backup handlers, so each call builds its own model chain
     * down to backupSdkModel().
     */
    private RepeatRestoreActionHandler repeatRestoreActionHandler() {
        return RepeatRestoreActionHandler_Factory.newInstance(
                context(),
                this.provideSnackBarMessageBuilderFactoryProvider.get(),
                networkAvailability(),
                repeatBackupModel(),
                this.provideBottomToastMessageMessageBuilderFactoryProvider.get(),
                wifiAvailability(),
                mobileInternetAvailability(),
                this.provideDisplayNotificationActionFactoryProvider.get());
    }

    /**
     * The approve handlers take a shorter dependency list than the repeat handlers: no
     * bottom-toast factory and no separate Wi-Fi or mobile checks.
     */
    private ApproveBackupActionHandler approveBackupActionHandler() {
        return ApproveBackupActionHandler_Factory.newInstance(
                context(),
                this.provideSnackBarMessageBuilderFactoryProvider.get(),
                networkAvailability(),
                repeatBackupModel(),
                this.provideDisplayNotificationActionFactoryProvider.get());
    }

    private ApproveRestoreActionHandler approveRestoreActionHandler() {
        return ApproveRestoreActionHandler_Factory.newInstance(
                context(),
                this.provideSnackBarMessageBuilderFactoryProvider.get(),
                networkAvailability(),
                repeatBackupModel(),
                this.provideDisplayNotificationActionFactoryProvider.get());
    }

    /**
     * The automatic variant works through the scheduler instead of RepeatBackupModel.
     */
    private ApproveAutomaticBackupActionHandler approveAutomaticBackupActionHandler() {
        return ApproveAutomaticBackupActionHandler_Factory.newInstance(
                context(),
                this.provideSnackBarMessageBuilderFactoryProvider.get(),
                networkAvailability(),
                this.provideAutomaticBackupSchedulerProvider.get());
    }

    /**
     * The argument order must match BackupScreenModel_Factory.newInstance: SDK model, features
     * gateway factory, settings manager, then logger.
     */
    private BackupScreenModel backupScreenModel() {
        return BackupScreenModel_Factory.newInstance(
                backupSdkModel(),
                this.provideFeaturesGatewayFactoryProvider.get(),
                this.preferenceSettingsManagerProvider.get(),
                this.provideLoggerProvider.get());
    }

    /**
     * Obtained through the backup-and-restore subcomponent provider, not built from the local
     * helpers.
     */
    private MainBackupScreenModel mainBackupScreenModel() {
        return BackupModule_ProvideMainBackupScreenModelFactory.provideMainBackupScreenModel(
                this.backupModule, this.provideBackupAndRestoreComponentProvider.get());
    }

    /**
     * Wraps the app-wide event tracker typed on TrackingPage and TrackingEvent.
     */
    private BackupViewEventTracker backupViewEventTracker() {
        return BackupViewEventTracker_Factory.newInstance(
                this.provideEventTrackerProvider.get());
    }

    /**
     * Needs only the context.
     */
    private BackupExceptionMessageFactoryImpl backupExceptionMessageFactoryImpl() {
        return BackupExceptionMessageFactoryImpl_Factory.newInstance(context());
    }

    /**
     * Callers depend on the interface; BackupModule decides which implementation stands behind it.
     */
    private BackupExceptionMessageFactory backupExceptionMessageFactory() {
        return BackupModule_ProvideBackupExceptionMessageFactoryFactory
                .provideBackupExceptionMessageFactory(
                        this.backupModule, backupExceptionMessageFactoryImpl());
    }

    /**
     * Combines general, Wi-Fi and mobile availability into one manager. The argument order must
     * match the factory: network, then Wi-Fi, then mobile.
     */
    private NetworkConnectionManagerImpl networkConnectionManagerImpl() {
        return NetworkConnectionManagerImpl_Factory.newInstance(
                networkAvailability(), wifiAvailability(), mobileInternetAvailability());
    }

    private NetworkConnectionManager networkConnectionManager() {
        return BackupModule_ProvideNetworkConnectionManagerFactory.provideNetworkConnectionManager(
                this.backupModule, networkConnectionManagerImpl());
    }

    private BatteryLevelProviderImpl batteryLevelProviderImpl() {
        return BatteryLevelProviderImpl_Factory.newInstance(context());
    }

    private BatteryLevelProvider batteryLevelProvider() {
        return BackupModule_ProvideBatteryLevelProviderFactory.provideBatteryLevelProvider(
                this.backupModule, batteryLevelProviderImpl());
    }

    /**
     * The loader implementation takes no dependencies and is created fresh on every call.
     */
    private DeviceSpaceLoader deviceSpaceLoader() {
        return BackupModule_ProvideDeviceSpaceLoaderFactory.provideDeviceSpaceLoader(
                this.backupModule, DeviceSpaceLoaderImpl_Factory.newInstance());
    }

    /**
     * Built with new on each call. It pulls a new network manager, battery provider and space
     * loader every time, so nothing is shared between two validator factories.
     */
    private RestoreBackupValidatorFactory restoreBackupValidatorFactory() {
        return new RestoreBackupValidatorFactory(
                networkConnectionManager(), batteryLevelProvider(), deviceSpaceLoader());
    }

    /**
     * The validator is derived from the factory inside BackupModule, so every call of this method
     * repeats the whole chain above.
     */
    private RestoreBackupValidator restoreBackupValidator() {
        return BackupModule_ProvideRestoreBackupValidatorFactory.provideRestoreBackupValidator(
                this.backupModule, restoreBackupValidatorFactory());
    }

    /**
     * Combines the restore validator, the SDK model and the backup calculator from BackupModule.
     * Each call builds new instances of the validator chain and asks the SDK provider again.
     */
    private BackupDetailsModelFactory backupDetailsModelFactory() {
        return new BackupDetailsModelFactory(
                restoreBackupValidator(),
                backupSdkModel(),
                BackupModule_ProvideBackupCalculatorFactory.provideBackupCalculator(this.backupModule));
    }

  /*
   * Object graph for application-wide dependencies. Each private method builds a fresh instance on
   * every call, so two callers of the same method never share an object unless it comes from one of
   * the Provider fields, which hand out whatever instance their own binding yields.
   */

  /**
   * backupDetailsModelFactory() is not defined in the methods here; it must come from elsewhere in
   * this class.
   */
  private BackupDetailsModel backupDetailsModel() {
    return BackupModule_ProvideBackupDetailsModelFactory.provideBackupDetailsModel(backupModule,
        backupDetailsModelFactory());
  }

  /**
   * A new repository is made per call, so cached preview state inside it is not shared between
   * separate callers of this method.
   */
  private BackupPreviewRepository backupPreviewRepository() {
    return BackupModule_ProvideBackupPreviewRepositoryFactory
        .provideBackupPreviewRepository(backupModule, backupSdkModel());
  }

  private PermissionsManager permissionsManager() {
    return BackupModule_ProvidePermissionsManagerFactory
        .providePermissionsManager(backupModule, context());
  }

  /**
   * Builds a new repository and a new permissions manager on every call; any state held in them is
   * private to this loader.
   */
  private BackupPreviewLoader backupPreviewLoader() {
    return BackupModule_ProvideBackupPreviewLoaderFactory.provideBackupPreviewLoader(backupModule,
        backupPreviewRepository(), networkConnectionManager(), permissionsManager());
  }

  private PathProvider pathProvider() {
    return UtilsModule_ProvidePathProviderFactory.providePathProvider(utilsModule,
        evmelixPathProvider());
  }

  /**
   * Uses the shared ApiClientWrapper binding, so account space requests go through the same client
   * as the other gateways in this component.
   */
  private AccountSpaceLoaderImpl accountSpaceLoaderImpl() {
    return AccountSpaceLoaderImpl_Factory
        .newInstance(context(), provideDefaultApiClientWrapperProvider.get(), pathProvider());
  }

  private AccountSpaceLoader accountSpaceLoader() {
    return BackupModule_ProvideAccountSpaceLoaderFactory
        .provideAccountSpaceLoader(backupModule, accountSpaceLoaderImpl());
  }

  /**
   * Constructor argument order matters: account space, device space, battery level, network state,
   * then the calculator; the five checks the validator combines come from these sources.
   */
  private BackupCreationValidatorFactory backupCreationValidatorFactory() {
    return new BackupCreationValidatorFactory(accountSpaceLoader(), deviceSpaceLoader(),
        batteryLevelProvider(), networkConnectionManager(),
        BackupModule_ProvideBackupCalculatorFactory.provideBackupCalculator(backupModule));
  }

  private BackupCreationValidator backupCreationValidator() {
    return BackupModule_ProvideBackupCreationValidatorFactory
        .provideBackupCreationValidator(backupModule, backupCreationValidatorFactory());
  }

  /**
   * Scheduler and params repository both come from Provider fields, so whether toggles share them
   * depends on those bindings, not on this method.
   */
  private AutomaticBackupToggle automaticBackupToggle() {
    return BackupModule_ProvideAutomaticBackupToggleFactory.provideAutomaticBackupToggle(
        backupModule, provideAutomaticBackupSchedulerProvider.get(),
        provideAutomaticBackupParamsRepositoryProvider.get());
  }

  /**
   * Expands into a full subgraph each time: a new preview loader, validator and toggle are created
   * per call, together with their own repositories and permission managers.
   */
  private BackupSettingsModel backupSettingsModel() {
    return BackupModule_ProvideBackupSettingsModelFactory.provideBackupSettingsModel(backupModule,
        backupSdkModel(),
        backupPreviewLoader(), backupCreationValidator(), automaticBackupToggle(),
        provideBackupSettingsProvider.get());
  }

  /**
   * The manual backup name is a plain String computed from the preference settings at call time,
   * so it reflects the settings when this method runs, not when the component was built.
   */
  private String namedString() {
    return BackupModule_ProvideManualBackupNameFactory.provideManualBackupName(backupModule,
        preferenceSettingsManagerProvider.get());
  }

  /**
   * The model gets a new backup SDK model reference but the shared available-backups repository
   * from its Provider field.
   */
  private AvailableBackupsModel availableBackupsModel() {
    return BackupModule_ProvideAvailableBackupsModelFactory.provideAvailableBackupsModel(
        backupModule, backupSdkModel(), provideAvailableBackupsRepositoryProvider.get());
  }

  /**
   * Error tracking is routed through the AppCenterWrapper binding supplied by the Provider field.
   */
  private ErrorTracker errorTracker() {
    return AnalitycsModule_ProvideErrorTrackerFactory.provideErrorTracker(analitycsModule,
        appCenterWrapperProvider.get());
  }

  /**
   * Combines the cache structure factory and the remote file info repository; both come from
   * Provider fields and may be shared with other users of those bindings.
   */
  private UserRootFolderDatabaseManager userRootFolderDatabaseManager() {
    return new UserRootFolderDatabaseManager(fileCacheStructureFactoryProvider.get(),
        provideRemoteFileInfoRepositoryProvider.get());
  }

  /**
   * The remote permission manager depends on path, API client, pid and preference settings; a new
   * one is built per call, so teamfolderAvailability() and clipboardChooserModel() end up with two
   * separate instances.
   */
  private RemotePermissionManager remotePermissionManager() {
    return ApplicationModule_ProvideRemotePermissionManagerFactory
        .provideRemotePermissionManager(applicationModule,
            evmelixPathProvider(), provideDefaultApiClientWrapperProvider.get(),
            providePidRepositoryProvider.get(), preferenceSettingsManagerProvider.get());
  }

  /**
   * Concrete availability built around a fresh permission manager; teamfolderAvailability()
   * exposes it through the Availability interface via the module.
   */
  private TeamfolderAvailability teamfolderAvailability2() {
    return new TeamfolderAvailability(remotePermissionManager());
  }

  private Availability teamfolderAvailability() {
    return TeamFolderModule_ProvideTeamfolderAvailabilityFactory
        .provideTeamfolderAvailability(teamFolderModule, teamfolderAvailability2());
  }

  /**
   * The chooser model receives the availability check and a permission manager, and each is built
   * separately, so the manager inside the availability is a different object from the one passed
   * directly.
   */
  private ClipboardChooserModel clipboardChooserModel() {
    return ClipboardChooserModel_Factory
        .newInstance(teamfolderAvailability(), remotePermissionManager());
  }

  private RemotePickerChooser.Model model() {
    return ClipboardModule_ProvideRemotePickerChooserModelFactory
        .provideRemotePickerChooserModel(clipboardModule, clipboardChooserModel());
  }

  /**
   * Pairs the shared API client and pid repository; every call returns a new file manager.
   */
  private IRemoteFileManager defaultIRemoteFileManager() {
    return RemoteFilesScreenModule_ProvideDefaultIRemoteFileManagerFactory
        .provideDefaultIRemoteFileManager(remoteFilesScreenModule,
            provideDefaultApiClientWrapperProvider.get(), providePidRepositoryProvider.get());
  }

  /**
   * The predicate uses the shared file info decorator together with evmelixPathUtils() to judge
   * remote paths.
   */
  private EncryptedRemoteFilePathPredicate encryptedRemoteFilePathPredicate() {
    return new EncryptedRemoteFilePathPredicate(provideFileInfoDecoratorProvider.get(),
        evmelixPathUtils());
  }

  private StringResourceProviderImpl stringResourceProviderImpl() {
    return new StringResourceProviderImpl(context());
  }

  /**
   * Exposes the Context-based implementation through the StringResourceProvider interface, so the
   * message factories below see only the interface.
   */
  private StringResourceProvider stringResourceProvider() {
    return UtilsModule_ProvideStringResourceProviderFactory.provideStringResourceProvider(
        utilsModule, stringResourceProviderImpl());
  }

  /**
   * The copy, delete and move message factories take the same three arguments in the same order:
   * strings, file info decorator, collection operations. Each one gets its own string provider and
   * collection operations instance.
   */
  private CopyClipboardOperationMessageFactory copyClipboardOperationMessageFactory() {
    return new CopyClipboardOperationMessageFactory(stringResourceProvider(),
        provideFileInfoDecoratorProvider.get(), ClipboardModule_ProvideFileInfoCollectionOperationsFactory
        .provideFileInfoCollectionOperations(clipboardModule));
  }

  /**
   * Wraps the concrete copy factory as the generic ClipboardOperationMessageFactory; the delete
   * and move methods below follow the same pattern.
   */
  private ClipboardOperationMessageFactory copyOperationClipboardOperationMessageFactory() {
    return ClipboardModule_ProvideCopyClipboardOperationMessageFactoryFactory
        .provideCopyClipboardOperationMessageFactory(clipboardModule,
            copyClipboardOperationMessageFactory());
  }

  private DeleteClipboardOperationMessageFactory deleteClipboardOperationMessageFactory() {
    return new DeleteClipboardOperationMessageFactory(stringResourceProvider(),
        provideFileInfoDecoratorProvider.get(), ClipboardModule_ProvideFileInfoCollectionOperationsFactory
        .provideFileInfoCollectionOperations(clipboardModule));
  }

  private ClipboardOperationMessageFactory deleteOperationClipboardOperationMessageFactory() {
    return ClipboardModule_ProvideDeleteClipboardOperationMessageFactoryFactory
        .provideDeleteClipboardOperationMessageFactory(clipboardModule,
            deleteClipboardOperationMessageFactory());
  }

  private MoveClipboardOperationMessageFactory moveClipboardOperationMessageFactory() {
    return new MoveClipboardOperationMessageFactory(stringResourceProvider(),
        provideFileInfoDecoratorProvider.get(), ClipboardModule_ProvideFileInfoCollectionOperationsFactory
        .provideFileInfoCollectionOperations(clipboardModule));
  }

  private ClipboardOperationMessageFactory moveOperationClipboardOperationMessageFactory() {
    return ClipboardModule_ProvideMoveClipboardOperationMessageFactoryFactory
        .provideMoveClipboardOperationMessageFactory(clipboardModule,
            moveClipboardOperationMessageFactory());
  }

  /**
   * All six share gateway factories take only the shared API client, so they reach the server
   * through one client configuration.
   */
  private CreateShareGatewayFactory createShareGatewayFactory() {
    return ShareLinkModule_ProvideCreateShareGatewayFactoryFactory
        .provideCreateShareGatewayFactory(shareLinkModule, provideDefaultApiClientWrapperProvider.get());
  }

  private CreateShareLinkGatewayFactory createShareLinkGatewayFactory() {
    return ShareLinkModule_ProvideCreateShareLinkGatewayFactoryFactory
        .provideCreateShareLinkGatewayFactory(shareLinkModule, provideDefaultApiClientWrapperProvider.get());
  }

  private GetSharesGatewayFactory getSharesGatewayFactory() {
    return ShareLinkModule_ProvideGetSharesGatewayFactoryFactory
        .provideGetSharesGatewayFactory(shareLinkModule, provideDefaultApiClientWrapperProvider.get());
  }

  private GetShareLinksGatewayFactory getShareLinksGatewayFactory() {
    return ShareLinkModule_ProvideGetShareLinksGatewayFactoryFactory
        .provideGetShareLinksGatewayFactory(shareLinkModule, provideDefaultApiClientWrapperProvider.get());
  }

  private GetShareGatewayFactory getShareGatewayFactory() {
    return ShareLinkModule_ProvideGetShareGatewayFactoryFactory
        .provideGetShareGatewayFactory(shareLinkModule, provideDefaultApiClientWrapperProvider.get());
  }

  private GetShareLinkGatewayFactory getShareLinkGatewayFactory() {
    return ShareLinkModule_ProvideGetShareLinkGatewayFactoryFactory
        .provideGetShareLinkGatewayFactory(shareLinkModule, provideDefaultApiClientWrapperProvider.get());
  }

  /**
   * The share links manager needs six gateway factories in this exact order: create share, create
   * link, get shares, get links, get share, get link. Swapping two of the same shape would still
   * compile if their types matched, so the order must be kept.
   */
  private ShareLinksManager shareLinksManager() {
    return new ShareLinksManager(shareLinkEntityRepository(), createShareGatewayFactory(),
        createShareLinkGatewayFactory(), getSharesGatewayFactory(), getShareLinksGatewayFactory(),
        getShareGatewayFactory(), getShareLinkGatewayFactory(), entityCacheCleaner(), provideLoggerProvider.get());
  }

  private IShareLinksManager iShareLinksManager() {
    return ShareLinkModule_ProvideIShareLinksManagerFactory
        .provideIShareLinksManager(shareLinkModule, shareLinksManager());
  }

  /**
   * The gateway is typed to User, so calls through it return the User entity.
   */
  private UserMeGateway<User> userMeGatewayOfUser() {
    return NetworkingModule_ProvideUserUserMeGatewayFactory
        .provideUserUserMeGateway(networkingModule, provideDefaultApiClientWrapperProvider.get());
  }

  /**
   * The encryption availability check needs both a Context and the API client.
   */
  private RxAvailability encryptionRxAvailability() {
    return EncryptionModule_ProvideEncryptionRxAvailabilityFactory
        .provideEncryptionRxAvailability(encryptionModule, context(),
            provideDefaultApiClientWrapperProvider.get());
  }

  /**
   * Combines the shared encryption manager, a new user gateway and a new availability check.
   */
  private EncryptionKeyModel encryptionKeyModel() {
    return new EncryptionKeyModel(encryptionManagerProvider.get(), userMeGatewayOfUser(),
        encryptionRxAvailability());
  }

  private EncryptionKey.Model model2() {
    return EncryptionModule_ProvideEncryptionKeyModelFactory
        .provideEncryptionKeyModel(encryptionModule, encryptionKeyModel());
  }

  /**
   * The presenter wraps the module-provided model rather than the concrete EncryptionKeyModel
   * directly.
   */
  private EncryptionKeyPresenter encryptionKeyPresenter() {
    return new EncryptionKeyPresenter(model2());
  }

  private EncryptionKey.Presenter presenter() {
    return EncryptionModule_ProvideEncryptionKeyPresenterFactory
        .provideEncryptionKeyPresenter(encryptionModule, encryptionKeyPresenter());
  }

  private UserRoleTextMapper userRoleTextMapper() {
    return new UserRoleTextMapper(context());
  }

  /**
   * The import model comes from the EncryptionKeyImportComponent binding, not from anything built
   * in this class.
   */
  private EncryptionKeyImport.Model model3() {
    return EncryptionModule_ProvideEncryptionKeyImportModelFactory
        .provideEncryptionKeyImportModel(encryptionModule,
            encryptionKeyImportComponentProvider.get());
  }

  /*
   * Dagger component that wires the application graph. Each private method below builds a fresh
   * instance on every call; only the Provider fields decide whether a dependency is shared, so
   * object identity across callers follows those providers and not these methods.
   */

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

  /*
   * Dagger-style application component that builds the object graph from seven module instances held
   * for its lifetime. Fields typed as Provider are filled once and reused; every private factory
   * method below builds a fresh instance on each call. So only what comes out of a Provider field
   * can be shared, and only if that provider itself caches.
   */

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
        return new LocalFilesViewFactory(context(), DoubleCheck.lazy(provideLocalFilesScreenEntityViewComponentBuilderProvider), DoubleCheck.lazy(quickTourCleanerProvider));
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

  /*
   * Dagger implementation of the application component. Holds the provider-backed
   * factory methods that build view, backup, login, settings and file-handling objects.
   */

  /**
   * Each of these private factory methods builds a new object on every call. Whether a dependency
   * is shared depends on the Provider behind it, not on these methods.
   */
  private HelpAndFeedBackViewEventTracker helpAndFeedBackViewEventTracker(
  ) {
    return new HelpAndFeedBackViewEventTracker(provideEventTrackerProvider.get());
  }

  private Predicate<String> teamfolderPredicateOfString() {
    // The predicate produced by taltaFenFilePredicate() is passed through the module, and the
    // object that method returns is what callers receive.
    return TeamFolderModule_ProvideTaltaFenFilePredicateFactory.provideTaltaFenFilePredicate(teamFolderModule, taltaFenFilePredicate());
  }

  private QuickTourLoadingEventEmitter quickTourLoadingEventEmitter(
  ) {
    return ApplicationModule_ProvideQuickTourLoadingEventEmitterFactory.provideQuickTourLoadingEventEmitter(applicationModule, provideQuickTourLoadingEventBusProvider.get());
  }

  private QuickTourThumbnailLoader quickTourThumbnailLoader() {
    return new QuickTourThumbnailLoader(provideFileInfoDecoratorProvider.get(), encryptedAndCachedGetThumbnailGatewayFactoryProvider.get(), favoritesControllerProvider.get(), preferenceSettingsManagerProvider.get(), provideQuickTourItemThumbnailSizeProvider.get());
  }

  private OAuthRefreshTokenManager<TokenEntity> oAuthRefreshTokenManagerOfTokenEntity(
  ) {
    // The logging level comes straight from the module on each call rather than through a stored
    // Provider. The OAuth API client wrapper is rebuilt here as well.
    return NetworkingModule_ProvideOAuthRefreshTokenManagerFactory.provideOAuthRefreshTokenManager(networkingModule, context(), provideAuthorizationSettingsProvider.get(), provideEvmeLixRefreshTokenRepositoryProvider.get(), provideLoggerProvider.get(), NetworkingModule_ProvideLoggingLevelFactory.provideLoggingLevel(networkingModule), provideApiClientWrapperParametersProvider.get(), evmeLixOAuthApiClientWrapper());
  }

  private GalleroInitializer galleroInitializer(
  ) {
    // This is built from the raw Application field rather than context(). The license loader and
    // SDK provider are resolved at the moment the initializer is created.
    return GalleroModule_ProvideGalleroInitializerFactory.provideGalleroInitializer(galleroModule, application, provideGalleroLicenseLoaderProvider.get(), provideGalleroSDKProvider.get());
  }

  private DeactivateUsageDataAndErrorReportsMigration deactivateUsageDataAndErrorReportsMigration(
  ) {
    return DeactivateUsageDataAndErrorReportsMigration_Factory.newInstance(settingsEventTracker(), preferenceSettingsManagerProvider.get());
  }

  private AutomaticBackupWorkerFactory automaticBackupWorkerFactory() {
    // The backup validator and backup SDK model come from factory methods, so each worker factory
    // gets its own instances of them. The remaining arguments follow whatever scoping their
    // Providers apply.
    return new AutomaticBackupWorkerFactory(provideAutomaticBackupParamsRepositoryProvider.get(), provideAutomaticBackupServiceCallbackProvider.get(), automaticBackupSettingsProvider.get(), backupCreationValidator(), provideBackupSdkModelInitializerProvider.get(), backupSdkModel(), provideDisplayNotificationActionFactoryProvider.get());
  }

  private BackupRemindWorkerFactory backupRemindWorkerFactory() {
    return new BackupRemindWorkerFactory(provideBackupRemindCallbackProvider.get(), provideBackupDateProvider.get());
  }

  /**
   * The fully qualified name avoids a clash with another TempDirectoryCleaner type. The cleaner
   * works through the cache manager resolved at this point.
   */
  private com.belnonex.evmelix.views.uploadstatus.TempDirectoryCleaner tempDirectoryCleaner2(
  ) {
    return new com.belnonex.evmelix.views.uploadstatus.TempDirectoryCleaner(provideCacheManagerProvider.get());
  }

  private ProgressDisplayViewControllerErrorListener progressDisplayViewControllerErrorListener(
  ) {
    return ProgressDisplayViewControllerErrorListener_Factory.newInstance(context(), provideBottomToastMessageMessageBuilderFactoryProvider.get(), localizedErrorMessageFactory());
  }

  private UploadHistoryRepositoryModel uploadHistoryRepositoryModel(
  ) {
    return UploadHistoryRepositoryModel_Factory.newInstance(iUploadHistoryRepository());
  }

  private SessionIndependentPreferenceModel sessionIndependentPreferenceModel(
  ) {
    // The three display-params repositories share one type, so only their position tells them
    // apart. Here the order is 2, then the unnumbered one, then 3. Swapping arguments still
    // compiles but hands each slot the wrong repository.
    return ApplicationModule_ProvideSessionIndependentPreferenceModelFactory.provideSessionIndependentPreferenceModel(applicationModule, context(), provideDefaultApiClientWrapperProvider.get(), provideSecureEncryptorProvider.get(), provideEntityViewDisplayParamsRepositoryProvider2.get(), provideEntityViewDisplayParamsRepositoryProvider.get(), provideEntityViewDisplayParamsRepositoryProvider3.get());
  }

  private ILoginSettings iLoginSettings() {
    return LoginScreenModule_ProvideLoginSettingsFactory.provideLoginSettings(loginScreenModule, provideLoginParametersProvider.get(), provideAuthParamsProvider.get());
  }

  private PrivateTokenGatewayFactory privateTokenGatewayFactory(
  ) {
    // The private token gateway factory and the login token resolver both call
    // evmeLixOAuthApiClientWrapper(). Each call may therefore produce a separate wrapper.
    return AuthorizationModule_ProvidePrivateTokenGatewayFactoryFactory.providePrivateTokenGatewayFactory(authorizationModule, provideAuthorizationSettingsProvider.get(), evmeLixOAuthApiClientWrapper());
  }

  private LoginTokenResolver loginTokenResolver() {
    // The token resolver gets two repositories, one for access/refresh tokens and one for private
    // tokens. Their argument order matters because both are OAuthRefreshTokenRepository with
    // different type arguments.
    return AuthorizationModule_ProvideLoginTokenResolverFactory.provideLoginTokenResolver(authorizationModule, context(), provideAccessTokenGatewayFactoryProvider.get(), privateTokenGatewayFactory(), provideEvmeLixRefreshTokenRepositoryProvider.get(), providePrivateTokenRepositoryProvider.get());
  }

  private Login.Model model7() {
    // Both the login model's settings and its token resolver are built fresh each time the model
    // is requested.
    return LoginScreenModule_ProvideLoginModelFactory.provideLoginModel(loginScreenModule, iLoginSettings(), loginTokenResolver());
  }

  private LoginEventTracker loginEventTracker() {
    return EventTrackingModule_ProvideLoginEventTrackerFactory.provideLoginEventTracker(eventTrackingModule, context(), provideEventTrackerProvider.get());
  }

  private DataProtectionSettingsImpl dataProtectionSettingsImpl(
  ) {
    // The event tracker, error tracker and preference manager are captured when the object is
    // constructed. Later changes to those Providers do not affect an existing instance.
    return new DataProtectionSettingsImpl(provideEventTrackerProvider.get(), errorTracker(), preferenceSettingsManagerProvider.get());
  }

  private DataProtectionSettings dataProtectionSettings(
  ) {
    // The module receives the concrete implementation and decides what DataProtectionSettings
    // instance is exposed.
    return SettingsModule_ProvideDataProtectionSettingsFactory.provideDataProtectionSettings(settingsModule, dataProtectionSettingsImpl());
  }

  private FileProcessing fileProcessing() {
    // The file processing pipeline takes the loading model, favorites, migration and lock manager,
    // all resolved at construction.
    return new FileProcessing(provideFilesLoadingModelProvider.get(), provideFavoritesControllerProvider.get(), provideFileToDatabaseMigrationProvider.get(), provideLockManagerProvider.get());
  }

  private IFlavorSpecificLogout iFlavorSpecificLogout() {
    // Logout is given the Webtrek tracker specifically, not the generic event tracker Provider.
    return ApplicationModule_ProvideFlavorSpecificLogoutFactory.provideFlavorSpecificLogout(applicationModule, provideWebtrekEventTrackerProvider.get());
  }

  private ExifInfoTitleFactory exifInfoTitleFactory() {
    return ViewModule_ProvideExifInfoTitleFactoryFactory.provideExifInfoTitleFactory(viewModule, evmelixPathProvider());
  }

  private EncryptedRemoteFileManager encryptedRemoteFileManager2() {
    // The cached remote file manager is passed as its Provider rather than as an instance, so it
    // is only resolved when the manager calls get(), not when this manager is constructed. Keep it
    // as a Provider if the signature allows it.
    return new EncryptedRemoteFileManager(provideFileInfoDecoratorProvider.get(), encryptionManagerProvider.get(), provideDefaultApiClientWrapperProvider.get(), defaultIRemoteFileManager(), provideRemoteFileInfoRepositoryProvider.get(), providePidRepositoryProvider.get(), evmelixPathUtils(), provideCacheManagerProvider.get(), provideFavoritesControllerProvider.get(), evmelixPathProvider(), provideCachedRemoteFileMgrProvider, provideLoggerProvider.get());
  }

  private EvmelixPathUtilsImpl evmelixPathUtilsImpl(
  ) {
    // The path utilities and the path transformation provider each call evmelixPathProvider(), so
    // each one gets whatever that method returns on that call.
    return new EvmelixPathUtilsImpl(evmelixPathProvider());
  }

  private RemoteToLocalFilePathTransformationProvider remoteToLocalFilePathTransformationProvider(
  ) {
    return new RemoteToLocalFilePathTransformationProvider(evmelixPathProvider());
  }

  /*
   * Holds one Provider per binding in the application graph. Every field is assigned once, in
   * initialize, and is then shared by every binding that depends on it. A Provider wrapped in
   * DoubleCheck hands out a single instance for the component's lifetime. An unwrapped Provider
   * builds a new instance on each get().
   */

    /**
     * Wires the whole graph in dependency order. A Provider must be assigned before any later line
     * passes it to a factory, because create() captures the reference it is given. If a field is
     * still null at that point, the null is what gets stored. Only the DelegateFactory
     * placeholders may be handed out before they are filled in. Each module parameter is passed
     * straight to the factories of its own bindings. The application instance is the single
     * external value the graph starts from.
     */
    private void initialize(final ApplicationModule applicationModuleParam, final AnalitycsModule analitycsModuleParam, final AuthorizationModule authorizationModuleParam, final BackupModule backupModuleParam, final ChromecastModule chromecastModuleParam, final ClipboardModule clipboardModuleParam, final DatabaseModule databaseModuleParam, final EncryptionModule encryptionModuleParam, final EventTrackingModule eventTrackingModuleParam, final UserInfoModule userInfoModuleParam, final FavoritesModule favoritesModuleParam, final ImportFilesModule importFilesModuleParam, final LocalFilesModule localFilesModuleParam, final MigrationModule migrationModuleParam, final NavigationPanelModule navigationPanelModuleParam, final NavigationViewModule navigationViewModuleParam, final NetworkingModule networkingModuleParam, final NotificationsModule notificationsModuleParam, final PdfViewerModule pdfViewerModuleParam, final PictureViewerModule pictureViewerModuleParam, final PlayerModule playerModuleParam, final GalleroModule galleroModuleParam, final ShareLinkModule shareLinkModuleParam, final StartScreenModule startScreenModuleParam, final ThumbnailsModule thumbnailsModuleParam, final UploadModule uploadModuleParam, final UtilsModule utilsModuleParam, final WelcomeScreenModule welcomeScreenModuleParam, final SearchModule searchModuleParam, final SettingsModule settingsModuleParam, final MessageModule messageModuleParam, final LoginScreenModule loginScreenModuleParam, final PasswordProtectionModule passwordProtectionModuleParam, final TeamFolderModule teamFolderModuleParam, final RemoteFilesScreenModule remoteFilesScreenModuleParam, final PublicFilesScreenModule publicFilesScreenModuleParam, final ViewModule viewModuleParam, final ReviewModule reviewModuleParam, final ActivityScreenNavigationModule activityScreenNavigationModuleParam, final CacheModule cacheModuleParam, final GridModule gridModuleParam, final Application applicationParam) {
        // The backup calculator is not cached, so the validator factory and the SDK model factory
        // below each receive a fresh calculator whenever they are built.
        this.provideBackupCalculatorProvider = BackupModule_ProvideBackupCalculatorFactory.create(backupModuleParam);
        // InstanceFactory wraps the already existing Application, so get() always returns that
        // same object. It is the root for every Context-based binding below.
        this.applicationProvider = InstanceFactory.create(applicationParam);
        // Context is derived from the Application on each get(). Nearly every later binding
        // depends on this Provider, so it has to be assigned first.
        this.provideContextProvider = ApplicationModule_ProvideContextFactory.create(applicationModuleParam, applicationProvider);
        this.provideNetworkAvailabilityProvider = NetworkingModule_ProvideNetworkAvailabilityFactory.create(networkingModuleParam, provideContextProvider);
        this.provideWifiAvailabilityProvider = NetworkingModule_ProvideWifiAvailabilityFactory.create(networkingModuleParam, provideContextProvider);
        this.provideMobileInternetAvailabilityProvider = NetworkingModule_ProvideMobileInternetAvailabilityFactory.create(networkingModuleParam, provideContextProvider);
        // The three availability checks are unscoped. The network manager therefore receives fresh
        // checkers each time it is built, and it is built anew on each request.
        this.networkConnectionManagerImplProvider = NetworkConnectionManagerImpl_Factory.create(provideNetworkAvailabilityProvider, provideWifiAvailabilityProvider, provideMobileInternetAvailabilityProvider);
        this.provideNetworkConnectionManagerProvider = BackupModule_ProvideNetworkConnectionManagerFactory.create(backupModuleParam, networkConnectionManagerImplProvider);
        this.batteryLevelProviderImplProvider = BatteryLevelProviderImpl_Factory.create(provideContextProvider);
        this.provideBatteryLevelProvider = BackupModule_ProvideBatteryLevelProviderFactory.create(backupModuleParam, batteryLevelProviderImplProvider);
        // The device space loader implementation has no dependencies, so its factory takes no
        // arguments.
        this.provideDeviceSpaceLoaderProvider = BackupModule_ProvideDeviceSpaceLoaderFactory.create(backupModuleParam, DeviceSpaceLoaderImpl_Factory.create());
        this.restoreBackupValidatorFactoryProvider = RestoreBackupValidatorFactory_Factory.create(provideNetworkConnectionManagerProvider, provideBatteryLevelProvider, provideDeviceSpaceLoaderProvider);
        this.provideRestoreBackupValidatorProvider = BackupModule_ProvideRestoreBackupValidatorFactory.create(backupModuleParam, restoreBackupValidatorFactoryProvider);
        // Authorization settings are cached. All API client wrappers and both refresh token
        // managers below read the same settings object.
        this.provideAuthorizationSettingsProvider = DoubleCheck.provider(AuthorizationModule_ProvideAuthorizationSettingsFactory.create(authorizationModuleParam, provideContextProvider));
        this.provideLoggingLevelProvider = NetworkingModule_ProvideLoggingLevelFactory.create(networkingModuleParam);
        // The secure encryptor is cached and shared by both token repositories. The EvmeLix tokens
        // and the private folder tokens therefore go through one encryptor instance.
        this.provideSecureEncryptorProvider = DoubleCheck.provider(ApplicationModule_ProvideSecureEncryptorFactory.create(applicationModuleParam, provideContextProvider));
        this.provideCipherWrapperProvider = DoubleCheck.provider(ApplicationModule_ProvideCipherWrapperFactory.create(applicationModuleParam, provideContextProvider));
        // The EvmeLix token repository and the private token repository (343) are separate
        // singletons. The two refresh token managers each read their own store and do not touch
        // each other's tokens.
        this.provideEvmeLixRefreshTokenRepositoryProvider = DoubleCheck.provider(NetworkingModule_ProvideEvmeLixRefreshTokenRepositoryFactory.create(networkingModuleParam, provideContextProvider, provideSecureEncryptorProvider));
        this.provideLoggerProvider = DoubleCheck.provider(UtilsModule_ProvideLoggerFactory.create(utilsModuleParam));
        this.provideApiClientWrapperParametersProvider = DoubleCheck.provider(NetworkingModule_ProvideApiClientWrapperParametersFactory.create(networkingModuleParam, provideLoggingLevelProvider));
        // The authorization client wrapper is unscoped. Each refresh token manager gets its own
        // wrapper built from the shared settings and logging level.
        this.provideEvmelixAuthorizationApiClientWrapperProvider = NetworkingModule_ProvideEvmelixAuthorizationApiClientWrapperFactory.create(networkingModuleParam, provideAuthorizationSettingsProvider, provideLoggingLevelProvider);
        // This refresh token manager is not cached. Each decorator built from it at 345 and 359
        // gets its own manager instance, backed by the shared repository.
        this.provideOAuthRefreshTokenManagerProvider = NetworkingModule_ProvideOAuthRefreshTokenManagerFactory.create(networkingModuleParam, provideContextProvider, provideAuthorizationSettingsProvider, provideEvmeLixRefreshTokenRepositoryProvider, provideLoggerProvider, provideLoggingLevelProvider, provideApiClientWrapperParametersProvider, provideEvmelixAuthorizationApiClientWrapperProvider);
        this.providePrivateTokenRepositoryProvider = DoubleCheck.provider(NetworkingModule_ProvidePrivateTokenRepositoryFactory.create(networkingModuleParam, provideContextProvider, provideSecureEncryptorProvider));
        this.providePrivateFolderRefreshTokenManagerProvider = NetworkingModule_ProvidePrivateFolderRefreshTokenManagerFactory.create(networkingModuleParam, provideContextProvider, provideAuthorizationSettingsProvider, providePrivateTokenRepositoryProvider, provideLoggerProvider, provideEvmelixAuthorizationApiClientWrapperProvider);
        // Combines the EvmeLix and the private folder refresh managers into one decorator. The
        // default, timeout and camera upload wrappers all authenticate through this one. The
        // decorator itself is unscoped, but each wrapper that uses it is cached, so each wrapper
        // keeps the first decorator it received.
        this.provideEvmeLixRefreshTokenManagerDecoratorProvider = NetworkingModule_ProvideEvmeLixRefreshTokenManagerDecoratorFactory.create(networkingModuleParam, provideOAuthRefreshTokenManagerProvider, providePrivateFolderRefreshTokenManagerProvider);
        // The default API client wrapper is cached. The account space loader, the favorites
        // controller, the encrypted file manager and the default remote file manager therefore all
        // share one wrapper.
        this.provideDefaultApiClientWrapperProvider = DoubleCheck.provider(NetworkingModule_ProvideDefaultApiClientWrapperFactory.create(networkingModuleParam, provideAuthorizationSettingsProvider, provideLoggingLevelProvider, provideEvmeLixRefreshTokenManagerDecoratorProvider));
        this.provideEvmeLixPathProvider = UtilsModule_ProvideEvmeLixPathProviderFactory.create(utilsModuleParam, provideContextProvider);
        this.providePathProvider = UtilsModule_ProvidePathProviderFactory.create(utilsModuleParam, provideEvmeLixPathProvider);
        // The account space loader needs the default API wrapper. It must come after 346,
        // otherwise it would capture a null Provider.
        this.accountSpaceLoaderImplProvider = AccountSpaceLoaderImpl_Factory.create(provideContextProvider, provideDefaultApiClientWrapperProvider, providePathProvider);
        this.provideAccountSpaceLoaderProvider = BackupModule_ProvideAccountSpaceLoaderFactory.create(backupModuleParam, accountSpaceLoaderImplProvider);
        // Creation validation combines account space, device space, battery, network state and the
        // backup calculator. Restore validation at 333 checks only network, battery and device
        // space.
        this.backupCreationValidatorFactoryProvider = BackupCreationValidatorFactory_Factory.create(provideAccountSpaceLoaderProvider, provideDeviceSpaceLoaderProvider, provideBatteryLevelProvider, provideNetworkConnectionManagerProvider, provideBackupCalculatorProvider);
        this.provideBackupCreationValidatorProvider = BackupModule_ProvideBackupCreationValidatorFactory.create(backupModuleParam, backupCreationValidatorFactoryProvider);
        this.provideRxConnectionInfoProvider = DoubleCheck.provider(NetworkingModule_ProvideRxConnectionInfoFactory.create(networkingModuleParam, provideContextProvider));
        this.connectionInfoProviderImplProvider = ConnectionInfoProviderImpl_Factory.create(provideRxConnectionInfoProvider);
        this.provideConnectionInfoProvider = BackupModule_ProvideConnectionInfoProviderFactory.create(backupModuleParam, connectionInfoProviderImplProvider);
        // The SDK model is cached, so the validators and connection info captured here stay fixed
        // for the life of the component.
        this.provideBackupSdkModelImplProvider = DoubleCheck.provider(BackupModule_ProvideBackupSdkModelImplFactory.create(backupModuleParam, provideBackupCalculatorProvider, provideRestoreBackupValidatorProvider, provideBackupCreationValidatorProvider, provideConnectionInfoProvider));
        // The queued model wraps the single cached SDK model, and is itself cached.
        this.provideBackupSdkModelWithQueueImplProvider = DoubleCheck.provider(BackupModule_ProvideBackupSdkModelWithQueueImplFactory.create(backupModuleParam, provideBackupSdkModelImplProvider));
        // Requests for the BackupSdkModel interface resolve to the queued variant, not directly to
        // the plain implementation.
        this.provideBackupSdkModelProvider = BackupModule_ProvideBackupSdkModelFactory.create(backupModuleParam, provideBackupSdkModelWithQueueImplProvider);
        // This decorator receives the same two manager Providers as 345, but it is a separate
        // binding. It feeds only the private folder wrapper.
        this.providePrivateRefreshTokenManagerDecoratorProvider = NetworkingModule_ProvidePrivateRefreshTokenManagerDecoratorFactory.create(networkingModuleParam, provideOAuthRefreshTokenManagerProvider, providePrivateFolderRefreshTokenManagerProvider);
        // The private folder wrapper reads tokens from the private repository. The backup path
        // provider at 361 is built on this wrapper, not on the default one.
        this.providePrivateFolderApiClientWrapperProvider = DoubleCheck.provider(NetworkingModule_ProvidePrivateFolderApiClientWrapperFactory.create(networkingModuleParam, provideAuthorizationSettingsProvider, provideLoggingLevelProvider, providePrivateTokenRepositoryProvider, providePrivateRefreshTokenManagerDecoratorProvider));
        this.provideBackupPathProvider = DoubleCheck.provider(BackupModule_ProvideBackupPathProviderFactory.create(backupModuleParam, providePrivateFolderApiClientWrapperProvider));
        this.provideIScreenConfigurationProvider = ApplicationModule_ProvideIScreenConfigurationFactory.create(applicationModuleParam);
        this.providePermissionQueryProvider = DoubleCheck.provider(ApplicationModule_ProvidePermissionQueryFactory.create(applicationModuleParam));
        // This field is declared as a raw Provider, so get() returns Object and callers must cast
        // the result.
        this.evmeLixDeviceBackupAdapterProvider = EvmeLixDeviceBackupAdapter_Factory.create(provideContextProvider, provideIScreenConfigurationProvider, providePermissionQueryProvider);
        // The database is a singleton. Every DAO below and the auto upload repository are opened
        // from the same database instance.
        this.provideEvmelixDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideEvmelixDatabaseFactory.create(databaseModuleParam, provideContextProvider));
        // Both DAOs are cached per component. Repeated injections reuse one DAO object rather than
        // asking the database again.
        this.provideRemoteFileInfoDatabaseEntityDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideRemoteFileInfoDatabaseEntityDaoFactory.create(databaseModuleParam, provideEvmelixDatabaseProvider));
        this.provideShareLinkDatabaseEntityDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideShareLinkDatabaseEntityDaoFactory.create(databaseModuleParam, provideEvmelixDatabaseProvider));
        this.provideShareLinkEntityRepositoryProvider = ShareLinkModule_ProvideShareLinkEntityRepositoryFactory.create(shareLinkModuleParam, provideShareLinkDatabaseEntityDaoProvider);
        this.evmelixPathUtilsImplProvider = EvmelixPathUtilsImpl_Factory.create(provideEvmeLixPathProvider);
        this.provideEvmelixPathUtilsProvider = UtilsModule_ProvideEvmelixPathUtilsFactory.create(utilsModuleParam, evmelixPathUtilsImplProvider);
        // The remote file info repository is cached. The pid repository, the cached file manager,
        // the encrypted file manager and the cache manager all share its state.
        this.provideRemoteFileInfoRepositoryProvider = DoubleCheck.provider(RemoteFilesScreenModule_ProvideRemoteFileInfoRepositoryFactory.create(remoteFilesScreenModuleParam, provideRemoteFileInfoDatabaseEntityDaoProvider, provideShareLinkEntityRepositoryProvider, provideEvmelixPathUtilsProvider, provideLoggerProvider));
        // Pid lookups come from the shared remote file info repository. Anything that injects the
        // pid repository sees the same data as the file managers.
        this.providePidRepositoryProvider = DoubleCheck.provider(RemoteFilesScreenModule_ProvidePidRepositoryFactory.create(remoteFilesScreenModuleParam, provideRemoteFileInfoRepositoryProvider));
        // Delegate factories break dependency cycles; their delegates are set further down.
        this.provideCacheManagerProvider = new DelegateFactory<>();
        // The thumbnail pipeline depends on the cache manager, which cannot be built yet. It
        // receives the placeholder created just above and only calls it later, once 413 has filled
        // it in.
        this.provideThumbnailSizeCalculatorProvider = DoubleCheck.provider(ThumbnailsModule_ProvideThumbnailSizeCalculatorFactory.create(thumbnailsModuleParam));
        this.provideThumbnailDecoderProvider = DoubleCheck.provider(ThumbnailsModule_ProvideThumbnailDecoderFactory.create(thumbnailsModuleParam, provideThumbnailSizeCalculatorProvider));
        this.provideThumbnailEncoderProvider = DoubleCheck.provider(ThumbnailsModule_ProvideThumbnailEncoderFactory.create(thumbnailsModuleParam));
        // The thumbnail cache manager captures the cache manager placeholder. Calling get() on it
        // before line 413 runs would fail, because the delegate is not set yet.
        this.thumbnailCacheManagerImplProvider = ThumbnailCacheManagerImpl_Factory.create(provideCacheManagerProvider, provideThumbnailDecoderProvider, provideThumbnailEncoderProvider);
        this.provideThumbnailCacheManagerProvider = DoubleCheck.provider(ThumbnailsModule_ProvideThumbnailCacheManagerFactory.create(thumbnailsModuleParam, thumbnailCacheManagerImplProvider));
        // Placeholder for the encryption utils supplier. The cycle runs: encryption manager →
        // supplier → encryption utils → encrypted file manager → file info decorator → encryption
        // manager. The placeholder is filled at 411.
        this.provideEncryptionUtilsSupplierProvider = new DelegateFactory<>();
        this.preferenceSettingsManagerProvider = DoubleCheck.provider(PreferenceSettingsManager_Factory.create(provideContextProvider));
        // The encryption manager is cached. It reaches the encryption utils only through the
        // supplier placeholder, which is what lets this line run before the encrypted file manager
        // exists.
        this.encryptionManagerProvider = DoubleCheck.provider(EncryptionManager_Factory.create(provideContextProvider, provideEncryptionUtilsSupplierProvider, preferenceSettingsManagerProvider));
        this.provideResourceManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideResourceManagerFactory.create(applicationModuleParam));
        this.provideDeviceNameProvider = DoubleCheck.provider(UtilsModule_ProvideDeviceNameProviderFactory.create(utilsModuleParam));
        // Placeholder for the encrypted file manager. The cached file manager, the favorites
        // controller and the cache manager all depend on it, directly or indirectly, before its
        // own inputs exist. It is filled at 409.
        this.encryptedRemoteFileManagerProvider = new DelegateFactory<>();
        // Requests for the encrypted IRemoteFileManager go through the placeholder above, so they
        // only work after 409.
        this.provideEncryptedIRemoteFileManagerProvider = EncryptionModule_ProvideEncryptedIRemoteFileManagerFactory.create(encryptionModuleParam, encryptedRemoteFileManagerProvider);
        this.provideRemoteFileInfoCacheMergerProvider = ApplicationModule_ProvideRemoteFileInfoCacheMergerFactory.create(applicationModuleParam);
        this.provideEntityCacheCleanerProvider = ThumbnailsModule_ProvideEntityCacheCleanerFactory.create(thumbnailsModuleParam, provideThumbnailCacheManagerProvider);
        this.provideFilesDatabaseSchedulerProvider = DoubleCheck.provider(DatabaseModule_ProvideFilesDatabaseSchedulerFactory.create(databaseModuleParam));
        this.databaseExecutorSchedulerProvider = DoubleCheck.provider(SchedulerFactory2.create(new app.di4.DatabaseModule()));
        this.processingFilesObserverListProvider = DoubleCheck.provider((Provider<ObserverList>) ObserverList::new);
        this.analyticsSelectionCallbackProvider = DoubleCheck.provider((Provider<SelectionCallback>) () -> new DeferredActionDispatcher(new TrackerComposer(new task.runner.LoggingSafeTaskRunner()).compose(), preferenceSettingsManagerProvider.get()));
        this.oAuthTokenStorageProvider = DoubleCheck.provider((Provider<OAuthTokenStorage>) () -> new OAuthTokenStorage(context(), provideCipherWrapperProvider.get()));
        this.progressDisplayServiceRequesterProvider = DoubleCheck.provider((Provider<ServiceRequester>) () -> new ServiceBinder(context(), new ComponentIntentSupplier(context(), ProgressDisplayViewService.class)));
        // The cached remote file manager is a singleton whose inner manager is the encrypted one.
        // Remote calls made through it therefore pass through the encryption layer.
        this.cachedRemoteFileMgrProvider = DoubleCheck.provider(CachedRemoteFileMgr_Factory.create(provideEncryptedIRemoteFileManagerProvider, provideRemoteFileInfoRepositoryProvider, provideEvmelixPathUtilsProvider, provideRemoteFileInfoCacheMergerProvider, provideEntityCacheCleanerProvider, provideFilesDatabaseSchedulerProvider, provideLoggerProvider));
        this.provideCachedRemoteFileMgrProvider = ApplicationModule_ProvideCachedRemoteFileMgrFactory.create(applicationModuleParam, cachedRemoteFileMgrProvider);
        this.provideAutoUploadRepositoryProvider = DoubleCheck.provider(UploadModule_ProvideAutoUploadRepositoryFactory.create(uploadModuleParam, provideEvmelixDatabaseProvider));
        this.stringResourceProviderImplProvider = StringResourceProviderImpl_Factory.create(provideContextProvider);
        this.provideStringResourceProvider = UtilsModule_ProvideStringResourceProviderFactory.create(utilsModuleParam, stringResourceProviderImplProvider);
        // Upload paths are cached and depend on the cached remote file manager. This line has to
        // follow 391.
        this.uploadPathsProvider = DoubleCheck.provider(UploadPathsProvider_Factory.create(provideEvmeLixPathProvider, provideDeviceNameProvider, provideCachedRemoteFileMgrProvider, provideAutoUploadRepositoryProvider, provideStringResourceProvider, preferenceSettingsManagerProvider));
        this.frequentlyUsedBitmapResourcesProvider = DoubleCheck.provider(FrequentlyUsedBitmapResources_Factory.create(provideContextProvider));
        this.dateUtilsProvider = DateUtils_Factory.create(provideContextProvider);
        // The file info decorator Provider is unscoped. The favorites controller at 407 receives
        // this unscoped Provider. Everything else goes through the cached wrapper at 399 and so
        // sees a single instance.
        this.fileInfoDecoratorProvider = FileInfoDecorator_Factory.create(provideEvmeLixPathProvider, provideThumbnailCacheManagerProvider, provideEvmelixPathUtilsProvider, providePidRepositoryProvider, encryptionManagerProvider, provideResourceManagerProvider, uploadPathsProvider, frequentlyUsedBitmapResourcesProvider, preferenceSettingsManagerProvider, dateUtilsProvider);
        this.provideFileInfoDecoratorProvider = DoubleCheck.provider(ApplicationModule_ProvideFileInfoDecoratorFactory.create(applicationModuleParam, fileInfoDecoratorProvider));
        // The default remote file manager sits beneath the encrypted one. It uses the plain
        // default wrapper and pid repository and has no encryption dependency.
        this.provideDefaultIRemoteFileManagerProvider = RemoteFilesScreenModule_ProvideDefaultIRemoteFileManagerFactory.create(remoteFilesScreenModuleParam, provideDefaultApiClientWrapperProvider, providePidRepositoryProvider);
        this.provideFavoritesDaoProvider = DoubleCheck.provider(DatabaseModule_ProvideFavoritesDaoFactory.create(databaseModuleParam, provideEvmelixDatabaseProvider));
        this.provideFilesLoadingIntentFactoryProvider = DoubleCheck.provider(UploadModule_ProvideFilesLoadingIntentFactoryFactory.create(uploadModuleParam, provideContextProvider));
        this.provideFilesLoadingModelProvider = DoubleCheck.provider(UploadModule_ProvideFilesLoadingModelFactory.create(uploadModuleParam, provideContextProvider, provideFilesLoadingIntentFactoryProvider));
        // Placeholder for the file cache manager. It depends on the cache manager, which in turn
        // depends on the favorites controller built at 407. It is filled at 414.
        this.provideFileCacheManagerProvider = new DelegateFactory<>();
        this.provideFavoritesDatabaseSchedulerProvider = DoubleCheck.provider(DatabaseModule_ProvideFavoritesDatabaseSchedulerFactory.create(databaseModuleParam));
        // Placeholder for the background job factory. The favorites controller captures it at 407.
        this.backgroundJobFactoryProvider = new DelegateFactory<>();
        // The favorites controller receives both cache placeholders. It must not call get() on
        // them while it is being constructed, because their delegates are only set at 413 and 414.
        this.favoritesControllerProvider = DoubleCheck.provider(FavoritesController_Factory.create(provideFavoritesDaoProvider, fileInfoDecoratorProvider, provideFilesLoadingModelProvider, provideCacheManagerProvider, provideEntityCacheCleanerProvider, provideFileCacheManagerProvider, provideDefaultApiClientWrapperProvider, provideFavoritesDatabaseSchedulerProvider, backgroundJobFactoryProvider, provideLoggerProvider, (Provider<app.auth.OAuthTokenStorage>) this::oAuthTokenStorage));
        this.provideFavoritesControllerProvider = DoubleCheck.provider(FavoritesModule_ProvideFavoritesControllerFactory.create(favoritesModuleParam, favoritesControllerProvider));
        // Closes the encrypted file manager cycle. By this point every input Provider is assigned,
        // including the favorites controller. The cache manager is still a placeholder here, which
        // is allowed because only the reference is stored.
        DelegateFactory.setDelegate(encryptedRemoteFileManagerProvider, EncryptedRemoteFileManager_Factory.create(provideFileInfoDecoratorProvider, encryptionManagerProvider, provideDefaultApiClientWrapperProvider, provideDefaultIRemoteFileManagerProvider, provideRemoteFileInfoRepositoryProvider, providePidRepositoryProvider, provideEvmelixPathUtilsProvider, provideCacheManagerProvider, provideFavoritesControllerProvider, provideEvmeLixPathProvider, provideCachedRemoteFileMgrProvider, provideLoggerProvider));
        // Encryption utils are built from the encrypted file manager. This must come after 409 so
        // the placeholder it reads through is already filled.
        this.provideEncryptionUtilsProvider = EncryptionModule_ProvideEncryptionUtilsFactory.create(encryptionModuleParam, encryptedRemoteFileManagerProvider);
        // Fills the supplier that the encryption manager captured at 382. The supplier is cached,
        // so one instance serves every caller.
        DelegateFactory.setDelegate(provideEncryptionUtilsSupplierProvider, DoubleCheck.provider(EncryptionModule_ProvideEncryptionUtilsSupplierFactory.create(encryptionModuleParam, provideEncryptionUtilsProvider)));
        this.pathUtilsProvider = DoubleCheck.provider(PathUtils_Factory.create(provideEvmeLixPathProvider));
        // Fills the cache manager placeholder that the thumbnail manager, the favorites controller
        // and the encrypted file manager are holding. The DoubleCheck wrapper makes it a single
        // shared instance. A delegate can be set only once on each DelegateFactory.
        DelegateFactory.setDelegate(provideCacheManagerProvider, DoubleCheck.provider(ApplicationModule_ProvideCacheManagerFactory.create(applicationModuleParam, provideEvmeLixPathProvider, provideRemoteFileInfoRepositoryProvider, provideEncryptionUtilsSupplierProvider, provideFavoritesControllerProvider, pathUtilsProvider, preferenceSettingsManagerProvider, provideLoggerProvider)));
        // Fills the file cache manager placeholder. It depends on the cache manager, so it has to
        // follow 413.
        DelegateFactory.setDelegate(provideFileCacheManagerProvider, DoubleCheck.provider(ApplicationModule_ProvideFileCacheManagerFactory.create(applicationModuleParam, provideCacheManagerProvider, encryptionManagerProvider, provideLoggerProvider)));
        // The timeout wrapper and the camera upload wrapper are separate cached instances. They
        // share settings, logging level and the refresh token decorator with the default wrapper.
        this.provideDefaultWithTimeoutApiClientWrapperProvider = DoubleCheck.provider(NetworkingModule_ProvideDefaultWithTimeoutApiClientWrapperFactory.create(networkingModuleParam, provideAuthorizationSettingsProvider, provideLoggingLevelProvider, provideEvmeLixRefreshTokenManagerDecoratorProvider));
        this.provideCameraUploadApiClientWrapperProvider = DoubleCheck.provider(NetworkingModule_ProvideCameraUploadApiClientWrapperFactory.create(networkingModuleParam, provideAuthorizationSettingsProvider, provideLoggingLevelProvider, provideEvmeLixRefreshTokenManagerDecoratorProvider));
        this.provideTargetDownloadDirectoryCreatorProvider = ApplicationModule_ProvideTargetDownloadDirectoryCreatorFactory.create(applicationModuleParam, provideEvmeLixPathProvider);
        // Camera upload checks read the same network and Wi-Fi availability bindings as the backup
        // network manager. Those bindings are unscoped, so each use gets fresh checkers.
        this.cameraUploadUtilsProvider = CameraUploadUtils_Factory.create(provideNetworkAvailabilityProvider, provideWifiAvailabilityProvider, preferenceSettingsManagerProvider);
        this.providerApplicationNameProvider = UtilsModule_ProviderApplicationNameProviderFactory.create(utilsModuleParam);
        this.provideToastMessageBuilderFactoryProvider = DoubleCheck.provider(MessageModule_ProvideToastMessageBuilderFactoryFactory.create(messageModuleParam));
        // The snack bar builder factory needs the toast builder factory, so it must follow 420.
        // Both are cached.
        this.provideSnackBarMessageBuilderFactoryProvider = DoubleCheck.provider(MessageModule_ProvideSnackBarMessageBuilderFactoryFactory.create(messageModuleParam, provideLoggerProvider, provideToastMessageBuilderFactoryProvider));
        // The UI thread display action is unscoped and is rebuilt on each request. Its message
        // builder factory is shared.
        this.displayMessageOnUIThreadActionProvider = DisplayMessageOnUIThreadAction_Factory.create(provideContextProvider, provideSnackBarMessageBuilderFactoryProvider);
    }

  /*
   * Application-wide object graph. Each field holds a provider for one binding. A provider wrapped
   * in DoubleCheck returns one shared instance for the life of this component. An unwrapped provider
   * builds a new object on every get().
   */

  /**
   * factoryProvider and factoryProvider2 are two unrelated factories that differ only by suffix.
   * Keep them apart when rewiring clipboard source strategies: the first builds
   * RemoteFilesSourceStrategy, the second TeamfolderFilesSourceStrategy.
   */
  private Provider<RemoteFilesSourceStrategy.Factory> factoryProvider;

  private Provider<TeamfolderFilesSourceStrategy.Factory> factoryProvider2;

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
    // Reads provideBackupSdkModelProvider and provideBackupPathProvider, which this method never
    // assigns. They must be set in an earlier stage. The SDK it sets up is BackupAdapter (the SDK in
    // the build), on the device as backupSdkLifecycle() has it (BackupEnvironment) with its log going
    // nowhere (NoOpLogger).
    this.backupSdkModelInitializerImplProvider = BackupSdkModelInitializerImpl_Factory.create(provideBackupSdkModelProvider, provideBackupPathProvider,
        () -> new app.backup2.BackupEnvironment(context(), new app.display2.DefaultScreenQuery(), new app.permission2.PermissionRequestQueue(new app.permission2.PermissionManager(context()))),
        evmeLixRemoteBackupAdapterFactoryProvider, provideDeviceUidProviderImplProvider, provideNetworkStateChangeObserverProvider, () -> new backup.NoOpLogger());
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

  /*
   * Dagger component for the whole application. Each field holds a Provider, and the initialize
   * methods wire them together. A factory's create(...) captures the provider objects passed to it
   * at that moment, so every provider must be assigned before any line that passes it on. If the
   * order is changed, a factory can capture a field that is still null and fail only when get() is
   * first called.
   */
  @SuppressWarnings("unchecked")

  /**
   * This is the assisted-injection factory for UploadDirectoryCreator. Callers supply the assisted
   * arguments at runtime, and the remaining dependencies come from the providers captured at line
   * 413.
   */
  private Provider<UploadDirectoryCreator.Factory> factoryProvider3;

  private Provider<CameraUploadMigrationController.Factory> factoryProvider4;

  /**
   * This is the third part of the component's wiring, split from the others, and it relies on
   * fields assigned by the earlier initialize parts. Those include
   * provideDefaultApiClientWrapperProvider, provideContextProvider and
   * preferenceSettingsManagerProvider. It must run after them and before any provider is
   * requested.
   */
  private void initialize3(final ApplicationModule applicationModuleParam,
      final AnalitycsModule analitycsModuleParam,
      final AuthorizationModule authorizationModuleParam, final BackupModule backupModuleParam,
      final ChromecastModule chromecastModuleParam, final ClipboardModule clipboardModuleParam,
      final DatabaseModule databaseModuleParam, final EncryptionModule encryptionModuleParam,
      final EventTrackingModule eventTrackingModuleParam,
      final UserInfoModule userInfoModuleParam, final FavoritesModule favoritesModuleParam,
      final ImportFilesModule importFilesModuleParam, final LocalFilesModule localFilesModuleParam,
      final MigrationModule migrationModuleParam,
      final NavigationPanelModule navigationPanelModuleParam,
      final NavigationViewModule navigationViewModuleParam,
      final NetworkingModule networkingModuleParam,
      final NotificationsModule notificationsModuleParam,
      final PdfViewerModule pdfViewerModuleParam,
      final PictureViewerModule pictureViewerModuleParam, final PlayerModule playerModuleParam,
      final GalleroModule galleroModuleParam, final ShareLinkModule shareLinkModuleParam,
      final StartScreenModule startScreenModuleParam,
      final ThumbnailsModule thumbnailsModuleParam, final UploadModule uploadModuleParam,
      final UtilsModule utilsModuleParam, final WelcomeScreenModule welcomeScreenModuleParam,
      final SearchModule searchModuleParam, final SettingsModule settingsModuleParam,
      final MessageModule messageModuleParam,
      final LoginScreenModule loginScreenModuleParam,
      final PasswordProtectionModule passwordProtectionModuleParam,
      final TeamFolderModule teamFolderModuleParam,
      final RemoteFilesScreenModule remoteFilesScreenModuleParam,
      final PublicFilesScreenModule publicFilesScreenModuleParam,
      final ViewModule viewModuleParam, final ReviewModule reviewModuleParam,
      final ActivityScreenNavigationModule activityScreenNavigationModuleParam,
      final CacheModule cacheModuleParam, final GridModule gridModuleParam,
      final Application applicationParam) {
    // These four gateway-factory providers must be assigned before line 355, because
    // ShareLinksManager_Factory.create captures them by value.
    this.provideGetSharesGatewayFactoryProvider = ShareLinkModule_ProvideGetSharesGatewayFactoryFactory.create(shareLinkModuleParam, provideDefaultApiClientWrapperProvider);
    this.provideGetShareLinksGatewayFactoryProvider = ShareLinkModule_ProvideGetShareLinksGatewayFactoryFactory.create(shareLinkModuleParam, provideDefaultApiClientWrapperProvider);
    this.provideGetShareGatewayFactoryProvider = ShareLinkModule_ProvideGetShareGatewayFactoryFactory.create(shareLinkModuleParam, provideDefaultApiClientWrapperProvider);
    this.provideGetShareLinkGatewayFactoryProvider = ShareLinkModule_ProvideGetShareLinkGatewayFactoryFactory.create(shareLinkModuleParam, provideDefaultApiClientWrapperProvider);
    // The manager is unscoped, so each get() builds a new ShareLinksManager with fresh gateway
    // factories. Its arguments are passed positionally, in the order the generated constructor
    // expects.
    this.shareLinksManagerProvider = ShareLinksManager_Factory.create(provideShareLinkEntityRepositoryProvider, provideCreateShareGatewayFactoryProvider, provideCreateShareLinkGatewayFactoryProvider, provideGetSharesGatewayFactoryProvider, provideGetShareLinksGatewayFactoryProvider, provideGetShareGatewayFactoryProvider, provideGetShareLinkGatewayFactoryProvider, provideEntityCacheCleanerProvider, provideLoggerProvider);
    // The interface binding is also unscoped. It wraps the concrete factory above, so every
    // request yields a new manager.
    this.provideIShareLinksManagerProvider = ShareLinkModule_ProvideIShareLinksManagerFactory.create(shareLinkModuleParam, shareLinksManagerProvider);
    this.shareFilesGatewayFactoryProvider = ShareFilesGatewayFactory_Factory.create(provideShareLinkFilterProvider, provideIShareLinksManagerProvider, provideNetworkAvailabilityProvider, provideStringResourceProvider);
    // DoubleCheck makes this binding a lazily created singleton. The module method runs at most
    // once, on the first get(), and every later get() returns that same instance, including across
    // threads.
    this.provideEntityViewDisplayParamsRepositoryProvider = DoubleCheck.provider(ShareLinkModule_ProvideEntityViewDisplayParamsRepositoryFactory.create(shareLinkModuleParam, preferenceSettingsManagerProvider));
    this.provideEntityViewDecoratorProvider = DoubleCheck.provider(ViewModule_ProvideEntityViewDecoratorFactory.create(viewModuleParam));
    this.provideImageLoaderProvider = DoubleCheck.provider(ApplicationModule_ProvideImageLoaderFactory.create(applicationModuleParam, provideContextProvider));
    this.provideListItemThumbnailSizeProvider = DoubleCheck.provider(ThumbnailsModule_ProvideListItemThumbnailSizeFactory.create(thumbnailsModuleParam, provideContextProvider));
    // List image options depend on the cached list thumbnail size. That size must therefore be
    // assigned on the line above before this line can capture it.
    this.provideListImageOptionsProvider = DoubleCheck.provider(ThumbnailsModule_ProvideListImageOptionsFactory.create(thumbnailsModuleParam, provideListItemThumbnailSizeProvider));
    this.provideGridModeConfigProvider = DoubleCheck.provider(ThumbnailsModule_ProvideGridModeConfigFactory.create(thumbnailsModuleParam, provideContextProvider));
    this.provideSortViewFactoryProvider = DoubleCheck.provider(ViewModule_ProvideSortViewFactoryFactory.create(viewModuleParam, provideEventTrackerProvider));
    // This is the share-link entity view builder. It receives the thumbnail gateway factory
    // directly rather than the one from provideRemoteFileThumbnailGatewayFactoryProvider, which is
    // only assigned later at line 376.
    this.provideEntityViewComponentBuilderProvider = DoubleCheck.provider(ShareLinkModule_ProvideEntityViewComponentBuilderFactory.create(shareLinkModuleParam, provideContextProvider, provideEntityViewDisplayParamsRepositoryProvider, encryptedAndCachedGetThumbnailGatewayFactoryProvider, provideFileInfoDecoratorProvider, provideFavoritesControllerProvider, preferenceSettingsManagerProvider, provideEntityViewDecoratorProvider, provideImageLoaderProvider, provideListImageOptionsProvider, provideListItemThumbnailSizeProvider, provideGridModeConfigProvider, provideSortViewFactoryProvider, provideSnackBarMessageBuilderFactoryProvider));
    this.quickTourCleanerProvider = QuickTourCleaner_Factory.create(quickTourCachedThumbnailsProvider);
    // This factory captures quickTourCleanerProvider and the share builder assigned just above, so
    // those two lines must stay ahead of it.
    this.shareFilesViewFactoryProvider = ShareFilesViewFactory_Factory.create(provideDefaultApiClientWrapperProvider, providePidRepositoryProvider, shareFilesGatewayFactoryProvider, provideEntityViewComponentBuilderProvider, quickTourCleanerProvider);
    // This is the assisted factory for shared-file views. Runtime arguments are supplied by its
    // caller, and the rest comes from shareFilesViewFactoryProvider.
    this.sharedFilesViewAssistedFactoryProvider = SharedFilesViewAssistedFactory_Impl.create(shareFilesViewFactoryProvider);
    this.provideUploadEditedPdfFileModelProvider = DoubleCheck.provider(PdfViewerModule_ProvideUploadEditedPdfFileModelFactory.create(pdfViewerModuleParam, provideContextProvider));
    // This is unscoped, so each get() asks the module for a new CachedFileProvider over the shared
    // CacheManager.
    this.provideCachedFileProvider = ApplicationModule_ProvideCachedFileProviderFactory.create(applicationModuleParam, provideCacheManagerProvider);
    this.provideLockManagerProvider = DoubleCheck.provider(PdfViewerModule_ProvideLockManagerFactory.create(pdfViewerModuleParam));
    // This is unscoped, so a new FileProcessing is built per request. The lock manager it captures
    // is the singleton from the line above.
    this.fileProcessingProvider = FileProcessing_Factory.create(provideFilesLoadingModelProvider, provideFavoritesControllerProvider, provideFileToDatabaseMigrationProvider, provideLockManagerProvider);
    // This is the favorites-specific display params repository, distinct from the share-link one
    // at line 358 and the default one at line 386. The numeric suffixes only keep the three fields
    // apart.
    this.provideEntityViewDisplayParamsRepositoryProvider2 = DoubleCheck.provider(FavoritesModule_ProvideEntityViewDisplayParamsRepositoryFactory.create(favoritesModuleParam, preferenceSettingsManagerProvider));
    // The grid thumbnail size is derived from the grid mode config, so line 363 must run first.
    this.provideGridItemThumbnailSizeProvider = DoubleCheck.provider(ThumbnailsModule_ProvideGridItemThumbnailSizeFactory.create(thumbnailsModuleParam, provideGridModeConfigProvider));
    this.providePreferenceEntityViewDisplayParamsProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferenceEntityViewDisplayParamsProviderFactory.create(applicationModuleParam, provideContextProvider, provideIScreenConfigurationProvider));
    // This is used by all the favorites, public, remote and search builders below. It must be
    // assigned before any of them.
    this.provideRemoteFileThumbnailGatewayFactoryProvider = DoubleCheck.provider(ThumbnailsModule_ProvideRemoteFileThumbnailGatewayFactoryFactory.create(thumbnailsModuleParam, provideListItemThumbnailSizeProvider, provideGridItemThumbnailSizeProvider, encryptedAndCachedGetThumbnailGatewayFactoryProvider, providePreferenceEntityViewDisplayParamsProvider, provideFileInfoDecoratorProvider, provideFavoritesControllerProvider, preferenceSettingsManagerProvider));
    this.provideLoadingThumbnailFactoryProvider = DoubleCheck.provider(ThumbnailsModule_ProvideLoadingThumbnailFactoryFactory.create(thumbnailsModuleParam));
    this.provideGridImageOptionsProvider = DoubleCheck.provider(ThumbnailsModule_ProvideGridImageOptionsFactory.create(thumbnailsModuleParam, provideGridItemThumbnailSizeProvider));
    // This is the favorites builder. It uses the favorites display params (Provider2) rather than
    // the share-link or default repository.
    this.provideEntityViewComponentBuilderProvider2 = DoubleCheck.provider(FavoritesModule_ProvideEntityViewComponentBuilderFactory.create(favoritesModuleParam, provideContextProvider, provideEntityViewDisplayParamsRepositoryProvider2, provideRemoteFileThumbnailGatewayFactoryProvider, provideLoadingThumbnailFactoryProvider, provideEntityViewDecoratorProvider, provideImageLoaderProvider, provideListImageOptionsProvider, provideGridImageOptionsProvider, provideGridModeConfigProvider, provideSortViewFactoryProvider, provideSnackBarMessageBuilderFactoryProvider));
    // Note that this captures favoritesControllerProvider, while the builders above capture
    // provideFavoritesControllerProvider. These are two separate bindings.
    this.favoriteFilesViewFactoryProvider = FavoriteFilesViewFactory_Factory.create(provideDefaultApiClientWrapperProvider, providePidRepositoryProvider, provideNetworkAvailabilityProvider, provideUploadEditedPdfFileModelProvider, provideCachedFileProvider, favoritesControllerProvider, fileProcessingProvider, provideEntityViewComponentBuilderProvider2);
    this.favoriteFilesViewAssistedFactoryProvider = FavoriteFilesViewAssistedFactory_Impl.create(favoriteFilesViewFactoryProvider);
    this.provideRemoteFilesTabNavigationViewFactoryProvider = DoubleCheck.provider(NavigationViewModule_ProvideRemoteFilesTabNavigationViewFactoryFactory.create(navigationViewModuleParam, provideContextProvider));
    this.providePublicFilesTabNavigationViewFactoryProvider = DoubleCheck.provider(NavigationViewModule_ProvidePublicFilesTabNavigationViewFactoryFactory.create(navigationViewModuleParam, provideContextProvider));
    this.provideSearchFilesTabNavigationViewFactoryProvider = DoubleCheck.provider(NavigationViewModule_ProvideSearchFilesTabNavigationViewFactoryFactory.create(navigationViewModuleParam, provideContextProvider));
    // This is the root public-files variant of the grid components factory. It is unscoped, so
    // each get() builds a new GridComponentsFactory.
    this.getRootPublicFilesGridComponentsFactoryProvider = GridModule_GetRootPublicFilesGridComponentsFactoryFactory.create(gridModuleParam, provideImageLoaderProvider, provideGridImageOptionsProvider);
    // This is the default display params repository, shared by every public, remote, picker and
    // search builder that follows.
    this.provideEntityViewDisplayParamsRepositoryProvider3 = DoubleCheck.provider(ApplicationModule_ProvideEntityViewDisplayParamsRepositoryFactory.create(applicationModuleParam, provideContextProvider, preferenceSettingsManagerProvider));
    // Root public-files screens use the root grid factory, while non-root screens at line 389 use
    // the default grid factory. Swapping them changes which grid components each screen gets.
    this.provideDefaultRootPublicFilesScreenEntityViewComponentBuilderProvider = DoubleCheck.provider(PublicFilesScreenModule_ProvideDefaultRootPublicFilesScreenEntityViewComponentBuilderFactory.create(publicFilesScreenModuleParam, provideRemoteFileThumbnailGatewayFactoryProvider, provideEntityViewDecoratorProvider, provideImageLoaderProvider, provideListImageOptionsProvider, getRootPublicFilesGridComponentsFactoryProvider, provideGridModeConfigProvider, provideSortViewFactoryProvider, provideContextProvider, provideSnackBarMessageBuilderFactoryProvider, provideEntityViewDisplayParamsRepositoryProvider3));
    this.getDefaultGridComponentsFactoryProvider = GridModule_GetDefaultGridComponentsFactoryFactory.create(gridModuleParam, provideImageLoaderProvider, provideGridImageOptionsProvider);
    this.provideDefaultPublicFilesScreenEntityViewComponentBuilderProvider = DoubleCheck.provider(PublicFilesScreenModule_ProvideDefaultPublicFilesScreenEntityViewComponentBuilderFactory.create(publicFilesScreenModuleParam, provideRemoteFileThumbnailGatewayFactoryProvider, provideEntityViewDecoratorProvider, provideImageLoaderProvider, provideListImageOptionsProvider, getDefaultGridComponentsFactoryProvider, provideGridModeConfigProvider, provideSortViewFactoryProvider, provideContextProvider, provideSnackBarMessageBuilderFactoryProvider, provideEntityViewDisplayParamsRepositoryProvider3));
    // The paged variants additionally take the loading thumbnail factory, which the default
    // (non-paged) variants do not.
    this.providePagedRootPublicFilesScreenEntityViewComponentBuilderProvider = DoubleCheck.provider(PublicFilesScreenModule_ProvidePagedRootPublicFilesScreenEntityViewComponentBuilderFactory.create(publicFilesScreenModuleParam, provideRemoteFileThumbnailGatewayFactoryProvider, provideLoadingThumbnailFactoryProvider, provideEntityViewDecoratorProvider, provideImageLoaderProvider, provideListImageOptionsProvider, getRootPublicFilesGridComponentsFactoryProvider, provideGridModeConfigProvider, provideSortViewFactoryProvider, provideContextProvider, provideSnackBarMessageBuilderFactoryProvider, provideEntityViewDisplayParamsRepositoryProvider3));
    this.providePagedPublicFilesScreenEntityViewComponentBuilderProvider = DoubleCheck.provider(PublicFilesScreenModule_ProvidePagedPublicFilesScreenEntityViewComponentBuilderFactory.create(publicFilesScreenModuleParam, provideRemoteFileThumbnailGatewayFactoryProvider, provideLoadingThumbnailFactoryProvider, provideEntityViewDecoratorProvider, provideImageLoaderProvider, provideListImageOptionsProvider, getDefaultGridComponentsFactoryProvider, provideGridModeConfigProvider, provideSortViewFactoryProvider, provideContextProvider, provideSnackBarMessageBuilderFactoryProvider, provideEntityViewDisplayParamsRepositoryProvider3));
    this.provideDefaultRemoteFilesScreenEntityViewComponentBuilderProvider = DoubleCheck.provider(RemoteFilesScreenModule_ProvideDefaultRemoteFilesScreenEntityViewComponentBuilderFactory.create(remoteFilesScreenModuleParam, provideRemoteFileThumbnailGatewayFactoryProvider, provideEntityViewDecoratorProvider, provideImageLoaderProvider, provideListImageOptionsProvider, getDefaultGridComponentsFactoryProvider, provideGridModeConfigProvider, provideSortViewFactoryProvider, provideContextProvider, provideSnackBarMessageBuilderFactoryProvider, provideEntityViewDisplayParamsRepositoryProvider3));
    this.providePagedRemoteFilesScreenEntityViewComponentBuilderProvider = DoubleCheck.provider(RemoteFilesScreenModule_ProvidePagedRemoteFilesScreenEntityViewComponentBuilderFactory.create(remoteFilesScreenModuleParam, provideRemoteFileThumbnailGatewayFactoryProvider, provideLoadingThumbnailFactoryProvider, provideEntityViewDecoratorProvider, provideImageLoaderProvider, provideListImageOptionsProvider, getDefaultGridComponentsFactoryProvider, provideGridModeConfigProvider, provideSortViewFactoryProvider, provideContextProvider, provideSnackBarMessageBuilderFactoryProvider, provideEntityViewDisplayParamsRepositoryProvider3));
    // This is unscoped, so a new exception-to-message Transformation is made per request. It must
    // be assigned before the picker builders on the next two lines capture it.
    this.provideDefaultExceptionTransformationProvider = ApplicationModule_ProvideDefaultExceptionTransformationFactory.create(applicationModuleParam, provideContextProvider);
    this.provideDefaultRemotePickerScreenEntityViewComponentBuilderProvider = DoubleCheck.provider(RemoteFilesScreenModule_ProvideDefaultRemotePickerScreenEntityViewComponentBuilderFactory.create(remoteFilesScreenModuleParam, provideRemoteFileThumbnailGatewayFactoryProvider, provideEntityViewDecoratorProvider, provideImageLoaderProvider, provideListImageOptionsProvider, getDefaultGridComponentsFactoryProvider, provideGridModeConfigProvider, provideSortViewFactoryProvider, provideContextProvider, provideSnackBarMessageBuilderFactoryProvider, provideEntityViewDisplayParamsRepositoryProvider3, provideDefaultExceptionTransformationProvider));
    this.providePagedRemotePickerScreenEntityViewComponentBuilderProvider = DoubleCheck.provider(RemoteFilesScreenModule_ProvidePagedRemotePickerScreenEntityViewComponentBuilderFactory.create(remoteFilesScreenModuleParam, provideRemoteFileThumbnailGatewayFactoryProvider, provideLoadingThumbnailFactoryProvider, provideEntityViewDecoratorProvider, provideImageLoaderProvider, provideListImageOptionsProvider, getDefaultGridComponentsFactoryProvider, provideGridModeConfigProvider, provideSortViewFactoryProvider, provideContextProvider, provideSnackBarMessageBuilderFactoryProvider, provideEntityViewDisplayParamsRepositoryProvider3, provideDefaultExceptionTransformationProvider));
    // This is built on top of the default picker builder singleton from line 395, so that line
    // must come first.
    this.provideDefaultRemotePickerPublicFilesScreenEntityViewComponentBuilderProvider = DoubleCheck.provider(RemoteFilesScreenModule_ProvideDefaultRemotePickerPublicFilesScreenEntityViewComponentBuilderFactory.create(remoteFilesScreenModuleParam, provideDefaultRemotePickerScreenEntityViewComponentBuilderProvider));
    // This is built on top of the paged picker builder singleton from line 396, so that line must
    // come first.
    this.providePagedRemotePickerPublicFilesScreenEntityViewComponentBuilderProvider = DoubleCheck.provider(RemoteFilesScreenModule_ProvidePagedRemotePickerPublicFilesScreenEntityViewComponentBuilderFactory.create(remoteFilesScreenModuleParam, providePagedRemotePickerScreenEntityViewComponentBuilderProvider));
    this.provideSearchFilesScreenEntityViewComponentBuilderProvider = DoubleCheck.provider(SearchModule_ProvideSearchFilesScreenEntityViewComponentBuilderFactory.create(searchModuleParam, provideRemoteFileThumbnailGatewayFactoryProvider, provideEntityViewDecoratorProvider, provideImageLoaderProvider, provideListImageOptionsProvider, getDefaultGridComponentsFactoryProvider, provideGridModeConfigProvider, provideSortViewFactoryProvider, provideContextProvider, provideSnackBarMessageBuilderFactoryProvider, provideEntityViewDisplayParamsRepositoryProvider3));
    this.provideBiometricSDKProvider = DoubleCheck.provider(PasswordProtectionModule_ProvideBiometricSDKFactory.create(passwordProtectionModuleParam, provideContextProvider));
    this.provideMetaGatewayLoaderProvider = DoubleCheck.provider(ApplicationModule_ProvideMetaGatewayLoaderFactory.create(applicationModuleParam, provideDefaultApiClientWrapperProvider, providePidRepositoryProvider));
    this.provideClipboardProcessingPredicateProvider = DoubleCheck.provider(ClipboardModule_ProvideClipboardProcessingPredicateFactory.create(clipboardModuleParam, provideCurrentlyProcessingClipboardFilesRepositoryProvider));
    this.provideMultiplePlayerModelProvider = DoubleCheck.provider(PlayerModule_ProvideMultiplePlayerModelFactory.create(playerModuleParam, provideContextProvider, preferenceSettingsManagerProvider, providerApplicationNameProvider));
    this.provideOAuthPreferenceManagerProvider = DoubleCheck.provider(AuthorizationModule_ProvideOAuthPreferenceManagerFactory.create(authorizationModuleParam, provideContextProvider, provideSecureEncryptorProvider));
    this.automaticUploadSchedulerProvider = DoubleCheck.provider(AutomaticUploadScheduler_Factory.create(provideContextProvider, preferenceSettingsManagerProvider));
    // This is a separate singleton API client wrapper, distinct from the default one. The
    // camera-upload migration controller and uploader use it.
    this.provideDefaultWithoutRetryApiClientWrapperProvider = DoubleCheck.provider(NetworkingModule_ProvideDefaultWithoutRetryApiClientWrapperFactory.create(networkingModuleParam, provideAuthorizationSettingsProvider, provideLoggingLevelProvider, provideEvmeLixRefreshTokenManagerDecoratorProvider));
    this.provideCameraUploadHistoryRepositoryProvider = DoubleCheck.provider(UploadModule_ProvideCameraUploadHistoryRepositoryFactory.create(uploadModuleParam, provideEvmelixDatabaseProvider));
    this.remoteFileStructureProvider = RemoteFileStructure_Factory.create(provideCachedRemoteFileMgrProvider, provideDefaultApiClientWrapperProvider, providePidRepositoryProvider);
    this.migrationFileInfoValidatorProvider = MigrationFileInfoValidator_Factory.create(encryptedRemoteFilePathPredicateProvider);
    this.folderContainsMediaFilesPredicateProvider = FolderContainsMediaFilesPredicate_Factory.create(provideDefaultApiClientWrapperProvider, providePidRepositoryProvider, migrationFileInfoValidatorProvider);
    // This is kept unwrapped, because the assisted factory on the next line needs the concrete
    // generated factory.
    this.encryptedCreateDirectoryGatewayProvider = EncryptedCreateDirectoryGateway_Factory.create(providePidRepositoryProvider, provideFileInfoDecoratorProvider, encryptionManagerProvider, provideCachedRemoteFileMgrProvider, provideEncryptionUtilsProvider);
    this.encryptedCreateDirectoryGatewayFactoryProvider = EncryptedCreateDirectoryGatewayFactory_Impl.create(encryptedCreateDirectoryGatewayProvider);
    // This captures fileInfoDecoratorProvider, which is distinct from the
    // provideFileInfoDecoratorProvider used elsewhere. It also captures uploadPathsProvider and
    // pathUtilsProvider from earlier initialization.
    this.uploadDirectoryCreatorProvider = UploadDirectoryCreator_Factory.create(providePidRepositoryProvider, encryptedCreateDirectoryGatewayFactoryProvider, provideCachedRemoteFileMgrProvider, encryptedRemoteFilePathPredicateProvider, provideEvmeLixPathProvider, fileInfoDecoratorProvider, provideRemoteFileInfoRepositoryProvider, uploadPathsProvider, pathUtilsProvider);
    this.factoryProvider3 = UploadDirectoryCreator_Factory_Impl.create(uploadDirectoryCreatorProvider);
    // The migration command receives the UploadDirectoryCreator assisted factory, so line 414 must
    // precede it.
    this.cameraUploadMigrationCommandProvider = CameraUploadMigrationCommand_Factory.create(provideContextProvider, provideDefaultApiClientWrapperProvider, providePidRepositoryProvider, migrationFileInfoValidatorProvider, uploadPathsProvider, factoryProvider3, preferenceSettingsManagerProvider);
    this.internetAvailableActionExecutorProvider = InternetAvailableActionExecutor_Factory.create(provideContextProvider, provideToastMessageBuilderFactoryProvider);
    // This controller factory captures the migration command and the executor assigned on the two
    // lines above.
    this.cameraUploadMigrationControllerProvider = CameraUploadMigrationController_Factory.create(provideMigrationModelProvider, provideDefaultWithoutRetryApiClientWrapperProvider, providePidRepositoryProvider, folderContainsMediaFilesPredicateProvider, cameraUploadMigrationCommandProvider, uploadPathsProvider, internetAvailableActionExecutorProvider, preferenceSettingsManagerProvider);
    this.factoryProvider4 = CameraUploadMigrationController_Factory_Impl.create(cameraUploadMigrationControllerProvider);
    // This is a singleton uploader that captures both assisted factories (factoryProvider4 and
    // factoryProvider3). Both must be assigned before this line runs.
    this.mobileLocalImagesUploaderProvider = DoubleCheck.provider(MobileLocalImagesUploader_Factory.create(provideContextProvider, provideFilesLoadingModelProvider, provideFileInfoDecoratorProvider, provideDefaultWithoutRetryApiClientWrapperProvider, provideCachedRemoteFileMgrProvider, cameraUploadUtilsProvider, provideLoggerProvider, provideAutoUploadRepositoryProvider, provideCameraUploadHistoryRepositoryProvider, remoteFileStructureProvider, uploadPathsProvider, factoryProvider4, factoryProvider3, preferenceSettingsManagerProvider));
    this.provideSearchRepositoryProvider = DoubleCheck.provider(SearchModule_ProvideSearchRepositoryFactory.create(searchModuleParam));
    this.provideChromecastVideoModelProvider = DoubleCheck.provider(ChromecastModule_ProvideChromecastVideoModelFactory.create(chromecastModuleParam, provideChromecastModelProvider));
    this.provideActivityScreenNavigatorProvider = DoubleCheck.provider(ActivityScreenNavigationModule_ProvideActivityScreenNavigatorFactory.create(activityScreenNavigationModuleParam, preferenceSettingsManagerProvider));
    this.pinProtectionSettingsEventTrackerProvider = PinProtectionSettingsEventTracker_Factory.create(provideEventTrackerProvider, provideContextProvider);
    this.providePasswordProtectionControllerProvider = DoubleCheck.provider(PasswordProtectionModule_ProvidePasswordProtectionControllerFactory.create(passwordProtectionModuleParam));
    this.settingsViewModelProvider = SettingsViewModel_Factory.create(pinProtectionSettingsEventTrackerProvider, providePasswordProtectionControllerProvider, preferenceSettingsManagerProvider);
    this.folderValidatorProvider = DoubleCheck.provider(FolderValidator_Factory.create(provideContextProvider));
    // This is unscoped, but the uploader and scheduler it receives are singletons, so every
    // controller instance shares them.
    this.cameraUploadActivationControllerProvider = CameraUploadActivationController_Factory.create(provideContextProvider, provideFilesLoadingModelProvider, automaticUploadSchedulerProvider, mobileLocalImagesUploaderProvider, preferenceSettingsManagerProvider);
    // The validator is a singleton that captures the unscoped activation controller provider. Each
    // get() on that provider made inside the validator yields a new controller.
    this.cameraUploadValidatorProvider = DoubleCheck.provider(CameraUploadValidator_Factory.create(provideDefaultApiClientWrapperProvider, providePidRepositoryProvider, provideTryCatchExceptionHandlerProvider, provideCameraUploadHistoryRepositoryProvider, cameraUploadActivationControllerProvider, mobileLocalImagesUploaderProvider, internetAvailableActionExecutorProvider, uploadPathsProvider, preferenceSettingsManagerProvider));
    this.failedThumbnailSetterProvider = FailedThumbnailSetter_Factory.create(provideImageLoaderProvider);
    this.failedFileThumbnailProvider = FailedFileThumbnail_Factory.create(failedThumbnailSetterProvider);
    // StorageReadJobManager_Factory.create() takes no dependencies, so it is built inline instead
    // of being stored in a field.
    this.storageThumbnailProvider = StorageThumbnailProvider_Factory.create(StorageReadJobManager_Factory.create(), provideContextProvider, failedFileThumbnailProvider);
    this.storageThumbnailCounterProvider = StorageThumbnailCounter_Factory.create(StorageCountJobManager_Factory.create(), provideContextProvider);
    this.photoThumbnailSetterProvider = PhotoThumbnailSetter_Factory.create(provideImageLoaderProvider);
    this.photoFileThumbnailProvider = PhotoFileThumbnail_Factory.create(photoThumbnailSetterProvider);
    this.videoThumbnailSetterProvider = VideoThumbnailSetter_Factory.create(provideImageLoaderProvider);
    this.videoFileThumbnailProvider = VideoFileThumbnail_Factory.create(videoThumbnailSetterProvider);
    // The supported thumbnail list is built from the photo and video thumbnail providers only. The
    // failed thumbnail goes to the storage provider instead.
    this.defaultSupportedThumbnailsProvider = SettingsModule_DefaultSupportedThumbnailsFactory.create(settingsModuleParam, photoFileThumbnailProvider, videoFileThumbnailProvider);
    // This caches the auto-upload quantity once, as noted on the field. It must be assigned before
    // the cached folder thumbnails provider on the next line captures it.
    this.provideAutoUploadQuantityProvider = DoubleCheck.provider(CacheModule_ProvideAutoUploadQuantityFactory.create(cacheModuleParam, cacheSizeCalculatorProvider));
    this.cachedFolderThumbnailsProvider = DoubleCheck.provider(CachedFolderThumbnailsProvider_Factory.create(storageThumbnailProvider, storageThumbnailCounterProvider, defaultSupportedThumbnailsProvider, provideAutoUploadQuantityProvider));
    this.provideFeaturesLoaderProvider = DoubleCheck.provider(ApplicationModule_ProvideFeaturesLoaderFactory.create(applicationModuleParam, provideContextProvider, provideDefaultApiClientWrapperProvider));
    this.provideEditShareLinkSettingsProvider = DoubleCheck.provider(ShareLinkModule_ProvideEditShareLinkSettingsFactory.create(shareLinkModuleParam));
    // This is unscoped, so each request goes through the module again with a fresh in-app review
    // factory.
    this.provideUserReviewProvider = ReviewModule_ProvideUserReviewFactory.create(reviewModuleParam, GoogleInAppUserReview_Factory.create());
    this.provideQuickTourLoadingEventBusProvider = DoubleCheck.provider(ApplicationModule_ProvideQuickTourLoadingEventBusFactory.create(applicationModuleParam));
    this.provideGalleroSDKProvider = DoubleCheck.provider(GalleroModule_ProvideGalleroSDKProviderFactory.create(galleroModuleParam, provideContextProvider));
    this.provideFileRemoverProvider = DoubleCheck.provider(GalleroModule_ProvideFileRemoverFactory.create(galleroModuleParam, provideContextProvider));
    // The bitmap file repository captures the file remover singleton from the line above, so the
    // order of these two lines matters.
    this.provideBitmapFileRepositoryProvider = DoubleCheck.provider(GalleroModule_ProvideBitmapFileRepositoryFactory.create(galleroModuleParam, provideContextProvider, provideFileRemoverProvider));
    this.remoteFileOverridePredicateProvider = RemoteFileOverridePredicate_Factory.create(provideCachedRemoteFileMgrProvider);
    this.provideTempDirectoryCleanerProvider = ApplicationModule_ProvideTempDirectoryCleanerFactory.create(applicationModuleParam, provideCacheManagerProvider);
    // This is unscoped and captures backgroundJobFactoryProvider, which is assigned in an earlier
    // initialize part.
    this.defaultUploadJobFactoryProvider = DefaultUploadJobFactory_Factory.create(provideContextProvider, backgroundJobFactoryProvider);
    // This is the last step. It depends on the override predicate, the temp directory cleaner and
    // the upload job factory assigned on lines 447–449.
    this.uploadFactoryImplProvider = UploadFactoryImpl_Factory.create(provideContextProvider, remoteFileOverridePredicateProvider, provideFilesLoadingModelProvider, provideTempDirectoryCleanerProvider, defaultUploadJobFactoryProvider);
  }

  /*
   * Application-wide object graph. Each field holds a Provider for one binding, and the providers
   * are chained so that calling get() on one resolves its dependencies through the others. Providers
   * wrapped in DoubleCheck return one shared instance for the life of this component. Unwrapped
   * factories build a fresh object on every get().
   */

  /**
   * Wires one batch of bindings. Every factory's create() stores the provider references it is
   * given at that moment. A field that is still null when passed in stays null inside that
   * factory, and the failure only shows up as a NullPointerException on the first get(), not here.
   * So every field read in this method must already be assigned before this method runs or by an
   * earlier statement in it, and moving a statement above one of its inputs breaks the graph
   * silently. The module parameters are only passed through to the module factories.
   * applicationParam is not read in this batch.
   */
  private void initialize4(
      ApplicationModule applicationModule,    AnalitycsModule analitycsModule,    AuthorizationModule authorizationModule,    BackupModule backupModule,    ChromecastModule chromecastModule,    ClipboardModule clipboardModule,    DatabaseModule databaseModule,    EncryptionModule encryptionModule,    EventTrackingModule eventTrackingModule,    UserInfoModule userInfoModule,    FavoritesModule favoritesModule,    ImportFilesModule importFilesModule,    LocalFilesModule localFilesModule,    MigrationModule migrationModule,    NavigationPanelModule navigationPanelModule,    NavigationViewModule navigationViewModule,    NetworkingModule networkingModule,    NotificationsModule notificationsModule,    PdfViewerModule pdfViewerModule,    PictureViewerModule pictureViewerModule,    PlayerModule playerModule,    GalleroModule galleroModule,    ShareLinkModule shareLinkModule,    StartScreenModule startScreenModule,    ThumbnailsModule thumbnailsModule,    UploadModule uploadModule,    UtilsModule utilsModule,    WelcomeScreenModule welcomeScreenModule,    SearchModule searchModule,    SettingsModule settingsModule,    MessageModule messageModule,    LoginScreenModule loginScreenModule,    PasswordProtectionModule passwordProtectionModule,    TeamFolderModule teamFolderModule,    RemoteFilesScreenModule remoteFilesScreenModule,    PublicFilesScreenModule publicFilesScreenModule,    ViewModule viewModule,    ReviewModule reviewModule,    ActivityScreenNavigationModule activityScreenNavigationModule,    CacheModule cacheModule,    GridModule gridModule,    Application applicationParam) {
    // Assigned first because the OCR, image-save and controller components below, and the upload
    // provider further down, all capture this field. Left unscoped, so each get() asks the module
    // for a new upload factory built from uploadFactoryImplProvider.
    this.provideUploadFactoryProvider =
        UploadModule_ProvideUploadFactoryFactory.create(uploadModule, this.uploadFactoryImplProvider);
    // Scoped with DoubleCheck, so the OCR component is created once, on first get(), and then
    // shared. It captures provideUploadFactoryProvider, which is why that field must be set on the
    // line above.
    this.provideGalleroOcrComponentProvider =
        DoubleCheck.provider(
            GalleroModule_ProvideGalleroOcrComponentFactory.create(
                galleroModule,
                this.provideGalleroSDKProvider,
                this.provideBitmapFileRepositoryProvider,
                this.provideUploadFactoryProvider));
    // Unscoped and must come before the repository facade at 320, which captures it. It wraps
    // provideBitmapFileRepositoryProvider, which must already be set.
    this.provideBitmapRepositoryProvider =
        GalleroModule_ProvideBitmapRepositoryFactory.create(
            galleroModule, this.provideBitmapFileRepositoryProvider);
    // Must be assigned before both the repository facade (320) and the gallery component (576),
    // which capture it.
    this.providePictureRepositoryProvider =
        DoubleCheck.provider(GalleroModule_ProvidePictureRepositoryFactory.create(galleroModule));
    // Single shared facade over the bitmap and picture repositories. The camera, crop, gallery and
    // image-save components all capture this field, so it has to be assigned before 327, 564, 570
    // and 576.
    this.provideGalleroRepositoryFacadeProvider =
        DoubleCheck.provider(
            GalleroModule_ProvideGalleroRepositoryFacadeFactory.create(
                galleroModule,
                this.provideGalleroSDKProvider,
                this.provideBitmapRepositoryProvider,
                this.providePictureRepositoryProvider));
    // Relies on 306 and 320 having run. Both the facade and the upload factory captured here are
    // shared by the controller below.
    this.provideGalleroImageSaveComponentProvider =
        DoubleCheck.provider(
            GalleroModule_ProvideGalleroImageSaveComponentFactory.create(
                galleroModule,
                this.provideContextProvider,
                this.provideGalleroRepositoryFacadeProvider,
                this.provideUploadFactoryProvider));
    // Must precede the controller at 341, which captures it.
    this.provideGalleroRepositoryComponentProvider =
        DoubleCheck.provider(
            GalleroModule_ProvideGalleroRepositoryComponentFactory.create(
                galleroModule, this.provideBitmapFileRepositoryProvider));
    // Must precede the controller at 341, which captures it.
    this.provideGalleroUploadTargetProvider =
        DoubleCheck.provider(
            GalleroModule_ProvideGalleroUploadTargetProviderFactory.create(galleroModule));
    // The controller captures seven providers. The OCR, image-save, repository and upload-target
    // providers are assigned just above, and the rest must already be set. Because it is scoped,
    // the objects it receives are fixed when it is first built, so later changes to those fields
    // do not reach an instance that already exists.
    this.provideGalleroControllerProvider =
        DoubleCheck.provider(
            GalleroModule_ProvideGalleroControllerFactory.create(
                galleroModule,
                this.provideGalleroOcrComponentProvider,
                this.provideGalleroImageSaveComponentProvider,
                this.provideGalleroRepositoryComponentProvider,
                this.provideSnackBarMessageBuilderFactoryProvider,
                this.provideGalleroUploadTargetProvider,
                this.provideRemoteTargetOperationsParamsRepositoryProvider,
                this.provideUploadFactoryProvider));
    // Captures provideImageLoaderProvider, quickTourCachedThumbnailsProvider and
    // cachedFolderThumbnailsProvider, which must all be non-null by now. It has to be assigned
    // before onCleanRamProvider at 360.
    this.rAMemoryCleanerProvider =
        DoubleCheck.provider(
            RAMemoryCleaner_Factory.create(
                this.provideImageLoaderProvider,
                this.quickTourCachedThumbnailsProvider,
                this.cachedFolderThumbnailsProvider));
    // Must precede 360, which captures it together with the cleaner.
    this.memoryStateInfoProvider =
        DoubleCheck.provider(MemoryStateInfo_Factory.create(this.provideContextProvider));
    // Depends on both 352 and 358. Swapping this line above either of them leaves a null inside
    // the factory.
    this.onCleanRamProvider =
        DoubleCheck.provider(
            OnCleanRam_Factory.create(this.rAMemoryCleanerProvider, this.memoryStateInfoProvider));
    this.provideGalleroLicenseAvailabilityProvider =
        DoubleCheck.provider(
            GalleroModule_ProvideGalleroLicenseAvailabilityFactory.create(
                galleroModule, this.provideGalleroSDKProvider));
    // Unscoped, so every get() builds a new tracker around whatever provideEventTrackerProvider
    // returns.
    this.provideRemoteFilesScreenDeleteFilesEventTrackerProvider =
        EventTrackingModule_ProvideRemoteFilesScreenDeleteFilesEventTrackerFactory.create(
            eventTrackingModule, this.provideEventTrackerProvider);
    this.provideGalleroFeatureAvailabilityProvider =
        GalleroModule_ProvideGalleroFeatureAvailabilityFactory.create(galleroModule);
    // Reuses provideUploadFactoryProvider from 306. Being unscoped, each get() asks that provider
    // again.
    this.provideUploadProvider =
        UploadModule_ProvideUploadFactory.create(uploadModule, this.provideUploadFactoryProvider);
    // Must come before 377, which captures it.
    this.provideLocalizedErrorMessageFactoryProvider =
        MessageModule_ProvideLocalizedErrorMessageFactoryFactory.create(
            messageModule, this.provideContextProvider);
    // Needs both the context provider and the localized error message factory from 374.
    this.uploadExceptionTransformationProvider =
        UploadExceptionTransformation_Factory.create(
            this.provideContextProvider, this.provideLocalizedErrorMessageFactoryProvider);
    this.provideUploadHistoryDatabaseSchedulerProvider2 =
        DoubleCheck.provider(
            UploadModule_ProvideUploadHistoryDatabaseSchedulerFactory.create(uploadModule));
    // Start of a dependency chain for the auto-upload folder use cases. Each step captures the
    // provider assigned before it: delete, then validate, then load, then the pick and save steps,
    // then pick-and-save, then the interstitial model at 405. These lines must keep this order.
    this.onDeleteFoldersProvider =
        OnDeleteFolders_Factory.create(this.provideAutoUploadRepositoryProvider);
    // Captures onDeleteFoldersProvider from 383, so folder validation can depend on folder
    // deletion.
    this.onValidateFoldersProvider =
        OnValidateFolders_Factory.create(this.folderValidatorProvider, this.onDeleteFoldersProvider);
    // Captures onValidateFoldersProvider from 385.
    this.onLoadFoldersProvider =
        OnLoadFolders_Factory.create(
            this.provideAutoUploadRepositoryProvider, this.onValidateFoldersProvider);
    // Captures onLoadFoldersProvider from 387.
    this.onPickFromInitialFolderProvider =
        OnPickFromInitialFolder_Factory.create(this.onLoadFoldersProvider);
    // Also built on onLoadFoldersProvider. Unscoped, so each get() gets its own load-folders
    // instance.
    this.onSavePickedFolderProvider =
        OnSavePickedFolder_Factory.create(this.onLoadFoldersProvider);
    // Independent of the chain above apart from the shared auto-upload repository, but it must
    // precede 399.
    this.onSaveFoldersProvider =
        OnSaveFolders_Factory.create(
            this.provideAutoUploadRepositoryProvider,
            this.provideSnackBarMessageBuilderFactoryProvider,
            this.provideContextProvider);
    // Combines 390, 392 and 394 with provideTryCatchExceptionHandlerProvider, which must already
    // be set.
    this.onPickAndSaveFolderProvider =
        OnPickAndSaveFolder_Factory.create(
            this.onPickFromInitialFolderProvider,
            this.onSavePickedFolderProvider,
            this.onSaveFoldersProvider,
            this.provideTryCatchExceptionHandlerProvider);
    // Scoped, so the single interstitial model holds the one pick-and-save instance created on its
    // first get(). This is the last link of the chain started at 383.
    this.cameraUploadInterstitialModelProvider =
        DoubleCheck.provider(
            CameraUploadInterstitialModel_Factory.create(
                this.provideContextProvider,
                this.cameraUploadActivationControllerProvider,
                this.provideAutoUploadRepositoryProvider,
                this.cameraUploadUtilsProvider,
                this.preferenceSettingsManagerProvider,
                this.onPickAndSaveFolderProvider));
    this.provideLocalFilesScreenNavigationViewFactoryProvider =
        DoubleCheck.provider(
            NavigationViewModule_ProvideLocalFilesScreenNavigationViewFactoryFactory.create(
                navigationViewModule, this.provideContextProvider));
    // Scoped image-loader cache for local images. It captures the same provideImageLoaderProvider
    // as the RAM cleaner at 352.
    this.provideLocalImagesCacheImageLoaderCacheProvider =
        DoubleCheck.provider(
            LocalFilesModule_ProvideLocalImagesCacheImageLoaderCacheFactory.create(
                localFilesModule, this.provideImageLoaderProvider));
    // Captures nine providers. Several of them, such as the decorator, list image options, grid
    // factory, grid config, sort view factory and display params repository, are not assigned in
    // this method and must already be set.
    this.provideLocalFilesScreenEntityViewComponentBuilderProvider =
        DoubleCheck.provider(
            LocalFilesModule_ProvideLocalFilesScreenEntityViewComponentBuilderFactory.create(
                localFilesModule,
                this.provideEntityViewDecoratorProvider,
                this.provideImageLoaderProvider,
                this.provideListImageOptionsProvider,
                this.getDefaultGridComponentsFactoryProvider,
                this.provideGridModeConfigProvider,
                this.provideSortViewFactoryProvider,
                this.provideContextProvider,
                this.provideSnackBarMessageBuilderFactoryProvider,
                this.provideEntityViewDisplayParamsRepositoryProvider3));
    this.provideUploadSchedulerSchedulerProvider =
        DoubleCheck.provider(
            UploadModule_ProvideUploadSchedulerSchedulerFactory.create(uploadModule));
    this.provideQuickTourItemThumbnailSizeProvider =
        DoubleCheck.provider(
            ThumbnailsModule_ProvideQuickTourItemThumbnailSizeFactory.create(
                thumbnailsModule, this.provideContextProvider));
    this.provideNotificationManagerProvider =
        DoubleCheck.provider(
            NotificationsModule_ProvideNotificationManagerFactory.create(
                notificationsModule, this.provideContextProvider));
    // Captures providePathProvider, which must be assigned before this line.
    this.provideFolderIndexRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideFolderIndexRepositoryFactory.create(
                applicationModule, this.providePathProvider));
    // Unscoped, so a new license API client wrapper is made on each get(). The scoped loader below
    // calls get() only when it is first built.
    this.provideGalleroLicenseApiClientWrapperProvider =
        NetworkingModule_ProvideGalleroLicenseApiClientWrapperFactory.create(
            networkingModule, this.provideLoggingLevelProvider);
    // Captures the license client from 450 plus the network observer, encryptor and logger
    // providers, which must already be set.
    this.provideGalleroLicenseLoaderProvider =
        DoubleCheck.provider(
            GalleroModule_ProvideGalleroLicenseLoaderFactory.create(
                galleroModule,
                this.provideContextProvider,
                this.provideGalleroLicenseApiClientWrapperProvider,
                this.provideNetworkStateChangeObserverProvider,
                this.provideSecureEncryptorProvider,
                this.provideLoggerProvider));
    // Has no dependencies, so its position in this method does not matter.
    this.evmeLixWorkerFactoryProvider =
        DoubleCheck.provider(EvmeLixWorkerFactory_Factory.create());
    // Backup error messages: the implementation is bound at 464, exposed through the module at
    // 466, then consumed by the automatic backup callback at 469. Keep this order.
    this.backupExceptionMessageFactoryImplProvider =
        BackupExceptionMessageFactoryImpl_Factory.create(this.provideContextProvider);
    this.provideBackupExceptionMessageFactoryProvider =
        BackupModule_ProvideBackupExceptionMessageFactoryFactory.create(
            backupModule, this.backupExceptionMessageFactoryImplProvider);
    // Captures provideDisplayNotificationActionFactoryProvider, which must already be set.
    this.automaticBackupServiceCallbackImplProvider =
        AutomaticBackupServiceCallbackImpl_Factory.create(
            this.provideContextProvider,
            this.provideDisplayNotificationActionFactoryProvider,
            this.provideBackupExceptionMessageFactoryProvider);
    // The module binding is scoped, while the Impl provider beneath it is not. Only the first
    // get() here builds an Impl, and that one is reused afterwards.
    this.provideAutomaticBackupServiceCallbackProvider =
        DoubleCheck.provider(
            BackupModule_ProvideAutomaticBackupServiceCallbackFactory.create(
                backupModule, this.automaticBackupServiceCallbackImplProvider));
    // Same pattern as 469–474: an unscoped implementation provider wrapped by a scoped module
    // binding at 481.
    this.backupRemindCallbackImplProvider =
        BackupRemindCallbackImpl_Factory.create(
            this.provideContextProvider, this.provideDisplayNotificationActionFactoryProvider);
    this.provideBackupRemindCallbackProvider =
        DoubleCheck.provider(
            BackupModule_ProvideBackupRemindCallbackFactory.create(
                backupModule, this.backupRemindCallbackImplProvider));
    // Captures preferenceSettingsManagerProvider, which must already be set. The same field is
    // reused at 542 and 582.
    this.provideBackupDateProvider =
        DoubleCheck.provider(
            BackupModule_ProvideBackupDateProviderFactory.create(
                backupModule, this.preferenceSettingsManagerProvider));
    this.provideFileObserverServiceManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideFileObserverServiceManagerFactory.create(
                applicationModule, this.provideContextProvider));
    // Both the login parameters (493) and the auth params (499) capture
    // provideAuthorizationSettingsProvider, so that field must be set before either.
    this.provideLoginParametersProvider =
        DoubleCheck.provider(
            LoginScreenModule_ProvideLoginParametersProviderFactory.create(
                loginScreenModule,
                this.provideContextProvider,
                this.provideAuthorizationSettingsProvider));
    this.provideAuthParamsProvider =
        DoubleCheck.provider(
            AuthorizationModule_ProvideAuthParamsFactory.create(
                authorizationModule,
                this.provideContextProvider,
                this.provideAuthorizationSettingsProvider));
    // Captures the API client parameters and the authorization API client wrapper, which must be
    // assigned earlier.
    this.provideAccessTokenGatewayFactoryProvider =
        DoubleCheck.provider(
            AuthorizationModule_ProvideAccessTokenGatewayFactoryFactory.create(
                authorizationModule,
                this.provideContextProvider,
                this.provideAuthorizationSettingsProvider,
                this.provideApiClientWrapperParametersProvider,
                this.provideEvmelixAuthorizationApiClientWrapperProvider));
    this.provideRegistrationSettingsProvider =
        DoubleCheck.provider(
            AuthorizationModule_ProvideRegistrationSettingsFactory.create(
                authorizationModule, this.provideContextProvider));
    // Must precede 519, which captures it.
    this.navigationPanelViewEventTrackerImplProvider =
        NavigationPanelViewEventTrackerImpl_Factory.create(this.provideEventTrackerProvider);
    this.provideNavigationPanelViewEventTrackerProvider =
        NavigationPanelModule_ProvideNavigationPanelViewEventTrackerFactory.create(
            navigationPanelModule, this.navigationPanelViewEventTrackerImplProvider);
    this.provideBreadcrumbsViewStyleProvider =
        ViewModule_ProvideBreadcrumbsViewStyleProviderFactory.create(viewModule);
    this.provideBackupDialogModelProvider =
        BackupModule_ProvideBackupDialogModelFactory.create(backupModule);
    this.backupRemindSchedulerProvider =
        BackupRemindScheduler_Factory.create(this.provideContextProvider);
    this.provideMainScreenNavigationViewFactoryProvider =
        DoubleCheck.provider(
            NavigationViewModule_ProvideMainScreenNavigationViewFactoryFactory.create(
                navigationViewModule, this.provideContextProvider));
    // Must precede 534, which captures it.
    this.messageBuilderWrapperImplProvider =
        MessageBuilderWrapperImpl_Factory.create(this.provideSnackBarMessageBuilderFactoryProvider);
    this.provideMessageBuilderWrapperProvider =
        MessageModule_ProvideMessageBuilderWrapperFactory.create(
            messageModule, this.messageBuilderWrapperImplProvider);
    this.provideBackupAvailabilityProvider =
        BackupModule_ProvideBackupAvailabilityFactory.create(backupModule);
    // Reads the fields without the this. prefix, which refers to the same instance fields.
    // fileCacheStructureFactoryProvider and provideRemoteFileInfoRepositoryProvider must already
    // be set.
    this.userRootFolderDatabaseManagerProvider =
        UserRootFolderDatabaseManager_Factory.create(
            fileCacheStructureFactoryProvider, provideRemoteFileInfoRepositoryProvider);
    // Scoped migration object. It captures the encryption availability, encryption manager and
    // preference settings providers, all of which must be non-null here.
    this.x64BitMigrationProvider =
        DoubleCheck.provider(
            X64BitMigration_Factory.create(
                provideEncryptionRxAvailabilityProvider,
                encryptionManagerProvider,
                preferenceSettingsManagerProvider));
    this.providePdfViewerInitializerProvider =
        DoubleCheck.provider(PdfViewerModule_ProvidePdfViewerInitializerFactory.create(pdfViewerModule));
    // Captures provideLoggerProvider, which must already be set.
    this.provideNavigationPathModelProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideNavigationPathModelFactory.create(
                applicationModule, this.provideLoggerProvider));
    // Unscoped wrapper around settingsViewModelProvider, which must be assigned earlier.
    this.provideSettingsViewModelProvider =
        SettingsModule_ProvideSettingsViewModelProviderFactory.create(
            settingsModule, this.settingsViewModelProvider);
    this.providePdfViewerProvider =
        DoubleCheck.provider(PdfViewerModule_ProvidePdfViewerFactory.create(pdfViewerModule));
    this.providePdfViewerPredicateProvider =
        DoubleCheck.provider(PdfViewerModule_ProvidePdfViewerPredicateFactory.create(pdfViewerModule));
    // Scoped, so a single player Cache object is shared for the life of this component. It
    // captures provideEvmeLixPathProvider, which must be set.
    this.provideCacheProvider =
        DoubleCheck.provider(
            PlayerModule_ProvideCacheFactory.create(playerModule, this.provideEvmeLixPathProvider));
    // The camera (564), crop (570) and gallery (576) components depend on the facade from 320. The
    // gallery component also depends on the picture repository from 318.
    this.provideGalleroCameraComponentProvider =
        DoubleCheck.provider(
            GalleroModule_ProvideGalleroCameraComponentFactory.create(
                galleroModule,
                this.provideGalleroSDKProvider,
                this.provideGalleroRepositoryFacadeProvider));
    this.provideGalleroCropComponentProvider =
        DoubleCheck.provider(
            GalleroModule_ProvideGalleroCropComponentFactory.create(
                galleroModule,
                this.provideGalleroSDKProvider,
                this.provideGalleroRepositoryFacadeProvider));
    this.provideGalleroGalleryComponentProvider =
        DoubleCheck.provider(
            GalleroModule_ProvideGalleroGalleryComponentFactory.create(
                galleroModule,
                this.providePictureRepositoryProvider,
                this.provideGalleroRepositoryFacadeProvider));
    // Search history: repository Impl (582), then the module binding (584), then the model Impl
    // (587), then the scoped model (589). Each step captures the one before, so keep this order.
    this.searchHistoryRepositoryImplProvider =
        SearchHistoryRepositoryImpl_Factory.create(this.preferenceSettingsManagerProvider);
    this.provideSearchHistoryRepositoryProvider =
        SearchModule_ProvideSearchHistoryRepositoryFactory.create(
            searchModule, this.searchHistoryRepositoryImplProvider);
    this.searchHistoryModelImplProvider =
        SearchHistoryModelImpl_Factory.create(this.provideSearchHistoryRepositoryProvider);
    // Scoped, so every caller shares one search history model. The repository beneath it is
    // unscoped but is only requested when that model is first built.
    this.provideSearchHistoryModelProvider =
        DoubleCheck.provider(
            SearchModule_ProvideSearchHistoryModelFactory.create(
                searchModule, this.searchHistoryModelImplProvider));
  }

  // Component that wires the application's dependencies: inject methods hand objects to their
  // injectors, and accessors return provided dependencies from providers or modules.

  /**
   * Each inject method passes its target to a matching private helper of the same name pattern.
   * The target must be an already-created object; this component fills its members and does not
   * create it.
   */
  @Override
  public void inject(UploadLocalFilesActivity activity) {
    injectUploadLocalFilesActivity(activity);
  }

  @Override
  public void injectRaView(app.files.ui.ActivityController activityController) {
    // ActivityController belongs to the rewritten generation; its fields are set through
    // MembersInjector from this graph's bindings. The sign-out clears what the graph's other users
    // keep: the account id stored for the next login's check (AccountSwitchCoordinator, as LoginActivity
    // gets it), the upload history, the quota, the automatic upload, the backup and restore schedules
    // and the backup SDK, the file cache, the remote items, the auto-upload history, the office
    // sessions, the file picker's uploads (FilePickerCancelHandler), the share links, the synced
    // folders, the queued copy, move and delete jobs (FileCommandCanceller), the migrations, the
    // notifications, the file locks and the player; the app starts again on the welcome screen.
    app.files.ui.MembersInjector.setIntentRouter(activityController, accountSwitchCoordinator());
    app.files.ui.MembersInjector.setTaskList(activityController, app.fileinfo.UploadHistoryRepositoryProvider.create(provideEvmelixDatabaseProvider.get().settingsDao(), migrationBackgroundExecutorProvider.get()));
    app.files.ui.MembersInjector.setFavourites(activityController, (app.quota.StorageQuotaControllerImpl) storageQuotaController());
    app.files.ui.MembersInjector.setWidgetRefresher(activityController, autoUploadScheduler());
    app.files.ui.MembersInjector.setPreferences(activityController, backupScheduler(backupNetworkSettings()));
    app.files.ui.MembersInjector.setNotificationHelper(activityController, backupSdkLifecycle());
    app.files.ui.MembersInjector.setSharing(activityController, fileStorage());
    app.files.ui.MembersInjector.setUploads(activityController, scannerRemoteStorage());
    app.files.ui.MembersInjector.setSyncManager(activityController, new app.autoupload.AutoUploadLoadedFileRepository(provideEvmelixDatabaseProvider.get().autoUploadLoadedFileDao()));
    app.files.ui.MembersInjector.setStatusBar(activityController, gardaroFileCache());
    app.files.ui.MembersInjector.setCacheCleaner(activityController, new app.filepicker.FilePickerCancelHandler(
        new app.factories.CleanupJob(new app.di.factories2.UploadJobRepository(provideEvmelixDatabaseProvider.get().backgroundJobDao(), backgroundJobMapper())),
        app.documents.ContextReferenceFactory.createInstance(context(), documentsSearchNotificationUri),
        app.upload.schedule.UploadHistoryDaoProvider.createDao(context()), fileLockStore(), new app.copymove.worker.CopyMoveScheduler(context())));
    app.files.ui.MembersInjector.setBackupManager(activityController, new app.launch.WelcomeIntentProvider());
    app.files.ui.MembersInjector.setSessionStore(activityController, libraryRepository());
    app.files.ui.MembersInjector.setPermissionChecker(activityController, new app.fileinfo.RenmeBexRepository(provideEvmelixDatabaseProvider.get().jobStatusDao()));
    app.files.ui.MembersInjector.setUploadQueue(activityController, new app.file.transfer.FileCommandCanceller(new app.copymove.worker.CopyMoveScheduler(context()),
        app.delete.ContextDeleteWorkerProvider.provideDeleteWorker(context())));
    app.files.ui.MembersInjector.setRouter(activityController, migrationControllerProvider.get());
    app.files.ui.MembersInjector.setNavigator(activityController, notificationHost());
    app.files.ui.MembersInjector.setDispatcher(activityController, fileLockStore());
    app.files.ui.MembersInjector.setLifecycle(activityController, provideMultiplePlayerModelProvider.get());
    app.files.ui.MembersInjector.setFileStore(activityController, new app.restore.scheduling.RestoreBackupScheduler(context()));
    app.files.ui.MembersInjector.setProgressView(activityController, new app.timeline.source.EntityLockManager());
    app.files.ui.MembersInjector.setStartupTasks(activityController, new settings2.AppPreferences(context()));
    app.files.ui.MembersInjector.setViewModel(activityController, castPlayer());
    app.files.ui.MembersInjector.setWidgetUpdater(activityController, new app.worker.DeleteBrokenFilesScheduler(context()));
    app.files.ui.MembersInjector.setTracker(activityController, analyticsSelectionCallbackProvider.get());
    app.files.ui.MembersInjector.setScheduler(activityController, progressDisplayServiceRequesterProvider.get());
    app.files.ui.MembersInjector.setAppState(activityController, oAuthTokenStorageProvider.get());
    app.files.ui.MembersInjector.setSettingsManager(activityController, preferenceSettingsManagerProvider.get());
    app.files.ui.MembersInjector.setLogger(activityController, encryptionManagerProvider.get());
    app.files.ui.MembersInjector.setClock(activityController, new passwordprotection.PasswordProtectionManager());
  }

  @Override
  public void inject(UploadJob job) {
    injectUploadJob(job);
  }

  @Override
  public void inject(app.widget.upload.UploadPendingIntentFactory uploadPendingIntentFactory) {
    // UploadPendingIntentFactory belongs to the rewritten generation; its fields are set through
    // ProviderInjector from this graph's bindings.
    app.widget.upload.ProviderInjector.injectPathProvider(uploadPendingIntentFactory, libraryPathProvider());
    app.widget.upload.ProviderInjector.injectPendingIntents(uploadPendingIntentFactory, new app.widget.PendingIntentFactory(context()));
  }

  @Override
  public void inject(app.share.upload.UploadAndShareScheduler uploadAndShareScheduler) {
    uploadAndShareScheduler.setMessageBuilderFactory(snackbarRequestBuilderProvider());
  }

  @Override
  public void inject(CameraUploadWithFoldersCreationJob job) {
    injectCameraUploadWithFoldersCreationJob(job);
  }

  @Override
  public void injectUploadManager(app.download.DeferredTransferJob deferredTransferJob) {
    // DeferredTransferJob belongs to the rewritten generation; its fields are set through
    // DeferredTransferInjector from this graph's bindings: the API client, the upload folder's lookup
    // (cameraUploadFolderLookup()), the camera upload's job factory (cameraUploadTransferFactory()) and
    // the record of finished camera uploads (cameraUploadResults()), and the error handlers (see
    // cameraUploadErrorHandlers()), and the delete of a folder made for an upload cancelled meanwhile
    // (deleteCommandFactory()).
    app.download.DeferredTransferInjector.setRepository(deferredTransferJob, provideDefaultApiClientWrapperProvider.get());
    app.download.DeferredTransferInjector.setConnector(deferredTransferJob, cameraUploadFolderLookup());
    app.download.DeferredTransferInjector.setTransferFactory(deferredTransferJob, cameraUploadTransferFactory());
    app.download.DeferredTransferInjector.setResolver(deferredTransferJob, cameraUploadResults());
    app.download.DeferredTransferInjector.setJobScheduler(deferredTransferJob, deleteCommandFactory());
    cameraUploadErrorHandlers(deferredTransferJob);
  }

  /**
   * The camera upload's error handlers, which the job links in this order on each error: session
   * (a missing or conflicting upload folder: when the upload root is gone, camera upload is switched
   * off and, if no upload ever finished, the uploaded files' history is cleared), server errors,
   * insufficient storage and bad request. Each notifies and switches camera upload off through the
   * activation controller (cameraUploadSwitch()); their messages are toasts, since no screen need be
   * in front.
   */
  private void cameraUploadErrorHandlers(app.download.DeferredTransferJob job) {
    app.camera.upload2.CameraUploadActivationController activation = cameraUploadSwitch();
    com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager settings = preferenceSettingsManagerProvider.get();
    app.download.DeferredTransferInjector.setErrorHandler(job, errors.SessionErrorHandlerFactory.create(context(), notificationHost(),
        new ToastBuilderFactory(), activation, settings,
        new app.autoupload.AutoUploadLoadedFileRepository(provideEvmelixDatabaseProvider.get().autoUploadLoadedFileDao()),
        new app.camera.upload2.UploadDirectoryExistsChecker(provideDefaultApiClientWrapperProvider.get(), remoteServiceLocator(),
            uploadPathResolver(new app.domain.repository.DatabaseAutoUploadRepository(provideEvmelixDatabaseProvider.get().autoUploadFolderDao(),
                new app.domain.repository.InMemoryAutoUploadRepository())))));
    app.download.DeferredTransferInjector.setEntryStore(job, errors.ServerErrorHandlerFactory.create(context(), notificationHost(), new ToastBuilderFactory(), activation, settings));
    app.download.DeferredTransferInjector.setObserver(job, errors.InsufficientStorageErrorHandlerFactory.create(context(), notificationHost(), new ToastBuilderFactory(), activation, settings));
    app.download.DeferredTransferInjector.setResultSink(job, errors.BadRequestErrorHandlerFactory.create(context(), notificationHost(), new ToastBuilderFactory(), activation, settings));
  }

  @Override
  public void inject(SynchronizeEditedFileJob job) {
    injectSynchronizeEditedFileJob(job);
  }

  @Override
  public void inject(app.ui.selection.FileListAdapter fileListAdapter) {
    // FileListAdapter belongs to the rewritten generation; its fields are set through
    // FileListAdapterBinder from this graph's bindings: the rows' names and icons as the lists give
    // them (fileItemFormatter()).
    app.ui.selection.FileListAdapterBinder.bindPresenter(fileListAdapter, fileItemFormatter());
  }

  @Override
  public void inject(RemotePathExtractor extractor) {
    injectRemotePathExtractor(extractor);
  }

  @Override
  public void inject(folder.validation.RemoteFolderValidator remoteFolderValidator) {
    // RemoteFolderValidator belongs to the rewritten generation; its fields are set through
    // RemoteFolderValidatorInjector from this graph's bindings: the cached remote folders
    // (scannerRemoteStorage()) a path is looked up in.
    folder.validation.RemoteFolderValidatorInjector.injectFileRepository(remoteFolderValidator, scannerRemoteStorage());
    folder.validation.RemoteFolderValidatorInjector.injectSettings(remoteFolderValidator, libraryPathProvider());
    folder.validation.RemoteFolderValidatorInjector.injectPathHelper(remoteFolderValidator, notStartsWithFilter());
  }

  @Override
  public void inject(DownloadJob job) {
    injectDownloadJob(job);
  }

  @Override
  public void injectFileDownloadController(app.files.FileDownloadController fileDownloadController) {
    // FileDownloadController belongs to the rewritten generation; its fields are set through
    // FileDownloadInjector from this graph's bindings: the file names in its messages and progress
    // title (FileItemFormatterImpl, as the lists give them).
    app.files.FileDownloadInjector.injectConnection(fileDownloadController, fileItemFormatter());
    app.files.FileDownloadInjector.injectProgressNotifier(fileDownloadController, snackbarRequestBuilderProvider());
    app.files.FileDownloadInjector.injectCacheStrategy(fileDownloadController, (availability.NetworkAvailability) networkAvailability());
    app.files.FileDownloadInjector.injectPreferences(fileDownloadController, preferenceSettingsManagerProvider.get());
  }

  @Override
  public void inject(AutoUploadToolbarDangerousOperationHandler handler) {
    injectAutoUploadToolbarDangerousOperationHandler(handler);
  }

  @Override
  public void inject(app.download.AbstractUploadTask abstractUploadTask) {
    // AbstractUploadTask belongs to the rewritten generation; its fields are set through
    // UploadTaskInjector from this graph's bindings.
    app.download.UploadTaskInjector.injectCallback(abstractUploadTask, scannerRemoteStorage());
    app.download.UploadTaskInjector.injectFileAccess(abstractUploadTask, partialUploadDeleter());
    app.download.UploadTaskInjector.injectSession(abstractUploadTask, encryptedFileService());
    app.download.UploadTaskInjector.injectProgress(abstractUploadTask, (app.timeline.source.TimelineSource) app.timeline.source.TimelineSourceFactory.provide(
        app.timeline.source.TimelineBuilder.create(() -> app.fileinfo.UploadJobOffsetRepositoryProvider.create(provideEvmelixDatabaseProvider.get().backgroundJobProgressDao()))).get());
    app.download.UploadTaskInjector.injectRepository(abstractUploadTask, new app.files.ui.DefaultUriResolver(context()));
    app.download.UploadTaskInjector.injectRequest(abstractUploadTask, new app.worker.DeleteBrokenFilesScheduler(context()));
    app.download.UploadTaskInjector.injectMetadata(abstractUploadTask, uploadSessionFactory());
    app.download.UploadTaskInjector.injectStorage(abstractUploadTask, new app.crypto.FileProcessingManager());
    app.download.UploadTaskInjector.injectHandler(abstractUploadTask, (availability.NetworkAvailability) networkAvailability());
    app.download.UploadTaskInjector.injectNetwork(abstractUploadTask, new app.common.PathNormalizer());
    app.download.UploadTaskInjector.injectScheduler(abstractUploadTask, databaseExecutorSchedulerProvider.get());
    app.download.UploadTaskInjector.injectFileStore(abstractUploadTask, remoteResourceService());
    app.download.UploadTaskInjector.injectLogger(abstractUploadTask, remoteServiceLocator());
    app.download.UploadTaskInjector.injectQueue(abstractUploadTask, app.fileinfo.UploadJobOffsetRepositoryProvider.create(provideEvmelixDatabaseProvider.get().backgroundJobProgressDao()));
  }

  /**
   * AbstractUploadTask's uploader factory: a file whose remote path is in an encrypted folder
   * (EncryptedRemoteFilePathPredicate) goes up through the pausing uploader factory
   * (EncryptedPausingUploader), any other through upload2.UploadTask.
   */
  private app.evrimex.move.SessionFactory uploadSessionFactory() {
    return new app.evrimex.move.SessionFactory(pausingUploaderFactory(), encryptedRemoteFilePathPredicate(),
        provideDefaultApiClientWrapperProvider.get(), providePidRepositoryProvider.get());
  }

  /**
   * The delete of a partly uploaded file, as a cancelled or failed upload asks it (ViewFactoryProvider
   * over ViewBuilder: EncryptedFileDeleter with the path transform, the cached remote files, the
   * encryption keys and the encrypted folder check), which also removes an encrypted file's key and
   * overflow files.
   */
  private app.evrimex.move.ViewFactory partialUploadDeleter() {
    return (app.evrimex.move.ViewFactory) app.evrimex.move.ViewFactoryProvider.createProvider(app.evrimex.move.ViewBuilder.create(
        () -> evmelixPathUtilsImpl(), () -> scannerRemoteStorage(), () -> encryptedFileService(),
        () -> new app.encrypt.filter.EncryptedFileFilter(new app.encrypt.filter.HiddenPathPredicate()))).get();
  }

  @Override
  public void inject(FilesExifInfoProvider provider) {
    injectFilesExifInfoProvider(provider);
  }

  @Override
  public void injectAppWidgetProvider(com.belnonex.evmelix.widget.HDAppWidgetProvider hDAppWidgetProvider) {
    // HDAppWidgetProvider belongs to the rewritten generation; its fields are set through
    // WidgetInjector from this graph's bindings: the buttons' pending intents, the widget's event
    // tracker and views (ViewProviderModule), and the click dispatcher with its use cases.
    app.widget.WidgetPendingIntentFactory renderer = new app.widget.WidgetPendingIntentFactory(context());
    app.widget.events.WidgetInjector.setRenderer(hDAppWidgetProvider, renderer);
    app.widget.events.WidgetInjector.setUpdater(hDAppWidgetProvider, widgetEventTracker());
    app.widget.events.WidgetInjector.setScheduler(hDAppWidgetProvider, app.di4.ViewProviderFactory.provideViewProvider(new app.di4.ViewProviderModule(),
        new widget.MultiSizeWidgetViews(context(), renderer), new widget.HeightAwareWidgetViews(context(), renderer)));
    app.widget.events.WidgetInjector.setPresenter(hDAppWidgetProvider, widgetActionDispatcher());
  }

  /** The widget's event tracker (ViewProviderModule) over the app's analytics. */
  private app.analytics7.AppLifecycleListener widgetEventTracker() {
    return app.di4.ConverterProvider2.provideConverter(new app.di4.ViewProviderModule(), analyticsSelectionCallbackProvider.get());
  }

  /**
   * The widget's click dispatcher: each button's use case, the launch intents chained by
   * WidgetIntentChainManager; the message without network and the network check.
   */
  private app.widget.events.WidgetActionDispatcher widgetActionDispatcher() {
    app.analytics7.AppLifecycleListener tracker = widgetEventTracker();
    widget.WidgetIntentChainManager chain = new widget.WidgetIntentChainManager(context(), combinedAccessRestriction());
    return app.widget.events.WidgetPresenterFactory.create(this::context,
        () -> new launch.OpenAppUseCase(context(), tracker),
        () -> new elbetix.ScanInAppUseCase(context(), tracker, chain),
        () -> new launch.SearchInAppUseCase(context(), tracker, chain),
        app.widget.upload.ScreenProvider.of(this::context, () -> tracker, () -> chain),
        () -> new app.widget.upload2.UploadInAppUseCase(context(), tracker, chain),
        this::snackbarRequestBuilderProvider,
        () -> new app.network.NetworkStatusChecker(context())).get();
  }

  @Override
  public void inject(EvmeLixGridEntityItemView view) {
    injectEvmeLixGridEntityItemView(view);
  }

  @Override
  public void inject(app.view3.ItemViewFactory itemViewFactory) {
    // ItemViewFactory belongs to the rewritten generation; its fields are set through
    // ItemViewFieldInjector from this graph's bindings: the encrypted path test (HiddenDataPathFilter,
    // as the readable generation's team folder placeholder tests its folder).
    app.view3.ItemViewFieldInjector.injectSettings(itemViewFactory, libraryPathProvider());
    app.view3.ItemViewFieldInjector.injectChecker(itemViewFactory, new app.encrypt.filter.HiddenDataPathFilter());
  }

  @Override
  public void inject(EvmeLixListEntityItemView view) {
    injectEvmeLixListEntityItemView(view);
  }

  @Override
  public void inject(app.zoom.ZoomImageView zoomImageView) {
    // ZoomImageView belongs to the rewritten generation; its fields are set through PresenterBinder
    // from this graph's bindings: the picture's loader (ZoomImagePresenter over the network state
    // and the local copies, LocalFileStore over the graph's FileStorage).
    app.zoom.PresenterBinder.bindPresenter(zoomImageView, new app.zoom.ZoomImagePresenter(zoomImageView.getContext(),
        (availability.NetworkAvailability) networkAvailability(), connectionHolder(), new localfiles.LocalFileStore(fileStorage())));
  }

  @Override
  public void inject(EvmeLixGridDirectoryEntityItemView view) {
    injectEvmeLixGridDirectoryEntityItemView(view);
  }

  @Override
  public void injectEntityG(com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.GridEntityItemView gridEntityItemView) {
    // GridEntityItemView belongs to the rewritten generation; its fields are set through
    // GridEntityItemViewInjector from this graph's bindings: the grid item thumbnail size and a
    // tile's icons (itemIconProvider(), the folder icons as the list rows'), then its members as an
    // EntityItemView, as the list rows get them.
    app.icons2.IconSet folderIcons = folderIconSet();
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.GridEntityItemViewInjector.setThumbnailSize(gridEntityItemView, provideGridItemThumbnailSizeProvider.get());
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.GridEntityItemViewInjector.setIconResourceProvider(gridEntityItemView, itemIconProvider(folderIcons));
    injectEntityItemView(gridEntityItemView, folderIcons);
  }

  @Override
  public void injectEntityA(com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.AbstractEntityItemView abstractEntityItemView) {
    // The list item views of the rewritten generation (AbstractEntityItemViewInjector) get the list
    // item thumbnail size, the folder icons (IconSet: the upload folders, the encrypted folder check,
    // the in-memory synced folders), the file icons (fileIconProvider()) and the shared player
    // model, whose progress the row of a playing file shows.
    app.icons2.IconSet folderIcons = folderIconSet();
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.AbstractEntityItemViewInjector.setThumbnailSize(abstractEntityItemView, provideListItemThumbnailSizeProvider.get());
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.AbstractEntityItemViewInjector.setImageLoader(abstractEntityItemView, folderIcons);
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.AbstractEntityItemViewInjector.setIconSource(abstractEntityItemView, fileIconProvider());
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.AbstractEntityItemViewInjector.setThumbnailCache(abstractEntityItemView, (app.notifier.Notifier) provideMultiplePlayerModelProvider.get());
    injectEntityItemView(abstractEntityItemView, folderIcons);
  }

  /**
   * As an EntityItemView and a BaseEntityItemView2: the favourites' RemoteFileService (a file's
   * state and changes), the transfers' service (progress) and its favourite check, the file types,
   * the settings, the shown file's share links (ShareLinkPresenter over libraryRepository()), the
   * synced folder mark (RenmeBexPresenter: the database's synced folders, for synced roots), the
   * row's texts and icons (FileItemFormatterImpl: the icons as above, the dates) and the shared
   * files (sharedFileRepository()) and the thumbnail tasks' factory (bitmapLoadTaskFactory()).
   */
  private void injectEntityItemView(com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemView view, app.icons2.IconSet folderIcons) {
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewInjector.setFileRepository(view, favoritesRepository());
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewInjector.setThumbnailCache(view, bitmapLoadTaskFactory());
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewInjector.setProgressService(view, progressDisplayServiceRequesterProvider.get());
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewInjector.setShareService(view, new app.di.providers2.FavoriteChecker(progressDisplayServiceRequesterProvider.get()));
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewInjector.setFileStatusService(view, new app.filetype2.FileTypeResolver(formatConfigStore()));
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewInjector.setSettingsManager(view, preferenceSettingsManagerProvider.get());
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewInjector.setItemStateManager(view, new app.sharelinks.ShareLinkPresenter(libraryRepository()));
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EntityItemViewInjector.setSelectionState(view, syncedRootPresenter());
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemViewInjector.setItemModel(view, files.FileItemFormatterProvider.create(
        itemIconProvider(folderIcons),
        preferenceSettingsManagerProvider.get(), new app.common.DateFormatHelper(context())));
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemViewInjector.setItemSelection(view, sharedFileRepository());
  }

  /**
   * A file's icon in the lists (FileIconProvider, as SettingsPresenterFactory builds it): its
   * thumbnail from the thumbnail cache where the settings show thumbnails, else the icon of its kind
   * from AppModule's four icon sets (plain, selected, encrypted, encrypted and selected).
   */
  private app.icons.FileIconProvider fileIconProvider() {
    return app.icons.SettingsPresenterFactory.newInstance(thumbnailCache(), preferenceSettingsManagerProvider.get(), encryptionManagerProvider.get(),
        new app.ralretor.FilledMimeIconMapper(), new app.ralretor.OutlinedMimeIconMapper(), new app.ralretor.RoundedMimeIconMapper(),
        new app.ralretor.SharpMimeIconMapper(), new app.filetype2.FileTypeResolver(formatConfigStore()), fileProcessingManager());
  }

  /**
   * The folder icons of the lists (IconSet: the upload root, the encrypted folder check over
   * HiddenPathPredicate, the synced folders in memory).
   */
  private app.icons2.IconSet folderIconSet() {
    return new app.icons2.IconSet(
        uploadPathResolver(new app.domain.repository.DatabaseAutoUploadRepository(provideEvmelixDatabaseProvider.get().autoUploadFolderDao(), new app.domain.repository.InMemoryAutoUploadRepository())),
        new app.encrypt.filter.EncryptedFileFilter(new app.encrypt.filter.HiddenPathPredicate()), new app.sync.filter.InMemoryRenmeBexFilter(syncedFoldersRegistry()));
  }

  /** A row's name, size and date (FileItemFormatterImpl over the lists' icons, the settings and the date format). */
  private files.FileItemFormatterImpl fileItemFormatter() {
    return files.FileItemFormatterProvider.create(itemIconProvider(folderIconSet()), preferenceSettingsManagerProvider.get(),
        new app.common.DateFormatHelper(context()));
  }

  /** A row's icons (AppModule.createPlayQueue): the file icons and the given folder icons. */
  private app.icons.ItemIconProvider itemIconProvider(app.icons2.IconSet folderIcons) {
    return new app.icons.ItemIconProvider(fileIconProvider(), folderIcons.create(new app.icons2.FolderIconProvider(), new app.icons2.SelectedFolderIconProvider()));
  }

  /** Whether a row's folder is a synced root: the database's synced folders, a root by the cached tree's paths and the user's folder. */
  private app.sharelinks.RenmeBexPresenter syncedRootPresenter() {
    return new app.sharelinks.RenmeBexPresenter(
        new app.fileinfo.RenmeBexRepository(provideEvmelixDatabaseProvider.get().jobStatusDao()), new app.sync.filter.RenmeBexPathFilter(
            new sync.pathfilter.NormalizedSyncedPathPredicate(evmelixPathUtilsImplProvider.get(), new sync.pathfilter.RootPathPredicate(settingsPathProvider()))));
  }

  @Override
  public void injectEntityView(com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BasicEntityItemView basicEntityItemView) {
    // The basic list item view gets the list item thumbnail size through BasicEntityItemViewInjector,
    // the rows' icons (itemIconProvider() over the folder icons) and the progress notifier, as
    // AbstractEntityItemView gets it.
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BasicEntityItemViewInjector.setIconResourceProvider(basicEntityItemView, itemIconProvider(folderIconSet()));
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BasicEntityItemViewInjector.setThumbnailCache(basicEntityItemView, (app.notifier.Notifier) provideMultiplePlayerModelProvider.get());
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BasicEntityItemViewInjector.setThumbnailSize(basicEntityItemView, provideListItemThumbnailSizeProvider.get());
  }

  @Override
  public void inject(StylizedButton button) {
    injectStylizedButton(button);
  }

  @Override
  public void injectStylizedView(com.belnonex.evmelix.views.stylized.CheckableInputField checkableInputField) {
    // CheckableInputField has no injected members.
  }

  @Override
  public void inject(AccountView view) {
    injectAccountView(view);
  }

  @Override
  public void inject(HelpAndFeedBackView view) {
    injectHelpAndFeedBackView(view);
  }

  @Override
  public void injectHelpNavigationView(app.help.HelpNavigationView helpNavigationView) {
    // HelpNavigationView belongs to the rewritten generation; its fields are set through
    // HelpViewInjector from this graph's bindings: the upload messages as the other screens get them,
    // and the page opener (custom tab or WebViewActivity) as the settings' links get it.
    app.help.HelpViewInjector.injectController(helpNavigationView, new app.help.HelpController(analyticsSelectionCallbackProvider.get(), context()));
    app.help.HelpViewInjector.injectServices(helpNavigationView, progressDisplayServiceRequesterProvider.get());
    app.help.HelpViewInjector.injectToaster(helpNavigationView, snackbarRequestBuilderProvider());
    app.help.HelpViewInjector.injectProgress(helpNavigationView, new app.upload5.UploadMessageManager(snackbarRequestBuilderProvider()));
    app.help.HelpViewInjector.injectWebLauncher(helpNavigationView, new common.DefaultActionNotifier());
  }

  @Override
  public void inject(SafeProgressDialog dialog) {
    injectSafeProgressDialog(dialog);
  }

  @Override
  public void injectActionSheetDialog(app.dialog2.ActionSheetDialog actionSheetDialog) {
    // ActionSheetDialog belongs to the rewritten generation; its fields are set through
    // ActionSheetDialogInjector from this graph's bindings.
    app.dialog2.ActionSheetDialogInjector.setDispatcher(actionSheetDialog, analyticsSelectionCallbackProvider.get());
  }

  @Override
  public void inject(FabView view) {
    injectFabView(view);
  }

  @Override
  public void inject(StylizedEditTextDialogView view) {
    injectStylizedEditTextDialogView(view);
  }

  @Override
  public void injectChoiceDialog(app.dialog2.ChoiceDialog choiceDialog) {
    // ChoiceDialog belongs to the rewritten generation; its fields are set through
    // ChoiceDialogInjector from this graph's bindings.
    app.dialog2.ChoiceDialogInjector.setListener(choiceDialog, new task.runner.LoggingSafeTaskRunner());
  }

  @Override
  public void inject(DeleteFilesAdapter adapter) {
    injectDeleteFilesAdapter(adapter);
  }

  @Override
  public void inject(app.ui.selection.FileSelectionAdapter fileSelectionAdapter) {
    // FileSelectionAdapter belongs to the rewritten generation; its fields are set through
    // HandlerBinder from this graph's bindings: the rows' names and icons (fileItemFormatter()).
    app.ui.selection.HandlerBinder.bindHandler(fileSelectionAdapter, fileItemFormatter());
  }

  @Override
  public void inject(OverwriteFileDialogWrapper wrapper) {
    injectOverwriteFileDialogWrapper(wrapper);
  }

  @Override
  public void injectRequestDialog(app.dialog2.RequestDialog requestDialog) {
    // RequestDialog belongs to the rewritten generation; its fields are set through
    // RequestDialogInjector from this graph's bindings.
    app.dialog2.RequestDialogInjector.setSchedulers(requestDialog, new FontApplier(context()));
    app.dialog2.RequestDialogInjector.setDispatcher(requestDialog, analyticsSelectionCallbackProvider.get());
    app.dialog2.RequestDialogInjector.setHost(requestDialog, new task.runner.LoggingSafeTaskRunner());
  }

  @Override
  public void inject(ChoosePasswordOperationDialogWrapper wrapper) {
    injectChoosePasswordOperationDialogWrapper(wrapper);
  }

  @Override
  public void injectAlertDialogPresenter(app.dialog2.AlertDialogPresenter alertDialogPresenter) {
    // AlertDialogPresenter belongs to the rewritten generation; its fields are set through
    // AlertDialogPresenterInjector from this graph's bindings.
    app.dialog2.AlertDialogPresenterInjector.setSchedulers(alertDialogPresenter, new FontApplier(context()));
    app.dialog2.AlertDialogPresenterInjector.setHost(alertDialogPresenter, new task.runner.LoggingSafeTaskRunner());
  }

  @Override
  public void inject(app.scan.PasswordEntryPresenter passwordEntryPresenter) {
    // its analytics callback is set through PresenterBinder (its buttons report to it)
    app.scan.PresenterBinder.bindCallbacks(passwordEntryPresenter, analyticsSelectionCallbackProvider.get());
  }

  @Override
  public void inject(app.text.LabelPresenter labelPresenter) {
    // LabelPresenter belongs to the rewritten generation; its fields are set through LabelInjector
    // from this graph's bindings.
    app.text.LabelInjector.setPresenter(labelPresenter, remoteResourceService());
  }

  @Override
  public void injectConsentDialogPresenter(app.dialog2.ConsentDialogPresenter consentDialogPresenter) {
    // ConsentDialogPresenter belongs to the rewritten generation; its fields are set through
    // ConsentDialogPresenterInjector from this graph's bindings.
    app.dialog2.ConsentDialogPresenterInjector.setSchedulers(consentDialogPresenter, new FontApplier(context()));
    app.dialog2.ConsentDialogPresenterInjector.setHost(consentDialogPresenter, new task.runner.LoggingSafeTaskRunner());
  }

  @Override
  public void injectChangePasswordPresenter(app.dialog2.ChangePasswordPresenter changePasswordPresenter) {
    // ChangePasswordPresenter belongs to the rewritten generation; its fields are set through
    // ChangePasswordInjector from this graph's bindings.
    app.dialog2.ChangePasswordInjector.injectDialogFactory(changePasswordPresenter, new task.runner.LoggingSafeTaskRunner());
    app.dialog2.ChangePasswordInjector.injectSchedulers(changePasswordPresenter, new FontApplier(context()));
    app.dialog2.ChangePasswordInjector.injectEventBus(changePasswordPresenter, analyticsSelectionCallbackProvider.get());
  }

  @Override
  public void inject(app.dialog2.FileSelectionDialog fileSelectionDialog) {
    fileSelectionDialog.setEventTracker(analyticsSelectionCallbackProvider.get());
  }

  @Override
  public void inject(LogOutMessageDialogWrapper wrapper) {
    injectLogOutMessageDialogWrapper(wrapper);
  }

  @Override
  public void inject(LogOutWithCancelingAllJobs jobs) {
    injectLogOutWithCancelingAllJobs(jobs);
  }

  @Override
  public void inject(NewFolderDialogWrapper wrapper) {
    injectNewFolderDialogWrapper(wrapper);
  }

  @Override
  public void injectNewItemDialogPresenter(app.dialog2.NewItemDialogPresenter newItemDialogPresenter) {
    // NewItemDialogPresenter belongs to the rewritten generation; its fields are set through
    // NewItemInjector from this graph's bindings.
    app.dialog2.NewItemInjector.injectNotifier(newItemDialogPresenter, snackbarRequestBuilderProvider());
    app.dialog2.NewItemInjector.injectSession(newItemDialogPresenter, libraryPathProvider());
    app.dialog2.NewItemInjector.injectEventBus(newItemDialogPresenter, analyticsSelectionCallbackProvider.get());
    app.dialog2.NewItemInjector.injectSchedulers(newItemDialogPresenter, new FontApplier(context()));
    app.dialog2.NewItemInjector.injectDialogFactory(newItemDialogPresenter, new task.runner.LoggingSafeTaskRunner());
    app.dialog2.NewItemInjector.injectConflictResolver(newItemDialogPresenter, provideDefaultApiClientWrapperProvider.get());
    app.dialog2.NewItemInjector.injectSettings(newItemDialogPresenter, encryptionManagerProvider.get());
    app.dialog2.NewItemInjector.injectDataSource(newItemDialogPresenter, new feature.NetworkGatedFeature(new app.network.NetworkStatusChecker(context()), new app.features.ApiBackendFactory(provideDefaultApiClientWrapperProvider.get())));
    app.dialog2.NewItemInjector.injectOfflineStore(newItemDialogPresenter, notStartsWithFilter());
    // the encrypted folders' path check (HiddenDataPathFilter), the cached remote folders
    // (scannerRemoteStorage()) and the new folder's creation (newItemUploader())
    app.dialog2.NewItemInjector.injectRootChecker(newItemDialogPresenter, new app.encrypt.filter.HiddenDataPathFilter());
    app.dialog2.NewItemInjector.injectFileRepository(newItemDialogPresenter, scannerRemoteStorage());
    app.dialog2.NewItemInjector.injectUploader(newItemDialogPresenter, newItemUploader());
  }

  /**
   * A new folder on the server (ItemFactoryProvider over ItemBuilder: EncryptedDirRepository, plain or
   * encrypted under its parent): the pid lookup, the encryption keys, the cached remote folders, the
   * encrypted folders' service and the top-level key name loader (TlDirKeyNameLoader).
   */
  private app.evrimex.move.ItemUploader newItemUploader() {
    return (app.evrimex.move.ItemUploader) app.evrimex.move.ItemFactoryProvider.create(app.evrimex.move.ItemBuilder.create(
        () -> remoteServiceLocator(), encryptionManagerProvider, () -> scannerRemoteStorage(), () -> encryptedFileService(),
        () -> (encryption.ModelCreator) encryption.TlDirKeyNameLoader::new)).get();
  }

  @Override
  public void inject(NoFreeSpaceMessageDialogWrapper wrapper) {
    injectNoFreeSpaceMessageDialogWrapper(wrapper);
  }

  @Override
  public void inject(RenameDialogWrapper wrapper) {
    injectRenameDialogWrapper(wrapper);
  }

  @Override
  public void injectRenameItemPresenter(app.dialog2.RenameItemPresenter renameItemPresenter) {
    // RenameItemPresenter belongs to the rewritten generation; its fields are set through
    // RenameItemInjector from this graph's bindings; the item's name is formatted as the lists show it
    // (FileItemFormatterImpl).
    app.dialog2.RenameItemInjector.injectNotifier(renameItemPresenter, snackbarRequestBuilderProvider());
    app.dialog2.RenameItemInjector.injectDialogFactory(renameItemPresenter, new task.runner.LoggingSafeTaskRunner());
    app.dialog2.RenameItemInjector.injectEventBus(renameItemPresenter, analyticsSelectionCallbackProvider.get());
    app.dialog2.RenameItemInjector.injectPreferences(renameItemPresenter, preferenceSettingsManagerProvider.get());
    app.dialog2.RenameItemInjector.injectMainSchedulers(renameItemPresenter, new FontApplier(context()));
    app.dialog2.RenameItemInjector.injectNameFormatter(renameItemPresenter, fileItemFormatter());
  }

  @Override
  public void inject(UnsupportedFileMessageDialogWrapper wrapper) {
    injectUnsupportedFileMessageDialogWrapper(wrapper);
  }

  @Override
  public void inject(app.file.transfer.FileMoveTask fileMoveTask) {
    // FileMoveTask belongs to the rewritten generation; its fields are set through
    // FileMoveTaskInjector from this graph's bindings: the rename request (uploadRenameTasks()), the
    // folder listing it checks for a clash (scannerRemoteStorage()), the file event bus it posts the
    // rename on, the cached share links it reloads.
    app.file.transfer.FileMoveTaskInjector.injectFileStore(fileMoveTask, provideDefaultApiClientWrapperProvider.get());
    app.file.transfer.FileMoveTaskInjector.injectFolderWriter(fileMoveTask, databaseExecutorSchedulerProvider.get());
    app.file.transfer.FileMoveTaskInjector.injectFileLoader(fileMoveTask, remoteResourceService());
    app.file.transfer.FileMoveTaskInjector.injectRemoteStorage(fileMoveTask, scannerRemoteStorage());
    app.file.transfer.FileMoveTaskInjector.injectFileService(fileMoveTask, uploadRenameTasks());
    app.file.transfer.FileMoveTaskInjector.injectMoveCallback(fileMoveTask, fileEventBus());
    app.file.transfer.FileMoveTaskInjector.injectNameResolver(fileMoveTask, libraryRepository());
  }

  @Override
  public void inject(QuickTourFolderView view) {
    injectQuickTourFolderView(view);
  }

  @Override
  public void injectQuickTourListItemView(com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour.QuickTourListItemView quickTourListItemView) {
    // QuickTourListItemView belongs to the rewritten generation; its fields are set through
    // QuickTourListItemViewInjector from this graph's bindings: the settings' change time, read
    // through the quick tour cache clearer (SettingChangeDetector over SettingChangeTimestamp).
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour.QuickTourListItemViewInjector.setSelectionPolicy(quickTourListItemView,
        new app.account.SettingChangeDetector(new app.account.SettingChangeTimestamp(cachedProviderClearer())));
  }

  @Override
  public void inject(QuickTourLoadingListener listener) {
    injectQuickTourLoadingListener(listener);
  }

  /**
   * The application object is injected through the same path as activities and views, so members
   * it needs must be reachable from the providers and modules held here.
   */
  @Override
  public void inject(EvmeLixApp app) {
    injectEvmeLixApp(app);
  }

  @Override
  public void inject(account.auth.UnusedAppRestrictionController unusedAppRestrictionController) {
    // UnusedAppRestrictionController belongs to the rewritten generation; its fields are set through
    // SettingsBinder from this graph's bindings.
    account.auth.SettingsBinder.setHandler(unusedAppRestrictionController, snackbarRequestBuilderProvider());
    account.auth.SettingsBinder.setSettingsManager(unusedAppRestrictionController, preferenceSettingsManagerProvider.get());
    account.auth.SettingsBinder.setNavigator(unusedAppRestrictionController, analyticsSelectionCallbackProvider.get());
    account.auth.SettingsBinder.setTracker(unusedAppRestrictionController, new task.runner.LoggingSafeTaskRunner());
  }

  @Override
  public void inject(ProgressDisplayViewService service) {
    injectProgressDisplayViewService(service);
  }

  @Override
  public void injectToScreen(app.widget.upload.ProgressPresenter progressPresenter) {
    // ProgressPresenter belongs to the rewritten generation; its fields are set through
    // ProgressPresenterInjector from this graph's bindings: the upload-and-share events the worker
    // posts (uploadAndShareEventBus()).
    app.widget.upload.ProgressPresenterInjector.injectEventBus(progressPresenter, uploadAndShareEventBus());
  }

  @Override
  public void inject(FileObserverService service) {
    injectFileObserverService(service);
  }

  @Override
  public void inject(app.file.transfer.FileCopyTask fileCopyTask) {
    // FileCopyTask belongs to the rewritten generation; its fields are set through
    // FileCopyTaskInjector from this graph's bindings: the file cache (fileStorage()), the folder
    // listings (scannerRemoteStorage(), fileQueryService()) and the favourites' RemoteFileService,
    // which carry the renamed item's stored info over.
    app.file.transfer.FileCopyTaskInjector.injectListener2(fileCopyTask, fileStorage());
    app.file.transfer.FileCopyTaskInjector.injectRemoteStorage(fileCopyTask, scannerRemoteStorage());
    app.file.transfer.FileCopyTaskInjector.injectFolderWriter(fileCopyTask, favoritesRepository());
    app.file.transfer.FileCopyTaskInjector.injectFileLoader(fileCopyTask, fileQueryService());
  }

  /**
   * ForceLogoutSupportActivity and BaseSpyableActivity have their own inject overloads. Java picks
   * the overload from the static type of the argument, so a subclass passed as its base type gets
   * only the base type's members filled.
   */
  @Override
  public void inject(ForceLogoutSupportActivity activity) {
    injectForceLogoutSupportActivity(activity);
  }

  @Override
  public void injectWidgetHelper(com.belnonex.evmelix.widget.file_uploading.WidgetHelperActivity widgetHelperActivity) {
    // WidgetHelperActivity belongs to the rewritten generation; its fields are set through
    // WidgetInjector from this graph's bindings: the picked files' check and names, the folder
    // chooser's parameters (the store RemoteTargetOperationsActivity reads), toast messages, and the
    // Upload and Share buttons' steps after the folder is chosen, which read the activity's own
    // widget repository.
    app.widget.importer.WidgetInjector.injectPermissionsController(widgetHelperActivity, new app.permission2.PermissionManager(context()));
    app.widget.importer.WidgetRepository widgetRepository = app.widget.importer.UploadSessionProvider.createSession();
    app.widget.importer.WidgetInjector.injectWidgetRepository(widgetHelperActivity, widgetRepository);
    app.widget.importer.WidgetInjector.injectRemoteTargetOperationsParamsRepository(widgetHelperActivity, (app.remote.api.PeekableWriter) provideRemoteTargetOperationsParamsRepositoryProvider.get());
    app.widget.importer.WidgetInjector.injectUpload(widgetHelperActivity, DoubleCheck.lazy((Provider<app.injection.UploadHandler>) this::folderUploadHandler));
    app.widget.importer.WidgetInjector.injectEventTracker(widgetHelperActivity, DoubleCheck.lazy(analyticsSelectionCallbackProvider));
    app.widget.importer.WidgetInjector.injectMessageComponents(widgetHelperActivity, DoubleCheck.lazy((Provider<app.messages.BuilderProvider>) this::toastMessagePage));
    app.widget.importer.WidgetInjector.injectEntityProviderFactory(widgetHelperActivity, new app.files.ui.DefaultUriResolver(context()));
    app.widget.importer.WidgetInjector.injectCheckCameraPermissionAndScan(widgetHelperActivity, DoubleCheck.lazy((Provider<elbetix.CameraPermissionRequester>) this::widgetScanStarter));
    app.widget.importer.WidgetInjector.injectFilesPickedCallbackFactory(widgetHelperActivity, new app.widget.importer.CallbackFactory(
        activityContext -> new app.widget.upload2.UploadWidgetAction(activityContext, widgetRepository,
            com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFactoryBinding.bindScreenFactory(
                com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenCreator.create(this::folderUploadHandler, this::uploadTargetPaths)).get(),
            new app.widget.PendingIntentFactory(context())),
        activityContext -> widgetShareController(activityContext, widgetRepository)));
  }

  /**
   * The widget's Share step (UploadWidgetController): the picked file's upload job (as the folder
   * upload makes it) handed to the upload-and-share worker through uploadAndShareFileRepository().
   */
  private app.widget.upload.UploadWidgetController widgetShareController(android.content.Context activityContext, app.widget.importer.WidgetRepository widgetRepository) {
    app.files.ui.UriResolver uris = new app.files.ui.DefaultUriResolver(context());
    return new app.widget.upload.UploadWidgetController(activityContext, widgetRepository, uris,
        new app.injection.OverwritePreparer(uris, new app.filter4.Fetcher(this::scannerRemoteStorage)), uploadTargetPaths(),
        new app.files.ui.DefaultItemFactory(context(), folderUploadTransferFactory()), uploadAndShareFileRepository(), directoryRepository(),
        shareRepository(), fileItemFormatter(),
        new app.network.NetworkStatusChecker(context()), (app.injection.UploadJobFactoryImpl) overwriteServiceFactory());
  }

  /**
   * The widget's Scan step: the camera permission asked, then the scanner (galleroScreenController())
   * started on the user's root folder, loaded first when it is not cached (FileInfoSeeder).
   */
  private elbetix.CameraPermissionRequester widgetScanStarter() {
    return new elbetix.CameraPermissionRequester(new app.permission2.PermissionManager(context()),
        new elbetix.ElbeTixPermissionsListener(context(), new widget.WidgetIntentChainManager(context(), combinedAccessRestriction()),
            settingsPathProvider(), galleroScreenController(),
            () -> new app.offlinesync.FileInfoSeeder(settingsPathProvider(), preferenceSettingsManagerProvider.get(), remoteResourceService()),
            scannerRemoteStorage(), databaseExecutorSchedulerProvider, snackbarRequestBuilderProvider()));
  }

  @Override
  public void inject(BaseSpyableActivity activity) {
    injectBaseSpyableActivity(activity);
  }

  @Override
  public void injectBasePresenter(app.presenter2.BasePresenter basePresenter) {
    // BasePresenter belongs to the rewritten generation; its fields are set through PresenterBinder
    // from this graph's bindings.
    app.presenter2.PresenterBinder.setSubscription(basePresenter, progressDisplayServiceRequesterProvider.get());
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(StartActivity activity) {
    injectStartActivity(activity);
  }

  @Override
  public void inject(WelcomeActivity activity) {
    injectWelcomeActivity(activity);
  }

  /**
   * Sets OnboardingActivity's fields through OnboardingActivityInjector from what this graph can
   * build. The tracking choice (norreNor) goes to DataProtectionSettings.dataAnalyzingEnabled, where
   * DataProtectionActivity keeps the same choice; the notifications permission restriction is the
   * one StartActivity's combinedAccessRestriction() uses; the document notifier gets its own
   * search-URI reference (FilePickerProvider's is not bound here; onboarding only refreshes roots).
   */
  @Override
  public void inject(com.belnonex.evmelix.onboarding.OnboardingActivity activity) {
    PreferenceSettingsManager settings = preferenceSettingsManagerProvider.get();
    app.onboarding.OnboardingActivityInjector.injectSettingsManager(activity, settings);
    app.onboarding.OnboardingActivityInjector.injectSession(activity, new app.factory.PrivacyPolicyAccessRestriction(settings));
    app.onboarding.OnboardingActivityInjector.injectAccountStore(activity, app.factory.ServiceFactory.newService(new app.permission2.PermissionManager(context())));
    app.onboarding.OnboardingActivityInjector.injectPermissions(activity, enabled -> dataProtectionSettings().setDataAnalyzingEnabled(enabled));
    app.onboarding.OnboardingActivityInjector.injectPageTracker(activity, analyticsSelectionCallbackProvider.get());
    app.onboarding.OnboardingActivityInjector.injectNavigator(activity, app.documents.ContextReferenceFactory.createInstance(context(), new java.util.concurrent.atomic.AtomicReference()));
    app.onboarding.OnboardingActivityInjector.injectTracker(activity, new draterel.Navigator(settings));
    app.onboarding.OnboardingActivityInjector.injectRouter(activity, new app.components.AppComponentImpl());
    app.onboarding.OnboardingActivityInjector.injectAnalytics(activity, app.files.ui.DefaultProvider.createInstance());
    app.onboarding.OnboardingActivityInjector.injectImporter(activity, com.belnonex.evmelix.utils.WebViewUtils::displayInCustomTabs);
  }

  /**
   * The links of the encryption information screen open through WebViewUtils (Custom Tabs, else
   * the in-app web view).
   */
  @Override
  public void inject(com.belnonex.evmelix.settings.presentation.encryption.EncryptionInformationActivity activity) {
    app.injection2.EncryptionInformationInjector.injectInformation(activity, com.belnonex.evmelix.utils.WebViewUtils::displayInCustomTabs);
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void injectMainNavigator(com.belnonex.evmelix.activity.MainNavigator mainNavigator) {
    // MainNavigator belongs to the rewritten generation; its fields are set through
    // MainNavigatorInjector from this graph's bindings.
    com.belnonex.evmelix.activity.MainNavigatorInjector.injectPathResolver(mainNavigator, new app.path2.BasePathResolver(libraryPathProvider()));
    // The Favorites tab (app.filemanager.NavigationViewFactory over the favourites service), built as
    // ContextBinderImpl.of(NavigationViewFactoryProvider) binds it; the list builder is made on first use.
    com.belnonex.evmelix.activity.MainNavigatorInjector.injectContextBinder(mainNavigator, app.di3.ContextBinderImpl.of(favoritesNavigationViewFactoryProvider()).get());
    // The Files tab's paths are local ("/" is the user's folder): mapped to remote paths as the
    // readable main screen wrapper maps them (LocalToRemoteFilePathTransformation).
    com.belnonex.evmelix.activity.MainNavigatorInjector.injectTransformer(mainNavigator, path -> localToRemoteFilePathTransformationOfStringAndString().transform((String) path));
    com.belnonex.evmelix.activity.MainNavigatorInjector.injectFragmentNavigator(mainNavigator, new app.ui.navigation.FragmentNavigator(new app.ui.navigation.NetworkOpenPredicate((availability.NetworkAvailability) networkAvailability()), snackbarRequestBuilderProvider()));
    // The Files and Team folders tabs: view pagers titled as the readable NavigationViewModule
    // titles its remote and public files tabs.
    com.belnonex.evmelix.activity.MainNavigatorInjector.injectFilesScreenFactory(mainNavigator, new app.navigation.viewpager.ViewPagerNavigationViewFactory(context(), new com.dorrero.develop.navigationview.viewpager.component.ComponentBuilder().setTitleFactory(com.belnonex.evmelix.views.navigation_view.title_factory.FilesNavigationViewTitleFactory.createDefault(context())::create)));
    com.belnonex.evmelix.activity.MainNavigatorInjector.injectTeamFolderScreenFactory(mainNavigator, new app.navigation.viewpager.ViewPagerNavigationViewFactory(context(), new com.dorrero.develop.navigationview.viewpager.component.ComponentBuilder().setTitleFactory(com.belnonex.evmelix.views.navigation_view.title_factory.FilesNavigationViewTitleFactory.createForPublicFiles(context())::create)));
    // The Share tab's screen factory (ScreenShareBinderImpl over ShareScreenFactoryProvider, which
    // reads its parts for each activity): see shareScreenFactoryProvider().
    com.belnonex.evmelix.activity.MainNavigatorInjector.injectScreenShareBinder(mainNavigator, app.di3.ScreenShareBinderImpl.of(shareScreenFactoryProvider()).get());
  }

  /**
   * The parts of the Share tab's screens (ShareScreenFactoryProvider): the API client and the pid
   * lookup (for a share's file info), the share links (shareRepository()), the list of share links as
   * file items (shareLinksDataSource()), the entity view builder (entityViewComponentsBuilder()), the
   * quick tour thumbnail cache's clearer (CachedProviderClearer, also under the swipe to refresh), the
   * preferences and the order of the items (shareItemsSorter()).
   */
  private com.belnonex.evmelix.views.filemanager.screen.share.ShareScreenFactoryProvider shareScreenFactoryProvider() {
    return new com.belnonex.evmelix.views.filemanager.screen.share.ShareScreenFactoryProvider(provideDefaultApiClientWrapperProvider,
        () -> remoteServiceLocator(), () -> shareRepository(), () -> shareLinksDataSource(), () -> entityViewComponentsBuilder(),
        () -> new app.pagecache.CachedProviderClearer(quickTourCachedThumbnailsProvider.get()), preferenceSettingsManagerProvider,
        () -> shareItemsSorter());
  }

  /**
   * The account's share links on the server and in the cache (files.sharing.ShareRepository, as
   * UiModule.bindBuilder binds it): the cached share links, the file metadata requests, the share and
   * share-link requests (create, edit, delete, read one, list), and the cleaner of the thumbnails of
   * files whose share is gone (ShareLinkCacheCleaner over the thumbnail cache and the cached file info).
   */
  private files.sharing.LibraryQuery shareRepository() {
    com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper api = provideDefaultApiClientWrapperProvider.get();
    return new files.sharing.ShareRepository(libraryRepository(), metadataRequestFactory(), new app.files3.FileSourceFactory(api),
        new app.files.remote.RemoteDataSourceFactory(api), new app.sources.ShareLinkCreator(api),
        new app.sources.MediaSource(new app.links.LinkRequestFactory(api), new app.sharing.PublicLinkFactory(api)),
        new app.share6.ShareSessionFactory(api), new shares.ShareLinkSourceFactory(api), new app.share6.ShareRepositoryFactory(api),
        new shares.ShareListSourceFactory(api), new app.sources.ShareLinkCacheCleaner(thumbnailCache(), remoteResourceService()));
  }

  /**
   * The Share tab's items: the share links read from the server (kept in the cache), each with its
   * file's info (sharedFileRepository().loadSnapshot(), which emits the one list).
   */
  private data.DataSource shareLinksDataSource() {
    return () -> sharedFileRepository().loadSnapshot().firstOrError();
  }

  /**
   * The order of the Share tab's items by their files: SortOrderComparator over the file lists' order
   * (fileSorter()).
   */
  private app.filebrowser.sorting.SortOrderComparator shareItemsSorter() {
    return new app.filebrowser.sorting.SortOrderComparator(fileSorter());
  }

  /**
   * The Share tab's entity view parts, as UiModule.createFileListView sets them: list and grid rows
   * of DetailedEntityItemView over each share's FileItem (PlainViewFactory in an ItemViewWrapper;
   * UiModule's ItemViewFactory is ItemViewLayoutFactory), the tab's display params (shareDisplayParams())
   * and errors with the retry prompt; the whole-list adapter (FileListAdapter) of the file lists.
   * Its rows load their own pictures (PlainViewFactory), so the file lists' thumbnail sources, which
   * take a FileInfo2 and not a share's FileItem, stay off (the builder's empty one).
   */
  private com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder entityViewComponentsBuilder() {
    app.filelist.layout.ThumbnailGridSize gridSize = new app.filelist.layout.ThumbnailGridSize.Builder().build(context());
    ui.image.ImageSpec imageSpec = thumbnailImageSpec(gridSize);
    app.image.ImageRequest imageRequest = imageRequestFactory();
    return fileListViewComponentsBuilder(new app.adapters.DefaultAdapterFactory(), shareDisplayParams(), new app.error.RemoteFilesRetryErrorMessage(context()))
        .setLayoutModeStrategy(app.result.Result.of(new app.filelist.layout.ItemViewLayoutFactory(
            new app.viewfactory.ItemViewWrapper(new app.filemanager.items.PlainViewFactory(imageRequest, imageSpec)),
            new app.viewfactory.ItemViewWrapper(new app.filemanager.items.PlainViewFactory(imageRequest, imageSpec)), gridSize)))
        .setQueueExecutorConfiguration(app.imagesource.EmptyImageSourceFactory.getInstance());
  }

  /**
   * The Share tab's display params as the settings keep them (the tertiary section's, where
   * EvmeLixShareFileViewDisplayParamsRepository keeps the share list's; UiModule.createPreferenceSource).
   */
  private app.di.AppComponent shareDisplayParams() {
    PreferenceSettingsManager settings = preferenceSettingsManagerProvider.get();
    return new app.di.AppComponent() {
      @Override
      public display.DisplayParams getSettings() {
        app.sort3.SortOptions options = settings.readTertiaryViewState(true);
        return new display.DisplayParams(options.getOrder(), options.getLayout());
      }

      @Override
      public void clear() {
        settings.clearTertiaryViewState();
      }
    };
  }

  @Override
  public void inject(DataProtectionActivity activity) {
    injectDataProtectionActivity(activity);
  }

  @Override
  public void inject(FileInfoOpenController controller) {
    injectFileInfoOpenController(controller);
  }

  @Override
  public void injectFilePreviewFragment(app.preview2.FilePreviewFragment filePreviewFragment) {
    // FilePreviewFragment belongs to the rewritten generation; its fields are set from this graph's
    // bindings: the file's icon (ThumbnailLoader over the lists' file icons), the image loader and
    // the viewer's events.
    filePreviewFragment.getPreOpenPageThumbnail = preOpenPageThumbnail();
    filePreviewFragment.imageLoader = imageRequestFactory();
    filePreviewFragment.eventTracker = fileViewerEvents();
  }

  /** A pre-open page's file icon: ThumbnailLoader over the lists' file icons. */
  private app.loader.ThumbnailLoader preOpenPageThumbnail() {
    return new app.loader.ThumbnailLoader(fileIconProvider(),
        new app.image6.ImageRequestBuilder(context()), provideThumbnailSizeCalculatorProvider.get());
  }

  /** The image loader (ImageRequestFactory over the memory trimmer). */
  private com.belnonex.evmelix.image.loader.ImageRequestFactory imageRequestFactory() {
    return new com.belnonex.evmelix.image.loader.ImageRequestFactory(new memorytrim.MemoryTrimmer(context()));
  }

  /**
   * The Favorites tab's screen factory's parts (app.filemanager.NavigationViewFactoryProvider): the
   * API client, the cached remote folder lookup, the network check, the edited-file upload model
   * (as MainActivity's), the cached-file resolver over the graph's FileStorage (AppModule:
   * CachedFileResolver), the favourites service, the file status (SessionManagerProvider: transfers
   * from the progress service, favourite downloads, the workers' lock), the FileStorage and the
   * favourites list builder.
   */
  private app.filemanager.NavigationViewFactoryProvider favoritesNavigationViewFactoryProvider() {
    return app.filemanager.NavigationViewFactoryProvider.create(provideDefaultApiClientWrapperProvider,
        () -> serviceLocator(), () -> (availability.NetworkAvailability) networkAvailability(),
        () -> { app.download5.UploadEditedFileModel model = new app.download5.UploadEditedFileModel(context()); inject(model); return model; },
        () -> fileResolver(), () -> favoritesRepository(), () -> fileStatusProvider(),
        () -> fileProcessingManager(), () -> fileStorage(), () -> favoritesViewComponentsBuilder(), preferenceSettingsManagerProvider);
  }

  /** The cached copy of a file, if it is on disk (AppModule: CachedFileResolver over the graph's FileStorage). */
  private app.cache.files.FileResolver fileResolver() {
    return new app.cache.files.CachedFileResolver(fileStorage());
  }

  /**
   * A file's transfer state (SessionManagerProvider): its favourite download or upload in the
   * progress service, the lock on its path, a running cache migration.
   */
  private app.files.ui.FileStatusProvider fileStatusProvider() {
    return app.files.ui.SessionManagerProvider.createSessionManager(progressDisplayServiceRequesterProvider.get(),
        app.di.providers2.ConfigFactory.create(progressDisplayServiceRequesterProvider.get()), fileLockStore());
  }

  private app.lock.LockManager fileLockStoreInstance;

  /** The locks on files by path key (SingletonsModule.newEventBus: an EntityStore); one instance, a SingletonsModule binding. */
  private synchronized app.lock.LockManager fileLockStore() {
    if (fileLockStoreInstance == null) {
      fileLockStoreInstance = app.di4.SharedCacheFactory.provide(new app.di4.SingletonsModule());
    }
    return fileLockStoreInstance;
  }

  /**
   * The favourites list's view parts, as FileManagerModule2.createFileManagerView sets them, put on
   * this builder's setters: list and grid item views (FolderViewFactory/QuickTourViewFactory there,
   * the list and grid item sources here), the list adapter (FileListAdapter), the error messages; its display params
   * are kept by the builder's store.
   */
  private com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder favoritesViewComponentsBuilder() {
    return fileListViewComponentsBuilder(new app.adapters.ItemsAdapterFactory(new app.upload8.FileItemDiffCallback(), com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EmptyEntityItemView::new),
        favoritesDisplayParams(), new app.error.UnknownErrorMessage(context()));
  }

  /**
   * The Files tab's whole-list view parts, as FileManagerModule3.createFileManagerView sets them
   * (FileListAdapter, remote files error messages).
   */
  private com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder remoteFilesViewComponentsBuilder() {
    return fileListViewComponentsBuilder(new app.adapters.DefaultAdapterFactory(), filesDisplayParams(), new app.error.RemoteFilesErrorMessage(context()));
  }

  /**
   * The Files tab's paged view parts, as FileManagerModule3.createFileManagerViewWithSelection sets
   * them: the paged adapter (rows told apart by FileItemDiffCallback, rows not loaded yet empty
   * item views, FileManagerModule.provideItemViewFactory).
   */
  private com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder pagedRemoteFilesViewComponentsBuilder() {
    return fileListViewComponentsBuilder(new app.adapters.ItemsAdapterFactory(new app.upload8.FileItemDiffCallback(), com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.EmptyEntityItemView::new),
        filesDisplayParams(), new app.error.RemoteFilesErrorMessage(context()));
  }

  /**
   * A file list's view parts: the list items (FileItemViewFactory, ItemViewModule) and grid items
   * (ScreenFactory) sized by the thumbnail grid, the adapter, the display params its presenter
   * reads, errors shown as messages (network errors first), and the shown items' thumbnails
   * (ImageSourceFactoryImpl, as FileManagerViewModule sets it: the thumbnail tasks, at the list or
   * grid items' size as the display params lay the list out, with the settings' "Show thumbnails",
   * the formats with a preview and the favourites, as the list items load theirs).
   */
  private com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder fileListViewComponentsBuilder(
      com.belnonex.evmelix.core.views.filemanager.entity_view.ItemViewAdapterFactory adapterFactory, app.di.AppComponent displayParams, app.lifecycle2.Transformer errorMessage) {
    app.filelist.layout.ThumbnailGridSize gridSize = new app.filelist.layout.ThumbnailGridSize.Builder().build(context());
    ui.image.ImageSpec imageSpec = thumbnailImageSpec(gridSize);
    app.image.ImageRequest imageRequest = imageRequestFactory();
    app.lifecycle2.Transformer errorMessages = new app.error.NetworkErrorMessage(context(), errorMessage);
    return new com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder()
        .setViewFactory(displayParams)
        .setAdapterFactory(adapterFactory)
        .setLayoutModeStrategy(app.result.Result.of(new app.filelist.layout.ItemViewLayoutFactory(
            new app.filemanager.spacing.FileItemViewFactory(app.filter10.AcceptAllFilter.getInstance(), app.filter.AlwaysFilter.getInstance(), thumbnailLoadableFilter(), imageSpec, imageRequest),
            new app.filemanager.view.ScreenFactory(app.filter10.AcceptAllFilter.getInstance(), app.filter.AlwaysFilter.getInstance(), imageSpec, imageRequest),
            gridSize)))
        .setDisplayParamsStore(new displayparams.DisplayParamsStore())
        .setErrorHandler(new com.belnonex.evmelix.core.views.filemanager.entity_view.error_handler.MessageErrorHandler(context(),
            provideSnackBarMessageBuilderFactoryProvider.get(), error -> (String) errorMessages.transform(error)))
        .setQueueExecutorConfiguration(new app.imagesource.ImageSourceFactoryImpl(provideListItemThumbnailSizeProvider.get(),
            provideGridItemThumbnailSizeProvider.get(), bitmapLoadTaskFactory(), () -> () -> displayParams.getSettings().getViewMode(),
            favoritesRepository(), preferenceSettingsManagerProvider.get(), new app.filetype2.FileTypeResolver(formatConfigStore())));
  }

  /** A list or grid item's picture (ImageSpecImpl): center-cropped at the given thumbnail grid's item size. A new one each call. */
  private ui.image.ImageSpec thumbnailImageSpec(app.filelist.layout.ThumbnailGridSize gridSize) {
    return new ui.image.ImageSpecImpl(ui.image.ScaleType.CENTER_CROP, new ui.image.ImageSize(gridSize.getSize().getWidth(), gridSize.getSize().getHeight()), null);
  }

  /**
   * The Files tab's display params (sort order, list or grid) as the settings keep them (the primary
   * section's, FileManagerModule2.createPreferences: SettingsAppComponent); cleared on account switch.
   */
  private app.di.AppComponent filesDisplayParams() {
    PreferenceSettingsManager settings = preferenceSettingsManagerProvider.get();
    return new app.di.AppComponent() {
      @Override
      public display.DisplayParams getSettings() {
        app.sort3.SortOptions options = settings.readPrimaryViewState(true);
        return new display.DisplayParams(options.getOrder(), options.getLayout());
      }

      @Override
      public void clear() {
        settings.clearPrimaryViewState();
      }
    };
  }

  /** The Favorites tab's display params as the settings keep them (the secondary section's). */
  private app.di.AppComponent favoritesDisplayParams() {
    PreferenceSettingsManager settings = preferenceSettingsManagerProvider.get();
    return new app.di.AppComponent() {
      @Override
      public display.DisplayParams getSettings() {
        app.sort3.SortOptions options = settings.readSecondaryViewState(true);
        return new display.DisplayParams(options.getOrder(), options.getLayout());
      }

      @Override
      public void clear() {
        settings.clearSecondaryViewState();
      }
    };
  }

  /** Files whose format the format settings call editable have no preview (RemoteFormatFilter). */
  private app.filter3.ThumbnailLoadableFilter thumbnailLoadableFilter() {
    return new app.filter3.ThumbnailLoadableFilter(new app.filter3.RemoteFormatFilter(new app.filetype2.FileTypeResolver(formatConfigStore())));
  }

  /**
   * The file lists' order (FileSortComparatorFactory, as ComparatorFactoryProvider builds it): files
   * without a preview first where the order asks, names by the collator.
   */
  private app.sorting.FileSorter fileSorter() {
    return new app.filebrowser.sorting.FileSortComparatorFactory(new app.di.providers.PreviewRankComparator(thumbnailLoadableFilter()),
        () -> new app.di.providers.CollatedNameComparator(app.di4.SortKeyProviderFactory.provideSortKeyProvider()));
  }

  /**
   * A listed folder's items as the user sees them (DisplayDirectoryTransformerFactory): the items
   * FilterModule.createFilterFactory keeps (readable, hidden ones only when the settings show them,
   * no encrypted key files, not the folder's own entry, not other users' folders), encrypted folders
   * sorted here by the file order.
   */
  private directory.DisplayDirectoryTransformerFactory displayDirectoryTransformerFactory() {
    return new directory.DisplayDirectoryTransformerFactory(visibleItemsFilterFactory(), new app.encrypt.filter.HiddenPathPredicate(), fileSorter());
  }

  /** The items of a listed folder the user sees (FilterModule.createFilterFactory, see displayDirectoryTransformerFactory()). */
  private app.factory4.KeyedFactory visibleItemsFilterFactory() {
    PreferenceSettingsManager settings = preferenceSettingsManagerProvider.get();
    settings.keys.PathProvider paths = settingsPathProvider();
    return app.di4.FilterModule.Companion.createFilterFactory(new app.factory4.FileFlagPredicate(),
        new app.filter3.HiddenFileVisibilityFilter(new app.di5.HiddenFileFilter(), settings),
        new app.factory4.NegatedEncryptedSystemFilePredicate(new app.encrypt.filter.HiddenKeyFileFilter()),
        path -> new app.factory4.ParentPathFilterPredicate(path, paths),
        new app.filter3.ShadowFileFilter(new app.filter3.ItemFilter(evmelixPathUtilsImplProvider.get(), paths, settings)));
  }

  /** The synced folders' change observation MainActivity runs while started (SyncModule.createRenmeBexChangedEvent). */
  private app.renmebex.RenmeBexObservableFactory renmeBexObservableFactory() {
    app.renmebex.RenmeBexChangedEventSource changes = new app.renmebex.RenmeBexChangedEventSource(
        new app.network2.NetworkStateWaiter(connectionHolder()), new app.renmebex.OAuthTokenProvider(oAuthTokenStorage()),
        new app.renmebex.SyncFolderSocketRequestFactory(context().getString(com.belnonex.evmelix.R.string.sync_folder_socket_url)),
        new app.websocket2.WebSocketFactory(new okhttp3.OkHttpClient()),
        new app.calvadex.RenmeBexResponseMapper(), new app.calvadex.RenmeBexEventFilter());
    return app.di4.SyncModule.Companion.createRenmeBexChangedEvent(new app.renmebex.RenmeBexChangeHandler(changes, loadFolderUseCase(),
        settingsPathProvider(), app.documents.ContextReferenceFactory.createInstance(context(), documentsSearchNotificationUri)));
  }

  /** Clears the quick tour thumbnails cache, the one the cache trimmer clears (CacheTrimmer). */
  private app.pagecache.CachedProviderClearer cachedProviderClearer() {
    return new app.pagecache.CachedProviderClearer(quickTourCachedThumbnailsProvider.get());
  }

  private app.messaging.EventBus quickTourEventBusInstance;

  /** The quick tour loading events (app.messaging.EventBus): one bus for the graph, posted and read by the file lists. */
  private synchronized app.messaging.EventBus quickTourEventBus() {
    if (quickTourEventBusInstance == null) {
      quickTourEventBusInstance = new app.messaging.EventBus();
    }
    return quickTourEventBusInstance;
  }

  /** Snack bar messages whose errors go to the default error handler (ViewModule.createDefaultPage). */
  private app.messages.BuilderProvider snackbarMessagePage() {
    return new app.messages.BuilderProvider() {
      @Override
      public RequestBuilderProvider getBuilder() {
        return snackbarRequestBuilderProvider();
      }

      @Override
      public app.messages.Navigator<Throwable> getNavigator() {
        return app.message.throttle.MessageErrorHandler.DefaultErrorHandler.INSTANCE;
      }
    };
  }

  private app.upload8.UploadStatusTracker uploadStatusTrackerInstance;

  /**
   * The open folder views refreshed as their uploads start or fail, the failures shown as snack bar
   * messages with the API error texts; one for the graph, so the screens and the upload log share it.
   */
  private synchronized app.upload8.UploadStatusTracker uploadStatusTracker() {
    if (uploadStatusTrackerInstance == null) {
      uploadStatusTrackerInstance = new app.upload8.UploadStatusTracker(snackbarMessagePage(),
          new errorhandling.ErrorMessageMapper(context(), new app.errors4.ApiErrorMessageResolver(context())));
    }
    return uploadStatusTrackerInstance;
  }

  @Override
  public void inject(DownloadFileManager manager) {
    injectDownloadFileManager(manager);
  }

  @Override
  public void injectFileManagerScreen(app.filemanager.FileManagerScreen fileManagerScreen) {
    // FileManagerScreen belongs to the rewritten generation; its fields are set through
    // ScreenInjector from this graph's bindings: the favourites service, the pull-to-refresh cache
    // clearer and the upload messages (snack bars), as the Files tab's folder screen gets them.
    app.filemanager.ScreenInjector.setNetworkStatus(fileManagerScreen, favoritesRepository());
    app.filemanager.ScreenInjector.setRefreshHandler(fileManagerScreen, new cleanup.CleanupHelper(cachedProviderClearer()));
    app.filemanager.ScreenInjector.setProgressListener(fileManagerScreen, new app.upload5.UploadMessageManager(snackbarRequestBuilderProvider()));
    app.filemanager.ScreenInjector.setActionHandler(fileManagerScreen, analyticsSelectionCallbackProvider.get());
    app.filemanager.ScreenInjector.setProgressBus(fileManagerScreen, progressDisplayServiceRequesterProvider.get());
  }

  @Override
  public void inject(CacheManagerProvider provider) {
    injectCacheManagerProvider(provider);
  }

  @Override
  public void inject(BaseCABController controller) {
    injectBaseCABController(controller);
  }

  @Override
  public void inject(app.files.ui2.FileActionController fileActionController) {
    // FileActionController belongs to the rewritten generation; its fields are set through
    // FileListComponentSetters from this graph's bindings; accountManager is read by nothing and stays unset.
    // The current folder and storage paths, the media player's model, the graph's FileStorage, the
    // cached remote folders, the favourites and their toggle (FileManagerModule2.createSettings:
    // FavoriteSelectionHandler), a file's transfer state, snack bar messages and the navigation state.
    app.files.ui2.FileListComponentSetters.setPresenter(fileActionController, settingsPathProvider());
    app.files.ui2.FileListComponentSetters.setUploadQueue(fileActionController, (Provider) provideMultiplePlayerModelProvider);
    app.files.ui2.FileListComponentSetters.setTaskRunner(fileActionController, settingsPathProvider());
    app.files.ui2.FileListComponentSetters.setSharedLinkService(fileActionController, fileStorage());
    app.files.ui2.FileListComponentSetters.setFileLinkService(fileActionController, directoryRepository());
    app.files.ui2.FileListComponentSetters.setFileRepository(fileActionController, favoritesRepository());
    app.files.ui2.FileListComponentSetters.setMediaStore(fileActionController, new app.favorites3.FavoriteSelectionHandler(favoritesRepository(), preferenceSettingsManagerProvider.get()));
    app.files.ui2.FileListComponentSetters.setFileBrowser(fileActionController, fileStatusProvider());
    app.files.ui2.FileListComponentSetters.setPermissions(fileActionController, snackbarMessagePage());
    app.files.ui2.FileListComponentSetters.setEventBus(fileActionController, new app.navigation.state.NavigationStateHolder());
    app.files.ui2.FileListComponentSetters.setSyncManager(fileActionController, new app.permission2.PermissionManager(context()));
    app.files.ui2.FileListComponentSetters.setPreferenceSettings(fileActionController, preferenceSettingsManagerProvider.get());
    app.files.ui2.FileListComponentSetters.setClipboard(fileActionController, new task.runner.LoggingSafeTaskRunner());
    app.files.ui2.FileListComponentSetters.setNetworkMonitor(fileActionController, provideDefaultApiClientWrapperProvider.get());
    app.files.ui2.FileListComponentSetters.setSettingsStore(fileActionController, new ContainsItemFilter(processingFilesObserverListProvider.get()));
    app.files.ui2.FileListComponentSetters.setThumbnailLoader(fileActionController, analyticsSelectionCallbackProvider.get());
    app.files.ui2.FileListComponentSetters.setDocumentProvider(fileActionController, new task.runner.LoggingSafeTaskRunner());
    app.files.ui2.FileListComponentSetters.setFolderNavigator(fileActionController, new app.crypto.FileProcessingManager());
    app.files.ui2.FileListComponentSetters.setAppState(fileActionController, progressDisplayServiceRequesterProvider.get());
    app.files.ui2.FileListComponentSetters.setClock(fileActionController, (availability.NetworkAvailability) networkAvailability());
    app.files.ui2.FileListComponentSetters.setDialogs(fileActionController, oAuthTokenStorageProvider.get());
    app.files.ui2.FileListComponentSetters.setRepository(fileActionController, remoteServiceLocator());
    app.files.ui2.FileListComponentSetters.setFileOpener(fileActionController, encryptionManagerProvider.get());
    app.files.ui2.FileListComponentSetters.setErrorHandlerService(fileActionController, new app.encrypt.filter.HiddenPathPredicate());
    app.files.ui2.FileListComponentSetters.setBackgroundTasks(fileActionController, new app.errors4.ApiErrorMessageResolver(context()));
    // The mapping by which a renamed or deleted file is matched against the player's playlist.
    app.files.ui2.FileListComponentSetters.setDownloadQueue(fileActionController, () -> new app.download.RemotePathMapper(new app.common.PathNormalizer()));
    // A file's download for another app (the download sheet's app entries): plain or decrypted by its path.
    app.files.ui2.FileListComponentSetters.setSearchIndex(fileActionController, fileDownloadSources());
    // The share link of a selected file (sharedFileRepository()) and the share links, whose
    // fetchChanges removes the links of the given files (shareRepository()).
    app.files.ui2.FileListComponentSetters.setAccountClient(fileActionController, sharedFileRepository());
    app.files.ui2.FileListComponentSetters.setDriveClient(fileActionController, shareRepository());
    // The synced folders' check, the thumbnails, the local copies, the camera upload switch and the
    // notification host.
    app.files.ui2.FileListComponentSetters.setAnalytics(fileActionController, new app.sync.filter.InMemoryRenmeBexFilter(syncedFoldersRegistry()));
    app.files.ui2.FileListComponentSetters.setNavigator(fileActionController, thumbnailCache());
    app.files.ui2.FileListComponentSetters.setPathResolver(fileActionController, new localfiles.LocalFileStore(fileStorage()));
    app.files.ui2.FileListComponentSetters.setDialogRouter(fileActionController, cameraUploadSwitch());
    app.files.ui2.FileListComponentSetters.setFileSelection(fileActionController, notificationHost());
    // Saves downloaded files to the picked folder (DownloadFilesController over DefaultUriResolver).
    app.files.ui2.FileListComponentSetters.setStorage(fileActionController, new app.download3.DownloadFilesController(new app.files.ui.DefaultUriResolver(context())));
    // The jobs of those saves: a folder's ZIP, the folders' downloads (see pickedFolderTransferFactory()).
    app.files.ui2.FileListComponentSetters.setLinkRegistry(fileActionController, pickedFolderTransferFactory());
    // The delete command (see deleteCommandFactory()).
    app.files.ui2.FileListComponentSetters.setFolderCache(fileActionController, deleteCommandFactory());
    // The copy/move clipboard: the import module's one-time repository, which the target folder
    // screen (RemoteTargetOperationsActivity) takes its launch parameters from; the copy and move
    // commands (see copyCommandFactory(), moveCommandFactory()).
    app.files.ui2.FileListComponentSetters.setLocalStore(fileActionController, (app.remote.api.PeekableWriter) provideRemoteTargetOperationsParamsRepositoryProvider.get());
    app.files.ui2.FileListComponentSetters.setFileFilter(fileActionController, copyCommandFactory());
    app.files.ui2.FileListComponentSetters.setFileCoordinator(fileActionController, moveCommandFactory());
  }

  /**
   * The copy command's factory (ItemLoaderImpl over ItemLoaderComponent: ClipboardCopyCommand): the
   * copy/move scheduler (CopyMoveWorker through WorkManager), the copy/move requests' store the worker
   * reads, the undo store, the delete command an undo runs, the job's observer and the transfers' service.
   */
  private app.clipboard.command.ItemLoader copyCommandFactory() {
    return (app.clipboard.command.ItemLoader) app.clipboard.command.ItemLoaderImpl.create(app.clipboard.command.ItemLoaderComponent.of(
        () -> new app.copymove.worker.CopyMoveScheduler(context()), () -> copyMoveRequestStore(), () -> copyMoveUndoStore(),
        () -> deleteCommandFactory(), () -> copyMoveObserverFactory(), progressDisplayServiceRequesterProvider)).get();
  }

  /**
   * The move command's factory (ItemsFetcherImpl over ItemsFetcherComponent: ClipboardMoveCommand): the
   * context, the copy/move scheduler, the files being processed, the requests' store, the transfers'
   * service, the job's observer and the undo store.
   */
  private app.clipboard.command.ItemsFetcher moveCommandFactory() {
    return (app.clipboard.command.ItemsFetcher) app.clipboard.command.ItemsFetcherImpl.provider(app.clipboard.command.ItemsFetcherComponent.of(
        () -> context(), () -> new app.copymove.worker.CopyMoveScheduler(context()), processingFilesObserverListProvider,
        () -> copyMoveRequestStore(), progressDisplayServiceRequesterProvider, () -> copyMoveObserverFactory(), () -> copyMoveUndoStore())).get();
  }

  /**
   * A copy/move job's observer (ViewStateFactoryImpl over ViewStateComponent: CommandResultObserver): the
   * requests', undo and failed files' stores, the move and copy messages (MoveMessageFormatter; the
   * third clipboard formatter, RenameMessageFormatter, for the copy), and the files being processed.
   */
  private app.clipboard.command.ViewStateFactory copyMoveObserverFactory() {
    files.FileItemFormatter names = fileItemFormatter();
    ui.strings.ContextStringSource strings = new ui.strings.ContextStringSource(context());
    return (app.clipboard.command.ViewStateFactory) app.clipboard.command.ViewStateFactoryImpl.provider(app.clipboard.command.ViewStateComponent.of(
        () -> copyMoveRequestStore(), () -> copyMoveUndoStore(), () -> copyMoveErrorStore(),
        () -> new app.dialogs.messages.MoveMessageFormatter(strings, names, new selection.SelectionChecker()),
        () -> new app.dialogs.messages.RenameMessageFormatter(strings, names, new selection.SelectionChecker()),
        processingFilesObserverListProvider)).get();
  }

  /**
   * The delete command's factory (ScreenPresenterFactory over ScreenBuilder: DeleteClipboardFilesCommand):
   * the files being processed, the delete scheduler (DeleteJobScheduler: DeleteWorker through WorkManager),
   * the delete requests' store the worker reads, the job's observer (DeleteWorkObserver with the
   * encrypted path test, HiddenDataPathFilter), the transfers' service and the command's messages
   * (DeleteMessageFormatter, the lists' names as FileItemFormatterImpl gives them).
   */
  private app.clipboard.delete.PresenterContract deleteCommandFactory() {
    files.FileItemFormatter names = fileItemFormatter();
    return (app.clipboard.delete.PresenterContract) app.clipboard.delete.ScreenPresenterFactory.create(app.clipboard.delete.ScreenBuilder.of(
        processingFilesObserverListProvider, () -> app.delete.ContextDeleteWorkerProvider.provideDeleteWorker(context()),
        () -> deleteRequestStore(),
        () -> app.clipboard.delete.ControllerFactoryProvider.create(app.clipboard.delete.ControllerBuilder.of(
            processingFilesObserverListProvider, () -> new app.encrypt.filter.HiddenDataPathFilter(), () -> deleteRequestStore())).get(),
        progressDisplayServiceRequesterProvider,
        () -> app.clipboard.delete.SectionFactoryProvider.create(app.clipboard.delete.SectionBuilder.of(
            () -> new app.dialogs.messages.DeleteMessageFormatter(new ui.strings.ContextStringSource(context()), names, new selection.SelectionChecker()),
            () -> names)).get())).get();
  }

  @Override
  public void inject(LogOut out) {
    injectLogOut(out);
  }

  @Override
  public void inject(WebViewActivity activity) {
    injectWebViewActivity(activity);
  }

  @Override
  public void inject(ExifInfoView view) {
    injectExifInfoView(view);
  }

  @Override
  public void inject(DownloadActivity activity) {
    injectDownloadActivity(activity);
  }

  @Override
  public void injectUploadProgress(app.download.DownloadTask downloadTask) {
    // DownloadTask belongs to the rewritten generation; its fields are set through TaskAccessor from
    // this graph's bindings. The field scheduler is read by nothing and stays unset.
    app.download.TaskAccessor.setCache(downloadTask, new app.crypto.FileProcessingManager());
    app.download.TaskAccessor.setSettings(downloadTask, libraryPathProvider());
    app.download.TaskAccessor.setPreferences(downloadTask, (availability.NetworkAvailability) networkAvailability());
  }

  @Override
  public void inject(BootUpReceiver receiver) {
    injectBootUpReceiver(receiver);
  }

  /**
   * Accessors that read a provider field return whatever that provider yields; callers should not
   * assume a new instance per call unless the provider guarantees it.
   */
  @Override
  public ChromecastModel chromecastModel() {
    return provideChromecastModelProvider.get();
  }

  /**
   * Both this accessor and encryptedRemoteFileManager() take their input from
   * encryptedRemoteFileManager2(), so the two results are built on the same source of that input.
   * They still go through different module methods and are not the same object in general.
   */
  @Override
  public EncryptionUtils encryptionUtils() {
    return EncryptionModule_ProvideEncryptionUtilsFactory.provideEncryptionUtils(encryptionModule, encryptedRemoteFileManager2());
  }

  /**
   * Returned as the IRemoteFileManager interface; the module method decides which implementation
   * is used. It is rebuilt through the module on every call rather than read from a provider
   * field.
   */
  @Override
  public IRemoteFileManager encryptedRemoteFileManager() {
    return EncryptionModule_ProvideEncryptedIRemoteFileManagerFactory.provideEncryptedIRemoteFileManager(encryptionModule, encryptedRemoteFileManager2());
  }

  /**
   * A new DefaultOrEncryptedGetFileGatewayFactory is created on each call. It combines the default
   * gateway factory, obtained fresh from the networking module, with the encrypted one taken from
   * its provider field, so the encrypted part may be shared across calls while the wrapper never
   * is.
   */
  @Override
  public DefaultOrEncryptedGetFileGatewayFactory defaultOrEncryptedGetFileGatewayFactory() {
    return DefaultOrEncryptedGetFileGatewayFactory_Factory.newInstance(NetworkingModule_ProvideDefaultGetFileGatewayFactoryFactory.provideDefaultGetFileGatewayFactory(networkingModule), encryptedGetFileGatewayFactoryProvider.get());
  }

  @Override
  public Repository<RemoteTargetOperationsParams> remoteTargetOperationsParamsRepository() {
    return provideRemoteTargetOperationsParamsRepositoryProvider.get();
  }

  /**
   * The exoplayer Cache comes from a provider field; if that provider hands out one instance, all
   * players using this accessor share the same cache.
   */
  @Override
  public Cache exoPlayerCache() {
    return provideCacheProvider.get();
  }

  /**
   * Built on each call from the gallero module and context(), with no provider field holding the
   * result, so two calls can yield distinct DocumentNameProvider objects.
   */
  @Override
  public DocumentNameProvider documentNameProvider() {
    return GalleroModule_ProvideDocumentNameProviderFactory.provideDocumentNameProvider(galleroModule, context());
  }

  @Override
  public GalleroCameraComponent galleroCameraComponent() {
    return provideGalleroCameraComponentProvider.get();
  }

  @Override
  public GalleroCropComponent galleroCropComponent() {
    return provideGalleroCropComponentProvider.get();
  }

  @Override
  public GalleroGalleryComponent galleroGalleryComponent() {
    return provideGalleroGalleryComponentProvider.get();
  }

  @Override
  public GalleroRepositoryFacade galleroRepositoryFacade() {
    return provideGalleroRepositoryFacadeProvider.get();
  }

  @Override
  public GalleroOcrComponent galleroOcrComponent() {
    return provideGalleroOcrComponentProvider.get();
  }

  @Override
  public GalleroImageSaveComponent galleroImageSaveComponent() {
    return provideGalleroImageSaveComponentProvider.get();
  }

  @Override
  public GalleroUploadTargetProvider galleroUploadTargetProvider() {
    return provideGalleroUploadTargetProvider.get();
  }

  /**
   * Each call creates a new pager adapter with the constructor, while the GalleroRepositoryFacade
   * it receives comes from the same provider that galleroRepositoryFacade() reads. Adapters and
   * the facade accessor therefore see whatever sharing that provider gives.
   */
  @Override
  public GalleroGalleryPagerAdapter picturesViewPagerAdapter() {
    return new GalleroGalleryPagerAdapter(provideGalleroRepositoryFacadeProvider.get());
  }

  /**
   * Read from its provider field, like the other gallero components above, rather than being
   * rebuilt through the gallero module.
   */
  @Override
  public GalleroController galleroController() {
    return provideGalleroControllerProvider.get();
  }

  @Override
  public SearchHistoryModel searchHistoryModel() {
    return provideSearchHistoryModelProvider.get();
  }

  /**
   * The rewritten generation's graph of the search screens (app.di2.SearchInjector), one per
   * activity's view-model store (app.activity2.ActivityComponentCache).
   */
  @Override
  public app.di2.SearchInjector.Factory getSearchFactory() {
    return SearchInjectorImpl::new;
  }

  /**
   * Holds the filter state of one search (search.filter.SearchViewModel, bound as the
   * FilterController by ViewModelModule) and makes the search view models around it. The view-model
   * factory maps SizeViewModel, CategoryFilterViewModel, the two SearchViewModels and
   * SearchFilterViewModel, ToolbarViewModel (a result's more menu) and TimeRangeViewModel (over
   * the time filter's tracker).
   */
  private final class SearchInjectorImpl implements app.di2.SearchInjector {
    private final search.filter.FilterController filterController = new search.filter.SearchViewModel();
    /** The search's events between the screen and its content (ViewModelModule.provideSearchContentModel), one per search. */
    private final app.search.SearchContentModel searchContentModel = new app.search.SearchContentModel();
    /** The typed and submitted patterns with the filters, as the search state (search.contract.SearchPresenter). */
    private final search.contract.SearchContract searchContract = search.contract.SearchPresenterFactory.newInstance(filterController);

    private app.di3.ActivityViewModelFactory activityViewModelFactory() {
      java.util.Map<Class<?>, Provider<androidx.lifecycle.ViewModel>> viewModelProviders = new java.util.HashMap<>();
      viewModelProviders.put(app.sizing.SizeViewModel.class, () -> app.sizing.PresenterProvider.newPresenter(filterController, choiceTracker()));
      viewModelProviders.put(app.timerange.TimeRangeViewModel.class, () -> app.timerange.PairProvider.newInstance(filterController, timeRangeTracker()));
      viewModelProviders.put(viewer.wiring.CategoryFilterViewModel.class, () -> new viewer.wiring.CategoryFilterViewModel(filterController, new app.di.presenter.SearchCategoryTracker(analyticsSelectionCallbackProvider.get(), context())));
      // The search screen's and its content's view models over the same events and search state.
      viewModelProviders.put(app.buffer.SearchViewModel.class, () -> app.buffer.StoreProvider.createStore(searchContract, searchContentModel));
      viewModelProviders.put(app.search.SearchViewModel.class, () -> app.search.SearchPresenterFactory.newInstance(searchContentModel, searchContract));
      viewModelProviders.put(app.filter8.SearchFilterViewModel.class, this::searchFilterViewModel);
      // A result's more menu (RemoteFileMenuFragment): its header and actions, its clicks to the search content, tracked.
      viewModelProviders.put(app.search2.ToolbarViewModel.class, () -> new app.search2.ToolbarViewModel(toolbarModel(), searchContentModel,
          new analytics.toolbar.ToolbarTracker(analyticsSelectionCallbackProvider.get(), new app.actions2.ActionHandlerFactory(analyticsSelectionCallbackProvider.get()), context())));
      return new app.di3.ActivityViewModelFactory(viewModelProviders);
    }

    /**
     * The more menu's model (ToolbarModelFactory: ToolbarItemsProvider): the context bar's menu for the one file
     * (ContextBarFactory), the app-folder and root-children path tests, whether the folder may be written
     * (RemoteItemLoader) and the file's icon and name (FileItemFormatterImpl).
     */
    private app.toolbar.ToolbarModel toolbarModel() {
      return new app.toolbar.ToolbarItemsProvider(
          new app.contextbar.ContextBarFactory(context(), favoritesRepository(), settingsPathProvider(),
              new ContainsItemFilter(processingFilesObserverListProvider.get()), new app.crypto.FileProcessingManager()),
          notStartsWithFilter(),
          remoteItemLoader(),
          fileItemFormatter(),
          new app.filter7.RootChildPredicate(settingsPathProvider()));
    }

    /** The filter chips' view model: its chip states from the route factories over the labels' formatter, its clicks tracked (FilterEventTracker). */
    private androidx.lifecycle.ViewModel searchFilterViewModel() {
      Provider<app.filter8.FilterLabelFormatter> labels = () -> new app.filter8.FilterLabelFormatter(context().getResources());
      return new app.filter8.SearchFilterViewModel(filterController, app.events4.ItemViewFactory.newInstance(analyticsSelectionCallbackProvider.get(), context()), searchContentModel,
          (app.route.ConnectionFactoryInterface) app.route.ConnectionFactoryProvider.bind(app.route.ConnectionFactory.of(labels)).get(),
          (app.route.TaskFactoryInterface) app.route.TaskFactoryProvider.bind(app.route.TaskFactory.of(labels)).get(),
          (app.route.RouteFactoryInterface) app.route.RouteFactoryProvider.bind(app.route.RouteFactory.of(labels)).get(),
          (app.route.HandleFactory) app.route.HandleFactoryProvider.bind(app.route.HandleBuilder.of(labels)).get());
    }

    /** The size filter's tracker (app.tracking.ChoiceTracker) over the analytics callback. */
    private app.tracking.ChoiceCallback choiceTracker() {
      return new app.tracking.ChoiceTracker(analyticsSelectionCallbackProvider.get(), context());
    }

    /** The time filter's tracker (app.tracking.TimeRangeTracker) over the analytics callback. */
    private app.action.ActionListener timeRangeTracker() {
      return new app.tracking.TimeRangeTracker(analyticsSelectionCallbackProvider.get(), context());
    }

    @Override
    public void inject(app.search2.RemoteFileMenuFragment remoteFileMenuFragment) {
      remoteFileMenuFragment.setViewModelFactory(activityViewModelFactory());
    }

    @Override
    public void inject(app.sizing.CustomSizeDialog customSizeDialog) {
      customSizeDialog.setViewModelFactory(activityViewModelFactory());
    }

    @Override
    public void inject(app.sizing.SizeRangeDialog sizeRangeDialog) {
      sizeRangeDialog.setViewModelFactory(activityViewModelFactory());
      sizeRangeDialog.setTracker(choiceTracker());
    }

    @Override
    public void inject(app.timerange.TimeRangeDialog timeRangeDialog) {
      timeRangeDialog.setViewModelFactory(activityViewModelFactory());
      timeRangeDialog.setTracker(timeRangeTracker());
    }

    @Override
    public void inject(com.belnonex.evmelix.views.search.SearchHistoryView searchHistoryView) {
      searchHistoryView.setModel(provideSearchHistoryModelProvider.get());
    }

    @Override
    public void inject(viewer.wiring.CategoryFilterDialog categoryFilterDialog) {
      categoryFilterDialog.setViewModelFactory(activityViewModelFactory());
    }

    /**
     * The search screen's fragment (it asks ActivityComponentCache's SearchInjector, so the line
     * belongs in SearchInjector). Its parts are the ones MainActivity gets.
     */
    public void inject(app.search.SearchContentFragment searchContentFragment) {
      searchContentFragment.setSearchHistoryModel(provideSearchHistoryModelProvider.get());
      searchContentFragment.setMessageBuilderWrapper(new app.messages.MessagePresenterImpl(snackbarRequestBuilderProvider()));
      searchContentFragment.setDateUtils(DoubleCheck.lazy((Provider<app.common.DateFormatHelper>) () -> new app.common.DateFormatHelper(context())));
      searchContentFragment.setPathProvider(settingsPathProvider());
      searchContentFragment.setPermissionsController(new app.permission2.PermissionManager(context()));
      searchContentFragment.setNetworkAvailability((availability.NetworkAvailability) networkAvailability());
      app.download5.UploadEditedFileModel uploadEditedFileModel = new app.download5.UploadEditedFileModel(context());
      DaggerApplicationComponent.this.inject(uploadEditedFileModel);
      searchContentFragment.setUploadEditedFileModel(uploadEditedFileModel);
      searchContentFragment.setViewModelFactory(activityViewModelFactory());
      searchContentFragment.setUserReview(DoubleCheck.lazy((Provider<app.review.UserReview>) () -> new app.review.InAppReviewRequester()));
      // The results' root navigation view, built as MainActivity's (NavigationViewModule.createDefaultView).
      searchContentFragment.setSearchScreenNavigationViewFactory(new navigation.view.AnimatedNavigationViewFactory(context(), app.actions.NoOpAction.INSTANCE, navigation.view.DefaultAnimationProvider.INSTANCE));
      searchContentFragment.setAutoUploadScheduler(autoUploadScheduler());
      // The scanner: its controller, its feature's availability (GalleroModule) and its initializer.
      searchContentFragment.setGalleroController(DoubleCheck.lazy((Provider<app.screen.ScreenController>) () -> galleroScreenController()));
      searchContentFragment.setGalleroFeatureAvailability(GalleroModule_ProvideGalleroFeatureAvailabilityFactory.provideGalleroFeatureAvailability(galleroModule)::available);
      searchContentFragment.setGalleroInitializer((app.sync3.SyncController) galleroInitializer());
      // The encryption key import from a scanned QR code and its messages.
      searchContentFragment.setEncryptionKeyImportStateHandler(new app.encryption.EncryptionMessagePresenter(new app.messages.MessagePresenterImpl(snackbarRequestBuilderProvider())));
      searchContentFragment.setEncryptionManager(encryptionManagerProvider.get());
      searchContentFragment.setCachedRemoteFileMgrProvider(() -> scannerRemoteStorage());
    }

    /**
     * The search filter chips (asks SearchInjector too), and their custom dates' picker
     * (DateRangePickerHelper over the time range's view model).
     */
    public void inject(app.filter8.SearchFilterFragment searchFilterFragment) {
      searchFilterFragment.setViewModelFactory(activityViewModelFactory());
      searchFilterFragment.setTimeCustomChoiceDialogWrapper(new app.timerange.DateRangePickerHelper(activityViewModelFactory()));
    }

    /**
     * The rewritten search screen (it asks ActivityComponentCache's SearchInjector, so the line
     * belongs in SearchInjector; AppComponentTargets' line is answered by a fresh one).
     */
    public void inject(com.belnonex.evmelix.search.SearchActivity searchActivity) {
      com.belnonex.evmelix.search.SearchActivityInjector.injectSnackbarFactory(searchActivity, snackbarRequestBuilderProvider());
      com.belnonex.evmelix.search.SearchActivityInjector.injectToolbarPresenter(searchActivity, new app.messages.MessagePresenterImpl(snackbarRequestBuilderProvider()));
      com.belnonex.evmelix.search.SearchActivityInjector.injectNavigator(searchActivity, (availability.NetworkAvailability) networkAvailability());
      com.belnonex.evmelix.search.SearchActivityInjector.injectPrefs(searchActivity, settingsPathProvider());
      com.belnonex.evmelix.search.SearchActivityInjector.injectPendingIntentSender(searchActivity, new app.widget.PendingIntentFactory(context()));
      com.belnonex.evmelix.search.SearchActivityInjector.injectPermissionRequester(searchActivity, new app.permission2.PermissionManager(context()));
      com.belnonex.evmelix.search.SearchActivityInjector.injectSearchEventBus(searchActivity, provideSearchHistoryModelProvider.get());
      com.belnonex.evmelix.search.SearchActivityInjector.injectViewModelFactory(searchActivity, activityViewModelFactory());
      com.belnonex.evmelix.search.SearchActivityInjector.injectViewPoolProvider(searchActivity, new app.activitycallbacks.PoolCache());
      com.belnonex.evmelix.search.SearchActivityInjector.injectResultMapper(searchActivity, fileProcessingManager());
      // The selection's toolbar actions (ControlsPresenter over the analytics callback and the favourites' RemoteFileService).
      com.belnonex.evmelix.search.SearchActivityInjector.injectSelectModeController(searchActivity, new app.player3.ControlsPresenter(analyticsSelectionCallbackProvider.get(), favoritesRepository(), new app.actions2.ActionHandlerFactory(analyticsSelectionCallbackProvider.get()), context()));
      // As MainActivity gets them: the synced folders' live changes, the memory watch and the page navigator.
      com.belnonex.evmelix.search.SearchActivityInjector.injectRxSchedulers(searchActivity, renmeBexObservableFactory());
      com.belnonex.evmelix.search.SearchActivityInjector.injectPresenterProvider(searchActivity, DoubleCheck.lazy((Provider<app.battery.MemoryStateMonitor>) () -> app.battery.BatteryMonitorProvider.create(memoryTrimmer(), new app.battery.MemoryStateInfo(context()))));
      com.belnonex.evmelix.search.SearchActivityInjector.injectDialogNavigator(searchActivity, new app.ui.navigation.FragmentNavigator(new app.ui.navigation.NetworkOpenPredicate((availability.NetworkAvailability) networkAvailability()), snackbarRequestBuilderProvider()));
      // The results kept in memory (app.buffer.MemoryStore; FileManagerFactory.provideItemStore does not compile).
      com.belnonex.evmelix.search.SearchActivityInjector.injectResultAdapter(searchActivity, new app.buffer.MemoryStore());
    }

    /**
     * The search results presenter (asks SearchInjector through ActivityComponentCache; the line
     * belongs in SearchInjector). A selection's menu: whether it holds team folders only
     * (SearchPresenterBuilder over the app-folder path test, RemoteItemLoader and the top-level
     * paths) and its actions (MediaMenuBuilder, as the more menu's ContextBarFactory gets its parts).
     */
    public void injectSearchResults(com.belnonex.evmelix.views.filemanager.screen.search.SearchPresenter2 searchPresenter) {
      com.belnonex.evmelix.views.filemanager.screen.search.SearchViewInjector.setLoadFailureHandler(searchPresenter, undoMessenger());
      // As the Files tab's folder screen gets them: the file events, the quick tour loading events,
      // the progress service, the upload messages; the results kept in memory, the root-children test.
      com.belnonex.evmelix.views.filemanager.screen.search.SearchViewInjector.setSearchTracker(searchPresenter, new tracking.SearchTracker(context(), analyticsSelectionCallbackProvider.get(), favoritesRepository()));
      com.belnonex.evmelix.views.filemanager.screen.search.SearchViewInjector.setSearchEventSource(searchPresenter, fileEventBus());
      com.belnonex.evmelix.views.filemanager.screen.search.SearchViewInjector.setLoadState(searchPresenter, quickTourEventBus());
      com.belnonex.evmelix.views.filemanager.screen.search.SearchViewInjector.setServiceProvider(searchPresenter, DoubleCheck.lazy(progressDisplayServiceRequesterProvider));
      com.belnonex.evmelix.views.filemanager.screen.search.SearchViewInjector.setProgressReporter(searchPresenter, new app.upload5.UploadMessageManager(snackbarRequestBuilderProvider()));
      com.belnonex.evmelix.views.filemanager.screen.search.SearchViewInjector.setSearchCache(searchPresenter, new app.buffer.MemoryStore());
      com.belnonex.evmelix.views.filemanager.screen.search.SearchViewInjector.setPresenterFactory(searchPresenter,
          com.belnonex.evmelix.views.filemanager.screen.search.SearchPresenterFactoryImpl.create(com.belnonex.evmelix.views.filemanager.screen.search.SearchPresenterBuilder.create(
              () -> notStartsWithFilter(), () -> remoteItemLoader(),
              app.util3.SingletonProvider.getInstance())).get());
      com.belnonex.evmelix.views.filemanager.screen.search.SearchViewInjector.setItemsInfoFactory(searchPresenter, new menu.MediaMenuBuilder(favoritesRepository(),
          settingsPathProvider(), new ContainsItemFilter(processingFilesObserverListProvider.get()), new app.crypto.FileProcessingManager()));
      com.belnonex.evmelix.views.filemanager.screen.search.SearchViewInjector.setSelectionFilter(searchPresenter, new app.filter7.RootChildPredicate(settingsPathProvider()));
    }
  }

  @Override
  public RemoteFileInfoRepository remoteFileInfoRepository() {
    return provideRemoteFileInfoRepositoryProvider.get();
  }

  /**
   * The repository is built on each call from the share link module, but the DAO it wraps comes
   * from a provider field, so repositories from separate calls may work on the same DAO.
   */
  @Override
  public ShareLinkEntityRepository shareLinkEntityRepository() {
    return ShareLinkModule_ProvideShareLinkEntityRepositoryFactory.provideShareLinkEntityRepository(shareLinkModule, provideShareLinkDatabaseEntityDaoProvider.get());
  }

  @Override
  public PidRepository pidRepository() {
    return providePidRepositoryProvider.get();
  }

  @Override
  public AuthorizationSettings authorizationSettings() {
    return provideAuthorizationSettingsProvider.get();
  }

  @Override
  public OAuthPreferenceManager oAuthPreferenceManager() {
    return provideOAuthPreferenceManagerProvider.get();
  }

  /**
   * The default ApiClientWrapper and its parameters come from separate provider fields; nothing
   * here ties a returned wrapper to a particular ApiClientWrapperParameters object.
   */
  @Override
  public ApiClientWrapper defaultApiClientWrapper() {
    return provideDefaultApiClientWrapperProvider.get();
  }

  @Override
  public ApiClientWrapperParameters apiClientWrapperParameters() {
    return provideApiClientWrapperParametersProvider.get();
  }

  /**
   * Built through the networking module with context() on every call; no provider field holds the
   * Availability result.
   */
  @Override
  public Availability networkAvailability() {
    return NetworkingModule_ProvideNetworkAvailabilityFactory.provideNetworkAvailability(networkingModule, context());
  }

  /**
   * Same module call that defaultOrEncryptedGetFileGatewayFactory() makes for its default part, so
   * both follow the networking module's rule for new or shared instances.
   */
  @Override
  public GetFileGatewayFactory defaultGetFileGatewayFactory() {
    return NetworkingModule_ProvideDefaultGetFileGatewayFactoryFactory.provideDefaultGetFileGatewayFactory(networkingModule);
  }

  @Override
  public CameraUploadValidator cameraUploadValidator() {
    return cameraUploadValidatorProvider.get();
  }

  @Override
  public MobileLocalImagesUploader mobileLocalImagesUploader() {
    return mobileLocalImagesUploaderProvider.get();
  }

  @Override
  public EvmelixPathProvider evmelixPathProvider() {
    // Built through the utils module with context() on every call rather than held in a provider
    // field.
    return UtilsModule_ProvideEvmeLixPathProviderFactory.provideEvmeLixPathProvider(utilsModule, context());
  }

  @Override
  public TryCatchExceptionHandler tryCatchExceptionHandler() {
    return provideTryCatchExceptionHandlerProvider.get();
  }

  @Override
  public EvmelixPathUtils evmelixPathUtils() {
    // The utils module receives the object from evmelixPathUtilsImpl() and returns it as
    // EvmelixPathUtils; a new call repeats both steps.
    return UtilsModule_ProvideEvmelixPathUtilsFactory.provideEvmelixPathUtils(utilsModule, evmelixPathUtilsImpl());
  }

  @Override
  public Logger logger() {
    return provideLoggerProvider.get();
  }

  @Override
  public EntityCacheCleaner<FileInfo> entityCacheCleaner() {
    // The cleaner is built on each call through the thumbnails module, but the
    // ThumbnailCacheManager it wraps comes from a provider field, so cleaners from separate calls
    // may act on the same cache manager.
    return ThumbnailsModule_ProvideEntityCacheCleanerFactory.provideEntityCacheCleaner(thumbnailsModule, provideThumbnailCacheManagerProvider.get());
  }

  /**
   * The Scheduler for the files database comes from a provider field; work that must run in order
   * on one scheduler relies on that provider returning the same Scheduler each time.
   */
  @Override
  public Scheduler filesDatabaseScheduler() {
    return provideFilesDatabaseSchedulerProvider.get();
  }

  @Override
  public IFileInfoDecorator fileInfoDecorator() {
    return provideFileInfoDecoratorProvider.get();
  }

  @Override
  public SecureEncryptor secureEncryptor() {
    // The SecureEncryptor is read from its provider field on every call, like the other accessors
    // that use provider fields.
    return provideSecureEncryptorProvider.get();
  }

  /*
   * Generated component that wires application dependencies into activities, fragments,
   * services, receivers and commands.
   */

  /**
   * Takes the concrete CachedRemoteFileMgr from its provider and passes it through the module so
   * callers see only the ICachedRemoteFileMgr interface. Rename commands are injected through this
   * method too, so changing it changes what they receive.
   */
  @Override
  public ICachedRemoteFileMgr cachedRemoteFileMgr() {
    return ApplicationModule_ProvideCachedRemoteFileMgrFactory.provideCachedRemoteFileMgr(applicationModule, cachedRemoteFileMgrProvider.get());
  }

  /**
   * The module turns the path-transformation provider into a String-to-String Transformation. The
   * result is not stored here, so every call runs the module method again.
   */
  @Override
  public Transformation<String, String> remoteToLocalFilePathTransformation() {
    return ApplicationModule_ProvideRemoteToLocalFilePathTransformationFactory.provideRemoteToLocalFilePathTransformation(applicationModule, remoteToLocalFilePathTransformationProvider());
  }

  /**
   * No provider sits in front of this binding. Each call goes to the module, so callers get
   * whatever instance the module method hands back on that call.
   */
  @Override
  public RemoteFileInfoCacheMerger remoteFileInfoCacheMerger() {
    return ApplicationModule_ProvideRemoteFileInfoCacheMergerFactory.provideRemoteFileInfoCacheMerger(applicationModule);
  }

  @Override
  public PreferenceSettingsManager preferenceSettingsManager() {
    return preferenceSettingsManagerProvider.get();
  }

  @Override
  public FileCacheManager fileCacheManager() {
    return provideFileCacheManagerProvider.get();
  }

  @Override
  public AutoUploadRepository autoUploadRepository() {
    return provideAutoUploadRepositoryProvider.get();
  }

  /**
   * Every inject method writes fields into an object created elsewhere and returns that same
   * instance. This lets callers inject and use the result in one expression.
   */
  private BackupAndRestoreService injectBackupAndRestoreService(BackupAndRestoreService instance) {
    // The backup SDK model is written before its initializer. Any code reading the fields sees
    // both only after this method returns, so the order matters only to the injectors themselves.
    BackupAndRestoreService_MembersInjector.injectBackupSdkModel(instance, backupSdkModel());
    BackupAndRestoreService_MembersInjector.injectBackupSdkModelInitializer(instance, provideBackupSdkModelInitializerProvider.get());
    BackupAndRestoreService_MembersInjector.injectAutoResumeLastActionModel(instance, provideAutoResumeLastActionModelProvider.get());
    BackupAndRestoreService_MembersInjector.injectDisplayNotificationActionFactory(instance, provideDisplayNotificationActionFactoryProvider.get());
    BackupAndRestoreService_MembersInjector.injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    return instance;
  }

  /**
   * BackupReceiver belongs to the rewritten generation (BackupReceiverInjector). Its handlers
   * (app.backup3 wifi-approve, cancel-notification and repeat actions) get the rewritten schedulers
   * (BackupScheduler2 with WorkerDefaults' 15-minute interval, RestoreBackupScheduler), the error
   * notifiers the backup and restore workers post with, the backup notifications, the snack bar and
   * bottom toast messages and the network, Wi-Fi and mobile checks.
   */
  private BackupReceiver injectBackupReceiver(BackupReceiver instance) {
    settings.NetworkSettings networkSettings = backupNetworkSettings();
    app.backup.scheduling.BackupScheduler backupScheduler = backupScheduler(networkSettings);
    app.restore.scheduling.RestoreScheduler restoreScheduler = new app.restore.scheduling.RestoreBackupScheduler(context());
    availability.NetworkAvailability network = (availability.NetworkAvailability) networkAvailability();
    availability.NetworkAvailability wifi = wifiAvailability()::available;
    availability.NetworkAvailability mobile = mobileInternetAvailability()::available;
    RequestBuilderProvider bottomToast = new ToastBuilderFactory(Gravity.BOTTOM);
    com.belnonex.evmelix.backup.BackupReceiverInjector.setNetworkHandler(instance, new app.backup3.CancelBackupNotificationHandler(backupScheduler,
        new app.backup.notification.BackupErrorNotifier(context(), backupNotificationFactory(), notificationHost(), new app.components.AppComponentImpl())));
    com.belnonex.evmelix.backup.BackupReceiverInjector.setStorageHandler(instance, new app.backup3.RegularBackupRepeatAction(context(),
        snackbarRequestBuilderProvider(), network, backupScheduler, wifi, mobile, bottomToast, backupNotificationFactory(), notificationHost()));
    com.belnonex.evmelix.backup.BackupReceiverInjector.setContactsHandler(instance, new app.backup3.RegularRestoreRepeatAction(context(),
        snackbarRequestBuilderProvider(), network, restoreScheduler, bottomToast, wifi, mobile, backupNotificationFactory(), notificationHost()));
    com.belnonex.evmelix.backup.BackupReceiverInjector.setSettingsHandler(instance, new app.backup3.BackupWifiApproveAction(context(),
        snackbarRequestBuilderProvider(), network, backupScheduler));
    com.belnonex.evmelix.backup.BackupReceiverInjector.setScheduleHandler(instance, new app.backup3.RestoreWifiApproveAction(context(),
        snackbarRequestBuilderProvider(), network, restoreScheduler));
    com.belnonex.evmelix.backup.BackupReceiverInjector.setProgressHandler(instance, new app.backup3.CancelRestoreNotificationHandler(restoreScheduler,
        new app.backup.notification.RestoreErrorNotifier(context(), backupNotificationFactory(), notificationHost(), new app.components.AppComponentImpl())));
    return instance;
  }

  /** The periodic backup's network: the backup settings' (NetworkSettingsProvider, over the user's choices). */
  private settings.NetworkSettings backupNetworkSettings() {
    return backupSettings();
  }

  /**
   * The backup's scheduler (BackupScheduler2 through TimeoutWorkerProvider): the periodic backup every
   * 15 minutes (WorkerDefaults' interval) on the given backup network's connection type
   * (backupNetworkSettings()), and the one-time backups. A new one each call.
   */
  private app.backup.scheduling.BackupScheduler backupScheduler(settings.NetworkSettings networkSettings) {
    return app.backup.scheduling.TimeoutWorkerProvider.createTimeout(context(),
        java.util.concurrent.TimeUnit.MINUTES.toMillis(15), java.util.concurrent.TimeUnit.MILLISECONDS, networkSettings);
  }

  /**
   * The screen model and the main backup screen model are two separate bindings, even though both
   * are backup screen models.
   */
  private BackupView injectBackupView(BackupView instance) {
    BackupView_MembersInjector.injectBackupScreenModel(instance, backupScreenModel());
    BackupView_MembersInjector.injectBackupAndRestoreSettingsModel(instance, mainBackupScreenModel());
    BackupView_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
    BackupView_MembersInjector.injectUploadMessageManager(instance, provideUploadMessageManagerProvider.get());
    BackupView_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
    BackupView_MembersInjector.injectEventTracker(instance, backupViewEventTracker());
    return instance;
  }

  /**
   * The calculator is requested from the module on every injection, so a fragment recreated after
   * a configuration change receives a fresh result from the module method.
   */
  private BackupFragment injectBackupFragment(BackupFragment instance) {
    BackupFragment_MembersInjector.injectModel(instance, mainBackupScreenModel());
    BackupFragment_MembersInjector.injectBackupExceptionMessageFactory(instance, backupExceptionMessageFactory());
    BackupFragment_MembersInjector.injectManualBackupSettingsProvider(instance, automaticBackupSettingsProvider.get());
    BackupFragment_MembersInjector.injectPermissionQuery(instance, providePermissionQueryProvider.get());
    BackupFragment_MembersInjector.injectBackupCalculator(instance, BackupModule_ProvideBackupCalculatorFactory.provideBackupCalculator(backupModule));
    BackupFragment_MembersInjector.injectBackupSettingsProvider(instance, provideBackupSettingsProvider.get());
    BackupFragment_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
    BackupFragment_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
    BackupFragment_MembersInjector.injectTryCatchExceptionHandler(instance, provideTryCatchExceptionHandlerProvider.get());
    BackupFragment_MembersInjector.injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    return instance;
  }

  /**
   * The details fragment and the other-family details fragment share the same model binding. Only
   * this one also gets a permission query and an exception handler.
   */
  private BackupDetailsFragment injectBackupDetailsFragment(BackupDetailsFragment instance) {
    BackupDetailsFragment_MembersInjector.injectModel(instance, backupDetailsModel());
    BackupDetailsFragment_MembersInjector.injectBackupExceptionMessageFactory(instance, backupExceptionMessageFactory());
    BackupDetailsFragment_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
    BackupDetailsFragment_MembersInjector.injectPermissionQuery(instance, providePermissionQueryProvider.get());
    BackupDetailsFragment_MembersInjector.injectTryCatchExceptionHandler(instance, provideTryCatchExceptionHandlerProvider.get());
    return instance;
  }

  private BackupDetailsOtherFamilyFragment injectBackupDetailsOtherFamilyFragment(
      BackupDetailsOtherFamilyFragment instance) {
    BackupDetailsOtherFamilyFragment_MembersInjector.injectModel(instance, backupDetailsModel());
    BackupDetailsOtherFamilyFragment_MembersInjector.injectBackupExceptionMessageFactory(instance, backupExceptionMessageFactory());
    BackupDetailsOtherFamilyFragment_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
    return instance;
  }

  private BackupSettingsFragment injectBackupSettingsFragment(BackupSettingsFragment instance) {
    BackupSettingsFragment_MembersInjector.injectModel(instance, backupSettingsModel());
    BackupSettingsFragment_MembersInjector.injectPermissionQuery(instance, providePermissionQueryProvider.get());
    BackupSettingsFragment_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
    BackupSettingsFragment_MembersInjector.injectBackupExceptionMessageFactory(instance, backupExceptionMessageFactory());
    BackupSettingsFragment_MembersInjector.injectTryCatchExceptionHandler(instance, provideTryCatchExceptionHandlerProvider.get());
    // The manual backup name comes from a named String binding, not from a provider field. It is
    // produced on each injection.
    BackupSettingsFragment_MembersInjector.injectManualBackupName(instance, namedString());
    return instance;
  }

  private AvailableBackupsFragment injectAvailableBackupsFragment(AvailableBackupsFragment instance) {
    AvailableBackupsFragment_MembersInjector.injectModel(instance, availableBackupsModel());
    AvailableBackupsFragment_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
    AvailableBackupsFragment_MembersInjector.injectBackupExceptionMessageFactory(instance, backupExceptionMessageFactory());
    AvailableBackupsFragment_MembersInjector.injectTryCatchExceptionHandler(instance, provideTryCatchExceptionHandlerProvider.get());
    return instance;
  }

  private NoBackupSettingsPlaceholderFragment injectNoBackupSettingsPlaceholderFragment(
      NoBackupSettingsPlaceholderFragment instance) {
    // The placeholder fragment gets the backup SDK model directly, as the service and notification
    // observer do. All three go through the same backupSdkModel() method.
    NoBackupSettingsPlaceholderFragment_MembersInjector.injectBackupSdkModel(instance, backupSdkModel());
    NoBackupSettingsPlaceholderFragment_MembersInjector.injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    NoBackupSettingsPlaceholderFragment_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
    NoBackupSettingsPlaceholderFragment_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
    return instance;
  }

  private UpgradeAccountPlaceholderFragment injectUpgradeAccountPlaceholderFragment(
      UpgradeAccountPlaceholderFragment instance) {
    UpgradeAccountPlaceholderFragment_MembersInjector.injectEventTracker(instance, provideEventTrackerProvider.get());
    return instance;
  }

  private BackupNotificationObserver injectBackupNotificationObserver(
      BackupNotificationObserver instance) {
    BackupNotificationObserver_MembersInjector.injectBackupSdkModel(instance, backupSdkModel());
    return instance;
  }

  /**
   * Screen configuration is asked from the module for each injected dialog and strategy, never
   * cached in this class.
   */
  private EvmeLixMediaRouteControllerDialog injectEvmeLixMediaRouteControllerDialog(
      EvmeLixMediaRouteControllerDialog instance) {
    EvmeLixMediaRouteControllerDialog_MembersInjector.injectChromecastModel(instance, provideChromecastModelProvider.get());
    EvmeLixMediaRouteControllerDialog_MembersInjector.injectScreenConfiguration(instance, ApplicationModule_ProvideIScreenConfigurationFactory.provideIScreenConfiguration(applicationModule));
    return instance;
  }

  private VideoPreviewSourceStrategy injectVideoPreviewSourceStrategy(
      VideoPreviewSourceStrategy instance) {
    VideoPreviewSourceStrategy_MembersInjector.injectScreenConfiguration(instance, ApplicationModule_ProvideIScreenConfigurationFactory.provideIScreenConfiguration(applicationModule));
    return instance;
  }

  private ChromeCastToolbarItemView injectChromeCastToolbarItemView(
      ChromeCastToolbarItemView instance) {
    ChromeCastToolbarItemView_MembersInjector.injectToolbarItemModel(instance, provideChromecastToolbarItemModelProvider.get());
    return instance;
  }

  private RemoteChooserActivity injectRemoteChooserActivity(RemoteChooserActivity instance) {
    // RemoteChooserActivity is the rewritten screen (on localization.LocalizedActivity): its fields
    // are set through RemoteChooserActivityInjector. The scheduler is the rewritten database module's
    // executor, which the file-info seeding work is observed on.
    RemoteChooserActivityInjector.injectScheduler(instance, databaseExecutorSchedulerProvider.get());
    // The targets offered (ClipboardChooserModel: my files, team folders when available) and the
    // root, users and user folders' entries (FileInfoSeeder, as MainActivity's).
    RemoteChooserActivityInjector.injectChooserAdapterFactory(instance, clipboardChooserModel());
    RemoteChooserActivityInjector.injectPresenterFactory(instance, new app.offlinesync.FileInfoSeeder(settingsPathProvider(), preferenceSettingsManagerProvider.get(), remoteResourceService()));
    return instance;
  }

  private SingleFileSelectedTitleFactory injectSingleFileSelectedTitleFactory(
      SingleFileSelectedTitleFactory instance) {
    SingleFileSelectedTitleFactory_MembersInjector.injectFileInfoDecorator(instance, provideFileInfoDecoratorProvider.get());
    SingleFileSelectedTitleFactory_MembersInjector.injectEncryptionManager(instance, encryptionManagerProvider.get());
    return instance;
  }

  private FileOperationCommand injectFileOperationCommand(FileOperationCommand instance) {
    FileOperationCommand_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
    return instance;
  }

  private CachedRenameCommand injectCachedRenameCommand(CachedRenameCommand instance) {
    // The rename command is handed to the file-operation injector first. Java only allows this
    // because it is a FileOperationCommand, so it gets the loading model the same way a plain file
    // operation does. Removing this line would leave that inherited field unset.
    FileOperationCommand_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
    // Both the cached manager, wrapped as in cachedRemoteFileMgr(), and the default remote manager
    // are supplied, along with the cache manager and favorites controller.
    CachedRenameCommand_MembersInjector.injectCachedFileManager(instance, cachedRemoteFileMgr());
    CachedRenameCommand_MembersInjector.injectRemoteFileManager(instance, defaultIRemoteFileManager());
    CachedRenameCommand_MembersInjector.injectCacheManager(instance, provideCacheManagerProvider.get());
    CachedRenameCommand_MembersInjector.injectFavoritesController(instance, favoritesControllerProvider.get());
    return instance;
  }

  private CameraUploadMultipleMoveCommand injectCameraUploadMultipleMoveCommand(
      CameraUploadMultipleMoveCommand instance) {
    // The API client wrapper comes from the binding with the default timeout. Other wrappers are
    // not interchangeable here without changing the binding used.
    CameraUploadMultipleMoveCommand_MembersInjector.injectApiClientWrapper(instance, provideDefaultWithTimeoutApiClientWrapperProvider.get());
    CameraUploadMultipleMoveCommand_MembersInjector.injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicate());
    CameraUploadMultipleMoveCommand_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
    return instance;
  }

  /*
   * Dagger component holding one Provider per binding; each inject* method fills an already
   * constructed instance's fields, and returns that same instance so callers can chain or assign it.
   */

  private CopyCommand injectCopyCommand(CopyCommand instance) {
    // The base FileOperationCommand field is set before the CopyCommand fields, matching the
    // superclass-first order used in every command injector here.
    FileOperationCommand_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
    // The message factory comes from a component method rather than a stored Provider, so a fresh
    // call is made per injection; copy, delete and move each use their own factory method.
    CopyCommand_MembersInjector.injectClipboardOperationMessageFactory(instance, copyOperationClipboardOperationMessageFactory());
    // Copy and delete use the timeout-configured API client wrapper, while rename below uses the
    // default one; swapping them changes which network timeout applies to that operation.
    CopyCommand_MembersInjector.injectApiClientWrapper(instance, provideDefaultWithTimeoutApiClientWrapperProvider.get());
    CopyCommand_MembersInjector.injectEncryptedCopyMoveGatewayFactory(instance, encryptedCopyMoveGatewayFactoryProvider.get());
    CopyCommand_MembersInjector.injectPathProvider(instance, evmelixPathProvider());
    return instance;
  }

  private DeleteCommand injectDeleteCommand(DeleteCommand instance) {
    FileOperationCommand_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
    DeleteCommand_MembersInjector.injectClipboardOperationMessageFactory(instance, deleteOperationClipboardOperationMessageFactory());
    DeleteCommand_MembersInjector.injectEncryptionManager(instance, encryptionManagerProvider.get());
    DeleteCommand_MembersInjector.injectApiClientWrapper(instance, provideDefaultWithTimeoutApiClientWrapperProvider.get());
    DeleteCommand_MembersInjector.injectFileCacheManager(instance, provideFileCacheManagerProvider.get());
    // Delete receives the IFavoritesController binding, while move below receives the concrete
    // FavoritesController from a separate Provider; the two may be different instances unless both
    // bindings resolve to the same scoped object.
    DeleteCommand_MembersInjector.injectFavoritesController(instance, provideFavoritesControllerProvider.get());
    DeleteCommand_MembersInjector.injectFileInfoDecorator(instance, provideFileInfoDecoratorProvider.get());
    DeleteCommand_MembersInjector.injectEncryptedDeleteGatewayFactory(instance, encryptedDeleteGatewayFactoryProvider.get());
    DeleteCommand_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  private MoveCommand injectMoveCommand(MoveCommand instance) {
    FileOperationCommand_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
    MoveCommand_MembersInjector.injectClipboardOperationMessageFactory(instance, moveOperationClipboardOperationMessageFactory());
    MoveCommand_MembersInjector.injectCacheManager(instance, provideCacheManagerProvider.get());
    MoveCommand_MembersInjector.injectRemoteFileInfoRepository(instance, provideRemoteFileInfoRepositoryProvider.get());
    MoveCommand_MembersInjector.injectEncryptedCopyMoveGatewayFactory(instance, encryptedCopyMoveGatewayFactoryProvider.get());
    // Share links manager is built by a component method on each injection, not taken from a
    // stored Provider.
    MoveCommand_MembersInjector.injectShareLinksManager(instance, iShareLinksManager());
    MoveCommand_MembersInjector.injectFileInfoDecorator(instance, provideFileInfoDecoratorProvider.get());
    // Concrete FavoritesController here, not the IFavoritesController interface binding used by
    // delete and the favorites view model.
    MoveCommand_MembersInjector.injectFavoritesController(instance, favoritesControllerProvider.get());
    MoveCommand_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    return instance;
  }

  private MultipleBatchDeleteCommand injectMultipleBatchDeleteCommand(
      MultipleBatchDeleteCommand instance) {
    // These fields get DoubleCheck.lazy wrappers rather than values, so nothing behind them is
    // built until the command first calls get(); each Lazy then caches its first result for that
    // command, and a later change to the Provider field does not reach it.
    MultipleBatchDeleteCommand_MembersInjector.injectClipboardOperationMessageFactory(instance, DoubleCheck.lazy(provideDeleteClipboardOperationMessageFactoryProvider));
    MultipleBatchDeleteCommand_MembersInjector.injectEventBus(instance, DoubleCheck.lazy(provideEventBusProvider));
    MultipleBatchDeleteCommand_MembersInjector.injectFileCacheManager(instance, DoubleCheck.lazy(provideFileCacheManagerProvider));
    MultipleBatchDeleteCommand_MembersInjector.injectEncryptionManager(instance, DoubleCheck.lazy(encryptionManagerProvider));
    MultipleBatchDeleteCommand_MembersInjector.injectEncryptedRemoteFilePathPredicate(instance, DoubleCheck.lazy(encryptedRemoteFilePathPredicateProvider));
    MultipleBatchDeleteCommand_MembersInjector.injectFavoritesController(instance, DoubleCheck.lazy(provideFavoritesControllerProvider));
    MultipleBatchDeleteCommand_MembersInjector.injectEncryptedFileInfoToKeysAndOverflowFileInfosTransformer(instance, DoubleCheck.lazy(encryptedFileInfoToKeysAndOverflowFileInfosTransformerProvider));
    // The files loading model comes from the same Provider the single-file commands call get() on
    // directly, so batch delete and those commands only see one shared model if that Provider is
    // scoped.
    MultipleBatchDeleteCommand_MembersInjector.injectFilesLoadingModel(instance, DoubleCheck.lazy(provideFilesLoadingModelProvider));
    // Unlike the lazy fields above, this repository is resolved now, so the command receives a
    // concrete instance at injection time; the other multiple delete and move commands are handed
    // the repository from the same Provider.
    MultipleBatchDeleteCommand_MembersInjector.injectCurrentlyProcessingClipboardFilesRepository(instance, provideCurrentlyProcessingClipboardFilesRepositoryProvider.get());
    return instance;
  }

  private MultipleCopyCommand injectMultipleCopyCommand(MultipleCopyCommand instance) {
    // Multiple copy only gets its message factory; it holds no repository of currently processing
    // files, unlike multiple delete and move.
    MultipleCopyCommand_MembersInjector.injectClipboardOperationMessageFactory(instance, copyOperationClipboardOperationMessageFactory());
    return instance;
  }

  private MultipleDeleteCommand injectMultipleDeleteCommand(MultipleDeleteCommand instance) {
    MultipleDeleteCommand_MembersInjector.injectClipboardOperationMessageFactory(instance, deleteOperationClipboardOperationMessageFactory());
    // Multiple delete and multiple move both take the currently processing clipboard files
    // repository, so whether they see the same set of in-flight files depends on that Provider's
    // scope.
    MultipleDeleteCommand_MembersInjector.injectCurrentlyProcessingClipboardFilesRepository(instance, provideCurrentlyProcessingClipboardFilesRepositoryProvider.get());
    return instance;
  }

  private MultipleMoveCommand injectMultipleMoveCommand(MultipleMoveCommand instance) {
    MultipleMoveCommand_MembersInjector.injectClipboardOperationMessageFactory(instance, moveOperationClipboardOperationMessageFactory());
    MultipleMoveCommand_MembersInjector.injectCurrentlyProcessingClipboardFilesRepository(instance, provideCurrentlyProcessingClipboardFilesRepositoryProvider.get());
    return instance;
  }

  private RenameCommand injectRenameCommand(RenameCommand instance) {
    FileOperationCommand_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
    // Rename takes the default API client wrapper, not the timeout variant used by copy and
    // delete.
    RenameCommand_MembersInjector.injectApiClientWrapper(instance, provideDefaultApiClientWrapperProvider.get());
    RenameCommand_MembersInjector.injectEncryptedRenameGatewayFactory(instance, encryptedRenameGatewayFactoryProvider.get());
    RenameCommand_MembersInjector.injectCachedRemoteFileMgr(instance, cachedRemoteFileMgr());
    RenameCommand_MembersInjector.injectRemoteFileInfoRepository(instance, provideRemoteFileInfoRepositoryProvider.get());
    // The database scheduler is passed as a single Scheduler instance; rename's repository work
    // runs on whatever that Provider yields.
    RenameCommand_MembersInjector.injectDatabaseScheduler(instance, provideFilesDatabaseSchedulerProvider.get());
    return instance;
  }

  private EncryptionKeyActivity injectEncryptionKeyActivity(EncryptionKeyActivity instance) {
    // Its base (localization.BaseSpyableActivity) has no injected fields; only the subclass's are set.
    EncryptionKeyActivity_MembersInjector.injectPresenter(instance, presenter());
    // The snack bar and toast factories are both MessageBuilderFactory, told apart only by which
    // Provider supplies them; passing one for the other still compiles.
    EncryptionKeyActivity_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
    EncryptionKeyActivity_MembersInjector.injectToastMessageBuilderFactory(instance, provideToastMessageBuilderFactoryProvider.get());
    // The import and imported subcomponents are taken from Providers, so the activity holds a
    // component object it can use to inject its child views.
    EncryptionKeyActivity_MembersInjector.injectEncryptionKeyImportComponent(instance, encryptionKeyImportComponentProvider.get());
    EncryptionKeyActivity_MembersInjector.injectEncryptionKeyImportedComponent(instance, encryptionKeyImportedComponentProvider.get());
    return instance;
  }

  private EncryptionKeyImportView injectEncryptionKeyImportView(
      EncryptionKeyImportView instance) {
    EncryptionKeyImportView_MembersInjector.injectUserRoleTextMapper(instance, userRoleTextMapper());
    // model3() and model4() are distinct component methods supplying the import view's and
    // imported view's models respectively.
    EncryptionKeyImportView_MembersInjector.injectModel(instance, model3());
    EncryptionKeyImportView_MembersInjector.injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    EncryptionKeyImportView_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    return instance;
  }

  private EncryptionKeyImportedView injectEncryptionKeyImportedView(
      EncryptionKeyImportedView instance) {
    EncryptionKeyImportedView_MembersInjector.injectTryCatchExceptionHandler(instance, provideTryCatchExceptionHandlerProvider.get());
    EncryptionKeyImportedView_MembersInjector.injectModel(instance, model4());
    // The same remote target operations params repository binding is handed to this view and to
    // EvmelixReceiverActivity, so state put there by one is visible to the other only if that
    // Provider is scoped.
    EncryptionKeyImportedView_MembersInjector.injectRemoteTargetOperationsParamsRepository(instance, provideRemoteTargetOperationsParamsRepositoryProvider.get());
    return instance;
  }

  @Override
  public EncryptionInfoView injectEncryptionInfoView(EncryptionInfoView instance) {
    // EncryptionInfoView is the rewritten view: EncryptionInfoInjector sets its fields (the encryption
    // keys, the analytics selection callback, the intent resolver as the share sheet's).
    com.belnonex.evmelix.encryption.presentation.EncryptionInfoInjector.injectStateProvider(instance, encryptionManagerProvider.get());
    com.belnonex.evmelix.encryption.presentation.EncryptionInfoInjector.injectTracker(instance, analyticsSelectionCallbackProvider.get());
    com.belnonex.evmelix.encryption.presentation.EncryptionInfoInjector.injectIntentResolver(instance, new com.belnonex.evmelix.core.manager.FileProcessingManager());
    return instance;
  }

  private QRScannerActivity injectQRScannerActivity(QRScannerActivity instance) {
    // QRScannerActivity is the rewritten screen (on localization.LocalizedActivity): its fields are
    // set through QRScannerInjector with the values the rewritten generation's modules make
    // (ModuleBindings.provideKeyHolder, ServiceModule.createStorage, LibraryProvisionFactory's task
    // runner, ViewModule.createLoadingState); the logger forwards to the app's Log2 logger.
    QRScannerInjector.injectKeyProvider(instance, new KeyProviderHolder().getProvider());
    QRScannerInjector.injectKeyRepository(instance, new FontApplier(context()));
    QRScannerInjector.injectKeyManager(instance, new task.runner.LoggingSafeTaskRunner());
    // This activity uses the toast factory for messages, not the snack bar factory.
    QRScannerInjector.injectDialogHelper(instance, new ToastBuilderFactory());
    QRScannerInjector.injectErrorReporter(instance, new LogAdapter());
    QRScannerInjector.injectAnalytics(instance, analyticsSelectionCallbackProvider.get());
    return instance;
  }

  private PagedFavoriteFilesView injectPagedFavoriteFilesView(
      PagedFavoriteFilesView instance) {
    PagedFavoriteFilesView_MembersInjector.injectUploadMessageManager(instance, provideUploadMessageManagerProvider.get());
    PagedFavoriteFilesView_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
    PagedFavoriteFilesView_MembersInjector.injectEventTracker(instance, provideEventTrackerProvider.get());
    // The refresh listener is created by a component method per injection, so each view gets its
    // own listener.
    PagedFavoriteFilesView_MembersInjector.injectRefreshListener(instance, swipeToRefreshListener());
    return instance;
  }

  private PagedFavoriteFilesViewModel injectPagedFavoriteFilesViewModel(
      PagedFavoriteFilesViewModel instance) {
    // The favorites file info repository is built per injection by a component method rather than
    // taken from a stored Provider.
    PagedFavoriteFilesViewModel_MembersInjector.injectFavoriteFileInfoRepository(instance, favoritesFileInfoRepository());
    PagedFavoriteFilesViewModel_MembersInjector.injectFavoritesController(instance, provideFavoritesControllerProvider.get());
    // The quick tour cleaner is likewise created by a component method per view model instance.
    PagedFavoriteFilesViewModel_MembersInjector.injectQtCleaner(instance, quickTourCleaner());
    return instance;
  }

  @Override
  public EvmelixReceiverActivity injectEvmelixReceiverActivity(EvmelixReceiverActivity instance) {
    // EvmelixReceiverActivity is the rewritten share receiver (on localization.LocalizedActivity,
    // which has no injected members): its fields are set through EvmelixReceiverInjector, from this
    // graph's bindings and the values the rewritten generation's modules make, built as those
    // modules build them where the module does not compile yet (ViewModule's message page and
    // error texts, NetworkModule2's connection flags, AppModule2's URI resolver, the share intent
    // readers, the launch parameters kept in the import module's one-time repository), the upload
    // handler (AppModule2.createWorker over a ContentSupplier), the remote screen factory
    // (RemoteScreenCreator) and the encryption key initializer as MainActivity has it.
    com.belnonex.evmelix.activity.EvmelixReceiverInjector.setActionComponent(instance, toastMessagePage());
    com.belnonex.evmelix.activity.EvmelixReceiverInjector.setAppInitializer(instance, migrationRunner());
    com.belnonex.evmelix.activity.EvmelixReceiverInjector.setErrorMapper(instance, new errorhandling.ErrorMessageMapper(context(), new app.errors4.ApiErrorMessageResolver(context())));
    factory2.FileImportSource fileImportSource = new factory2.FileImportSource(new factory2.StreamTransformation(), new factory2.TextShareTransformation(settingsPathProvider()));
    com.belnonex.evmelix.activity.EvmelixReceiverInjector.setFileImportSource(instance, fileImportSource);
    com.belnonex.evmelix.activity.EvmelixReceiverInjector.setLoginStateProvider(instance, new app.common.FeatureFlagsImpl(context()));
    com.belnonex.evmelix.activity.EvmelixReceiverInjector.setLoginStatus(instance, combinedAccessRestriction());
    com.belnonex.evmelix.activity.EvmelixReceiverInjector.setShareIntentChecker(instance, new app.share.ShareIntentChecker());
    com.belnonex.evmelix.activity.EvmelixReceiverInjector.setShareIntentResolver(instance, new share.upload.UploadIntentMapper(fileImportSource, new app.files.ui.DefaultUriResolver(context())));
    com.belnonex.evmelix.activity.EvmelixReceiverInjector.setUploadQueue(instance, (app.remote.api.LogSink) provideRemoteTargetOperationsParamsRepositoryProvider.get());
    com.belnonex.evmelix.activity.EvmelixReceiverInjector.setSyncManager(instance, new app.migration.EncryptionKeyInitializer(new feature.NetworkGatedFeature(new app.network.NetworkStatusChecker(context()), new app.features.ApiBackendFactory(provideDefaultApiClientWrapperProvider.get())), encryptionManagerProvider.get(), preferenceSettingsManagerProvider.get()));
    app.injection.UploadHandler uploadHandler = folderUploadHandler();
    com.belnonex.evmelix.activity.EvmelixReceiverInjector.setAccountStore(instance, uploadHandler);
    // The upload into the chosen folder: the folder target's path (a file target's remote path under
    // the home folder, PrefixPathMapper otherwise; a team folder's by BasePathResolver).
    com.belnonex.evmelix.activity.EvmelixReceiverInjector.setFileBrowserPresenter(instance, com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFactoryBinding.bindScreenFactory(
        com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenCreator.create(() -> uploadHandler, this::uploadTargetPaths)).get());
    return instance;
  }

  /**
   * Toast messages whose errors go to the default error handler, as the rewritten view module's
   * createDefaultPage builds them (app.di4.ViewModule does not compile yet).
   */
  private app.messages.BuilderProvider toastMessagePage() {
    return new app.messages.BuilderProvider() {
      @Override
      public app.builder.RequestBuilderProvider getBuilder() {
        return new ToastBuilderFactory();
      }

      @Override
      public app.messages.Navigator<Throwable> getNavigator() {
        return app.message.throttle.MessageErrorHandler.DefaultErrorHandler.INSTANCE;
      }
    };
  }

  /*
   * Wires the application's dependencies into activities, views and view factories.
   */

  /**
   * Fills the activity's injectable fields in place and returns the same instance, so callers can
   * chain the call. The provider fields it reads must be set before it is called, or get() throws
   * a NullPointerException.
   */
  private RemoteTargetOperationsActivity injectRemoteTargetOperationsActivity(
      RemoteTargetOperationsActivity instance) {
    // RemoteTargetOperationsActivity is the rewritten folder picker (on
    // localization.LocalizedActivity, which has no injected members): its fields are set through
    // RemoteTargetOperationsInjector from this graph's bindings and the values the rewritten
    // generation's modules make (toast messages, the analytics dispatcher, the path provider, the
    // permission manager AppModule.createImageLoader builds, the launch parameters kept in the
    // import module's one-time repository, its own pool cache).
    com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsInjector.setDisposables(instance, analyticsSelectionCallbackProvider.get());
    com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsInjector.setAccountStore(instance, settingsPathProvider());
    com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsInjector.setDialogs(instance, new ToastBuilderFactory());
    com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsInjector.setPermissionRequester(instance, new app.permission2.PermissionManager(context()));
    com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsInjector.setStateStorage(instance, (app.remote.api.LogSink) provideRemoteTargetOperationsParamsRepositoryProvider.get());
    com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsInjector.setViewHolderProvider(instance, new app.activitycallbacks.PoolCache());
    // The remote storage (DirectoryRepository), the encryption keys, the key import messages (snack
    // bars, as MainActivity's), the synced folders' changes, the screens' animated navigation (as
    // MainActivity's) and the remote files' picker (RemotePickerProvider: picked paths made full with
    // the root, item paths made relative to it, as the Files tab maps them).
    com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsInjector.setRemotePath(instance, directoryRepository());
    com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsInjector.setNavigator(instance, encryptionManagerProvider.get());
    com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsInjector.setLifecycleRegistrar(instance, new app.encryption.EncryptionMessagePresenter(new app.messages.MessagePresenterImpl(snackbarRequestBuilderProvider())));
    com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsInjector.setEventSource(instance, renmeBexObservableFactory());
    com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsInjector.setRemoteFilesProvider(instance, DoubleCheck.lazy((Provider<navigation.SearchScreenNavigationViewFactory>) () -> new navigation.view.AnimatedNavigationViewFactory(context(), app.actions.NoOpAction.INSTANCE, navigation.view.DefaultAnimationProvider.INSTANCE)));
    com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsInjector.setRemoteFilesFactory(instance, (app.picker.factory.RemotePickerProvider.Factory) app.picker.factory.RemotePickerFactoryProvider.provide(app.picker.factory.RemotePickerProviderFactory.create(
        analyticsSelectionCallbackProvider, () -> new path.mapping.PrefixPathMapper(settingsPathProvider()), () -> new path.mapping.StripPrefixPathMapper(settingsPathProvider()))).get());
    // The team folders' screens' navigation (as the remote files') and picker (FilePickerProvider2:
    // picked paths joined to the team folders' base, item paths made relative to it).
    com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsInjector.setTaltaFenProvider(instance, DoubleCheck.lazy((Provider<navigation.SearchScreenNavigationViewFactory>) () -> new navigation.view.AnimatedNavigationViewFactory(context(), app.actions.NoOpAction.INSTANCE, navigation.view.DefaultAnimationProvider.INSTANCE)));
    com.belnonex.evmelix.activity.filebrowser.RemoteTargetOperationsInjector.setTaltaFenFactory(instance, (app.picker.factory.FilePickerProvider2.Factory) app.picker.factory.FilePickerFactoryProvider.provide(app.picker.factory.FilePickerProviderFactory.create(
        analyticsSelectionCallbackProvider, () -> settingsPathProvider())).get());
    return instance;
  }

  private ExternalApplicationUriParser injectExternalApplicationUriParser(
      ExternalApplicationUriParser instance) {
    ExternalApplicationUriParser_MembersInjector.injectWifiAvailability(instance, wifiAvailability());
    // The upload provider factory comes straight from a static module method each time this
    // injector runs, with no Provider field in between, so each injected parser gets whatever that
    // call returns.
    ExternalApplicationUriParser_MembersInjector.injectUploadProviderFactory(instance, UploadModule_ProvideUploadProviderFactoryFactory.provideUploadProviderFactory(uploadModule));
    return instance;
  }

  private LocalFilesGatewayFactory injectLocalFilesGatewayFactory(
      LocalFilesGatewayFactory instance) {
    // Like the upload factory above, the local file manager is taken from the module on every
    // injection, not from a stored provider.
    LocalFilesGatewayFactory_MembersInjector.injectLocalFileManager(instance, LocalFilesModule_ProvideILocalFileManagerFactory.provideILocalFileManager(localFilesModule));
    return instance;
  }

  private MigrationReceiver injectMigrationReceiver(MigrationReceiver instance) {
    // The migration model comes from a provider field that is read at injection time, so it must
    // be assigned before any MigrationReceiver is injected.
    // MigrationReceiver is the rewritten receiver: MigrationReceiverInjector sets its fields (its
    // retry starts the migration controller that ran the failed migration).
    MigrationReceiverInjector.injectMigrationManager(instance, migrationControllerProvider.get());
    MigrationReceiverInjector.injectConnectivityChecker(instance, (availability.NetworkAvailability) networkAvailability());
    return instance;
  }

  private NavigationPanelBackupView injectNavigationPanelBackupView(
      NavigationPanelBackupView instance) {
    NavigationPanelBackupView_MembersInjector.injectBackupSdkModel(instance, backupSdkModel());
    return instance;
  }

  /**
   * NavigationPanelView belongs to the rewritten generation (NavigationPanelViewInjector). Its
   * items come from the panel's NavigationPanelItemsFactory binding; its quota refresh goes to
   * the one StorageQuotaControllerImpl below.
   */
  private NavigationPanelView injectNavigationPanelView(NavigationPanelView instance) {
    NavigationPanelViewInjector.injectSettings(instance, provideDefaultApiClientWrapperProvider.get());
    NavigationPanelViewInjector.injectFeatureFlags(instance, (availability.NetworkAvailability) networkAvailability());
    NavigationPanelViewInjector.injectServiceProvider(instance, progressDisplayServiceRequesterProvider.get());
    NavigationPanelViewInjector.injectNavigationItems(instance, provideNavigationPanelItemsFactoryProvider.get());
    NavigationPanelViewInjector.injectExpandController(instance, storageQuotaController());
    return instance;
  }

  private app.quota.StorageQuotaController storageQuotaControllerInstance;

  /** The quota loader and its listeners (app.quota); one instance, so every listener hears each refresh. */
  private synchronized app.quota.StorageQuotaController storageQuotaController() {
    if (storageQuotaControllerInstance == null) {
      storageQuotaControllerInstance = new app.quota.StorageQuotaControllerImpl(context(), new settings.keys.PathKeyNames(settingsPathProvider()));
    }
    return storageQuotaControllerInstance;
  }

  private QuotaView injectQuotaView(QuotaView instance) {
    QuotaView_MembersInjector.injectApiClientWrapper(instance, provideDefaultApiClientWrapperProvider.get());
    QuotaView_MembersInjector.injectUserSpaceInfoLoader(instance, provideIUserSpaceInfoLoaderProvider.get());
    QuotaView_MembersInjector.injectNetworkStateChangeObserver(instance, networkStateChangeObserver());
    QuotaView_MembersInjector.injectDisplayNotificationActionFactory(instance, provideDisplayNotificationActionFactoryProvider.get());
    // The application name provider is fetched from UtilsModule on every QuotaView injection.
    QuotaView_MembersInjector.injectApplicationNameProvider(instance, UtilsModule_ProviderApplicationNameProviderFactory.providerApplicationNameProvider(utilsModule));
    return instance;
  }

  private UploadNavigationPanelItemView injectUploadNavigationPanelItemView(
      UploadNavigationPanelItemView instance) {
    UploadNavigationPanelItemView_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
    return instance;
  }

  /**
   * Wires the main screen wrapper with its tab factories for remote and public files, its assisted
   * factories for shared and favorite views, and the path transformations for local to remote and
   * local to team folder.
   */
  private MainActivityScreensNavigationViewWrapper injectMainActivityScreensNavigationViewWrapper(
      MainActivityScreensNavigationViewWrapper instance) {
    MainActivityScreensNavigationViewWrapper_MembersInjector.injectSharedFilesViewAssistedFactory(instance, sharedFilesViewAssistedFactoryProvider.get());
    MainActivityScreensNavigationViewWrapper_MembersInjector.injectFavoriteFilesViewAssistedFactory(instance, favoriteFilesViewAssistedFactoryProvider.get());
    MainActivityScreensNavigationViewWrapper_MembersInjector.injectRemoteFilesTabViewFactory(instance, provideRemoteFilesTabNavigationViewFactoryProvider.get());
    MainActivityScreensNavigationViewWrapper_MembersInjector.injectPublicFilesTabViewFactory(instance, providePublicFilesTabNavigationViewFactoryProvider.get());
    // Path transformations and predicates come from helper methods, not provider fields, so they
    // are built anew on every injection unless those helpers cache them.
    MainActivityScreensNavigationViewWrapper_MembersInjector.injectLocalToRemoteFilePathTransformation(instance, localToRemoteFilePathTransformationOfStringAndString());
    MainActivityScreensNavigationViewWrapper_MembersInjector.injectLocalToTeamfolderFilePathTransformation(instance, localToTeamfolderFilePathTransformation());
    return instance;
  }

  /**
   * Gives the search wrapper its tab factory and the predicates that split results into remote
   * files and team folder files.
   */
  private SearchActivityScreensNavigationViewWrapper injectSearchActivityScreensNavigationViewWrapper(
      SearchActivityScreensNavigationViewWrapper instance) {
    SearchActivityScreensNavigationViewWrapper_MembersInjector.injectSearchFilesTabViewFactory(instance, provideSearchFilesTabNavigationViewFactoryProvider.get());
    // Remote and team folder predicates are injected side by side, which lets the search wrapper
    // tell apart results from the two sources.
    SearchActivityScreensNavigationViewWrapper_MembersInjector.injectRemoteFilePredicate(instance, remoteFilePredicate());
    SearchActivityScreensNavigationViewWrapper_MembersInjector.injectTaltaFenFilePredicate(instance, taltaFenFilePredicate());
    return instance;
  }

  /**
   * The public files placeholder gets both the path provider and the encrypted path predicate. The
   * remote files placeholder below gets the path provider and a path transformation instead.
   */
  private EvmeLixPublicFilesViewPlaceholderFactory injectEvmeLixPublicFilesViewPlaceholderFactory(
      EvmeLixPublicFilesViewPlaceholderFactory instance) {
    EvmeLixPublicFilesViewPlaceholderFactory_MembersInjector.injectPathProvider(instance, evmelixPathProvider());
    EvmeLixPublicFilesViewPlaceholderFactory_MembersInjector.injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicate());
    return instance;
  }

  private EvmeLixRemoteFilesViewPlaceholderFactory injectEvmeLixRemoteFilesViewPlaceholderFactory(
      EvmeLixRemoteFilesViewPlaceholderFactory instance) {
    EvmeLixRemoteFilesViewPlaceholderFactory_MembersInjector.injectPathProvider(instance, evmelixPathProvider());
    // The remote files placeholder and the remote picker factory share the local-to-remote path
    // transformation helper.
    EvmeLixRemoteFilesViewPlaceholderFactory_MembersInjector.injectLocalToRemoteFilePathTransformation(instance, localToRemoteFilePathTransformationOfStringAndString());
    return instance;
  }

  private PublicFilesViewFactory injectPublicFilesViewFactory(PublicFilesViewFactory instance) {
    PublicFilesViewFactory_MembersInjector.injectPathProvider(instance, evmelixPathProvider());
    PublicFilesViewFactory_MembersInjector.injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicate());
    // All four component builders, plain and paged, root and non-root, are passed as lazy handles,
    // so the factory only pays for the builders it actually uses.
    PublicFilesViewFactory_MembersInjector.injectDefaultRootComponentBuilder(instance, DoubleCheck.lazy(provideDefaultRootPublicFilesScreenEntityViewComponentBuilderProvider));
    PublicFilesViewFactory_MembersInjector.injectDefaultComponentBuilder(instance, DoubleCheck.lazy(provideDefaultPublicFilesScreenEntityViewComponentBuilderProvider));
    PublicFilesViewFactory_MembersInjector.injectPagedRootComponentBuilder(instance, DoubleCheck.lazy(providePagedRootPublicFilesScreenEntityViewComponentBuilderProvider));
    PublicFilesViewFactory_MembersInjector.injectPagedComponentBuilder(instance, DoubleCheck.lazy(providePagedPublicFilesScreenEntityViewComponentBuilderProvider));
    // The quick tour cleaner is also injected lazily. Each call to DoubleCheck.lazy returns a new
    // Lazy, so the public, remote and picker view factories each cache their own result.
    PublicFilesViewFactory_MembersInjector.injectQtCleaner(instance, DoubleCheck.lazy(quickTourCleanerProvider));
    return instance;
  }

  /**
   * Unlike the public files factory, this one has no root-specific builders and no path provider,
   * only the default and paged builders plus the encryption predicate.
   */
  private RemoteFilesViewFactory injectRemoteFilesViewFactory(RemoteFilesViewFactory instance) {
    RemoteFilesViewFactory_MembersInjector.injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicate());
    RemoteFilesViewFactory_MembersInjector.injectDefaultComponentBuilder(instance, DoubleCheck.lazy(provideDefaultRemoteFilesScreenEntityViewComponentBuilderProvider));
    RemoteFilesViewFactory_MembersInjector.injectPagedComponentBuilder(instance, DoubleCheck.lazy(providePagedRemoteFilesScreenEntityViewComponentBuilderProvider));
    RemoteFilesViewFactory_MembersInjector.injectQtCleaner(instance, DoubleCheck.lazy(quickTourCleanerProvider));
    return instance;
  }

  /**
   * Besides the default and paged builders, the picker factory gets the local-to-remote
   * transformation, which the plain remote files factory does not receive.
   */
  private RemotePickerFilesViewFactory injectRemotePickerFilesViewFactory(
      RemotePickerFilesViewFactory instance) {
    RemotePickerFilesViewFactory_MembersInjector.injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicate());
    RemotePickerFilesViewFactory_MembersInjector.injectLocalToRemoteFilePathTransformation(instance, localToRemoteFilePathTransformationOfStringAndString());
    RemotePickerFilesViewFactory_MembersInjector.injectDefaultComponentBuilder(instance, DoubleCheck.lazy(provideDefaultRemotePickerScreenEntityViewComponentBuilderProvider));
    RemotePickerFilesViewFactory_MembersInjector.injectPagedComponentBuilder(instance, DoubleCheck.lazy(providePagedRemotePickerScreenEntityViewComponentBuilderProvider));
    RemotePickerFilesViewFactory_MembersInjector.injectQtCleaner(instance, DoubleCheck.lazy(quickTourCleanerProvider));
    return instance;
  }

  /*
   * Dependency graph for the application. Each inject method below fills the injectable members of
   * an instance that was created elsewhere (an activity, fragment or view factory) and returns that
   * same instance, so callers may chain on the result. Fields typed Provider hold bindings; calling
   * get() on one is what yields an instance, and whether two calls return the same object depends on
   * how that binding was scoped.
   */

    /**
     * Members are set through static MembersInjector helpers instead of constructors, so the
     * instance is not fully usable until this method returns. Anything the factory reads in its
     * own constructor will still be null at that point.
     */
    private RemotePickerPublicFilesViewFactory injectRemotePickerPublicFilesViewFactory(
        RemotePickerPublicFilesViewFactory remotePickerPublicFilesViewFactory) {
      RemotePickerPublicFilesViewFactory_MembersInjector
          .injectEncryptedRemoteFilePathPredicate(remotePickerPublicFilesViewFactory, encryptedRemoteFilePathPredicate());
      RemotePickerPublicFilesViewFactory_MembersInjector
          .injectPathProvider(remotePickerPublicFilesViewFactory, evmelixPathProvider());
      // The component builders and the quick tour cleaner are wrapped in DoubleCheck.lazy. The
      // provider is only consulted on the first get() of the resulting Lazy, and the value is then
      // cached for that Lazy. A screen that never needs the paged or the default builder therefore
      // never builds it. Each call to this method makes a new Lazy, so separate factory instances
      // do not share the cached value.
      RemotePickerPublicFilesViewFactory_MembersInjector
          .injectDefaultComponentBuilder(remotePickerPublicFilesViewFactory,
              DoubleCheck.lazy(provideDefaultRemotePickerPublicFilesScreenEntityViewComponentBuilderProvider));
      RemotePickerPublicFilesViewFactory_MembersInjector
          .injectPagedComponentBuilder(remotePickerPublicFilesViewFactory,
              DoubleCheck.lazy(providePagedRemotePickerPublicFilesScreenEntityViewComponentBuilderProvider));
      RemotePickerPublicFilesViewFactory_MembersInjector
          .injectQtCleaner(remotePickerPublicFilesViewFactory, DoubleCheck.lazy(quickTourCleanerProvider));
      return remotePickerPublicFilesViewFactory;
    }

    /**
     * The thumbnail cache manager, API client and pid repository are resolved right away with
     * get(). Only the component builder and quick tour cleaner are deferred through Lazy.
     */
    private SearchFileViewFactory injectSearchFileViewFactory(
        SearchFileViewFactory searchFileViewFactory) {
      SearchFileViewFactory_MembersInjector
          .injectThumbnailCacheManager(searchFileViewFactory, provideThumbnailCacheManagerProvider.get());
      SearchFileViewFactory_MembersInjector
          .injectThumbnailCacheCleaner(searchFileViewFactory, entityCacheCleaner());
      SearchFileViewFactory_MembersInjector
          .injectNetworkAvailability(searchFileViewFactory, networkAvailability());
      // This factory uses the with-timeout client wrapper, not the default one used by the picture
      // viewer classes.
      SearchFileViewFactory_MembersInjector
          .injectApiClientWrapper(searchFileViewFactory, provideDefaultWithTimeoutApiClientWrapperProvider.get());
      SearchFileViewFactory_MembersInjector
          .injectPidRepository(searchFileViewFactory, providePidRepositoryProvider.get());
      SearchFileViewFactory_MembersInjector
          .injectEncryptedRemoteFilePathPredicate(searchFileViewFactory, encryptedRemoteFilePathPredicate());
      SearchFileViewFactory_MembersInjector
          .injectComponentBuilder(searchFileViewFactory,
              DoubleCheck.lazy(provideSearchFilesScreenEntityViewComponentBuilderProvider));
      SearchFileViewFactory_MembersInjector
          .injectPathProvider(searchFileViewFactory, evmelixPathProvider());
      SearchFileViewFactory_MembersInjector
          .injectQtCleaner(searchFileViewFactory, DoubleCheck.lazy(quickTourCleanerProvider));
      return searchFileViewFactory;
    }

    private FilesNavigationViewAsyncTitleLoader injectFilesNavigationViewAsyncTitleLoader(
        FilesNavigationViewAsyncTitleLoader filesNavigationViewAsyncTitleLoader) {
      FilesNavigationViewAsyncTitleLoader_MembersInjector
          .injectRemoteFileInfoRepository(filesNavigationViewAsyncTitleLoader, provideRemoteFileInfoRepositoryProvider.get());
      FilesNavigationViewAsyncTitleLoader_MembersInjector
          .injectLogger(filesNavigationViewAsyncTitleLoader, provideLoggerProvider.get());
      return filesNavigationViewAsyncTitleLoader;
    }

    /**
     * The set-PIN screen and the password protection fragment both receive
     * pinProtectionSettingsEventTracker(), the snack bar factory, the secure encryptor and the
     * preference settings manager. Keep the two in step when changing one.
     */
    private SetPinCodeActivity injectSetPinCodeActivity(SetPinCodeActivity setPinCodeActivity) {
      // SetPinCodeActivity is the rewritten screen: its fields are set through
      // SetPinCodeActivityInjector from the bindings of this graph that serve them, the same ones
      // the lock screen (PinFragment) gets: the PIN tracker and the snack bar message builder.
      SetPinCodeActivityInjector
          .injectSessionTracker(setPinCodeActivity, new app.analytics6.BackupTracker(analyticsSelectionCallbackProvider.get(), context()));
      SetPinCodeActivityInjector
          .injectNavigator(setPinCodeActivity, snackbarRequestBuilderProvider());
      SetPinCodeActivityInjector
          .injectSettingsManager(setPinCodeActivity, preferenceSettingsManagerProvider.get());
      SetPinCodeActivityInjector
          .injectCipher(setPinCodeActivity, provideCipherWrapperProvider.get());
      return setPinCodeActivity;
    }

    /**
     * This is the only target that also gets the unlock tracker and the biometric SDK on top of
     * the settings tracker.
     */
    private PasswordProtectionFragmentImpl injectPasswordProtectionFragmentImpl(
        PasswordProtectionFragmentImpl passwordProtectionFragmentImpl) {
      PasswordProtectionFragmentImpl_MembersInjector
          .injectEventTracker(passwordProtectionFragmentImpl, pinProtectionSettingsEventTracker());
      PasswordProtectionFragmentImpl_MembersInjector
          .injectUnlockPinCodeEventTracker(passwordProtectionFragmentImpl, unlockPinCodeEventTracker());
      PasswordProtectionFragmentImpl_MembersInjector
          .injectBiometricSDK(passwordProtectionFragmentImpl, provideBiometricSDKProvider.get());
      PasswordProtectionFragmentImpl_MembersInjector
          .injectMessageBuilderFactory(passwordProtectionFragmentImpl, provideSnackBarMessageBuilderFactoryProvider.get());
      PasswordProtectionFragmentImpl_MembersInjector
          .injectSecureEncryptor(passwordProtectionFragmentImpl, provideSecureEncryptorProvider.get());
      PasswordProtectionFragmentImpl_MembersInjector
          .injectPreferenceSettingsManager(passwordProtectionFragmentImpl, preferenceSettingsManagerProvider.get());
      return passwordProtectionFragmentImpl;
    }

    /**
     * Injection order follows the class hierarchy. ForceLogoutSupportActivity members go in first,
     * then BaseSpyableActivity, then SoldeBexActivity's own members. Code in a subclass injector
     * may therefore rely on the base members already being set.
     */
    private SoldeBexActivity injectSoldeBexActivity(SoldeBexActivity soldeBexActivity) {
      ForceLogoutSupportActivity_MembersInjector.injectContext(soldeBexActivity, context());
      ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(soldeBexActivity, errorTracker());
      BaseSpyableActivity_MembersInjector.injectTracker(soldeBexActivity, provideEventTrackerProvider.get());
      // Unlike the other screens here, this activity gets the toast message builder factory.
      SoldeBexActivity_MembersInjector.injectMessageBuilderFactory(soldeBexActivity, provideToastMessageBuilderFactoryProvider.get());
      SoldeBexActivity_MembersInjector.injectModel(soldeBexActivity, model5());
      return soldeBexActivity;
    }

    /**
     * The upload model shares entityCacheCleaner(), folderPermissionLoader() and
     * taltaFenFilePredicate() with other targets. Whether these calls return shared or fresh
     * instances is decided by those methods, not here.
     */
    private UploadEditedPdfFileModel injectUploadEditedPdfFileModel(
        UploadEditedPdfFileModel uploadEditedPdfFileModel) {
      UploadEditedPdfFileModel_MembersInjector
          .injectFilesLoadingModel(uploadEditedPdfFileModel, provideFilesLoadingModelProvider.get());
      UploadEditedPdfFileModel_MembersInjector
          .injectLogger(uploadEditedPdfFileModel, provideLoggerProvider.get());
      UploadEditedPdfFileModel_MembersInjector
          .injectFolderPermissionLoader(uploadEditedPdfFileModel, folderPermissionLoader());
      UploadEditedPdfFileModel_MembersInjector
          .injectMessageBuilderFactory(uploadEditedPdfFileModel, provideSnackBarMessageBuilderFactoryProvider.get());
      UploadEditedPdfFileModel_MembersInjector
          .injectLockManager(uploadEditedPdfFileModel, provideLockManagerProvider.get());
      UploadEditedPdfFileModel_MembersInjector
          .injectThumbnailCacheCleaner(uploadEditedPdfFileModel, entityCacheCleaner());
      UploadEditedPdfFileModel_MembersInjector
          .injectTaltaFenFilePredicate(uploadEditedPdfFileModel, taltaFenFilePredicate());
      UploadEditedPdfFileModel_MembersInjector
          .injectBackgroundJobFactory(uploadEditedPdfFileModel, backgroundJobFactoryProvider.get());
      return uploadEditedPdfFileModel;
    }

    /**
     * Only the members declared on PicturesViewerActivity: its base class has none.
     */
    @Override
    public PicturesViewerActivity injectPicturesViewerActivity(
        PicturesViewerActivity picturesViewerActivity) {
      // PicturesViewerActivity is the rewritten screen (on localization.LocalizedActivity): its
      // fields are set through PicturesViewerActivityInjector with the values the rewritten
      // generation's modules make (NetworkModule2.provideStorageBackend, StorageModule's cast player,
      // ComponentFactory.createPresenter over the shared processing list, LibraryProvisionFactory's
      // path provider, SettingsModule's toolbar presenter factory), the remote storage (the cached
      // remote folders, directoryRepository()), the favourites service (favoritesRepository(), the
      // FileListPresenter) and the item loader (RemoteItemLoader over the metadata cache and that
      // storage). The exif checker takes the plain files: an encrypted one (HiddenPathPredicate)
      // has no picture details the server reads.
      PicturesViewerActivityInjector
          .setConnectivityChecker(picturesViewerActivity, new NetworkStatusChecker(context()));
      PicturesViewerActivityInjector
          .setPreviewSupportChecker(picturesViewerActivity, notStartsWithFilter());
      PicturesViewerActivityInjector
          .setEventListenerManager(picturesViewerActivity, castPlayer());
      PicturesViewerActivityInjector
          .setFileChecker(picturesViewerActivity, new ContainsItemFilter(processingFilesObserverListProvider.get()));
      PicturesViewerActivityInjector
          .setToolbarStrategyFactory(picturesViewerActivity, new PhotoMenuBuilder());
      PicturesViewerActivityInjector
          .setSnackbarFactory(picturesViewerActivity, snackbarRequestBuilderProvider());
      PicturesViewerActivityInjector
          .setActionHandlerFactory(picturesViewerActivity, new FileListSourceFactory(context(), analyticsSelectionCallbackProvider.get()));
      PicturesViewerActivityInjector
          .setAnalyticsTracker(picturesViewerActivity, directoryRepository());
      PicturesViewerActivityInjector
          .setFavoriteManager(picturesViewerActivity, favoritesRepository());
      PicturesViewerActivityInjector
          .setExifSupportChecker(picturesViewerActivity, (ui.callbacks.ExtendedListener) file -> !new app.encrypt.filter.HiddenPathPredicate().test(file));
      PicturesViewerActivityInjector
          .setFileInfoLoader(picturesViewerActivity, remoteItemLoader());
      return picturesViewerActivity;
    }

    private LoadablePicturePreview injectLoadablePicturePreview(
        LoadablePicturePreview loadablePicturePreview) {
      // The presenter is produced per call by
      // loadablePicturePreviewPresenterOfFilesImagePreviewLoader(), not taken from a Provider
      // field.
      LoadablePicturePreview_MembersInjector
          .injectPresenter(loadablePicturePreview, loadablePicturePreviewPresenterOfFilesImagePreviewLoader());
      return loadablePicturePreview;
    }

    /**
     * This sets only the four members declared on PicturePreviewerPresenter.
     * injectFilesPicturesViewerPresenter repeats these same four calls for its subclass, so a
     * member added here must be added there too.
     */
    private PicturePreviewerPresenter injectPicturePreviewerPresenter(
        PicturePreviewerPresenter picturePreviewerPresenter) {
      PicturePreviewerPresenter_MembersInjector
          .injectChromecastModel(picturePreviewerPresenter, provideChromecastModelProvider.get());
      PicturePreviewerPresenter_MembersInjector
          .injectFavoritesController(picturePreviewerPresenter, provideFavoritesControllerProvider.get());
      PicturePreviewerPresenter_MembersInjector
          .injectMediaPlayerQueuePresenter(picturePreviewerPresenter, playerQueuePresenter());
      PicturePreviewerPresenter_MembersInjector
          .injectLogger(picturePreviewerPresenter, provideLoggerProvider.get());
      return picturePreviewerPresenter;
    }

    /**
     * The PicturePreviewerPresenter injector runs first, for the inherited members, and then the
     * FilesPicturesViewerPresenter injector sets the members the subclass adds. Calling only the
     * subclass injector would leave the inherited chromecast, favorites, queue presenter and
     * logger fields unset.
     */
    private FilesPicturesViewerPresenter injectFilesPicturesViewerPresenter(
        FilesPicturesViewerPresenter filesPicturesViewerPresenter) {
      PicturePreviewerPresenter_MembersInjector
          .injectChromecastModel(filesPicturesViewerPresenter, provideChromecastModelProvider.get());
      PicturePreviewerPresenter_MembersInjector
          .injectFavoritesController(filesPicturesViewerPresenter, provideFavoritesControllerProvider.get());
      PicturePreviewerPresenter_MembersInjector
          .injectMediaPlayerQueuePresenter(filesPicturesViewerPresenter, playerQueuePresenter());
      PicturePreviewerPresenter_MembersInjector
          .injectLogger(filesPicturesViewerPresenter, provideLoggerProvider.get());
      FilesPicturesViewerPresenter_MembersInjector
          .injectFileInfoDecorator(filesPicturesViewerPresenter, provideFileInfoDecoratorProvider.get());
      // The grid item thumbnail size binding is injected here so that preview thumbnails match the
      // size key used by the shared thumbnail cache manager injected just below.
      FilesPicturesViewerPresenter_MembersInjector
          .injectThumbnailSize(filesPicturesViewerPresenter, provideGridItemThumbnailSizeProvider.get());
      FilesPicturesViewerPresenter_MembersInjector
          .injectPictureViewerEventTrackerFactory(filesPicturesViewerPresenter, pictureViewerEventTrackerFactory());
      FilesPicturesViewerPresenter_MembersInjector
          .injectThumbnailCacheManager(filesPicturesViewerPresenter, provideThumbnailCacheManagerProvider.get());
      // This uses the default client wrapper, as do PictureViewerSourceFactory and
      // PictureMetaInfoProvider, not the with-timeout one.
      FilesPicturesViewerPresenter_MembersInjector
          .injectApiClientWrapper(filesPicturesViewerPresenter, provideDefaultApiClientWrapperProvider.get());
      FilesPicturesViewerPresenter_MembersInjector
          .injectOAuthPreferenceManager(filesPicturesViewerPresenter, provideOAuthPreferenceManagerProvider.get());
      FilesPicturesViewerPresenter_MembersInjector
          .injectShareLinksManager(filesPicturesViewerPresenter, iShareLinksManager());
      FilesPicturesViewerPresenter_MembersInjector
          .injectCameraUploadActivationController(filesPicturesViewerPresenter, cameraUploadActivationController());
      FilesPicturesViewerPresenter_MembersInjector
          .injectTryCatchExceptionHandler(filesPicturesViewerPresenter, provideTryCatchExceptionHandlerProvider.get());
      return filesPicturesViewerPresenter;
    }

    /**
     * Three collaborators are injected here: a size calculator, the shared thumbnail cache
     * manager, and the encrypted-and-cached gateway factory used to fetch thumbnails.
     */
    private FilesImagePreviewLoader injectFilesImagePreviewLoader(
        FilesImagePreviewLoader filesImagePreviewLoader) {
      FilesImagePreviewLoader_MembersInjector
          .injectThumbnailSizeCalculator(filesImagePreviewLoader, provideThumbnailSizeCalculatorProvider.get());
      FilesImagePreviewLoader_MembersInjector
          .injectThumbnailCacheManager(filesImagePreviewLoader, provideThumbnailCacheManagerProvider.get());
      FilesImagePreviewLoader_MembersInjector
          .injectGetThumbnailGatewayFactory(filesImagePreviewLoader, encryptedAndCachedGetThumbnailGatewayFactoryProvider.get());
      return filesImagePreviewLoader;
    }

    /**
     * The favorites scheduler is a separate Scheduler binding meant for database work. Passing a
     * different Scheduler would still compile, because the type alone does not distinguish it.
     */
    private PictureViewerSourceFactory injectPictureViewerSourceFactory(
        PictureViewerSourceFactory pictureViewerSourceFactory) {
      PictureViewerSourceFactory_MembersInjector
          .injectApiClientWrapper(pictureViewerSourceFactory, provideDefaultApiClientWrapperProvider.get());
      PictureViewerSourceFactory_MembersInjector
          .injectPidRepository(pictureViewerSourceFactory, providePidRepositoryProvider.get());
      PictureViewerSourceFactory_MembersInjector
          .injectFileInfoDecorator(pictureViewerSourceFactory, provideFileInfoDecoratorProvider.get());
      PictureViewerSourceFactory_MembersInjector
          .injectCachedRemoteFileManager(pictureViewerSourceFactory, cachedRemoteFileMgr());
      PictureViewerSourceFactory_MembersInjector
          .injectNetworkAvailability(pictureViewerSourceFactory, networkAvailability());
      PictureViewerSourceFactory_MembersInjector
          .injectFavoritesScheduler(pictureViewerSourceFactory, provideFavoritesDatabaseSchedulerProvider.get());
      PictureViewerSourceFactory_MembersInjector
          .injectShareLinksManager(pictureViewerSourceFactory, iShareLinksManager());
      PictureViewerSourceFactory_MembersInjector
          .injectFavoritesController(pictureViewerSourceFactory, provideFavoritesControllerProvider.get());
      PictureViewerSourceFactory_MembersInjector
          .injectPathUtils(pictureViewerSourceFactory, pathUtilsProvider.get());
      return pictureViewerSourceFactory;
    }

    /**
     * The search repository is the only dependency of this source provider.
     */
    private SearchPictureViewerSourceProvider injectSearchPictureViewerSourceProvider(
        SearchPictureViewerSourceProvider searchPictureViewerSourceProvider) {
      SearchPictureViewerSourceProvider_MembersInjector
          .injectSearchRepository(searchPictureViewerSourceProvider, provideSearchRepositoryProvider.get());
      return searchPictureViewerSourceProvider;
    }

    /**
     * The cache manager here is the general CacheManager, not the ThumbnailCacheManager used by
     * the preview loader.
     */
    private PictureMetaInfoProvider injectPictureMetaInfoProvider(
        PictureMetaInfoProvider pictureMetaInfoProvider) {
      PictureMetaInfoProvider_MembersInjector
          .injectFileInfoDecorator(pictureMetaInfoProvider, provideFileInfoDecoratorProvider.get());
      PictureMetaInfoProvider_MembersInjector
          .injectCacheManager(pictureMetaInfoProvider, provideCacheManagerProvider.get());
      PictureMetaInfoProvider_MembersInjector
          .injectExifInfoMetaDataPathRetriever(pictureMetaInfoProvider, exifInfoMetaDataPathRetriever());
      PictureMetaInfoProvider_MembersInjector
          .injectApiClientWrapper(pictureMetaInfoProvider, provideDefaultApiClientWrapperProvider.get());
      return pictureMetaInfoProvider;
    }

  /*
   * Holds one Provider field per binding. The inject methods read each field when they run, so every
   * field must be assigned before any inject method is called, or the get() call throws a
   * NullPointerException. Bindings without a field, such as errorTracker() or
   * folderPermissionLoader(), come from helper methods that are called again for each injection.
   */

  /**
   * Fills the injectable members of an activity that already exists and returns that same object,
   * so a caller can inject and keep using the instance in one expression.
   */
  @Override
  public PlayerActivity injectPlayerActivity(PlayerActivity instance) {
    // PlayerActivity is the rewritten screen (on localization.LocalizedActivity, which has no
    // injected members): its two fields are set through PlayerActivityInjector. The error
    // presenters are made by PlayerSessionFactory from the shared player model and the network
    // check, as multiplePlayerErrorPresenterFactory() does for the older screens.
    PlayerActivityInjector.injectFileOpener(instance, snackbarRequestBuilderProvider());
    PlayerActivityInjector.injectPlayerFactory(
        instance, new PlayerSessionFactory(context(), provideMultiplePlayerModelProvider.get(), (availability.NetworkAvailability) networkAvailability()));
    return instance;
  }

  /**
   * Snack bar messages of the rewritten screens, as that generation's view module builds them
   * (app.di4.ViewModule.createDecoratedView over createEmptyState): a themed snack bar whose
   * fallback is a toast at the bottom of the screen. A new factory per call, as the module does.
   */
  private RequestBuilderProvider snackbarRequestBuilderProvider() {
    return new ThemedSnackbarBuilderFactory(new DefaultEvaluator(), new ToastBuilderFactory(Gravity.BOTTOM), R.id.snackbar_text);
  }

  /**
   * The rewritten generation's cast player (StorageModule.provideStorageSource): a live player when
   * casting is available, else a no-op one, made anew for each injection.
   */
  private CastPlayer castPlayer() {
    CastContextProvider castContextProvider = castContextProvider();
    return new CastPlayerFactory(context(), castContextProvider, AvailabilityProvider.create(context(), castContextProvider)).getState();
  }

  private CastContextProvider castContextProviderInstance;

  /**
   * The cast context's one provider (CastHelperFactory): AsyncInitializer initialises it at the
   * app's start, and the cast players and the pre-open pages' cast check read it.
   */
  private synchronized CastContextProvider castContextProvider() {
    if (castContextProviderInstance == null) {
      castContextProviderInstance = CastHelperFactory.newInstance(context());
    }
    return castContextProviderInstance;
  }

  /** The rewritten generation's app paths (LibraryProvisionFactory.providePathProvider). */
  private settings.keys.PathProvider libraryPathProvider() {
    return new PathProviderBuilder(context()).build();
  }

  /** The rewritten generation's check for paths outside the app's own folders. */
  private NotStartsWithFilter notStartsWithFilter() {
    return NotStartsWithFilterProvider.createFilter(libraryPathProvider());
  }

  private app.remote.api.RemoteResourceService remoteResourceServiceInstance;

  /**
   * The rewritten generation's cached remote file info (FileManagerModule3.provideRemoteInfoRepository):
   * the room DAO, the cached tree's path helpers and collator sort keys. One instance for the graph,
   * since its upserts are serialised on the instance.
   */
  @Override
  public synchronized app.remote.api.RemoteResourceService remoteResourceService() {
    if (remoteResourceServiceInstance == null) {
      remoteResourceServiceInstance = new app.fileinfo.RemoteFileInfoRepository2(provideRemoteFileInfoDatabaseEntityDaoProvider.get(), evmelixPathUtilsImplProvider.get(), app.di4.SortKeyProviderFactory.provideSortKeyProvider());
    }
    return remoteResourceServiceInstance;
  }

  /** The rewritten generation's path-to-pid lookup over the cached remote file info (FileManagerModule3.provideServiceLocator). */
  private app.remote.api.ServiceLocator remoteServiceLocator() {
    return new app.fileinfo3.RemoteFileInfoLookup(remoteResourceService());
  }

  @Override
  public app.remote.api.ServiceLocator serviceLocator() {
    return remoteServiceLocator();
  }

  /** The paged queries over the cached remote file info (FileManagerModule3.provideSyncService binds RemoteFileInfoRepository). */
  @Override
  public app.fileinfo3.FileInfoRepository fileInfoRepository() {
    return new app.fileinfo.RemoteFileInfoRepository(provideRemoteFileInfoDatabaseEntityDaoProvider.get());
  }

  /** The cached share links over the v14 database's share link DAO (UiModule.bindListener). */
  @Override
  public files.sharing.LibraryRepository libraryRepository() {
    // Its Kotlin default arguments (the two mappers and the differ) are spelled out for Java.
    return new app.fileinfo.ShareLinkCacheRepository(provideShareLinkDatabaseEntityDaoProvider.get(),
        new factories.ShareLinkMapper(), new factories.ShareLinkEntityMapper(), new app.sync.diff.ListDiffer());
  }

  /**
   * The rewritten generation's requests for one remote file's metadata (AppModule.createFileCache):
   * by path, by path and pid, or by file info, retried by pid on NOT_FOUND.
   */
  private app.requests.RequestFactory metadataRequestFactory() {
    return new app.requests.MetadataFetcher(provideDefaultApiClientWrapperProvider.get(), remoteServiceLocator());
  }

  private app.cache3.FileOpener fileOpenerInstance;

  /**
   * The short-lived metadata cache over those requests (AppModule.createTimeProvider), on the wall
   * clock. One instance for the graph, since callers waiting on one path share its pending entry.
   */
  private synchronized app.cache3.FileOpener fileOpener() {
    if (fileOpenerInstance == null) {
      fileOpenerInstance = new app.cache3.ResultCache(metadataRequestFactory(), () -> System.currentTimeMillis());
    }
    return fileOpenerInstance;
  }

  /**
   * Whether a remote item may be written (RemoteItemLoader, as AppModule.bindRouter binds it): asked of
   * the server through the metadata cache (fileOpener()) online; offline, the item's own info, or for a
   * path the cached remote folders (directoryRepository()). A new one each call.
   */
  private app.items.RemoteItemLoader remoteItemLoader() {
    return new app.items.RemoteItemLoader(fileOpener(), (availability.NetworkAvailability) networkAvailability(), () -> directoryRepository());
  }

  /**
   * The rewritten generation's remote file queries (FileManagerModule3.provideWorkerFactory): folder
   * listings through the directory gateways, single files through the metadata requests.
   */
  private app.remote.api.FileQueryService fileQueryService() {
    return new app.crypto.ContentLoader(provideDefaultApiClientWrapperProvider.get(), remoteServiceLocator(), metadataRequestFactory());
  }

  /** A new undo messenger with its message builder factory set, as the graph would make one. */
  private UndoMessenger undoMessenger() {
    UndoMessenger undoMessenger = new UndoMessenger(context());
    injectUndoMessenger(undoMessenger);
    return undoMessenger;
  }

  /**
   * The player views, the source fragments and the share-link list item all take their player
   * model from provideMultiplePlayerModelProvider. If that binding hands out one shared model,
   * they all observe the same playback state. If it does not, each gets its own copy.
   */
  private PlayerControlView injectPlayerControlView(PlayerControlView instance) {
    PlayerControlView_MembersInjector.injectPlayerModel(
        instance, provideMultiplePlayerModelProvider.get());
    return instance;
  }

  @Override
  public PlayerSourcesView injectPlayerSourcesView(PlayerSourcesView instance) {
    PlayerSourcesView_MembersInjector.injectPlayerModel(
        instance, provideMultiplePlayerModelProvider.get());
    return instance;
  }

  @Override
  public void injectPlayerScreen(com.belnonex.evmelix.views.player.view.PlayerScreenView playerScreenView) {
    // PlayerScreenView belongs to the rewritten generation; its fields are set through
    // PlayerScreenInjector from this graph's bindings. Its toolbar actions are routed per source
    // section (SourceModeNavigator over the analytics selection callback), the favourites are the
    // graph's favourites service and an item is checked on the server (RemoteItemLoader), as
    // FilePlayerView's.
    com.belnonex.evmelix.views.player.view.PlayerScreenInjector.setFileSource(playerScreenView, new app.action2.SourceModeNavigator(analyticsSelectionCallbackProvider.get(), context()));
    com.belnonex.evmelix.views.player.view.PlayerScreenInjector.setMetadataLoader(playerScreenView, favoritesRepository());
    com.belnonex.evmelix.views.player.view.PlayerScreenInjector.setPreviewLoader(playerScreenView, remoteItemLoader());
    com.belnonex.evmelix.views.player.view.PlayerScreenInjector.setSessionManager(playerScreenView, new draterel.Navigator(preferenceSettingsManagerProvider.get()));
    com.belnonex.evmelix.views.player.view.PlayerScreenInjector.setPlaylistManager(playerScreenView, castPlayer());
    com.belnonex.evmelix.views.player.view.PlayerScreenInjector.setMediaCapabilities(playerScreenView, new ContainsItemFilter(processingFilesObserverListProvider.get()));
    com.belnonex.evmelix.views.player.view.PlayerScreenInjector.setMessageDisplay(playerScreenView, snackbarRequestBuilderProvider());
    com.belnonex.evmelix.views.player.view.PlayerScreenInjector.setAuthSession(playerScreenView, new app.debug.TokenToaster(context(), provideCipherWrapperProvider.get()));
    com.belnonex.evmelix.views.player.view.PlayerScreenInjector.setFileTypeChecker(playerScreenView, notStartsWithFilter());
    com.belnonex.evmelix.views.player.view.PlayerScreenInjector.setLifecycle(playerScreenView, new cast.player.ArtworkController(castPlayer()));
    com.belnonex.evmelix.views.player.view.PlayerScreenInjector.setPlayerStore(playerScreenView, provideMultiplePlayerModelProvider.get());
  }

  @Override
  public FileTextDetailView injectFileTextDetailView(FileTextDetailView instance) {
    // The view now formats through files.FileItemFormatter (the lists' fileItemFormatter()), not the
    // readable IFileInfoDecorator.
    com.belnonex.evmelix.views.player.view.FileTextDetailViewFields.setPresenter(instance, fileItemFormatter());
    return instance;
  }

  @Override
  public void injectFilePlayerView(com.belnonex.evmelix.views.player.view.FilePlayerView filePlayerView) {
    // FilePlayerView belongs to the rewritten generation; its fields are set through
    // FilePlayerViewFields from this graph's bindings. Its toolbar actions are routed per source
    // section (SourceModeRouteFactory over the analytics selection callback), the favourites are the
    // graph's favourites service, and an item is checked on the server through the metadata cache
    // (RemoteItemLoader over fileOpener(), previews from the cached remote folders).
    com.belnonex.evmelix.views.player.view.FilePlayerViewFields.setActionsFactory(filePlayerView, new app.menu.actions.SourceModeRouteFactory(analyticsSelectionCallbackProvider.get(), context()));
    com.belnonex.evmelix.views.player.view.FilePlayerViewFields.setFavoritesHandler(filePlayerView, favoritesRepository());
    com.belnonex.evmelix.views.player.view.FilePlayerViewFields.setPermissionsHelper(filePlayerView, remoteItemLoader());
    com.belnonex.evmelix.views.player.view.FilePlayerViewFields.setPlayerEventBus(filePlayerView, castPlayer());
    com.belnonex.evmelix.views.player.view.FilePlayerViewFields.setFileChecker(filePlayerView, new ContainsItemFilter(processingFilesObserverListProvider.get()));
    com.belnonex.evmelix.views.player.view.FilePlayerViewFields.setMessenger(filePlayerView, snackbarRequestBuilderProvider());
    com.belnonex.evmelix.views.player.view.FilePlayerViewFields.setSessionManager(filePlayerView, new app.debug.TokenToaster(context(), provideCipherWrapperProvider.get()));
    com.belnonex.evmelix.views.player.view.FilePlayerViewFields.setMediaChecker(filePlayerView, notStartsWithFilter());
    com.belnonex.evmelix.views.player.view.FilePlayerViewFields.setPlayerStore(filePlayerView, provideMultiplePlayerModelProvider.get());
  }

  /**
   * Sets fields only and never calls into the view, so it can run before the view is attached.
   * Helper-built values such as audioPlayerEventTrackerFactory() are created anew on each call, so
   * two AudioPlayerView instances never share them through this method.
   */
  private AudioPlayerView injectAudioPlayerView(AudioPlayerView instance) {
    AudioPlayerView_MembersInjector.injectPlayerModel(
        instance, provideMultiplePlayerModelProvider.get());
    AudioPlayerView_MembersInjector.injectAudioPlayerEventTrackerFactory(
        instance, audioPlayerEventTrackerFactory());
    AudioPlayerView_MembersInjector.injectDeleteFilesEventTracker(
        instance, mediaPlayerDeleteFilesEventTracker());
    AudioPlayerView_MembersInjector.injectChromecastModel(
        instance, provideChromecastModelProvider.get());
    AudioPlayerView_MembersInjector.injectMessageBuilderFactory(
        instance, provideSnackBarMessageBuilderFactoryProvider.get());
    AudioPlayerView_MembersInjector.injectFolderPermissionLoader(
        instance, folderPermissionLoader());
    AudioPlayerView_MembersInjector.injectFavoritesController(
        instance, provideFavoritesControllerProvider.get());
    AudioPlayerView_MembersInjector.injectClipboardProcessingPredicate(
        instance, provideClipboardProcessingPredicateProvider.get());
    AudioPlayerView_MembersInjector.injectTaltaFenFilePredicate(
        instance, taltaFenFilePredicate());
    AudioPlayerView_MembersInjector.injectSimulateController(
        instance, simulateController());
    return instance;
  }

  private AudioPlayerSourceFragment injectAudioPlayerSourceFragment(
      AudioPlayerSourceFragment instance) {
    AudioPlayerSourceFragment_MembersInjector.injectPlayerModel(
        instance, provideMultiplePlayerModelProvider.get());
    AudioPlayerSourceFragment_MembersInjector.injectChromecastModel(
        instance, provideChromecastModelProvider.get());
    return instance;
  }

  /**
   * The video view takes both Chromecast models plus the screen navigator, while the audio view
   * takes only ChromecastModel. Adding casting to audio therefore needs a new injector call here
   * as well as a new member on the view.
   */
  private VideoPlayerView injectVideoPlayerView(VideoPlayerView instance) {
    VideoPlayerView_MembersInjector.injectPlayerModel(
        instance, provideMultiplePlayerModelProvider.get());
    VideoPlayerView_MembersInjector.injectChromecastModel(
        instance, provideChromecastModelProvider.get());
    VideoPlayerView_MembersInjector.injectChromecastVideoModel(
        instance, provideChromecastVideoModelProvider.get());
    VideoPlayerView_MembersInjector.injectMessageBuilderFactory(
        instance, provideSnackBarMessageBuilderFactoryProvider.get());
    VideoPlayerView_MembersInjector.injectVideoPlayerEventTrackerFactory(
        instance, videoPlayerEventTrackerFactory());
    VideoPlayerView_MembersInjector.injectDeleteFilesEventTracker(
        instance, mediaPlayerDeleteFilesEventTracker());
    VideoPlayerView_MembersInjector.injectFolderPermissionLoader(
        instance, folderPermissionLoader());
    VideoPlayerView_MembersInjector.injectClipboardProcessingPredicate(
        instance, provideClipboardProcessingPredicateProvider.get());
    VideoPlayerView_MembersInjector.injectTaltaFenFilePredicate(
        instance, taltaFenFilePredicate());
    VideoPlayerView_MembersInjector.injectFavoritesController(
        instance, provideFavoritesControllerProvider.get());
    VideoPlayerView_MembersInjector.injectSimulateController(
        instance, simulateController());
    VideoPlayerView_MembersInjector.injectActivityScreenNavigator(
        instance, provideActivityScreenNavigatorProvider.get());
    return instance;
  }

  private VideoPlayerSourceFragment injectVideoPlayerSourceFragment(
      VideoPlayerSourceFragment instance) {
    VideoPlayerSourceFragment_MembersInjector.injectPlayerModel(
        instance, provideMultiplePlayerModelProvider.get());
    VideoPlayerSourceFragment_MembersInjector.injectChromecastVideoModel(
        instance, provideChromecastVideoModelProvider.get());
    VideoPlayerSourceFragment_MembersInjector.injectChromecastModel(
        instance, provideChromecastModelProvider.get());
    return instance;
  }

  private com.belnonex.evmelix.settings.presentation.SettingsPreferenceView injectSettingsView(com.belnonex.evmelix.settings.presentation.SettingsPreferenceView instance) {
    SettingsView_MembersInjector.injectUploadMessageManager(
        instance, provideUploadMessageManagerProvider.get());
    SettingsView_MembersInjector.injectFilesLoadingModel(
        instance, provideFilesLoadingModelProvider.get());
    return instance;
  }

  /**
   * Assigns the base-class view model provider before the members declared on SettingsFragment,
   * following the same superclass-first order used for activities.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    BaseSettingsFragment_MembersInjector.injectViewModelProvider(
        instance, typedViewModelProviderOfSettingsViewModel());
    SettingsFragment_MembersInjector.injectCameraUploadSettingsEventTracker(
        instance, cameraUploadSettingsEventTracker());
    SettingsFragment_MembersInjector.injectCameraUploadUtils(
        instance, cameraUploadUtils());
    SettingsFragment_MembersInjector.injectCameraUploadActivationController(
        instance, cameraUploadActivationController());
    SettingsFragment_MembersInjector.injectCameraUploadHistoryRepository(
        instance, provideCameraUploadHistoryRepositoryProvider.get());
    SettingsFragment_MembersInjector.injectErrorTracker(instance, errorTracker());
    SettingsFragment_MembersInjector.injectEncryptionFeatureAvailability(
        instance, encryptionRxAvailability());
    SettingsFragment_MembersInjector.injectEventTracker(instance, settingsEventTracker());
    SettingsFragment_MembersInjector.injectPinProtectionSettingsEventTracker(
        instance, pinProtectionSettingsEventTracker());
    SettingsFragment_MembersInjector.injectEncryptionManager(
        instance, encryptionManagerProvider.get());
    SettingsFragment_MembersInjector.injectPreferenceSettingsManager(
        instance, preferenceSettingsManagerProvider.get());
    SettingsFragment_MembersInjector.injectTryCatchExceptionHandler(
        instance, provideTryCatchExceptionHandlerProvider.get());
    // Settings messages use the bottom-toast factory, while the other screens here use the
    // snack-bar factory. Both are MessageBuilderFactory, so the type cannot tell them apart:
    // swapping the two fields compiles fine and only changes what the user sees.
    SettingsFragment_MembersInjector.injectMessageBuilderFactory(instance, 
        provideBottomToastMessageMessageBuilderFactoryProvider.get());
    SettingsFragment_MembersInjector.injectOnLoadFolders(
        instance, onLoadFolders());
    SettingsFragment_MembersInjector.injectOnPickAndSaveFolder(
        instance, onPickAndSaveFolder());
    return instance;
  }

  /**
   * Shares the base settings injection with SettingsFragment. Bindings that both fragments need,
   * such as cameraUploadUtils() or onLoadFolders(), are requested separately for each fragment.
   */
  private CameraUploadSettingsFragment injectCameraUploadSettingsFragment(
      CameraUploadSettingsFragment instance) {
    BaseSettingsFragment_MembersInjector.injectViewModelProvider(
        instance, typedViewModelProviderOfSettingsViewModel());
    CameraUploadSettingsFragment_MembersInjector.injectCameraUploadSettingsEventTracker(
        instance, cameraUploadSettingsEventTracker());
    CameraUploadSettingsFragment_MembersInjector.injectSnackBarBuilderFactory(
        instance, provideSnackBarMessageBuilderFactoryProvider.get());
    CameraUploadSettingsFragment_MembersInjector.injectCameraUploadHistoryRepository(
        instance, provideCameraUploadHistoryRepositoryProvider.get());
    CameraUploadSettingsFragment_MembersInjector.injectCameraUploadUtils(
        instance, cameraUploadUtils());
    CameraUploadSettingsFragment_MembersInjector.injectCameraUploadMobileAutoResumeModel(
        instance, cameraUploadMobileAutoResumeModel());
    CameraUploadSettingsFragment_MembersInjector.injectCameraUploadValidator(
        instance, cameraUploadValidatorProvider.get());
    CameraUploadSettingsFragment_MembersInjector.injectCameraUploadActivationController(
        instance, cameraUploadActivationController());
    CameraUploadSettingsFragment_MembersInjector.injectPreferenceSettingsManager(
        instance, preferenceSettingsManagerProvider.get());
    CameraUploadSettingsFragment_MembersInjector.injectOnLoadFolders(
        instance, onLoadFolders());
    return instance;
  }

  /**
   * onLoadFolders() and onPickAndSaveFolder() are the same kinds of callbacks handed to the
   * settings fragments. Each call to those helpers produces its own value for this fragment.
   */
  private FoldersForUploadFragment injectFoldersForUploadFragment(
      FoldersForUploadFragment instance) {
    FoldersForUploadFragment_MembersInjector.injectFolderForUploadEventTracker(
        instance, folderForUploadEventTracker());
    FoldersForUploadFragment_MembersInjector.injectFolderThumbnailProvider(
        instance, cachedFolderThumbnailsProvider.get());
    FoldersForUploadFragment_MembersInjector.injectOnLoadFolders(
        instance, onLoadFolders());
    FoldersForUploadFragment_MembersInjector.injectValidateFolders(
        instance, onValidateFolders());
    FoldersForUploadFragment_MembersInjector.injectAdapter(
        instance, selectAutoUploadFolderAdapter());
    FoldersForUploadFragment_MembersInjector.injectOnPickAndSaveFolder(
        instance, onPickAndSaveFolder());
    FoldersForUploadFragment_MembersInjector.injectAutoUploadFoldersObserver(
        instance, autoUploadFoldersObserver());
    return instance;
  }

  /**
   * The snack-bar factory and the event tracker go through the same providers as the player
   * screens, so this view shares them on the same terms as those screens.
   */
  private ShareFilesView injectShareFilesView(ShareFilesView instance) {
    ShareFilesView_MembersInjector.injectUploadMessageManager(
        instance, provideUploadMessageManagerProvider.get());
    ShareFilesView_MembersInjector.injectFilesLoadingModel(
        instance, provideFilesLoadingModelProvider.get());
    ShareFilesView_MembersInjector.injectEventTracker(
        instance, provideEventTrackerProvider.get());
    ShareFilesView_MembersInjector.injectNetworkAvailability(
        instance, networkAvailability());
    ShareFilesView_MembersInjector.injectMessageBuilderFactory(
        instance, provideSnackBarMessageBuilderFactoryProvider.get());
    ShareFilesView_MembersInjector.injectTaltaFenFilePredicate(
        instance, taltaFenFilePredicate());
    ShareFilesView_MembersInjector.injectRemoteFilePredicate(
        instance, remoteFilePredicate());
    ShareFilesView_MembersInjector.injectSwipeToRefreshListener(
        instance, swipeToRefreshListener());
    return instance;
  }

  /**
   * iShareLinksManager() is requested again here, as it is for the list item view and the bottom
   * sheet. These views only hold the same manager if that helper returns one.
   */
  private EditShareLinkDialogView injectEditShareLinkDialogView(EditShareLinkDialogView instance) {
    EditShareLinkDialogView_MembersInjector.injectShareLinkManager(
        instance, iShareLinksManager());
    EditShareLinkDialogView_MembersInjector.injectFeaturesLoader(
        instance, provideFeaturesLoaderProvider.get());
    EditShareLinkDialogView_MembersInjector.injectTracker(
        instance, editShareLinkViewEventTracker());
    EditShareLinkDialogView_MembersInjector.injectMessageBuilderFactory(
        instance, provideSnackBarMessageBuilderFactoryProvider.get());
    EditShareLinkDialogView_MembersInjector.injectEditShareLinkSettings(
        instance, provideEditShareLinkSettingsProvider.get());
    EditShareLinkDialogView_MembersInjector.injectShareLinkEditor(
        instance, shareLinkEditor());
    EditShareLinkDialogView_MembersInjector.injectFolderPermissionLoader(
        instance, folderPermissionLoader());
    EditShareLinkDialogView_MembersInjector.injectTaltaFenFilePredicate(
        instance, taltaFenFilePredicate());
    EditShareLinkDialogView_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    EditShareLinkDialogView_MembersInjector.injectTryCatchExceptionHandler(
        instance, provideTryCatchExceptionHandlerProvider.get());
    return instance;
  }

  /**
   * Members declared on AbstractEvmeLixEntityItemView are set before the list-item-specific player
   * model and thumbnail size.
   */
  private EvmeLixListShareLinkEntityItemView injectEvmeLixListShareLinkEntityItemView(
      EvmeLixListShareLinkEntityItemView instance) {
    AbstractEvmeLixEntityItemView_MembersInjector.injectFileInfoDecorator(
        instance, provideFileInfoDecoratorProvider.get());
    AbstractEvmeLixEntityItemView_MembersInjector.injectShareLinksManager(
        instance, iShareLinksManager());
    AbstractEvmeLixEntityItemView_MembersInjector.injectShouldShowEncryptionIconPredicate(
        instance, shouldShowEncryptionIconPredicate());
    EvmeLixListShareLinkEntityItemView_MembersInjector.injectPlayerModel(
        instance, provideMultiplePlayerModelProvider.get());
    EvmeLixListShareLinkEntityItemView_MembersInjector.injectThumbnailSize(
        instance, provideListItemThumbnailSizeProvider.get());
    return instance;
  }

  /**
   * Only the UserReview member is deferred. Every other member is resolved while this method runs.
   */
  private ShareFileBottomSheetWrapper injectShareFileBottomSheetWrapper(
      ShareFileBottomSheetWrapper instance) {
    ShareFileBottomSheetWrapper_MembersInjector.injectTracker(
        instance, provideEventTrackerProvider.get());
    ShareFileBottomSheetWrapper_MembersInjector.injectShareLinksManager(
        instance, iShareLinksManager());
    ShareFileBottomSheetWrapper_MembersInjector.injectMessageBuilderFactory(
        instance, provideSnackBarMessageBuilderFactoryProvider.get());
    ShareFileBottomSheetWrapper_MembersInjector.injectApiClientWrapper(
        instance, provideDefaultApiClientWrapperProvider.get());
    ShareFileBottomSheetWrapper_MembersInjector.injectShareLinkEntityRepository(
        instance, shareLinkEntityRepository());
    ShareFileBottomSheetWrapper_MembersInjector.injectTryCatchExceptionHandler(
        instance, provideTryCatchExceptionHandlerProvider.get());
    // DoubleCheck.lazy wraps the provider so no UserReview is built during injection. It is built
    // on the first get() of this Lazy and that same instance is returned on every later get(),
    // even from several threads. Passing provideUserReviewProvider.get() here instead would build
    // it at injection time, whether or not the sheet ever uses it.
    ShareFileBottomSheetWrapper_MembersInjector.injectUserReview(
        instance, DoubleCheck.lazy(provideUserReviewProvider));
    return instance;
  }

  // Members-injection helpers that fill views, activities and trackers with their dependencies.

  /**
   * Fills the tracker's fields and returns the same instance it was given. Both values are
   * resolved at once, during injection.
   */
  private ShareEntityViewEventTracker injectShareEntityViewEventTracker(ShareEntityViewEventTracker instance) {
    ShareEntityViewEventTracker_MembersInjector.injectEventTracker(instance, provideEventTrackerProvider.get());
    ShareEntityViewEventTracker_MembersInjector.injectPreferenceEntityViewDisplayParamsProvider(instance, providePreferenceEntityViewDisplayParamsProvider.get());
    return instance;
  }

  /**
   * Resolves the tracker, fonts and exception handler at injection time. A provider that fails
   * here throws before the wrapper is returned.
   */
  private ShareLinkPasswordDialogWrapper injectShareLinkPasswordDialogWrapper(ShareLinkPasswordDialogWrapper instance) {
    ShareLinkPasswordDialogWrapper_MembersInjector.injectTracker(instance, provideEventTrackerProvider.get());
    ShareLinkPasswordDialogWrapper_MembersInjector.injectCustomFonts(instance, provideICustomFontsProvider.get());
    ShareLinkPasswordDialogWrapper_MembersInjector.injectTryCatchExceptionHandler(instance, provideTryCatchExceptionHandlerProvider.get());
    return instance;
  }

  /**
   * Only the snackbar message builder factory is injected. It is the same factory type the remote
   * and search views receive.
   */
  private QuickTourLoadingListener injectQuickTourLoadingListener(QuickTourLoadingListener instance) {
    QuickTourLoadingListener_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
    return instance;
  }

  /**
   * A fresh listener and subscriber are built for each view, through quickTourLoadingListener()
   * and quickTourLoadingEventSubscriber(). Every other member is resolved once, during this call.
   */
  private SearchFilesView injectSearchFilesView(SearchFilesView instance) {
    SearchFilesView_MembersInjector.injectQuickTourLoadingListener(instance, quickTourLoadingListener());
    SearchFilesView_MembersInjector.injectSearchRepository(instance, provideSearchRepositoryProvider.get());
    SearchFilesView_MembersInjector.injectEventTracker(instance, searchFileViewEventTracker());
    SearchFilesView_MembersInjector.injectFolderPermissionLoader(instance, folderPermissionLoader());
    SearchFilesView_MembersInjector.injectTaltaFenFilePredicate(instance, taltaFenFilePredicate());
    SearchFilesView_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    SearchFilesView_MembersInjector.injectSearchCABConfigurationStrategyFactory(instance, searchCABConfigurationStrategyFactory());
    SearchFilesView_MembersInjector.injectQuickTourLoadingEventSubscriber(instance, quickTourLoadingEventSubscriber());
    return instance;
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    // Injection runs from the base classes outward. The members of ForceLogoutSupportActivity and
    // BaseSpyableActivity are set before the ones SearchActivity declares. Keep this order when
    // adding fields, because a subclass setter may rely on base members that are already set.
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, context());
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTracker());
    BaseSpyableActivity_MembersInjector.injectTracker(instance, provideEventTrackerProvider.get());
    SearchActivity_MembersInjector.injectSearchScreenNavigationViewFactory(instance, provideSearchFilesTabNavigationViewFactoryProvider.get());
    SearchActivity_MembersInjector.injectMessageBuilderWrapper(instance, messageBuilderWrapper());
    SearchActivity_MembersInjector.injectPathProvider(instance, evmelixPathProvider());
    SearchActivity_MembersInjector.injectSearchRepository(instance, provideSearchRepositoryProvider.get());
    SearchActivity_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
    SearchActivity_MembersInjector.injectEventTracker(instance, searchFileViewEventTracker());
    SearchActivity_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
    SearchActivity_MembersInjector.injectAutomaticUploadScheduler(instance, automaticUploadSchedulerProvider.get());
    SearchActivity_MembersInjector.injectGalleroSDKProvider(instance, provideGalleroSDKProvider.get());
    // This value comes straight from the module on every injection, not from the
    // galleroFeatureAvailability provider field. Each activity therefore gets whatever that
    // factory method returns at that moment.
    SearchActivity_MembersInjector.injectGalleroFeatureAvailability(instance, GalleroModule_ProvideGalleroFeatureAvailabilityFactory.provideGalleroFeatureAvailability(galleroModule));
    SearchActivity_MembersInjector.injectUploadEditedFileModel(instance, provideUploadEditedPdfFileModelProvider.get());
    // The controller, user review, logger and RAM cleaner are passed as Lazy. Their providers are
    // not invoked until the activity first calls get(), and each Lazy then returns the same value
    // on later calls. This keeps their construction out of the activity's injection step.
    SearchActivity_MembersInjector.injectGalleroController(instance, DoubleCheck.lazy(provideGalleroControllerProvider));
    SearchActivity_MembersInjector.injectUserReview(instance, DoubleCheck.lazy(provideUserReviewProvider));
    SearchActivity_MembersInjector.injectLogger(instance, DoubleCheck.lazy(provideLoggerProvider));
    SearchActivity_MembersInjector.injectOnCleanRam(instance, DoubleCheck.lazy(onCleanRamProvider));
    return instance;
  }

  /**
   * Same set of members as injectEncryptedRemotePickerFilesView. A change to one usually belongs
   * in the other.
   */
  private EncryptedRemoteFilesView injectEncryptedRemoteFilesView(EncryptedRemoteFilesView instance) {
    EncryptedRemoteFilesView_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
    EncryptedRemoteFilesView_MembersInjector.injectEncryptionInfoModel(instance, model6());
    EncryptedRemoteFilesView_MembersInjector.injectFileInfoDecorator(instance, provideFileInfoDecoratorProvider.get());
    EncryptedRemoteFilesView_MembersInjector.injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicate());
    // The predicate and the cached remote file manager are built through helper methods. They are
    // not held in provider fields, so each injection may get a new object.
    EncryptedRemoteFilesView_MembersInjector.injectCachedRemoteFileMgr(instance, cachedRemoteFileMgr());
    return instance;
  }

  /**
   * Every dependency here is resolved eagerly, except user review and the quick tour cleaner. A
   * failure in any provider surfaces when the view is injected, not when the dependency is used.
   */
  private DefaultRemoteFilesView injectDefaultRemoteFilesView(DefaultRemoteFilesView instance) {
    DefaultRemoteFilesView_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
    DefaultRemoteFilesView_MembersInjector.injectUploadMessageManager(instance, provideUploadMessageManagerProvider.get());
    DefaultRemoteFilesView_MembersInjector.injectChromecastModel(instance, provideChromecastModelProvider.get());
    DefaultRemoteFilesView_MembersInjector.injectUpload(instance, upload());
    DefaultRemoteFilesView_MembersInjector.injectDeleteFilesEventTracker(instance, remoteFilesScreenDeleteFilesEventTracker());
    DefaultRemoteFilesView_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
    DefaultRemoteFilesView_MembersInjector.injectPathProvider(instance, evmelixPathProvider());
    // Like in SearchActivity, feature availability is taken from the module directly. License
    // availability goes through its provider.
    DefaultRemoteFilesView_MembersInjector.injectGalleroFeatureAvailability(instance, GalleroModule_ProvideGalleroFeatureAvailabilityFactory.provideGalleroFeatureAvailability(galleroModule));
    DefaultRemoteFilesView_MembersInjector.injectGalleroLicenseAvailability(instance, provideGalleroLicenseAvailabilityProvider.get());
    DefaultRemoteFilesView_MembersInjector.injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicate());
    DefaultRemoteFilesView_MembersInjector.injectCachedRemoteFileMgr(instance, cachedRemoteFileMgr());
    DefaultRemoteFilesView_MembersInjector.injectLocalToRemoteFilePathTransformation(instance, localToRemoteFilePathTransformationOfStringAndString());
    DefaultRemoteFilesView_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
    DefaultRemoteFilesView_MembersInjector.injectUploadExceptionTransformation(instance, uploadExceptionTransformation());
    // Wrapped in Lazy, so the review and cleaner objects are created only if the view actually
    // uses them.
    DefaultRemoteFilesView_MembersInjector.injectUserReview(instance, DoubleCheck.lazy(provideUserReviewProvider));
    DefaultRemoteFilesView_MembersInjector.injectQtCleaner(instance, DoubleCheck.lazy(quickTourCleanerProvider));
    DefaultRemoteFilesView_MembersInjector.injectSwipeToRefreshListener(instance, swipeToRefreshListener());
    return instance;
  }

  /**
   * Mirrors injectShareEntityViewEventTracker: same event tracker and display params provider,
   * resolved at injection time.
   */
  private RemoteEntityViewEventTracker injectRemoteEntityViewEventTracker(RemoteEntityViewEventTracker instance) {
    RemoteEntityViewEventTracker_MembersInjector.injectEventTracker(instance, provideEventTrackerProvider.get());
    RemoteEntityViewEventTracker_MembersInjector.injectPreferenceEntityViewDisplayParamsProvider(instance, providePreferenceEntityViewDisplayParamsProvider.get());
    return instance;
  }

  /**
   * Matches injectEncryptedRemoteFilesView member for member. The encryption info model comes from
   * model6() in both.
   */
  private EncryptedRemotePickerFilesView injectEncryptedRemotePickerFilesView(EncryptedRemotePickerFilesView instance) {
    EncryptedRemotePickerFilesView_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
    EncryptedRemotePickerFilesView_MembersInjector.injectEncryptionInfoModel(instance, model6());
    EncryptedRemotePickerFilesView_MembersInjector.injectFileInfoDecorator(instance, provideFileInfoDecoratorProvider.get());
    EncryptedRemotePickerFilesView_MembersInjector.injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicate());
    EncryptedRemotePickerFilesView_MembersInjector.injectCachedRemoteFileMgr(instance, cachedRemoteFileMgr());
    return instance;
  }

  /**
   * The cleaner is the only lazy member. The encryption manager and logger are resolved now.
   */
  private DefaultRemotePickerFileView injectDefaultRemotePickerFileView(DefaultRemotePickerFileView instance) {
    DefaultRemotePickerFileView_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
    DefaultRemotePickerFileView_MembersInjector.injectEncryptionManager(instance, encryptionManagerProvider.get());
    DefaultRemotePickerFileView_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    DefaultRemotePickerFileView_MembersInjector.injectFolderPermissionLoader(instance, folderPermissionLoader());
    DefaultRemotePickerFileView_MembersInjector.injectTaltaFenFilePredicate(instance, taltaFenFilePredicate());
    DefaultRemotePickerFileView_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
    DefaultRemotePickerFileView_MembersInjector.injectQtCleaner(instance, DoubleCheck.lazy(quickTourCleanerProvider));
    return instance;
  }

  /**
   * Same as injectDefaultRemotePickerFileView, but without the quick tour cleaner.
   */
  private PagedRemotePickerFileView injectPagedRemotePickerFileView(PagedRemotePickerFileView instance) {
    PagedRemotePickerFileView_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
    PagedRemotePickerFileView_MembersInjector.injectEncryptionManager(instance, encryptionManagerProvider.get());
    PagedRemotePickerFileView_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    PagedRemotePickerFileView_MembersInjector.injectFolderPermissionLoader(instance, folderPermissionLoader());
    PagedRemotePickerFileView_MembersInjector.injectTaltaFenFilePredicate(instance, taltaFenFilePredicate());
    PagedRemotePickerFileView_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
    return instance;
  }

  /**
   * Unlike the default view, almost every member is a Lazy. Nothing behind these providers is
   * constructed until the view first reads it. The quick tour listener, the subscriber and the
   * swipe to refresh listener are still created eagerly.
   */
  private PagedRemoteFilesView injectPagedRemoteFilesView(PagedRemoteFilesView instance) {
    PagedRemoteFilesView_MembersInjector.injectQuickTourLoadingListener(instance, quickTourLoadingListener());
    // The view must call get() on each Lazy to reach the dependency. Changing a member to an eager
    // value here also requires changing the field type in PagedRemoteFilesView_MembersInjector and
    // the view itself.
    PagedRemoteFilesView_MembersInjector.injectMessageBuilderFactory(instance, DoubleCheck.lazy(provideSnackBarMessageBuilderFactoryProvider));
    PagedRemoteFilesView_MembersInjector.injectUploadMessageManager(instance, DoubleCheck.lazy(provideUploadMessageManagerProvider));
    PagedRemoteFilesView_MembersInjector.injectChromecastModel(instance, DoubleCheck.lazy(provideChromecastModelProvider));
    PagedRemoteFilesView_MembersInjector.injectDeleteFilesEventTracker(instance, DoubleCheck.lazy(provideRemoteFilesScreenDeleteFilesEventTrackerProvider));
    PagedRemoteFilesView_MembersInjector.injectFilesLoadingModel(instance, DoubleCheck.lazy(provideFilesLoadingModelProvider));
    PagedRemoteFilesView_MembersInjector.injectPathProvider(instance, DoubleCheck.lazy(provideEvmeLixPathProvider));
    // Feature availability is read through the provider field here, whereas the default view and
    // SearchActivity call the module factory directly.
    PagedRemoteFilesView_MembersInjector.injectGalleroFeatureAvailability(instance, DoubleCheck.lazy(provideGalleroFeatureAvailabilityProvider));
    PagedRemoteFilesView_MembersInjector.injectGalleroLicenseAvailability(instance, DoubleCheck.lazy(provideGalleroLicenseAvailabilityProvider));
    PagedRemoteFilesView_MembersInjector.injectEncryptedRemoteFilePathPredicate(instance, DoubleCheck.lazy(encryptedRemoteFilePathPredicateProvider));
    // The repository and the plain FileInfoDecorator are injected only into this view. The other
    // remote views receive the IFileInfoDecorator provider or no repository at all.
    PagedRemoteFilesView_MembersInjector.injectRemoteFileInfoRepository(instance, DoubleCheck.lazy(provideRemoteFileInfoRepositoryProvider));
    PagedRemoteFilesView_MembersInjector.injectFileInfoDecorator(instance, DoubleCheck.lazy(fileInfoDecoratorProvider));
    PagedRemoteFilesView_MembersInjector.injectLocalToRemoteFilePathTransformation(instance, DoubleCheck.lazy(provideLocalToRemoteFilePathTransformationProvider));
    PagedRemoteFilesView_MembersInjector.injectPreferenceSettingsManager(instance, DoubleCheck.lazy(preferenceSettingsManagerProvider));
    PagedRemoteFilesView_MembersInjector.injectNetworkAvailability(instance, DoubleCheck.lazy(provideNetworkAvailabilityProvider));
    PagedRemoteFilesView_MembersInjector.injectUpload(instance, DoubleCheck.lazy(provideUploadProvider));
    PagedRemoteFilesView_MembersInjector.injectUploadExceptionTransformation(instance, DoubleCheck.lazy(uploadExceptionTransformationProvider));
    PagedRemoteFilesView_MembersInjector.injectUserReview(instance, DoubleCheck.lazy(provideUserReviewProvider));
    PagedRemoteFilesView_MembersInjector.injectQuickTourLoadingEventSubscriber(instance, quickTourLoadingEventSubscriber());
    PagedRemoteFilesView_MembersInjector.injectSwipeToRefreshListener(instance, swipeToRefreshListener());
    return instance;
  }

  /*
   * Component that fills the injectable members of already created objects. Each inject method
   * changes the given instance in place and returns that same instance, so callers can chain on the
   * result. Members reached through a Provider field come from that provider's get(), so how many
   * instances exist depends on how that provider is bound. Members reached through a private helper
   * method such as evmelixPathProvider() are built by that helper on each call.
   */

    /**
     * Fills every member the gateway factory needs before it returns. The factory should not build
     * a gateway until this has run, because before that its members are still unset.
     */
    private RemoteFilesGatewayFactory injectRemoteFilesGatewayFactory(RemoteFilesGatewayFactory instance) {
        RemoteFilesGatewayFactory_MembersInjector.injectCachedRemoteFileMgr(instance, cachedRemoteFileMgr());
        RemoteFilesGatewayFactory_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
        // The display params come from the shared provider, while the path provider and both file
        // predicates come from helper calls made during this injection.
        RemoteFilesGatewayFactory_MembersInjector.injectEntityViewDisplayParamsProvider(instance, providePreferenceEntityViewDisplayParamsProvider.get());
        RemoteFilesGatewayFactory_MembersInjector.injectPathProvider(instance, evmelixPathProvider());
        RemoteFilesGatewayFactory_MembersInjector.injectShadowFilePredicate(instance, shadowFilePredicate());
        RemoteFilesGatewayFactory_MembersInjector.injectSystemFilePredicate(instance, systemFilePredicate());
        return instance;
    }

    /**
     * Only the path provider is injected here, so this transformation's injected state depends on
     * evmelixPathProvider() alone.
     */
    private TeamFolderToLocalFilePathTransformation injectTeamFolderToLocalFilePathTransformation(TeamFolderToLocalFilePathTransformation instance) {
        TeamFolderToLocalFilePathTransformation_MembersInjector.injectEvmelixPathProvider(instance, evmelixPathProvider());
        return instance;
    }

    /**
     * The cached file manager, the path provider and the team folder predicate are each obtained
     * once for this instance. Two strategies injected one after the other get separate helper
     * calls.
     */
    private TeamFolderDoneButtonAvailabilityStrategy injectTeamFolderDoneButtonAvailabilityStrategy(TeamFolderDoneButtonAvailabilityStrategy instance) {
        TeamFolderDoneButtonAvailabilityStrategy_MembersInjector.injectCachedRemoteFileMgr(instance, cachedRemoteFileMgr());
        TeamFolderDoneButtonAvailabilityStrategy_MembersInjector.injectEvmelixPathProvider(instance, evmelixPathProvider());
        TeamFolderDoneButtonAvailabilityStrategy_MembersInjector.injectTaltaFenFilePredicate(instance, taltaFenFilePredicate());
        return instance;
    }

    /**
     * Mixes provider-backed members (decorator, clipboard predicate, encryption manager,
     * favorites) with a path utils object that comes from a helper call.
     */
    private TeamFolderConfigurationStrategyFactory injectTeamFolderConfigurationStrategyFactory(TeamFolderConfigurationStrategyFactory instance) {
        TeamFolderConfigurationStrategyFactory_MembersInjector.injectFileInfoDecorator(instance, provideFileInfoDecoratorProvider.get());
        TeamFolderConfigurationStrategyFactory_MembersInjector.injectEvmelixPathUtils(instance, evmelixPathUtils());
        TeamFolderConfigurationStrategyFactory_MembersInjector.injectClipboardProcessingPredicate(instance, provideClipboardProcessingPredicateProvider.get());
        TeamFolderConfigurationStrategyFactory_MembersInjector.injectEncryptionManager(instance, encryptionManagerProvider.get());
        TeamFolderConfigurationStrategyFactory_MembersInjector.injectFavoritesController(instance, provideFavoritesControllerProvider.get());
        return instance;
    }

    /**
     * Same two members as the non-private refresh token factory below. Both receive a wrapper from
     * evmeLixOAuthApiClientWrapper() and the OAuth preference manager from the same provider, so a
     * change to one binding affects both token factories.
     */
    private PrivateRefreshTokenGatewayFactoryImpl injectPrivateRefreshTokenGatewayFactoryImpl(PrivateRefreshTokenGatewayFactoryImpl instance) {
        PrivateRefreshTokenGatewayFactoryImpl_MembersInjector.injectEvmelixApiClientWrapper(instance, evmeLixOAuthApiClientWrapper());
        PrivateRefreshTokenGatewayFactoryImpl_MembersInjector.injectOAuthPreferenceManger(instance, provideOAuthPreferenceManagerProvider.get());
        return instance;
    }

    private RefreshTokenGatewayFactoryImpl injectRefreshTokenGatewayFactoryImpl(RefreshTokenGatewayFactoryImpl instance) {
        RefreshTokenGatewayFactoryImpl_MembersInjector.injectEvmelixApiClientWrapper(instance, evmeLixOAuthApiClientWrapper());
        RefreshTokenGatewayFactoryImpl_MembersInjector.injectOAuthPreferenceManger(instance, provideOAuthPreferenceManagerProvider.get());
        return instance;
    }

    /**
     * Fills seventeen members. Unlike the default view, this view receives a quick tour loading
     * listener and an event subscriber instead of a lazy cleaner.
     */
    private PagedPublicFilesView injectPagedPublicFilesView(PagedPublicFilesView instance) {
        PagedPublicFilesView_MembersInjector.injectQuickTourLoadingListener(instance, quickTourLoadingListener());
        PagedPublicFilesView_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
        PagedPublicFilesView_MembersInjector.injectUploadMessageManager(instance, provideUploadMessageManagerProvider.get());
        PagedPublicFilesView_MembersInjector.injectChromecastModel(instance, provideChromecastModelProvider.get());
        PagedPublicFilesView_MembersInjector.injectUpload(instance, upload());
        PagedPublicFilesView_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
        PagedPublicFilesView_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
        PagedPublicFilesView_MembersInjector.injectPathProvider(instance, evmelixPathProvider());
        // Gallero feature availability is computed by a direct factory call on galleroModule for
        // every injected view and is not cached in a provider field. License availability comes
        // from its own provider on the next line.
        PagedPublicFilesView_MembersInjector.injectGalleroFeatureAvailability(instance, GalleroModule_ProvideGalleroFeatureAvailabilityFactory.provideGalleroFeatureAvailability(galleroModule));
        PagedPublicFilesView_MembersInjector.injectGalleroLicenseAvailability(instance, provideGalleroLicenseAvailabilityProvider.get());
        PagedPublicFilesView_MembersInjector.injectFolderPermissionLoader(instance, folderPermissionLoader());
        PagedPublicFilesView_MembersInjector.injectRemotePermissionManager(instance, remotePermissionManager());
        PagedPublicFilesView_MembersInjector.injectUploadExceptionTransformation(instance, uploadExceptionTransformation());
        PagedPublicFilesView_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
        PagedPublicFilesView_MembersInjector.injectEntityViewEventTracker(instance, publicEntityViewEventTracker());
        PagedPublicFilesView_MembersInjector.injectQuickTourLoadingEventSubscriber(instance, quickTourLoadingEventSubscriber());
        PagedPublicFilesView_MembersInjector.injectSwipeToRefreshListener(instance, swipeToRefreshListener());
        return instance;
    }

    /**
     * Mostly the same members as the paged view, in the same order, so a binding change usually
     * needs to be made in both methods.
     */
    private DefaultPublicFilesView injectDefaultPublicFilesView(DefaultPublicFilesView instance) {
        DefaultPublicFilesView_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
        DefaultPublicFilesView_MembersInjector.injectUploadMessageManager(instance, provideUploadMessageManagerProvider.get());
        DefaultPublicFilesView_MembersInjector.injectChromecastModel(instance, provideChromecastModelProvider.get());
        DefaultPublicFilesView_MembersInjector.injectUpload(instance, upload());
        DefaultPublicFilesView_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
        DefaultPublicFilesView_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
        DefaultPublicFilesView_MembersInjector.injectPathProvider(instance, evmelixPathProvider());
        DefaultPublicFilesView_MembersInjector.injectGalleroFeatureAvailability(instance, GalleroModule_ProvideGalleroFeatureAvailabilityFactory.provideGalleroFeatureAvailability(galleroModule));
        DefaultPublicFilesView_MembersInjector.injectGalleroLicenseAvailability(instance, provideGalleroLicenseAvailabilityProvider.get());
        DefaultPublicFilesView_MembersInjector.injectFolderPermissionLoader(instance, folderPermissionLoader());
        DefaultPublicFilesView_MembersInjector.injectRemotePermissionManager(instance, remotePermissionManager());
        DefaultPublicFilesView_MembersInjector.injectUploadExceptionTransformation(instance, uploadExceptionTransformation());
        DefaultPublicFilesView_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
        DefaultPublicFilesView_MembersInjector.injectEntityViewEventTracker(instance, publicEntityViewEventTracker());
        // The cleaner is wrapped in a Dagger Lazy. The provider is not called during injection. It
        // is called on the first get() of the Lazy, and that result is reused by later get() calls
        // on the same Lazy. Each injected view gets its own Lazy.
        DefaultPublicFilesView_MembersInjector.injectQtCleaner(instance, DoubleCheck.lazy(quickTourCleanerProvider));
        DefaultPublicFilesView_MembersInjector.injectSwipeToRefreshListener(instance, swipeToRefreshListener());
        return instance;
    }

    /**
     * Receives only network availability, the encryption info model, the encrypted path predicate
     * and the cached file manager. It shares none of the upload or Gallero members of the other
     * public files views.
     */
    private EncryptedPublicFilesView injectEncryptedPublicFilesView(EncryptedPublicFilesView instance) {
        EncryptedPublicFilesView_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
        EncryptedPublicFilesView_MembersInjector.injectEncryptionInfoModel(instance, model6());
        EncryptedPublicFilesView_MembersInjector.injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicate());
        EncryptedPublicFilesView_MembersInjector.injectCachedRemoteFileMgr(instance, cachedRemoteFileMgr());
        return instance;
    }

    /**
     * Each injected display view gets its own upload history repository on the graph's database,
     * and an adapter factory over that same repository.
     */
    private EvmeLixUploadProgressDisplayView injectEvmeLixUploadProgressDisplayView(EvmeLixUploadProgressDisplayView instance) {
        app.fileinfo3.UploadHistoryRepository jobSource = app.fileinfo.UploadHistoryRepositoryProvider.create(provideEvmelixDatabaseProvider.get().settingsDao(), migrationBackgroundExecutorProvider.get());
        com.belnonex.evmelix.views.upload.UploadProgressViewInjector.setUploadManager(instance, new app.list2.ItemAdapterFactory(jobSource));
        com.belnonex.evmelix.views.upload.UploadProgressViewInjector.setJobSource(instance, jobSource);
        return instance;
    }

    /**
     * The history repository comes from a helper call, while the loading model and the message
     * manager come from providers. The event tracker is the upload-specific one, not the public
     * view tracker.
     */
    private UploadView injectUploadView(UploadView instance) {
        UploadView_MembersInjector.injectUploadHistoryRepository(instance, iUploadHistoryRepository());
        UploadView_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
        UploadView_MembersInjector.injectEventTracker(instance, uploadEntityViewEventTracker());
        UploadView_MembersInjector.injectUploadMessageManager(instance, provideUploadMessageManagerProvider.get());
        return instance;
    }

    /**
     * The thumbnail size, decorator, resource manager and image loader come from providers. The
     * cached file manager comes from a helper call.
     */
    private HistoryItemView injectHistoryItemView(HistoryItemView instance) {
        HistoryItemView_MembersInjector.injectThumbnailSize(instance, provideListItemThumbnailSizeProvider.get());
        HistoryItemView_MembersInjector.injectFileInfoDecorator(instance, provideFileInfoDecoratorProvider.get());
        HistoryItemView_MembersInjector.injectCachedRemoteFileMgr(instance, cachedRemoteFileMgr());
        HistoryItemView_MembersInjector.injectResourceManager(instance, provideResourceManagerProvider.get());
        HistoryItemView_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
        return instance;
    }

    /**
     * Uses the same thumbnail size provider as HistoryItemView, so both list rows share one size
     * binding.
     */
    private JobListItemView injectJobListItemView(JobListItemView instance) {
        JobListItemView_MembersInjector.injectThumbnailSize(instance, provideListItemThumbnailSizeProvider.get());
        JobListItemView_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
        JobListItemView_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
        return instance;
    }

    /**
     * The presenter and the initial folder pick action are built by helper calls for this
     * fragment. The navigator and the exception handler come from providers.
     */
    private CameraUploadInterstitialFragment injectCameraUploadInterstitialFragment(CameraUploadInterstitialFragment instance) {
        CameraUploadInterstitialFragment_MembersInjector.injectCameraUploadUtils(instance, cameraUploadUtils());
        CameraUploadInterstitialFragment_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
        CameraUploadInterstitialFragment_MembersInjector.injectPresenter(instance, cameraUploadInterstitialPresenter());
        CameraUploadInterstitialFragment_MembersInjector.injectTryCatchExceptionHandler(instance, provideTryCatchExceptionHandlerProvider.get());
        CameraUploadInterstitialFragment_MembersInjector.injectActivityScreenNavigator(instance, provideActivityScreenNavigatorProvider.get());
        CameraUploadInterstitialFragment_MembersInjector.injectOnPickFromInitialFolder(instance, onPickFromInitialFolder());
        return instance;
    }

    /**
     * Members are set from the base class down: first the force logout support members, then the
     * tracker, then the activity's own members. The activity should not read any of these fields
     * before this method has returned.
     */
    private UploadLocalFilesActivity injectUploadLocalFilesActivity(UploadLocalFilesActivity instance) {
        ForceLogoutSupportActivity_MembersInjector.injectContext(instance, context());
        ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTracker());
        BaseSpyableActivity_MembersInjector.injectTracker(instance, provideEventTrackerProvider.get());
        UploadLocalFilesActivity_MembersInjector.injectNavigationViewFactory(instance, provideLocalFilesScreenNavigationViewFactoryProvider.get());
        UploadLocalFilesActivity_MembersInjector.injectImagesCache(instance, provideLocalImagesCacheImageLoaderCacheProvider.get());
        UploadLocalFilesActivity_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
        UploadLocalFilesActivity_MembersInjector.injectLocalFilesViewFactory(instance, localFilesViewFactory());
        UploadLocalFilesActivity_MembersInjector.injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
        return instance;
    }

    /**
     * Fills ten members of the upload job, including the scheduler the job runs on. A job used
     * before this call has no scheduler or repositories set.
     */
    private UploadJob injectUploadJob(UploadJob instance) {
        UploadJob_MembersInjector.injectFileInfoDecorator(instance, provideFileInfoDecoratorProvider.get());
        UploadJob_MembersInjector.injectPausingUploaderFactory(instance, pausingUploaderFactory());
        UploadJob_MembersInjector.injectUploadScheduler(instance, provideUploadSchedulerSchedulerProvider.get());
        UploadJob_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
        UploadJob_MembersInjector.injectCachedRemoteFileMgr(instance, cachedRemoteFileMgr());
        UploadJob_MembersInjector.injectEncryptionUtils(instance, encryptionUtils());
        UploadJob_MembersInjector.injectRemoteFileInfoRepository(instance, provideRemoteFileInfoRepositoryProvider.get());
        UploadJob_MembersInjector.injectPidRepository(instance, providePidRepositoryProvider.get());
        // The delete gateway factory comes from its provider, while the encryption utilities on
        // line 252 come from a helper call during this injection.
        UploadJob_MembersInjector.injectEncryptedDeleteGatewayFactory(instance, encryptedDeleteGatewayFactoryProvider.get());
        UploadJob_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
        return instance;
    }

  /*
   * Component that fills the injected fields of objects it does not construct. Each inject method
   * writes the dependencies onto the instance passed in and returns that same instance, so a caller
   * can inject and use the result in one expression.
   */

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

    @Override
    public StylizedButton injectStylizedButton(StylizedButton stylizedButton) {
        // The bundle comes straight from the module's factory method on every call, so each button
        // gets whatever the module returns at that moment.
        StylizedButton_MembersInjector.injectResourceBundle(stylizedButton, ViewModule_ProvideStylizedButtonResourceBundleFactory.provideStylizedButtonResourceBundle(this.viewModule));
        return stylizedButton;
    }

    /**
     * The account view receives the shared event tracker keyed by TrackingPage and TrackingEvent.
     */
    @Override
    public AccountView injectAccountView(AccountView accountView) {
        AccountView_MembersInjector.injectTracker(accountView, analyticsSelectionCallbackProvider.get());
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

    @Override
    public FabView injectFabView(FabView fabView) {
        FabView_MembersInjector.injectEventTracker(fabView, analyticsSelectionCallbackProvider.get());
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

  /*
   * Dagger component that fills the injectable members of application-level objects (app, services,
   * activities, dialog wrappers, views). Each inject method writes into an instance the framework
   * already created and returns that same instance, so callers can chain it. Nothing here constructs
   * the target object itself.
   */

  /**
   * Every Provider.get() below runs at injection time, once per target instance. Whether two
   * targets receive the same object or separate ones is decided by how each provider was built,
   * not by these methods, so changing a binding's scope changes sharing everywhere it is injected.
   */
  private NewFolderDialogWrapper injectNewFolderDialogWrapper(
      NewFolderDialogWrapper instance) {
    // Thirteen members, in the same order the wrapper's MembersInjector declares them.
    // Encryption-related collaborators (manager, availability, path predicate, gateway factory)
    // are all supplied together, so the wrapper never receives only part of that set.
    NewFolderDialogWrapper_MembersInjector.injectMessageBuilderFactory(instance, provideToastMessageBuilderFactoryProvider.get());
    NewFolderDialogWrapper_MembersInjector.injectCustomFonts(instance, provideICustomFontsProvider.get());
    NewFolderDialogWrapper_MembersInjector.injectFileInfoDecorator(instance, provideFileInfoDecoratorProvider.get());
    NewFolderDialogWrapper_MembersInjector.injectEncryptionManager(instance, encryptionManagerProvider.get());
    NewFolderDialogWrapper_MembersInjector.injectCachedRemoteFileMgr(instance, this.cachedRemoteFileMgr());
    NewFolderDialogWrapper_MembersInjector.injectTracker(instance, provideEventTrackerProvider.get());
    NewFolderDialogWrapper_MembersInjector.injectApiClientWrapper(instance, provideDefaultApiClientWrapperProvider.get());
    // The team folder predicate and encryption helpers are computed by helper methods at this
    // call, not read from provider fields.
    NewFolderDialogWrapper_MembersInjector.injectTeamfolderFilePredicate(instance, teamfolderPredicateOfString());
    NewFolderDialogWrapper_MembersInjector.injectPathProvider(instance, this.evmelixPathProvider());
    NewFolderDialogWrapper_MembersInjector.injectEncryptionAvailability(instance, encryptionRxAvailability());
    NewFolderDialogWrapper_MembersInjector.injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicate());
    NewFolderDialogWrapper_MembersInjector.injectEncryptedCreateDirectoryGatewayFactory(instance, encryptedCreateDirectoryGatewayFactoryProvider.get());
    NewFolderDialogWrapper_MembersInjector.injectTryCatchExceptionHandler(instance, provideTryCatchExceptionHandlerProvider.get());
    return instance;
  }

  /**
   * Needs only fonts and the exception handler. The unsupported-file wrapper below takes the same
   * two members from the same providers.
   */
  private NoFreeSpaceMessageDialogWrapper injectNoFreeSpaceMessageDialogWrapper(
      NoFreeSpaceMessageDialogWrapper instance) {
    NoFreeSpaceMessageDialogWrapper_MembersInjector.injectCustomFonts(instance, provideICustomFontsProvider.get());
    NoFreeSpaceMessageDialogWrapper_MembersInjector.injectTryCatchExceptionHandler(instance, provideTryCatchExceptionHandlerProvider.get());
    return instance;
  }

  /**
   * The settings manager comes from the same provider used for the app, the services and the
   * activities, so a scope change on that binding affects all of them at once.
   */
  private RenameDialogWrapper injectRenameDialogWrapper(RenameDialogWrapper instance) {
    RenameDialogWrapper_MembersInjector.injectFileInfoDecorator(instance, provideFileInfoDecoratorProvider.get());
    RenameDialogWrapper_MembersInjector.injectCustomFonts(instance, provideICustomFontsProvider.get());
    RenameDialogWrapper_MembersInjector.injectEventTracker(instance, provideEventTrackerProvider.get());
    RenameDialogWrapper_MembersInjector.injectMessageBuilderFactory(instance, provideToastMessageBuilderFactoryProvider.get());
    RenameDialogWrapper_MembersInjector.injectTryCatchExceptionHandler(instance, provideTryCatchExceptionHandlerProvider.get());
    RenameDialogWrapper_MembersInjector.injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    return instance;
  }

  private UnsupportedFileMessageDialogWrapper injectUnsupportedFileMessageDialogWrapper(
      UnsupportedFileMessageDialogWrapper instance) {
    UnsupportedFileMessageDialogWrapper_MembersInjector.injectCustomFonts(instance, provideICustomFontsProvider.get());
    UnsupportedFileMessageDialogWrapper_MembersInjector.injectTryCatchExceptionHandler(instance, provideTryCatchExceptionHandlerProvider.get());
    return instance;
  }

  /**
   * Network availability and the loading event emitter are computed by helper methods. The display
   * params and cached thumbnails come from stored providers.
   */
  public QuickTourFolderView injectQuickTourFolderView(QuickTourFolderView instance) {
    QuickTourFolderView_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
    QuickTourFolderView_MembersInjector.injectViewDisplayParamsProvider(instance, providePreferenceEntityViewDisplayParamsProvider.get());
    QuickTourFolderView_MembersInjector.injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    QuickTourFolderView_MembersInjector.injectQuickTourLoadingEventEmitter(instance, quickTourLoadingEventEmitter());
    QuickTourFolderView_MembersInjector.injectCachedThumbnailsProvider(instance, quickTourCachedThumbnailsProvider.get());
    QuickTourFolderView_MembersInjector.injectThumbnailLoader(instance, quickTourThumbnailLoader());
    return instance;
  }

  private app.pagecache.CachedThumbnailsProvider quickTourThumbnailsInstance;

  /**
   * The rewritten quick tour row's batches (a folder's first items): a RAM cache as large as the
   * gen-A one, over the cached folder listing (LocalReadJobBridge of DisplayDirectoryLoader), else
   * the folder loaded (DelayedRequest over DirectoryPresenterProvider of DirectoryLoader), in
   * TimeoutCache. One instance for the graph.
   */
  private synchronized app.pagecache.CachedThumbnailsProvider quickTourThumbnails() {
    if (quickTourThumbnailsInstance == null) {
      quickTourThumbnailsInstance = new app.pagecache.CachedThumbnailsProvider(new app.display.TimeoutCache(
          new app.di.providers3.DelayedRequest(new app.di.providers3.DirectoryPresenterProvider(() -> new app.di.providers3.DirectoryLoader(
              new directory.UpdatedDirectoryUseCase(loadFolderUseCase(), displayDirectoryTransformerFactory())))),
          new app.display.LocalReadJobBridge(() -> new app.display.DisplayDirectoryLoader(new directory.DirectoryFromCacheUseCase(
              new app.directory.loader.LoadFolderFromCache(remoteResourceService()), displayDirectoryTransformerFactory())))),
          provideQuickTourQuantityProvider.get());
    }
    return quickTourThumbnailsInstance;
  }

  @Override
  public void injectQuickTourFolderView(com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour.view.QuickTourFolderView quickTourFolderView) {
    // The rewritten generation's quick tour folder view: the quick tour loading events (the file
    // lists' quickTourEventBus()), the folders it skips (EncryptedFolderFilter) and its requests in
    // the Files tab's order; its items' batches (quickTourThumbnails()) and their thumbnails
    // (app.thumbnail4.ThumbnailLoader over the parts the gen-A QuickTourThumbnailLoader gets: the
    // lists' names, the thumbnail tasks, the favourites, the settings, the formats with a preview).
    quickTourFolderView.setCachedThumbnailsProvider(quickTourThumbnails());
    quickTourFolderView.setThumbnailLoader(new app.thumbnail4.ThumbnailLoader(fileItemFormatter(), bitmapLoadTaskFactory(), favoritesRepository(),
        preferenceSettingsManagerProvider.get(), new app.filter3.RemoteFormatFilter(new app.filetype2.FileTypeResolver(formatConfigStore())),
        new app.filetype2.FileTypeResolver(formatConfigStore()), provideQuickTourItemThumbnailSizeProvider.get()));
    quickTourFolderView.setNetworkAvailability((availability.NetworkAvailability) networkAvailability());
    quickTourFolderView.setQuickTourLoadingEventEmitter(quickTourEventBus());
    quickTourFolderView.setQuickTourDisabledPredicate(new app.encryption3.EncryptedFolderFilter(
        new app.encrypt.filter.EncryptedFileFilter(new app.encrypt.filter.HiddenPathPredicate()), preferenceSettingsManagerProvider.get()));
    quickTourFolderView.setRequestBuilder(new app.thumbnail.ThumbnailRequestFactory(() -> filesDisplayParams().getSettings()));
  }

  @Override
  public void injectPagedItemsPresenter(app.filemanager.PagedItemsPresenter pagedItemsPresenter) {
    // The favourites' pages (FavoritesPagerFactory: the favourites table for the user, each list
    // fetched whole through the favourites service) and the quick tour cache clearer, as the Files tab's.
    app.filemanager.ViewModelInjector.setLayoutHelper(pagedItemsPresenter, new app.fileinfo.FavoritesPagerFactory(oAuthTokenStorage(),
        provideFavoritesDaoProvider.get(), new favorites.FavoritesRepository(favoritesRepository(), fileStatusProvider(), fileProcessingManager(),
        null /* the edited-file upload model, unused by it */, fileResolver(), provideDefaultApiClientWrapperProvider.get(), serviceLocator(), (availability.NetworkAvailability) networkAvailability(),
        fileStorage(), app.sort.SortType.NAME_ASC)));
    app.filemanager.ViewModelInjector.setSelectionModel(pagedItemsPresenter, cachedProviderClearer());
  }

  @Override
  public void injectQuickTourItemView(com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour.QuickTourItemView quickTourItemView) {
    // QuickTourItemView belongs to the rewritten generation; its fields are set through
    // QuickTourItemViewInjector from this graph's bindings: the tile's icons as the grid tiles'
    // (itemIconProvider()), the settings' change time as QuickTourListItemView's, then its members as
    // an EntityItemView, as the grid tiles get them.
    app.icons2.IconSet folderIcons = folderIconSet();
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour.QuickTourItemViewInjector.setThumbnailSize(quickTourItemView, provideQuickTourItemThumbnailSizeProvider.get());
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour.QuickTourItemViewInjector.setLoader(quickTourItemView, provideMultiplePlayerModelProvider.get());
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour.QuickTourItemViewInjector.setIconImageResourceProvider(quickTourItemView, itemIconProvider(folderIcons));
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.quick_tour.QuickTourItemViewInjector.setSelectionPolicy(quickTourItemView,
        new app.account.SettingChangeDetector(new app.account.SettingChangeTimestamp(cachedProviderClearer())));
    injectEntityItemView(quickTourItemView, folderIcons);
  }

  /**
   * EvmeLixApp belongs to the rewritten generation: its package-private fields are set through
   * EvmeLixAppInjector from this graph's bindings (the readable EvmeLixApp_MembersInjector names
   * fields it no longer has). onCreate reads every field, so each one needs a binding before the
   * app starts. sessionStore (notifier.Notifier) is read by nothing and stays unset.
   */
  private EvmeLixApp injectEvmeLixApp(EvmeLixApp instance) {
    EvmeLixAppInjector.setLifecycleObserver(instance, foregroundObserver());
    EvmeLixAppInjector.setAnalyticsProvider(instance, new app.backupconfig.AppConfig(context()));
    EvmeLixAppInjector.setCrashReporter(instance, new app.errors.CompositeErrorTracker(new app.errors.CrashlyticsErrorTracker(preferenceSettingsManagerProvider.get())));
    EvmeLixAppInjector.setServiceBinder(instance, progressDisplayServiceRequesterProvider.get());
    EvmeLixAppInjector.setAppInitializer(instance, app.files.ui.DefaultProvider.createInstance());
    EvmeLixAppInjector.setDiagnosticsProvider(instance, new app.processing.TreeLoggerFactory());
    EvmeLixAppInjector.setBackupScheduler(instance, new passwordprotection.PasswordProtectionManager());
    EvmeLixAppInjector.setSettingsManager(instance, preferenceSettingsManagerProvider.get());
    EvmeLixAppInjector.setSyncScheduler(instance, notificationHost());
    EvmeLixAppInjector.setTransferManager(instance, transferNotificationFactory());
    EvmeLixAppInjector.setProgressCallback(instance, progressErrorReporter());
    EvmeLixAppInjector.setSettingsInitializer(instance, com.belnonex.evmelix.settings.presentation.ResetSettingsActionFactory.create(
        new app.analytics6.UploadSettingsTracker(context(), analyticsSelectionCallbackProvider.get()), preferenceSettingsManagerProvider.get()));
    EvmeLixAppInjector.setWorkerRegistry(instance, new app.toolbar.view.DefaultToolbarItemViewRegistry());
    EvmeLixAppInjector.setConnectionWatcher(instance, analyticsSelectionCallbackProvider.get());
    EvmeLixAppInjector.setUploadQueue(instance, new app.components.AppComponentImpl());
    EvmeLixAppInjector.setEventConfig(instance, refreshTokenStore());
    EvmeLixAppInjector.setEventSink(instance, refreshTokenManager());
    EvmeLixAppInjector.setDataSource(instance, formatConfigSyncRepository());
    EvmeLixAppInjector.setMemoryMonitor(instance, memoryTrimmer());
    EvmeLixAppInjector.setStartupInitializer(instance, fileSourcePresenter());
    // Removes the temp files of finished transfers when the transfer service binds.
    EvmeLixAppInjector.setProgressListener(instance, new app.upload5.JobListChangeHandler(fileStorage()));
    // The camera upload and file picker jobs (AppModule2.createList: CameraUploadJob first); onCreate
    // registers each with NotificationActionReceiver for its notification's actions.
    EvmeLixAppInjector.setNotificationChannelProvider(instance, () -> {
      app.backgroundjob.repository.SyncRepository jobs = backgroundJobRepository();
      return java.util.Arrays.<app.operation.BackgroundJob>asList(new app.operation.CameraUploadJob(context(), notificationHost(), jobs),
          new app.filepicker.notification.FilePickerWorkerJob(context(), notificationHost(), jobs));
    });
    return instance;
  }

  /**
   * The background jobs' store (AppModule2.createFileRepository): BackgroundJobQueryRepository over the
   * v14 database's job DAO, its rows mapped by backgroundJobMapper().
   */
  private app.backgroundjob.repository.SyncRepository backgroundJobRepository() {
    return new app.backgroundjob.repository.BackgroundJobQueryRepository(provideEvmelixDatabaseProvider.get().backgroundJobDao(),
        backgroundJobMapper());
  }

  /**
   * The stored jobs' mapper: CameraUploadJobMapper, file picker jobs through UploadJobMapper, whose
   * upload folder gets its encrypted names from EncryptedPathResolver.
   */
  private app.upload.jobs.CameraUploadJobMapper backgroundJobMapper() {
    return new app.upload.jobs.CameraUploadJobMapper(new app.di.factories2.UploadJobMapper(new app.job.factory.EncryptedPathResolver(
        new app.encrypt.filter.HiddenCacheNameFilter(), new app.encrypt.filter.HiddenDataPathFilter(),
        new app.job.factory.EncryptedDirNameProvider(remoteResourceService(), encryptedFileService()))));
  }

  private app.crypto.EncryptedFileService encryptedFileServiceInstance;

  /**
   * The encrypted folders' names and keys (EncryptedFileServiceFactory; app.di4.ModelFactory hands it
   * out as app.common.Closeable) over the remote file queries and the cached remote file info. Its
   * parts are built as their factories build them: the key-file lister (BackupExecutor), the key file
   * refresher (KeyFileRefresher over KeyFileLoader and ChangedDirectoryWatcher), the user folder's
   * cleanup (UserFolderEncryptedCleanup) and the key of a top-level folder (EncryptionKeyProvider).
   * One instance for the graph. Its root storage is scannerRemoteStorage().
   */
  private synchronized app.crypto.EncryptedFileService encryptedFileService() {
    if (encryptedFileServiceInstance == null) {
      ApiClientWrapper api = provideDefaultApiClientWrapperProvider.get();
      app.remote.api.RemoteResourceService cache = remoteResourceService();
      app.remote.api.ServiceLocator pids = remoteServiceLocator();
      app.favorites2.FindDirWithPathFactory findDir = path -> new app.favorites2.PathFileInfoLookup(path, cache);
      app.favorites2.RemoveEncryptedFilesFactory removeEncryptedFiles = folder -> new app.favorites2.RecursiveFavoriteDeleter(folder,
          child -> new app.favorites2.FavoriteFileCacheRefresher(child, favoritesRepository(), fileStorage()),
          findDir, child -> new app.favorites2.FileSizeRefresher(child, cache));
      encryptedFileServiceInstance = new app.crypto.EncryptedFileService(encryptionManagerProvider.get(), api, fileQueryService(),
          cache, pids, evmelixPathUtilsImplProvider.get(),
          new app.favorites2.UserFolderEncryptedCleanup(settingsPathProvider(), findDir, removeEncryptedFiles, cache),
          folder -> new app.directory.keys.BackupExecutor(folder, api, new app.encrypt.filter.BackupFileFilter(),
              new app.encrypt.filter.EncryptedHiddenCacheFilter(), keyName -> new app.directory.keys.EncryptedDirectoryLoader(keyName, pids, api),
              encryption.TlDirKeyNameLoader::new),
          model -> new encryption.EncryptionKeyProvider(model, encryptionManagerProvider.get()),
          (mapping, refresh) -> new app.di.factories3.KeyFileRefresher(mapping, refresh,
              file -> new app.di.factories3.KeyFileLoader(file, api), file -> new app.di.factories3.ChangedDirectoryWatcher(file, cache)),
          () -> scannerRemoteStorage());
    }
    return encryptedFileServiceInstance;
  }

  private app.storage3.FileStorage fileStorageInstance;

  /**
   * The app's local file store (AppModule.bindCameraSource over LocalFileManagerFactory): the app's
   * folders (settingsPathProvider), the cache-relative keys (CachePathResolver), the trimmer that keeps
   * the cache under its limit (app.crypto.CacheTrimmer, FilePathHelper.getCacheLimit) and the scanner
   * that clears the synced files that are not favourites (FavoriteAwareFileScanner); the trimmer and
   * the scanner ask the favourites' RemoteFileService. One instance for the graph.
   */
  private synchronized app.storage3.FileStorage fileStorage() {
    if (fileStorageInstance == null) {
      settings.keys.PathProvider paths = settingsPathProvider();
      app.crypto.CachePathResolver pathResolver = cachePathResolver(paths);
      fileStorageInstance = app.crypto.LocalFileManagerFactory.newInstance(paths, cachePathsFactory(paths), pathResolver,
          cacheTrimmer(pathResolver),
          new app.crypto.FavoriteAwareFileScanner(favoritesRepository(),
              (app.filter2.ListConverter) app.filter2.ListConverterImpl.create(app.filter2.ListWrapperFactory.getInstance()).get(),
              new app.storage.predicates.DocIdPredicate(new app.storage.predicates.IntegrationPathPredicate(paths))),
          fileProcessingManager());
    }
    return fileStorageInstance;
  }

  /** The app's cache folders (DelegatingPathsFactory over PathsProvider on the app's folders). */
  private app.storage4.PathsFactory cachePathsFactory(settings.keys.PathProvider paths) {
    return (app.storage4.PathsFactory) app.storage4.DelegatingPathsFactory.wrap(
        app.storage4.PathsProvider.create(() -> paths, () -> new app.common.PathNormalizer())).get();
  }

  /** The cache-relative keys of files (CachePathResolver over the app's folders and the cached remote file info). */
  private app.crypto.CachePathResolver cachePathResolver(settings.keys.PathProvider paths) {
    return new app.crypto.CachePathResolver(paths, new app.common.PathNormalizer(),
        DoubleCheck.lazy(provideEncryptionUtilsProvider), remoteResourceService());
  }

  /** Keeps the cache under its limit, sparing the favourites (app.crypto.CacheTrimmer). */
  private app.crypto.CacheTrimmer cacheTrimmer(app.crypto.CachePathResolver pathResolver) {
    return new app.crypto.CacheTrimmer(favoritesRepository(), provideFolderIndexRepositoryProvider.get(), pathResolver);
  }

  /**
   * Trims memory on the app's onTrimMemory (app.battery.BatteryPolicyProvider): the image loader
   * (AppModule.createBitmapLoader: Glide through MemoryTrimmer), the quick tour thumbnails and the
   * auto-upload folder list cache (ListLoader over the readable StorageThumbnailProvider and
   * StorageThumbnailCounter, with the default file types and cache size of CachedFolderThumbnailsProvider).
   */
  private app.battery.CacheTrimmer memoryTrimmer() {
    return app.battery.BatteryPolicyProvider.create(
        new com.belnonex.evmelix.image.loader.ImageRequestFactory(new memorytrim.MemoryTrimmer(context())),
        quickTourCachedThumbnailsProvider.get(),
        app.list.ListLoaderFactory.create(storageThumbnailProvider.get(), storageThumbnailCounterProvider.get(),
            defaultSupportedThumbnailsProvider.get(), provideAutoUploadQuantityProvider.get()));
  }

  private app.media.player.FileSourcePresenter fileSourcePresenterInstance;

  /**
   * Keeps the player's queue in step with file events and with the favourites
   * (app.media.player.FileSourcePresenter over this graph's player model, the file event bus and the
   * favourites); onCreate's start() registers its listener and subscribes to the favourites. The
   * player model is typed with the readable generation's FileInfo; the rewritten player classes
   * take it untyped, as the model of FileInfo2 they name. One instance, since the viewers
   * (ViewerPresenterBase.controls) set the source mode on the one started here.
   */
  private synchronized app.media.player.FileSourcePresenter fileSourcePresenter() {
    if (fileSourcePresenterInstance == null) {
      MultiplePlayer.Model playerModel = provideMultiplePlayerModelProvider.get();
      app.media.player.QueueFileRemover queueFileRemover = new app.media.player.QueueFileRemover(playerModel);
      fileSourcePresenterInstance = new app.media.player.FileSourcePresenter(playerModel, fileEventBus(), favoritesRepository(),
          new app.media.player.FileSourceListener(playerModel, evmelixPathUtilsImpl(), queueFileRemover), queueFileRemover);
    }
    return fileSourcePresenterInstance;
  }

  private app.eventbus.EventBus fileEventBusInstance;

  /**
   * The rewritten generation's file event bus (LibraryProvisionFactory.provideEventBus:
   * MainThreadEventBus); one instance, so that listeners hear what is posted on it.
   */
  private synchronized app.eventbus.EventBus fileEventBus() {
    if (fileEventBusInstance == null) {
      fileEventBusInstance = new app.eventbus.MainThreadEventBus();
    }
    return fileEventBusInstance;
  }

  private app.remote.api.RemoteFileService favoritesRepositoryInstance;

  /**
   * The favourites (FileManagerModule2.bindSource: app.fileinfo.FileListPresenter) over the v14
   * database's favourites (FavoriteFileRepository, as overwriteServiceFactory builds it), the
   * encrypted-file check, the transfer service, the graph's FileStorage (read when favourites are
   * removed), a single-thread scheduler of its own (as DatabaseModule's favourites database
   * scheduler) and the user's id; one instance, since the player's FileSourcePresenter listens to
   * its change stream. When favourites are added or removed: the thumbnail and player caches'
   * cleaner (favoritesCacheCleaner()) and the favourites' downloads (favoriteJobFactory()).
   */
  private synchronized app.remote.api.RemoteFileService favoritesRepository() {
    if (favoritesRepositoryInstance == null) {
      app.auth.OAuthTokenStorage tokenStorage = oAuthTokenStorage();
      app.fileinfo.FileListInteractor favorites = favoriteFiles();
      favoritesRepositoryInstance = app.fileinfo.FileListPresenterProvider.create(new app.encrypt.filter.HiddenPathPredicate(),
          progressDisplayServiceRequesterProvider.get(), (Provider<app.storage3.FileStorage>) this::fileStorage, (Provider) this::favoritesCacheCleaner,
          io.reactivex.rxjava3.schedulers.Schedulers.from(java.util.concurrent.Executors.newSingleThreadExecutor()),
          tokenStorage, favoriteJobFactory(), favorites);
    }
    return favoritesRepositoryInstance;
  }

  /**
   * The v14 database's favourites (FavoriteFileRepository over the favourites DAO), their rows stamped
   * with the user's id from the graph's OAuth token storage and the lists' sort key. A new one each call.
   */
  private app.fileinfo.FileListInteractor favoriteFiles() {
    return new app.fileinfo.FavoriteFileRepository(provideFavoritesDaoProvider.get(),
        new factories.FavoriteEntityMapper(oAuthTokenStorage(), app.di4.SortKeyProviderFactory.provideSortKeyProvider()),
        new factories.FavoriteFileInfoMapper());
  }

  /** A favourite's thumbnails and what the player cached of it (CacheCleanerComposite). */
  private app.cache.cleanup.Consumer<app.model.FileInfo2> favoritesCacheCleaner() {
    return new app.cache.cleanup.CacheCleanerComposite(thumbnailCache(), new app.cache.cleanup.PlayerCacheCleaner(provideCacheProvider.get()));
  }

  /**
   * Downloads the files made favourites, and a favourite whose copy is stale (FavoriteJobFactory:
   * FavoriteFileSyncTask): the graph's FileStorage, the caches' cleaner, the transfer service that runs
   * the jobs, the jobs (favoriteTransferFactory()), the edited-PDF lock on a local copy
   * (LockedFilePredicate over the upload paths: upload.path.UploadPathResolver over FileUploadTask,
   * with the cached remote folders, the settings' paths, the encrypted-path check and the FileStorage,
   * and the URI reader), the file types and the API client.
   */
  private app.di.FavoriteJobFactory favoriteJobFactory() {
    upload.path.UriResolver uploadPaths = new upload.path.UploadPathResolver(file -> app.download.FileUploadTaskFactoryProvider.createTask(
        scannerRemoteStorage(), settingsPathProvider(), new app.encrypt.filter.HiddenDataPathFilter(), fileStorage(), file),
        new app.files.ui.DefaultUriResolver(context()));
    return new app.di.FavoriteJobFactory(this::fileStorage, this::favoritesCacheCleaner, progressDisplayServiceRequesterProvider.get(),
        this::favoriteTransferFactory, new app.di.providers2.LockedFilePredicate(provideLockManagerProvider.get(), uploadPaths),
        new app.crypto.FileProcessingManager(), provideDefaultApiClientWrapperProvider.get());
  }

  /**
   * Makes a favourite's download job (FileOperationFactory.newCloudTask/newDirectTask/newSharedTask):
   * into the local copy (LocalFileStore over the graph's FileStorage), through the file downloads or,
   * in encrypted folders, the decrypting source (SourceFactoryRouter: FileTransferFactory and
   * CryptFileSourceCreator over the remote storage, the encrypted folders' keys and the encrypted-file
   * check), recorded in the favourites; a picture's thumbnail then loaded (app.model2.ThumbnailLoader over
   * bitmapLoadTaskFactory() at the graph's thumbnail sizes). Its other parts are read only by the other
   * jobs it makes and stay unset (null) here.
   */
  private app.download5.FileOperationFactory favoriteTransferFactory() {
    app.evrimex.move.SourceFactoryRouter downloads = fileDownloadSources();
    return app.download5.FileOperationFactoryProvider.newFactory(context(), new localfiles.LocalFileStore(fileStorage()), provideDefaultApiClientWrapperProvider.get(),
        null, null, null, null, (Provider) this::favoritesRepository, downloads, null, null,
        new app.model2.ThumbnailLoader(bitmapLoadTaskFactory(), provideThumbnailSizeCalculatorProvider.get()), null, null, null, null, null);
  }

  /** A file's download source: plain (FileTransferFactory) or decrypted (CryptFileSourceFactory), by its path. */
  private app.evrimex.move.SourceFactoryRouter fileDownloadSources() {
    return app.evrimex.move.SourceFactoryRouterProvider.createWith(new app.download2.FileTransferFactory(remoteServiceLocator()),
        (app.evrimex.move.CryptFileSourceFactory) app.evrimex.move.CryptFileSourceFactoryImpl.provideFactory(app.evrimex.move.CryptFileSourceCreator.create(
            () -> scannerRemoteStorage(), () -> encryptedFileService(), () -> new app.encrypt.filter.HiddenPathPredicate())).get());
  }

  private app.sync4.TokenHolder refreshTokenStoreInstance;

  /**
   * The session's refresh-token store (NetworkModule2.provideSessionStore: RefreshTokenStore over the
   * encrypted token storage); one instance, since AccountManager and the token manager share it.
   */
  private synchronized app.sync4.TokenHolder refreshTokenStore() {
    if (refreshTokenStoreInstance == null) {
      refreshTokenStoreInstance = new auth.token.RefreshTokenStore(context(), provideCipherWrapperProvider.get(), preferenceSettingsManagerProvider.get());
    }
    return refreshTokenStoreInstance;
  }

  /**
   * Renews the session's tokens (NetworkModule2.provideChainB through AuthModule.createTokenClient:
   * RefreshTokenManager with the app config's client id and secret and the parameters
   * NetworkModule2.provideRetryInterceptor makes; NetworkModule2 itself is out of the build). Its
   * client only revokes the signed-out session's refresh token (OAuthTokenRevoker, on the OAuth token
   * address), which carries the client's id and secret: a client without the session's token, which
   * the sign-out clears meanwhile.
   */
  private app.sync4.SubscriptionHandler refreshTokenManager() {
    app.backupconfig.AppConfig config = new app.backupconfig.AppConfig(context());
    return new auth.token.RefreshTokenManager(context(), config.getClientId(), config.getClientSecret(),
        new com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapperBuilder(provideAuthorizationSettingsProvider.get().getOauthTokenUrl()).build(), refreshTokenStore(),
        new app.backupconfig.ApiClientParameters("11AOS_1160", com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapperBuilder.LoggingLevel.NONE, 300L));
  }

  private app.config.source.ConfigStore formatConfigStoreInstance;

  /** The file-format settings held in memory (DefaultSourceFactory's RemoteConfigStore); one instance, read by the file-type checks. */
  private synchronized app.config.source.ConfigStore formatConfigStore() {
    if (formatConfigStoreInstance == null) {
      formatConfigStoreInstance = new app.config.source.RemoteConfigStore();
    }
    return formatConfigStoreInstance;
  }

  private app.network2.ConnectionHolder connectionHolderInstance;

  /** The network state stream (NetworkModule2.provideCacheStore: ConnectivityObserver); one instance, since it registers itself with NetworkReceiver for good. */
  private synchronized app.network2.ConnectionHolder connectionHolder() {
    if (connectionHolderInstance == null) {
      connectionHolderInstance = new network.ConnectivityObserver(context());
    }
    return connectionHolderInstance;
  }

  /**
   * Syncs the file-format settings at start: the local copy (preferences, else the bundled raw
   * resource) into memory, then the server's copy once online (over the default API client), stored
   * locally and loaded into memory again.
   */
  private app.formatconfig.FormatConfigSyncRepository formatConfigSyncRepository() {
    app.config.source.ParameterizedSourceSupplier localSource =
        new com.belnonex.evmelix.repository.format_remote_config.data_source.FormatConfigLocalDataSourceImpl(context(),
            new com.belnonex.evmelix.repository.format_remote_config.data_source.RawFormatConfigSource(context()));
    return new app.formatconfig.FormatConfigSyncRepository(localSource,
        new app.config.source.RemoteConfigFetcher(new remoteconfig.FormatRemoteConfigGatewayFactory(provideDefaultApiClientWrapperProvider.get()), connectionHolder()),
        new app.formatconfig.FormatConfigUpdateUseCase(localSource, formatConfigStore()));
  }

  /** The rewritten generation's notification host (posts, cancels and lists the app's notifications). */
  private app.notify.manager.NotificationHost notificationHost() {
    return new app.notifications.NotificationsHelper(context(), new app.permission2.PermissionManager(context()));
  }

  /** The upload/download notifications (NotificationFactory2 over the notification host and the job pending intents). */
  private app.notification.NotificationFactory transferNotificationFactory() {
    return new app.notification.NotificationFactory2(notificationHost(), new app.jobs.notify.PendingIntentProvider(context()));
  }

  /**
   * Shows the transfer jobs' errors (ErrorReporterFactory): a toast, since no activity need be in
   * front, with the message the API error resolver gives, repeats of one failure in quick
   * succession shown once (MessageErrorHandler.DefaultErrorHandler).
   */
  private app.download5.ErrorLogger progressErrorReporter() {
    return app.download5.ErrorReporterFactory.createErrorReporter(context(), new app.messages.BuilderProvider() {
      @Override
      public RequestBuilderProvider getBuilder() {
        return new ToastBuilderFactory();
      }

      @Override
      public app.messages.Navigator<Throwable> getNavigator() {
        return app.message.throttle.MessageErrorHandler.DefaultErrorHandler.INSTANCE;
      }
    }, new app.errors4.ApiErrorMessageResolver(context()));
  }

  private app.upload11.UploadEventBus uploadEventBusInstance;

  /** The upload-and-share results bus: one instance, so the screens that post and those that listen meet. */
  private synchronized app.upload11.UploadEventBus uploadEventBus() {
    if (uploadEventBusInstance == null) {
      uploadEventBusInstance = new app.upload11.UploadEventBus();
    }
    return uploadEventBusInstance;
  }

  private state2.ForegroundObserver foregroundObserverInstance;

  /**
   * Whether the app is in the foreground (AppModule.createDateFormatter): one instance, the one
   * EvmeLixApp registers with the process lifecycle, so the upload service sees its state.
   */
  private synchronized state2.ForegroundObserver foregroundObserver() {
    if (foregroundObserverInstance == null) {
      foregroundObserverInstance = new state2.ForegroundObserver();
    }
    return foregroundObserverInstance;
  }

  /**
   * ProgressDisplayViewService belongs to the rewritten generation: its fields are set through
   * ProgressDisplayViewServiceInjector.
   */
  private ProgressDisplayViewService injectProgressDisplayViewService(
      ProgressDisplayViewService instance) {
    // The jobs the service makes itself: a download into a folder picked in the system's folder picker.
    ProgressDisplayViewServiceInjector.injectProgressTracker(instance, pickedFolderTransferFactory());
    ProgressDisplayViewServiceInjector.injectDisplayHelper(instance, foregroundObserver());
    ProgressDisplayViewServiceInjector.injectConnectivityChecker(instance, (availability.NetworkAvailability) networkAvailability());
    // AppModule.createColorPalette binds the keep-awake factory.
    ProgressDisplayViewServiceInjector.injectProgressView(instance, new keepawake.KeepAwakeFactoryImpl());
    ProgressDisplayViewServiceInjector.injectUploadObserver(instance, transferNotificationFactory());
    // The queued jobs' names and sizes as the lists show them (FileItemFormatterImpl).
    ProgressDisplayViewServiceInjector.injectProgressModel(instance, fileItemFormatter());
    // Finished uploads go into the transfers' history (HistoryRecorder), which the Upload tab lists.
    ProgressDisplayViewServiceInjector.injectUploadController(instance, app.download5.HistoryRecorderFactory.create(
        app.fileinfo.UploadHistoryRepositoryProvider.create(provideEvmelixDatabaseProvider.get().settingsDao(), migrationBackgroundExecutorProvider.get())));
    return instance;
  }

  /**
   * Makes the transfer service's jobs (FileOperationFactory.newLocalTask: ManualUploadJob over
   * PickedDirGatewayFactory): a file's download through the file downloads or, in encrypted folders,
   * the decrypting source (as favoriteTransferFactory() reads them) into the picked folder's tree,
   * its sub-folders below the user's folder made by UserPathNavigator; an edited file's sync
   * (newFileTask) needs only the context. The Files tab's saves to a picked folder make their jobs
   * with it too: a folder's ZIP (newBatchTask: ZipDownloadTask named after the app's name) and the
   * folders' downloads (newTasks, into the picked folder's tree by DestinationPathResolver). Its other
   * parts are read only by the other jobs it makes and stay unset (null) here.
   */
  private app.download5.FileOperationFactory pickedFolderTransferFactory() {
    app.evrimex.move.SourceFactoryRouter downloads = fileDownloadSources();
    return app.download5.FileOperationFactoryProvider.newFactory(context(), null, provideDefaultApiClientWrapperProvider.get(), null,
        new app.destination.DestinationPathResolver(settingsPathProvider()), null, providerApplicationNameProvider.get(), null, null, null,
        app.files.DownloadTaskFactory.createInstance(context(), downloads, new app.destination.UserPathNavigator(settingsPathProvider()::getCurrentUserFolderPath)),
        null, null, null, null, null, null);
  }

  /**
   * FileObserverService belongs to the rewritten generation: its fields are set through
   * FileObserverServiceInjector: the local copies' keys (the graph's FileStorage), the cached remote
   * folders (scannerRemoteStorage()), the favourites' RemoteFileService that records a changed copy's
   * size, the sync error toast and the manager that started it (told whether it runs).
   */
  @Override
  public FileObserverService injectFileObserverService(FileObserverService instance) {
    FileObserverServiceInjector.injectPreferences(instance, provideDefaultApiClientWrapperProvider.get());
    FileObserverServiceInjector.injectIgnoreRules(instance, fileProcessingManager());
    FileObserverServiceInjector.injectServiceProvider(instance, progressDisplayServiceRequesterProvider.get());
    FileObserverServiceInjector.injectSyncSettings(instance, settingsPathProvider());
    FileObserverServiceInjector.injectPathMapper(instance, fileStorage());
    FileObserverServiceInjector.injectFileLookup(instance, scannerRemoteStorage());
    FileObserverServiceInjector.injectFileStateStore(instance, favoritesRepository());
    FileObserverServiceInjector.injectNotifier(instance, app.common.ToastPresenterFactory.create(context(), snackbarRequestBuilderProvider()));
    FileObserverServiceInjector.injectWatcherControl(instance, provideFileObserverServiceManagerProvider.get());
    return instance;
  }

  /**
   * Base injector for activities that support forced logout. Subclass injectors below repeat
   * exactly these two calls.
   */
  private ForceLogoutSupportActivity injectForceLogoutSupportActivity(
      ForceLogoutSupportActivity instance) {
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, context());
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTracker());
    return instance;
  }

  /**
   * Supertype members are injected first, context and error tracker from
   * ForceLogoutSupportActivity, then this class's own tracker. A subclass injector must repeat
   * every inherited injection, because no superclass injector runs on its behalf.
   */
  private BaseSpyableActivity injectBaseSpyableActivity(BaseSpyableActivity instance) {
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, context());
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTracker());
    BaseSpyableActivity_MembersInjector.injectTracker(instance, provideEventTrackerProvider.get());
    return instance;
  }

  /**
   * Sets LoginActivity's fields.
   */
  @Override
  public void injectLoginActivity(LoginActivity instance) {
    // LoginActivity is the rewritten screen (on localization.BaseSpyableActivity, which has no
    // injected members): its fields are set through LoginActivityInjector, from the bindings of
    // this graph that serve them.
    LoginActivityInjector.injectMessageDisplay(instance, new ToastBuilderFactory());
    LoginActivityInjector.injectConnectivityChecker(instance, (availability.NetworkAvailability) networkAvailability());
    LoginActivityInjector.injectPreferenceSettings(instance, preferenceSettingsManagerProvider.get());
    // Excludes the login screen from the forced logout, as WelcomeActivity's themeHelper.
    LoginActivityInjector.injectInitializer(instance, app.files.ui.DefaultProvider.createInstance());
    LoginActivityInjector.injectLoginDelegate(instance, loginAuthContract());
    // Built as SettingsModule.provideConsentListener builds it, over the rewritten analytics callback.
    LoginActivityInjector.injectLoginViewConfig(instance, new app.auth3.ConsentManager(context(), analyticsSelectionCallbackProvider.get()));
    // Login is skipped when a token is stored: the same check as WelcomeActivity's launchCondition
    // (app.components.AppComponentImpl), which answers LoginCondition's invoke().
    LoginActivityInjector.injectResumeCondition(instance, new app.components.AppComponentImpl()::invoke);
    LoginActivityInjector.injectCredentialStore(instance, app.documents.ContextReferenceFactory.createInstance(context(), documentsSearchNotificationUri));
    LoginActivityInjector.injectUserIdProvider(instance, settingsPathProvider());
    LoginActivityInjector.injectSslErrorDialogFactory(instance, new task.runner.LoggingSafeTaskRunner());
    // The account switch check, as AppModule.createUploadQueue builds it: after a login it fetches
    // the user over the default API client and, when the account differs from the stored one,
    // clears the display params of the files, favorites and share lists.
    LoginActivityInjector.injectSessionHandler(instance, accountSwitchCoordinator());
    // A login for an intent's target tells the scanner's controller (galleroScreenController(), which
    // keeps the upload target) the user's folder.
    LoginActivityInjector.injectAnalyticsTracker(instance, galleroScreenController());
  }

  /**
   * The account switch check (AccountSwitchCoordinator, as AppModule.createUploadQueue builds it):
   * the user fetched over the default API client, the stored account id (AccountPreferences) and the
   * display params of the files, favorites and share lists it clears when the account differs. A new
   * one each call.
   */
  private app.account.AccountSwitchCoordinator accountSwitchCoordinator() {
    return new app.account.AccountSwitchCoordinator(
        new api.user.ApiClientFactory(provideDefaultApiClientWrapperProvider.get()), new app.account.AccountPreferences(context()),
        provideEntityViewDisplayParamsRepositoryProvider3.get(), provideEntityViewDisplayParamsRepositoryProvider2.get(),
        provideEntityViewDisplayParamsRepositoryProvider.get());
  }

  /**
   * The rewritten generation's OAuth login (app.auth3.AuthController), built as BindingsModule builds
   * it: the authorization page's query from AppConfig's client settings; the page's address, the
   * redirect it watches and the redirect's query keys from the graph's OAuth AuthParams (the
   * stand-in server of the app's resources). The code it receives is turned into tokens as
   * AppServicesModule's token router does it (its DefaultTokenRouter is auth.token.TokenResolver):
   * the code exchange (createInteractor), then the private folder token from the refresh token
   * (createGateway), both over the OAuth API client; the tokens go to the session's store
   * (AccountManager's, refreshTokenStore()), the private folder token to the private token store.
   */
  private app.auth3.AuthContract loginAuthContract() {
    app.backupconfig.AnalyticsProvider config = new app.backupconfig.AppConfig(context());
    app.di4.BindingsModule module = new app.di4.BindingsModule();
    app.webview.TokenResolver tokenRouter = new auth.token.TokenResolver(context(),
        new app.backupconfig.BackupClientFactory().createClient(config, evmeLixOAuthApiClientWrapper()),
        new app.auth3.RefreshTokenRequester(config, evmeLixOAuthApiClientWrapper()),
        refreshTokenStore(), new auth.token.AuthorizationTokenStore(context(), provideCipherWrapperProvider.get()));
    return app.di4.ServiceFactory2.provideService(module,
        new app.auth3.AuthorizationUrl(app.di4.ClientFactory3.provideClient(module, context(), config), provideAuthParamsProvider.get()),
        tokenRouter::resolve);
  }

  /** The last search's notification address of the documents provider, one for the whole graph. */
  private final java.util.concurrent.atomic.AtomicReference documentsSearchNotificationUri =
      new java.util.concurrent.atomic.AtomicReference();

  /**
   * Receives only the ForceLogoutSupportActivity members before its own, with no
   * BaseSpyableActivity tracker. If StartActivity's base class changes, this inherited block must
   * change to match.
   */
  @Override
  public StartActivity injectStartActivity(StartActivity instance) {
    // StartActivity is the rewritten launcher (on AppCompatActivity, no injected base members): its
    // fields are set through StartActivityInjector, from this graph's bindings and the rewritten
    // generation's modules that produce the other types.
    com.belnonex.evmelix.activity.StartActivityInjector.injectAppInitializer(instance, migrationRunner());
    com.belnonex.evmelix.activity.StartActivityInjector.injectClientFactory(instance, provideDefaultApiClientWrapperProvider.get());
    com.belnonex.evmelix.activity.StartActivityInjector.injectThemeProvider(instance, settingsPathProvider());
    com.belnonex.evmelix.activity.StartActivityInjector.injectSettingsManager(instance, preferenceSettingsManagerProvider.get());
    com.belnonex.evmelix.activity.StartActivityInjector.injectMainIntentFactory(instance, app.di4.LoaderProvider.provideInstance(new app.di4.LoaderFactory()));
    com.belnonex.evmelix.activity.StartActivityInjector.injectLoginStatus(instance, combinedAccessRestriction());
    com.belnonex.evmelix.activity.StartActivityInjector.injectNavigator(instance, navigator());
    com.belnonex.evmelix.activity.StartActivityInjector.injectUserIdStore(instance, oAuthTokenStorage());
    return instance;
  }

  /** The rewritten generation's navigator (draterel.NavigatorModule). */
  private draterel.Navigator navigator() {
    return draterel.NavigatorFactory.provideNavigator(new draterel.NavigatorModule(), preferenceSettingsManagerProvider.get());
  }

  /**
   * The rewritten generation's folder paths, built as LibraryProvisionFactory.providePathProvider
   * builds them (that factory's other bindings don't compile).
   */
  private settings.keys.PathProvider settingsPathProvider() {
    return new app.path.PathProviderBuilder(context()).build();
  }

  /**
   * The stored OAuth tokens and user id, encrypted with this graph's cipher, built as
   * AppServicesModule.createLoader builds them (that module's other bindings don't compile); one
   * for the whole graph (oAuthTokenStorageProvider).
   */
  private app.auth.OAuthTokenStorage oAuthTokenStorage() {
    return oAuthTokenStorageProvider.get();
  }

  /**
   * The notifications permission and privacy policy restrictions together (app.factory); the
   * permissions come from a PermissionManager as AppModule.createImageLoader builds it (that
   * module's other bindings don't compile).
   */
  private app.factory.CombinedAccessRestriction combinedAccessRestriction() {
    return app.factory.PairFactory.newPair(
        app.factory.ServiceFactory.newService(new app.permission2.PermissionManager(context())),
        app.factory.SettingsManagerFactory.newSettingsManager(preferenceSettingsManagerProvider.get()));
  }

  /**
   * The rewritten generation's start-up migrations (SyncModule2): the cache cleaners and the
   * favorites and upload history migrations on the database this graph opens.
   */
  private app.migration.MigrationRunner migrationRunner() {
    return app.di4.SyncServiceFactory.provideSyncService(new app.di4.SyncModule2(), context(),
        app.cache5.SettingsPresenterFactory.newInstance(new settings.keys.PathKeyNames(settingsPathProvider()), preferenceSettingsManagerProvider.get(), new app.crypto.FileProcessingManager()),
        provideFavoritesDaoProvider.get(),
        app.fileinfo.UploadHistoryRepositoryProvider.create(provideEvmelixDatabaseProvider.get().settingsDao(), migrationBackgroundExecutorProvider.get()),
        settingsPathProvider(), oAuthTokenStorage(), app.di4.SortKeyProviderFactory.provideSortKeyProvider(),
        databaseExecutorSchedulerProvider.get(), migrationBackgroundExecutorProvider.get());
  }

  /**
   * The rewritten database module's background scheduler, one for the whole graph; its single-thread
   * executor is databaseExecutorSchedulerProvider.
   */
  private final Provider<io.reactivex.rxjava3.core.Scheduler> migrationBackgroundExecutorProvider =
      DoubleCheck.provider(app.di4.DispatcherFactory3.create(new app.di4.DatabaseModule()));

  /*
   * Dagger component that fills the fields of each screen and controller by calling the generated
   * MembersInjector helpers. Each inject method takes the instance it is given, sets its fields, and
   * returns that same object. The Provider fields are read in these methods but not assigned here,
   * so they must be set before any inject method runs, or the first get() throws
   * NullPointerException.
   */

  /**
   * Fills a WelcomeActivity. The base-class fields (ForceLogoutSupportActivity, then
   * BaseSpyableActivity) are set before the WelcomeActivity fields. Every dependency is resolved
   * eagerly through get() or a factory method, so anything that fails to build fails here, while
   * the activity is being injected.
   */
  @Override
  public WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
    // WelcomeActivity is the rewritten screen (on localization.LocalizedActivity, which has no
    // injected members): its fields are set through WelcomeActivityFieldInjector, from this
    // graph's bindings and the values the rewritten generation's modules make (AppServicesModule's
    // sign-in condition and user agent source, ServiceModule's action notifier, ViewModule's toast
    // messages, the PreferenceSettingsManager-backed navigator).
    // Called straight on the module each time rather than through a cached Provider, so two
    // WelcomeActivity instances can receive different slide provider objects.
    com.belnonex.evmelix.welcome.WelcomeActivityFieldInjector.setPageSource(instance, WelcomeScreenModule_ProvideWelcomeScreenSlidesProviderFactory.provideWelcomeScreenSlidesProvider(welcomeScreenModule));
    com.belnonex.evmelix.welcome.WelcomeActivityFieldInjector.setAuthManager(instance, (availability.NetworkAvailability) networkAvailability());
    com.belnonex.evmelix.welcome.WelcomeActivityFieldInjector.setAccountInfo(instance, new app.backupconfig.AndroidUserAgentSource(context()));
    com.belnonex.evmelix.welcome.WelcomeActivityFieldInjector.setPreferences(instance, preferenceSettingsManagerProvider.get());
    com.belnonex.evmelix.welcome.WelcomeActivityFieldInjector.setOnboardingState(instance, combinedAccessRestriction());
    com.belnonex.evmelix.welcome.WelcomeActivityFieldInjector.setNavigator(instance, navigator());
    com.belnonex.evmelix.welcome.WelcomeActivityFieldInjector.setLaunchCondition(instance, new app.components.AppComponentImpl());
    com.belnonex.evmelix.welcome.WelcomeActivityFieldInjector.setNavigationHelper(instance, new common.DefaultActionNotifier());
    com.belnonex.evmelix.welcome.WelcomeActivityFieldInjector.setAnalyticsTracker(instance, analyticsSelectionCallbackProvider.get());
    com.belnonex.evmelix.welcome.WelcomeActivityFieldInjector.setThemeHelper(instance, app.files.ui.DefaultProvider.createInstance());
    com.belnonex.evmelix.welcome.WelcomeActivityFieldInjector.setMessageDialog(instance, new ToastBuilderFactory());
    return instance;
  }

  /**
   * MainActivity's camera upload prompt (UploadRunnerFactory.newUploadRunner): on start it checks
   * that the camera upload folder still exists, and if it is gone asks whether to upload again from
   * the start (clearing the uploaded files' history, AutoUploadLoadedFileRepository over the v14
   * database's DAO) or to switch camera upload off (the activation controller).
   */
  private app.camera.upload2.CameraUploadPrompt cameraUploadPrompt() {
    return app.camera.upload2.UploadRunnerFactory.newUploadRunner(new task.runner.LoggingSafeTaskRunner(),
        new app.autoupload.AutoUploadLoadedFileRepository(provideEvmelixDatabaseProvider.get().autoUploadLoadedFileDao()),
        cameraUploadSwitch(), preferenceSettingsManagerProvider.get(),
        app.camera.upload2.UploadSessionFactory.newUploadSession(provideDefaultApiClientWrapperProvider.get(), remoteServiceLocator(),
            uploadPathResolver(new app.domain.repository.DatabaseAutoUploadRepository(provideEvmelixDatabaseProvider.get().autoUploadFolderDao(),
                new app.domain.repository.InMemoryAutoUploadRepository()))));
  }

  /**
   * Switches camera upload on or off (ScanTaskFactory.newScanTask): the media permissions, the
   * enabler (AutoUploadFactoryImpl over UploadTaskFactory: the settings, the camera upload manager and
   * the auto-upload policy) and the deactivator (SyncControllerFactory: the jobs' store, the policy,
   * the manager and the settings).
   */
  private app.camera.upload2.CameraUploadActivationController cameraUploadSwitch() {
    return app.camera.upload2.ScanTaskFactory.newScanTask(new app.permission2.PermissionManager(context()),
        app.camera.upload2.AutoUploadFactoryImpl.wrap(app.camera.upload2.UploadTaskFactory.create(preferenceSettingsManagerProvider,
            () -> cameraUploadManager(), () -> autoUploadScheduler())).get(),
        app.camera.upload2.SyncControllerFactory.newSyncController(backgroundJobRepository(), autoUploadScheduler(),
            cameraUploadManager(), preferenceSettingsManagerProvider.get()));
  }

  private app.camera.upload2.CameraUploadManager cameraUploadManagerInstance;

  /**
   * The camera upload manager (CameraUploadManagerFactory.newManager); one instance, so its running
   * and cancel flags and its upload threads are shared: the API client, the cached remote folders,
   * the sync policy (SyncPolicyProvider: the network, with Wi-Fi unless syncing on cellular is
   * allowed), the auto-upload folders, the uploaded files' history, the remote folder syncer
   * (FileSyncerFactory), the upload paths, the upload folder lookup, the settings, the camera upload
   * jobs' queries and the job template mappers, and the upload folder structure's migration
   * (cameraUploadMigration()), which runs before the first upload.
   */
  private synchronized app.camera.upload2.CameraUploadManager cameraUploadManager() {
    if (cameraUploadManagerInstance == null) {
      availability.NetworkAvailability wifi = wifiAvailability()::available;
      app.domain.repository.FileRepository folders = new app.domain.repository.DatabaseAutoUploadRepository(
          provideEvmelixDatabaseProvider.get().autoUploadFolderDao(), new app.domain.repository.InMemoryAutoUploadRepository());
      app.upload3.UploadPathResolver paths = uploadPathResolver(folders);
      cameraUploadManagerInstance = app.camera.upload2.CameraUploadManagerFactory.newManager(context(), provideDefaultApiClientWrapperProvider.get(),
          scannerRemoteStorage(), ui.SyncPolicyProvider.create((availability.NetworkAvailability) networkAvailability(), wifi, preferenceSettingsManagerProvider.get()),
          folders, new app.autoupload.AutoUploadLoadedFileRepository(provideEvmelixDatabaseProvider.get().autoUploadLoadedFileDao()),
          app.sync2.FileSyncerFactory.newInstance(scannerRemoteStorage(), provideDefaultApiClientWrapperProvider.get(), remoteServiceLocator()),
          paths, cameraUploadMigration(paths), cameraUploadFolderLookup(), preferenceSettingsManagerProvider.get(), cameraUploadJobDataSource(),
          new app.upload.jobs.UploadTemplateMapper(paths, new app.download.UploadJobIdProvider(new ids.IdGeneratorImpl())),
          new app.upload.jobs.CameraUploadTemplateMapper(), new app.crypto.FileProcessingManager());
    }
    return cameraUploadManagerInstance;
  }

  /**
   * The migration manager (SyncModule2.createNotifier: telrador.MigrationManager with its notices);
   * one for the graph, so the retry of a failed migration's notice (MigrationReceiver) runs the jobs
   * the camera upload's migration queued on it.
   */
  private final Provider<telrador.MigrationController> migrationControllerProvider = DoubleCheck.provider(
      app.di4.NotifierFactory.create(new app.di4.SyncModule2(), () -> context(), () -> notificationHost()));

  /**
   * The camera upload folder structure's migration (SyncPresenterFactoryImpl over SyncPresenterFactory),
   * run once online (ResultPresenter over the snack bar messages and connectionHolder()): the upload
   * root is looked up (its dir listing) over the API client and the pid lookup; when it holds
   * pictures, videos or plain folders (ItemScanner over SyncFilter: the media types and the
   * encrypted-path check HiddenDataPathFilter) the migration job (jobs.CameraUploadMigrationJob over
   * the older generation's CameraUploadMigrationCommand) runs through the migration manager
   * (telrador.MigrationManager with its notices); else the structure is marked migrated at once.
   */
  private sync.SyncPresenter.Factory cameraUploadMigration(app.upload3.UploadPathResolver paths) {
    return (sync.SyncPresenter.Factory) sync.SyncPresenterFactoryImpl.of(sync.SyncPresenterFactory.of(
        migrationControllerProvider, provideDefaultApiClientWrapperProvider, () -> remoteServiceLocator(),
        () -> new app.cache.file.ItemScanner(provideDefaultApiClientWrapperProvider.get(), remoteServiceLocator(),
            sync.SyncFilterProvider.create(new app.encrypt.filter.HiddenDataPathFilter(), new app.crypto.FileProcessingManager())),
        () -> new jobs.CameraUploadMigrationJob(cameraUploadMigrationCommandProvider.get(), preferenceSettingsManagerProvider.get()),
        () -> paths, () -> ui.ResultPresenterProvider.create(context(), snackbarRequestBuilderProvider(), connectionHolder()),
        preferenceSettingsManagerProvider)).get();
  }

  /**
   * Fills a MainActivity. MainActivity is the rewritten screen (on localization.LocalizedActivity,
   * which has no injected members): its fields are set through MainActivityInjector, the numbered
   * Lazy fields by their place in declaration order. Every Lazy is DoubleCheck.lazy over one of this
   * graph's providers or methods, or over the value built as the rewritten generation's modules
   * build it, so nothing is built until the activity first calls get() on that Lazy, and each Lazy
   * caches its first result for that one activity instance. The pool cache and the file processing
   * manager are set directly. Replacing a lazy() call with a direct get() moves the construction
   * cost, and any failure, into injection time.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    // The sign-out's message (LoadingStatusMessage over the transfers' service and the cache
    // migration), the remote storage the key import reads, the camera upload switch turned off on an
    // upload error and the backup state a backups-tab intent checks (BackupExecutor over the backup
    // controller). sharingProvider is read by nothing and stays unset.
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider25(instance, DoubleCheck.lazy((Provider<app.files.ui.LoadingStatusMessage>) () -> app.files.ui.ServiceProvider.createService(progressDisplayServiceRequesterProvider.get(), encryptionManagerProvider.get())));
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider4(instance, DoubleCheck.lazy((Provider<app.storage3.RemoteStorage>) () -> scannerRemoteStorage()));
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider27(instance, DoubleCheck.lazy((Provider<app.camera.upload2.CameraUploadActivationController>) () -> cameraUploadSwitch()));
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider39(instance, DoubleCheck.lazy((Provider<app.backup.BackupStateSource>) () -> new app.backup.BackupExecutor(app.backup.BackupStateSource.BackupState.Initial.INSTANCE, backupController())));
    // The side panel's screen changes reported (app.pairing.MainMenuNavigator, as BindingModule2 binds
    // it): the analytics callback and the Files list's display params.
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider30(instance, DoubleCheck.lazy((Provider<app.pairing.PairResultListener>) () -> app.pairing.PairHandlerFactory.newInstance(analyticsSelectionCallbackProvider.get(), context(), () -> filesDisplayParams().getSettings())));
    // The settings view model (settingsViewModelFactory()), last in the chain every activity result
    // goes through.
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider17(instance, DoubleCheck.lazy((Provider<app.viewmodel2.ViewModelCreator>) () -> settingsViewModelFactory()));
    // The start-up work run online (app.backup2.Lifecycle, the one backupSdkLifecycle() the backup and
    // restore workers use, released on logout): once online it sets up the backup SDK on the account's
    // backup folder.
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider38(instance, DoubleCheck.lazy((Provider<app.backup2.Lifecycle>) () -> backupSdkLifecycle()));
    // The scanner SDK's initializer (GalleroInitializerImpl as app.sync3.SyncController: running once
    // set up, paused once licensed), which the scan action checks.
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider1(instance, DoubleCheck.lazy((Provider<app.sync3.SyncController>) () -> (app.sync3.SyncController) galleroInitializer()));
    // The scanner's controller (the GalleroController, galleroScreenController()): the scans' upload
    // results and review prompts reach the main screen, and its scan button opens the camera.
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider15(instance, DoubleCheck.lazy((Provider<app.screen.ScreenController>) () -> galleroScreenController()));
    // The synced folders' live changes (SyncModule: RenmeBexObservableFactory over
    // RenmeBexChangeHandler): the sync folder socket (on its own OkHttp client) after the network and
    // a valid token, each change reloading the user's folder and telling the documents provider.
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider28(instance, DoubleCheck.lazy((Provider<app.renmebex.RenmeBexObservableFactory>) () -> renmeBexObservableFactory()));
    // The three network fields (cameraUploadNetwork, networkAvailability, connectionAvailability)
    // are each a Lazy over networkAvailability(), as the other rewritten screens get it.
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider2(instance, DoubleCheck.lazy((Provider<availability.NetworkAvailability>) () -> (availability.NetworkAvailability) networkAvailability()));
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider3(instance, DoubleCheck.lazy((Provider<availability.NetworkAvailability>) () -> (availability.NetworkAvailability) networkAvailability()));
    // The rewritten generation's database executor (app.di4.DatabaseModule), the RxJava 3 Scheduler.
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider6(instance, DoubleCheck.lazy(databaseExecutorSchedulerProvider));
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider10(instance, DoubleCheck.lazy((Provider<settings.keys.PathProvider>) () -> settingsPathProvider()));
    // Built as NetworkModule.provideUploadEditedFileModel builds it, then filled by inject(UploadEditedFileModel).
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider12(instance, DoubleCheck.lazy((Provider<app.download5.UploadEditedFileModel>) () -> { app.download5.UploadEditedFileModel model = new app.download5.UploadEditedFileModel(context()); inject(model); return model; }));
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider14(instance, DoubleCheck.lazy((Provider<app.navigation.state.NavigationStateHolder>) () -> new app.navigation.state.NavigationStateHolder()));
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider16(instance, DoubleCheck.lazy(preferenceSettingsManagerProvider));
    // The rewritten generation's in-app review request (app.review.UserReview, ReviewModule.adapt).
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider18(instance, DoubleCheck.lazy((Provider<app.review.UserReview>) () -> new app.review.InAppReviewRequester()));
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider19(instance, DoubleCheck.lazy((Provider<app.settings.di.InAppUpdateController>) () -> app.settings.di.SettingsPresenterProvider.newPresenter(snackbarRequestBuilderProvider(), preferenceSettingsManagerProvider.get())));
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider20(instance, DoubleCheck.lazy((Provider<draterel.Navigator>) () -> navigator()));
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider22(instance, DoubleCheck.lazy((Provider<app.common.DateFormatHelper>) () -> new app.common.DateFormatHelper(context())));
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider26(instance, DoubleCheck.lazy((Provider<factory.PermissionChecker>) () -> factory.ComponentProvider.createPresenter(new app.permission2.PermissionManager(context()))));
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider29(instance, DoubleCheck.lazy((Provider<availability.NetworkAvailability>) () -> (availability.NetworkAvailability) networkAvailability()));
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider31(instance, DoubleCheck.lazy((Provider<app.upload11.UploadEventBus>) () -> uploadEventBus()));
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider32(instance, DoubleCheck.lazy((Provider<RequestBuilderProvider>) () -> snackbarRequestBuilderProvider()));
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider33(instance, DoubleCheck.lazy((Provider<app.display2.ScreenQuery>) () -> new app.display2.DefaultScreenQuery()));
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider36(instance, DoubleCheck.lazy((Provider<app.lifecycle.events.SessionHost>) () -> new app.lifecycle.events.ObservableLifecycleHolder()));
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider41(instance, DoubleCheck.lazy((Provider<app.worker.DeleteBrokenFilesScheduler>) () -> new app.worker.DeleteBrokenFilesScheduler(context())));
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider43(instance, DoubleCheck.lazy((Provider<app.migration.MigrationRunner>) () -> migrationRunner()));
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider45(instance, DoubleCheck.lazy((Provider<factory.PermissionsController>) () -> new app.permission2.PermissionManager(context())));
    // Built as ViewModule.provideBinding binds it (MessagePresenterImpl over the snack bar messages).
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider48(instance, DoubleCheck.lazy((Provider<app.messages.MessagePresenter>) () -> new app.messages.MessagePresenterImpl(snackbarRequestBuilderProvider())));
    // The seeder of the root, users and own folder entries, over the graph's RemoteResourceService.
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider5(instance, DoubleCheck.lazy((Provider<app.offlinesync.FileInfoSeeder>) () -> new app.offlinesync.FileInfoSeeder(settingsPathProvider(), preferenceSettingsManagerProvider.get(), remoteResourceService())));
    // The readable generation's EncryptionManager implements the rewritten app.crypto.EncryptionManager.
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider42(instance, DoubleCheck.lazy(encryptionManagerProvider));
    // The root navigation view's factory, built as the rewritten NavigationViewModule.createDefaultView
    // builds it (that module does not compile).
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider44(instance, DoubleCheck.lazy((Provider<navigation.SearchScreenNavigationViewFactory>) () -> new navigation.view.AnimatedNavigationViewFactory(context(), app.actions.NoOpAction.INSTANCE, navigation.view.DefaultAnimationProvider.INSTANCE)));
    // The encryption key import and its prompt, on the encryption check the settings screen uses
    // (NetworkGatedFeature over the features backend).
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider8(instance, DoubleCheck.lazy((Provider<app.migration.EncryptionKeyInitializer>) () -> new app.migration.EncryptionKeyInitializer(new feature.NetworkGatedFeature(new app.network.NetworkStatusChecker(context()), new app.features.ApiBackendFactory(provideDefaultApiClientWrapperProvider.get())), encryptionManagerProvider.get(), preferenceSettingsManagerProvider.get())));
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider7(instance, DoubleCheck.lazy((Provider<app.encryption4.EncryptionImportPrompt>) () -> new app.encryption4.EncryptionImportPrompt(new feature.NetworkGatedFeature(new app.network.NetworkStatusChecker(context()), new app.features.ApiBackendFactory(provideDefaultApiClientWrapperProvider.get())), encryptionManagerProvider.get(), preferenceSettingsManagerProvider.get())));
    // The team-folder permissions loader (GET teamfolder) over the graph's path-to-pid lookup.
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider34(instance, DoubleCheck.lazy((Provider<app.taltafen.TaltafenInfoLoader>) () -> new app.taltafen.TaltafenInfoLoader(provideDefaultApiClientWrapperProvider.get(), remoteServiceLocator(), settingsPathProvider(), preferenceSettingsManagerProvider.get())));
    // The readable generation's members of the same jobs (MainActivity_MembersInjector): the file
    // observer service manager is the activity lifecycle listener, told when the migrations are done
    // (onThemeChanged); the features loader is the storage controller; the backup service binder is
    // bound or unbound as the account's backup feature says (media access); the backup reminder's
    // periodic task is the task the screen starts once.
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider11(instance, DoubleCheck.lazy(provideFileObserverServiceManagerProvider));
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider37(instance, DoubleCheck.lazy(provideFeaturesLoaderProvider));
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider40(instance, DoubleCheck.lazy(backupServiceBinderImplProvider));
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider47(instance, DoubleCheck.lazy((Provider<startup.StartupTask>) () -> backupRemindSchedulerProvider.get()::schedulePeriodicTask));
    // The breadcrumb bars' paddings, from the app's dimension resources.
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider35(instance, DoubleCheck.lazy((Provider<dimensions.BreadcrumbsDimensions>) () -> new dimensions.ResourceBreadcrumbsDimensions(context())));
    // The memory watch of the started screen, over the same cache trimmer the app's onTrimMemory uses.
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider21(instance, DoubleCheck.lazy((Provider<app.battery.MemoryStateMonitor>) () -> app.battery.BatteryMonitorProvider.create(memoryTrimmer(), new app.battery.MemoryStateInfo(context()))));
    // The auto-upload policy, built as AutoUploadWorkerFactoryProvider and AutoUploadManagerFactory
    // build it (the URI-triggered scheduler over the media URIs the settings enable).
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider46(instance, DoubleCheck.lazy((Provider<autoupload2.AutoUploadScheduler>) () -> autoUploadScheduler()));
    com.belnonex.evmelix.activity.MainActivityInjector.injectFragmentNavigator(instance, new app.ui.navigation.FragmentNavigator(new app.ui.navigation.NetworkOpenPredicate((availability.NetworkAvailability) networkAvailability()), snackbarRequestBuilderProvider()));
    com.belnonex.evmelix.activity.MainActivityInjector.injectEncryptionMessagePresenter(instance, new app.encryption.EncryptionMessagePresenter(new app.messages.MessagePresenterImpl(snackbarRequestBuilderProvider())));
    com.belnonex.evmelix.activity.MainActivityInjector.injectAutoUploadPromptDialog(instance, new app.domain.repository.AutoUploadPromptDialog(new task.runner.LoggingSafeTaskRunner(), preferenceSettingsManagerProvider.get()));
    com.belnonex.evmelix.activity.MainActivityInjector.injectPoolCache(instance, new app.activitycallbacks.PoolCache());
    com.belnonex.evmelix.activity.MainActivityInjector.injectFileProcessingManager(instance, new app.crypto.FileProcessingManager());
    // The camera upload prompt (cameraUploadPrompt()), asked when the screen is not opened from the
    // camera upload interstitial.
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider13(instance, DoubleCheck.lazy((Provider<app.camera.upload2.CameraUploadPrompt>) () -> cameraUploadPrompt()));
    // A remote path as the Files tab names it (the user's folder is "/"), for the folders opened
    // from the lists: the graph's remote-to-local path transformation.
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider9(instance, DoubleCheck.lazy((Provider<app.lifecycle2.Transformer>) () -> path -> remoteToLocalFilePathTransformation().transform((String) path)));
    // The audio player released when the screen finishes (going back from its first view): the
    // shared player model.
    com.belnonex.evmelix.activity.MainActivityInjector.injectCameraViewModelProvider24(instance, DoubleCheck.lazy((Provider<player.AudioPlayer>) () -> provideMultiplePlayerModelProvider.get()::release));
    return instance;
  }

  /** MainActivity's auto-upload policy over the settings and the media access check. */
  private autoupload2.AutoUploadScheduler autoUploadScheduler() {
    app.upload.factory.FullMediaAccessChecker fullMediaAccessChecker = new app.upload.factory.FullMediaAccessChecker(new app.permission2.PermissionManager(context()));
    return new autoupload2.AutoUploadScheduler(context(), preferenceSettingsManagerProvider.get(),
        new app.upload.factory.UriTriggeredUploadScheduler(context(), new app.media.MediaUriProvider(preferenceSettingsManagerProvider.get()), fullMediaAccessChecker),
        fullMediaAccessChecker);
  }

  /**
   * Fills the start-up's AsyncInitializer (androidx.startup, before the app's onCreate) through
   * AsyncInitializerInjector: the cache folders' index watcher, the cast context, the PDF viewer's
   * set-up, the scanner SDK's initializer (GalleroInitializerImpl as app.sync3.SyncController) and
   * its gate, the scanner feature's availability (GalleroModule).
   */
  @Override
  public void inject(com.belnonex.evmelix.base.initializer.AsyncInitializer instance) {
    app.init.async.AsyncInitializerInjector.injectFileWatcher(instance, provideFolderIndexRepositoryProvider.get());
    app.init.async.AsyncInitializerInjector.injectCastContextProvider(instance, castContextProvider());
    app.init.async.AsyncInitializerInjector.injectPdfViewerInitializer(instance, providePdfViewerInitializerProvider.get());
    app.init.async.AsyncInitializerInjector.injectNetworkAvailability(instance, GalleroModule_ProvideGalleroFeatureAvailabilityFactory.provideGalleroFeatureAvailability(galleroModule)::available);
    app.init.async.AsyncInitializerInjector.injectSyncController(instance, (app.sync3.SyncController) galleroInitializer());
  }

  /**
   * Fills a DataProtectionActivity. Unlike the other activities, it gets no BaseSpyableActivity
   * tracker here. dataProtectionSettings() is resolved through a component method, not a field
   * Provider.
   */
  private DataProtectionActivity injectDataProtectionActivity(DataProtectionActivity instance) {
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, context());
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTracker());
    DataProtectionActivity_MembersInjector.injectDataProtectionSettings(instance, dataProtectionSettings());
    DataProtectionActivity_MembersInjector.injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    DataProtectionActivity_MembersInjector.injectActivityScreenNavigator(instance, provideActivityScreenNavigatorProvider.get());
    return instance;
  }

  /**
   * Fills a FileInfoOpenController. This class does not receive the ForceLogoutSupportActivity
   * context or error tracker. All values are resolved eagerly, so each injection calls get() about
   * twenty times and builds any unscoped dependency right then.
   */
  private FileInfoOpenController injectFileInfoOpenController(FileInfoOpenController instance) {
    FileInfoOpenController_MembersInjector.injectTracker(instance, provideEventTrackerProvider.get());
    FileInfoOpenController_MembersInjector.injectFileInfoDecorator(instance, provideFileInfoDecoratorProvider.get());
    // Uses the snack bar factory, the same one MainActivity and DownloadFileManager use, not the
    // toast one WelcomeActivity uses.
    FileInfoOpenController_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
    FileInfoOpenController_MembersInjector.injectCustomFonts(instance, provideICustomFontsProvider.get());
    FileInfoOpenController_MembersInjector.injectFileCacheManager(instance, provideFileCacheManagerProvider.get());
    FileInfoOpenController_MembersInjector.injectCacheManager(instance, provideCacheManagerProvider.get());
    FileInfoOpenController_MembersInjector.injectPlayerModel(instance, provideMultiplePlayerModelProvider.get());
    FileInfoOpenController_MembersInjector.injectFileProcessing(instance, fileProcessing());
    FileInfoOpenController_MembersInjector.injectSearchRepository(instance, provideSearchRepositoryProvider.get());
    FileInfoOpenController_MembersInjector.injectApiClientWrapper(instance, provideDefaultApiClientWrapperProvider.get());
    FileInfoOpenController_MembersInjector.injectPidRepository(instance, providePidRepositoryProvider.get());
    // cachedRemoteFileMgr() is a component method, separate from
    // provideCachedRemoteFileMgrProvider, which this class does not use. MainActivity instead gets
    // its manager lazily from that Provider, so the two may receive different instances.
    FileInfoOpenController_MembersInjector.injectCachedRemoteFileMgr(instance, cachedRemoteFileMgr());
    FileInfoOpenController_MembersInjector.injectFavoritesController(instance, provideFavoritesControllerProvider.get());
    FileInfoOpenController_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
    // Favorites database scheduler. It must stay distinct from
    // provideFilesDatabaseSchedulerProvider, which has the same type.
    FileInfoOpenController_MembersInjector.injectFavoritesScheduler(instance, provideFavoritesDatabaseSchedulerProvider.get());
    FileInfoOpenController_MembersInjector.injectPdfViewer(instance, providePdfViewerProvider.get());
    // Predicate deciding which FileInfo values the injected PdfViewer accepts. It comes from its
    // own Provider, apart from the viewer itself.
    FileInfoOpenController_MembersInjector.injectPdfViewerSupportedFileFormatPredicate(instance, providePdfViewerPredicateProvider.get());
    // folderPermissionLoader(), taltaFenFilePredicate(),
    // defaultOrEncryptedGetFileGatewayFactory() and fileProcessing() are component methods. Each
    // call may build a new object, so every FileInfoOpenController can get its own copies.
    FileInfoOpenController_MembersInjector.injectFolderPermissionLoader(instance, folderPermissionLoader());
    FileInfoOpenController_MembersInjector.injectUploadEditedFileModel(instance, provideUploadEditedPdfFileModelProvider.get());
    FileInfoOpenController_MembersInjector.injectTaltaFenFilePredicate(instance, taltaFenFilePredicate());
    FileInfoOpenController_MembersInjector.injectGetFileGatewayFactory(instance, defaultOrEncryptedGetFileGatewayFactory());
    FileInfoOpenController_MembersInjector.injectPathUtils(instance, pathUtilsProvider.get());
    FileInfoOpenController_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    FileInfoOpenController_MembersInjector.injectTryCatchExceptionHandler(instance, provideTryCatchExceptionHandlerProvider.get());
    return instance;
  }

  /**
   * Fills a DownloadFileManager with four eager dependencies. The network availability comes from
   * the component method, as it does for FileInfoOpenController.
   */
  private DownloadFileManager injectDownloadFileManager(DownloadFileManager instance) {
    DownloadFileManager_MembersInjector.injectFileInfoDecorator(instance, provideFileInfoDecoratorProvider.get());
    DownloadFileManager_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
    DownloadFileManager_MembersInjector.injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    DownloadFileManager_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
    return instance;
  }

  /*
   * Holds one provider field per binding that several injection methods share. Values that only one
   * method needs come from private helper methods, such as evmelixPathProvider() and
   * networkAvailability(), and are built on each call.
   */

  /**
   * Sets the single CacheManager field on an existing instance and returns that same instance, so
   * callers can inject and use it in one expression.
   */
  private CacheManagerProvider injectCacheManagerProvider(CacheManagerProvider instance) {
    CacheManagerProvider_MembersInjector.injectCacheManager(instance, provideCacheManagerProvider.get());
    return instance;
  }

  /**
   * All fields are set on the passed instance in the order shown. Most values come from the shared
   * provider fields. EntityProviderFactory is created new for every controller injected, so two
   * controllers never receive the same factory object through this method.
   */
  private BaseCABController injectBaseCABController(BaseCABController instance) {
    BaseCABController_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
    BaseCABController_MembersInjector.injectDisplayNotificationActionFactory(instance, provideDisplayNotificationActionFactoryProvider.get());
    BaseCABController_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
    BaseCABController_MembersInjector.injectThumbnailCacheManager(instance, provideThumbnailCacheManagerProvider.get());
    BaseCABController_MembersInjector.injectFileCacheManager(instance, provideFileCacheManagerProvider.get());
    BaseCABController_MembersInjector.injectCacheManager(instance, provideCacheManagerProvider.get());
    BaseCABController_MembersInjector.injectPathProvider(instance, evmelixPathProvider());
    BaseCABController_MembersInjector.injectEncryptedRemoteFilePathPredicate(instance, encryptedRemoteFilePathPredicate());
    BaseCABController_MembersInjector.injectFileInfoDecorator(instance, provideFileInfoDecoratorProvider.get());
    BaseCABController_MembersInjector.injectEntityProviderFactory(instance, new EntityProviderFactory());
    BaseCABController_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
    BaseCABController_MembersInjector.injectApiClientWrapper(instance, provideDefaultApiClientWrapperProvider.get());
    BaseCABController_MembersInjector.injectPidRepository(instance, providePidRepositoryProvider.get());
    BaseCABController_MembersInjector.injectOAuthPreferenceManager(instance, provideOAuthPreferenceManagerProvider.get());
    BaseCABController_MembersInjector.injectShareLinkEntityRepository(instance, shareLinkEntityRepository());
    BaseCABController_MembersInjector.injectShareLinksManager(instance, iShareLinksManager());
    // The exception handler is injected twice, here and again a few lines below, through two
    // different setters; both values come from provideTryCatchExceptionHandlerProvider.
    BaseCABController_MembersInjector.injectExceptionHandler(instance, provideTryCatchExceptionHandlerProvider.get());
    BaseCABController_MembersInjector.injectClipboardProcessingPredicate(instance, provideClipboardProcessingPredicateProvider.get());
    BaseCABController_MembersInjector.injectRemoteTargetOperationsParamsRepository(instance, provideRemoteTargetOperationsParamsRepositoryProvider.get());
    BaseCABController_MembersInjector.injectLocalizedErrorMessageFactory(instance, localizedErrorMessageFactory());
    BaseCABController_MembersInjector.injectEncryptionManager(instance, encryptionManagerProvider.get());
    BaseCABController_MembersInjector.injectBackgroundJobFactory(instance, backgroundJobFactoryProvider.get());
    BaseCABController_MembersInjector.injectCameraUploadActivationController(instance, cameraUploadActivationController());
    BaseCABController_MembersInjector.injectUploadPathsProvider(instance, uploadPathsProvider.get());
    BaseCABController_MembersInjector.injectTryCatchExceptionHandler(instance, provideTryCatchExceptionHandlerProvider.get());
    BaseCABController_MembersInjector.injectGetFileGatewayFactory(instance, defaultOrEncryptedGetFileGatewayFactory());
    BaseCABController_MembersInjector.injectFavoritesController(instance, favoritesControllerProvider.get());
    BaseCABController_MembersInjector.injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    // Both values are wrapped with DoubleCheck.lazy, so the player model and path utils are not
    // created while the controller is injected; each Lazy calls its provider on the first get()
    // and then returns that same value on later calls.
    BaseCABController_MembersInjector.injectPlayerModel(instance, DoubleCheck.lazy(provideMultiplePlayerModelProvider));
    BaseCABController_MembersInjector.injectPathUtils(instance, DoubleCheck.lazy(provideEvmelixPathUtilsProvider));
    BaseCABController_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    return instance;
  }

  /**
   * Receives every object that logging out touches, including player, loading, backup, cache,
   * favorites, migration and preference state. Every value is taken when injection runs, not when
   * logout runs; the player model here comes through get() directly, unlike the Lazy used for
   * BaseCABController.
   */
  private LogOut injectLogOut(LogOut instance) {
    LogOut_MembersInjector.injectPlayerModel(instance, provideMultiplePlayerModelProvider.get());
    LogOut_MembersInjector.injectFilesLoadingModel(instance, provideFilesLoadingModelProvider.get());
    LogOut_MembersInjector.injectBackupServiceBinder(instance, provideBackupServiceBinderProvider.get());
    LogOut_MembersInjector.injectBackupAndRestoreComponent(instance, provideBackupAndRestoreComponentProvider.get());
    LogOut_MembersInjector.injectBackupSdkModelInitializer(instance, provideBackupSdkModelInitializerProvider.get());
    LogOut_MembersInjector.injectAutomaticBackupScheduler(instance, provideAutomaticBackupSchedulerProvider.get());
    LogOut_MembersInjector.injectFlavorSpecificLogout(instance, iFlavorSpecificLogout());
    LogOut_MembersInjector.injectEncryptionManager(instance, encryptionManagerProvider.get());
    LogOut_MembersInjector.injectCacheManager(instance, provideCacheManagerProvider.get());
    LogOut_MembersInjector.injectSessionIndependentPreferenceModel(instance, sessionIndependentPreferenceModel());
    LogOut_MembersInjector.injectOAuthPreferenceManager(instance, provideOAuthPreferenceManagerProvider.get());
    LogOut_MembersInjector.injectCachedRemoteFileMgr(instance, cachedRemoteFileMgr());
    LogOut_MembersInjector.injectFavoriteDao(instance, provideFavoritesDaoProvider.get());
    LogOut_MembersInjector.injectUploadHistoryRepository(instance, iUploadHistoryRepository());
    // The info screen intent provider comes from a static factory call on startScreenModule and is
    // not cached in a provider field, so each LogOut injection asks the module again.
    LogOut_MembersInjector.injectInfoScreenIntentProvider(instance, StartScreenModule_ProvideInfoScreenIntentProviderFactory.provideInfoScreenIntentProvider(startScreenModule));
    LogOut_MembersInjector.injectUserSpaceInfoLoader(instance, provideUserSpaceInfoLoaderProvider.get());
    LogOut_MembersInjector.injectFavoritesController(instance, provideFavoritesControllerProvider.get());
    LogOut_MembersInjector.injectShareLinksManager(instance, iShareLinksManager());
    LogOut_MembersInjector.injectPasswordProtectionController(instance, providePasswordProtectionControllerProvider.get());
    LogOut_MembersInjector.injectCameraUploadHistoryRepository(instance, provideCameraUploadHistoryRepositoryProvider.get());
    LogOut_MembersInjector.injectMigrationModel(instance, provideMigrationModelProvider.get());
    LogOut_MembersInjector.injectRepeatBackupModel(instance, repeatBackupModel());
    LogOut_MembersInjector.injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    LogOut_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
    return instance;
  }

  /**
   * The base-class setters (context, error tracker, event tracker) run before the WebViewActivity
   * setter, so the superclass fields are already set when the subclass value is assigned.
   */
  @Override
  public WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    // WebViewActivity is the rewritten screen: its one field is set through WebViewActivityInjector,
    // with the task runner that generation's library module provides (LibraryProvisionFactory).
    com.belnonex.evmelix.activity.WebViewActivityInjector.injectSslErrorDialogs(instance, new task.runner.LoggingSafeTaskRunner());
    return instance;
  }

  /**
   * ExifInfoView gets the thumbnail gateway factory that handles encrypted and cached thumbnails,
   * taken from the same provider field used for other thumbnail consumers.
   */
  private ExifInfoView injectExifInfoView(ExifInfoView instance) {
    ExifInfoView_MembersInjector.injectFileInfoDecorator(instance, provideFileInfoDecoratorProvider.get());
    ExifInfoView_MembersInjector.injectExifInfoTitleFactory(instance, exifInfoTitleFactory());
    ExifInfoView_MembersInjector.injectMessageBuilderFactory(instance, provideSnackBarMessageBuilderFactoryProvider.get());
    ExifInfoView_MembersInjector.injectEventTracker(instance, provideEventTrackerProvider.get());
    ExifInfoView_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
    ExifInfoView_MembersInjector.injectGetThumbnailGatewayFactory(instance, encryptedAndCachedGetThumbnailGatewayFactoryProvider.get());
    return instance;
  }

  /**
   * The event tracker is injected twice, once through the base-activity setter and once through
   * DownloadActivity's own setter; both values come from provideEventTrackerProvider.
   */
  private DownloadActivity injectDownloadActivity(DownloadActivity instance) {
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, context());
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTracker());
    BaseSpyableActivity_MembersInjector.injectTracker(instance, provideEventTrackerProvider.get());
    // The field is called cacheManager, but it receives the FileCacheManager binding, not the
    // general CacheManager.
    DownloadActivity_MembersInjector.injectCacheManager(instance, provideFileCacheManagerProvider.get());
    DownloadActivity_MembersInjector.injectTracker(instance, provideEventTrackerProvider.get());
    DownloadActivity_MembersInjector.injectFileInfoDecorator(instance, provideFileInfoDecoratorProvider.get());
    DownloadActivity_MembersInjector.injectApiClientWrapper(instance, provideDefaultApiClientWrapperProvider.get());
    DownloadActivity_MembersInjector.injectGetFileGatewayFactory(instance, defaultOrEncryptedGetFileGatewayFactory());
    return instance;
  }

  /**
   * The boot receiver needs only the upload scheduler, so the rest of the graph is not touched
   * when this receiver is injected.
   */
  private BootUpReceiver injectBootUpReceiver(BootUpReceiver instance) {
    BootUpReceiver_MembersInjector.injectAutomaticUploadScheduler(instance, automaticUploadSchedulerProvider.get());
    return instance;
  }

  /**
   * This method has an empty body, so injecting a SelectAutoUploadFolderVM sets no fields on it;
   * any dependency it needs must come from somewhere other than this call.
   */
  @Override
  public void inject(SelectAutoUploadFolderVM selectAutoUploadFolderVM) {
  }

  @Override
  public void inject(app.upload4.UploadController uploadController) {
    // UploadController belongs to the rewritten generation; its fields are set through
    // UploadControllerInjector from this graph's bindings; the URIs' names and dates come from
    // AppModule2's URI resolver.
    app.upload4.UploadControllerInjector.setSettings(uploadController, (availability.NetworkAvailability) networkAvailability());
    app.upload4.UploadControllerInjector.setFileInfoReader(uploadController, new app.files.ui.DefaultUriResolver(context()));
  }

  /**
   * Like the method above, this is a no-op: the passed factory is left untouched and keeps
   * whatever state it already had.
   */
  @Override
  public void inject(ExoEncryptedDataSourceFactory exoEncryptedDataSourceFactory) {
  }

  @Override
  public void inject(app.inject.setters.DelegatingWorkerFactory delegatingWorkerFactory) {
    // DelegatingWorkerFactory belongs to the rewritten generation; its fields are set through
    // ComponentInjector from this graph's bindings. The backup and restore workers' factories are set
    // with all their parts (see backupWorkerFactory() and restoreWorkerFactory()). The camera
    // upload, file picker, automatic upload, media-triggered upload and upload-and-share factories are
    // bound at the end; their workers' unset parts are named at their provider methods (after
    // evmeLixWorkerFactory).
    app.inject.setters.ComponentInjector.injectBackupRemindWorkerFactory(delegatingWorkerFactory, new app.factory3.BackupReminderWorkerFactory(provideBackupRemindCallbackProvider.get()::showBackupReminder, new app.factory3.PreferenceBackupDateProvider(new settings2.AppPreferences(context()))));
    app.inject.setters.ComponentInjector.injectDeleteBrokenFilesWorkerFactory(delegatingWorkerFactory, deleteBrokenFilesWorkerFactory());
    app.inject.setters.ComponentInjector.injectWorkerFactory(delegatingWorkerFactory, evmeLixWorkerFactory());
    app.inject.setters.ComponentInjector.injectCopyWorkerFactory(delegatingWorkerFactory, copyWorkerFactory());
    app.inject.setters.ComponentInjector.injectDeleteWorkerFactory(delegatingWorkerFactory, deleteWorkerFactory());
    app.inject.setters.ComponentInjector.injectCameraUploadBackgroundJobWorkerFactory(delegatingWorkerFactory, cameraUploadWorkerFactory());
    app.inject.setters.ComponentInjector.injectFilePickerBackgroundJobWorkerFactory(delegatingWorkerFactory, filePickerWorkerFactory());
    app.inject.setters.ComponentInjector.injectAutomaticUploadWorkerFactory(delegatingWorkerFactory, automaticUploadWorkerFactory());
    app.inject.setters.ComponentInjector.injectUriTriggeredWorker(delegatingWorkerFactory, uriTriggeredUploadWorkerFactory());
    app.inject.setters.ComponentInjector.injectBackupWorkerFactory(delegatingWorkerFactory, backupWorkerFactory());
    app.inject.setters.ComponentInjector.injectRestoreWorkerFactory(delegatingWorkerFactory, restoreWorkerFactory());
    app.inject.setters.ComponentInjector.injectUploadAndShareFileWorkerFactory(delegatingWorkerFactory, uploadAndShareWorkerFactory());
  }

  /**
   * The worker registry of the older generation (EvmeLixWorkerFactory), one instance, with the
   * automatic backup worker's factory registered (AutomaticBackupSchedulerImpl enqueues that worker).
   * A repeated registration replaces the previous one.
   */
  private EvmeLixWorkerFactory evmeLixWorkerFactory() {
    EvmeLixWorkerFactory workerFactory = evmeLixWorkerFactoryProvider.get();
    workerFactory.register(com.belnonex.evmelix.backup.job_service.AutomaticBackupWorker.class, automaticBackupWorkerFactory());
    return workerFactory;
  }

  /**
   * The widget's upload-and-share worker factory (UploadAndShareWorkerFactory): the file the widget
   * hands over, the notification host, the share events (uploadAndShareEventBus()), the cached remote
   * folders (directoryRepository()) and the share links of the uploaded file (sharedFileRepository()).
   */
  private app.share.upload.UploadAndShareWorkerFactory uploadAndShareWorkerFactory() {
    return new app.share.upload.UploadAndShareWorkerFactory(uploadAndShareFileRepository(), notificationHost(),
        uploadAndShareEventBus(), directoryRepository(), sharedFileRepository());
  }

  private app.share.upload.UploadAndShareFileRepository uploadAndShareFileRepositoryInstance;

  /**
   * The one file the widget's upload-and-share flow works on; one instance, since the widget writes it
   * and the worker reads it.
   */
  private synchronized app.share.upload.UploadAndShareFileRepository uploadAndShareFileRepository() {
    if (uploadAndShareFileRepositoryInstance == null) {
      uploadAndShareFileRepositoryInstance = new app.share.upload.UploadAndShareFileRepository();
    }
    return uploadAndShareFileRepositoryInstance;
  }

  private app.events6.EventBus uploadAndShareEventBusInstance;

  /**
   * The upload-and-share events (app.events6.EventBus: the EventRegistrar the worker posts to and the
   * EventSourceFactory the widget's ProgressPresenter subscribes to); one instance, so that
   * subscribers hear what is posted.
   */
  private synchronized app.events6.EventBus uploadAndShareEventBus() {
    if (uploadAndShareEventBusInstance == null) {
      uploadAndShareEventBusInstance = new app.events6.EventBus();
    }
    return uploadAndShareEventBusInstance;
  }

  /**
   * The cached remote folders (app.crypto.DirectoryRepository, as SyncWorkerFactory builds it): the
   * cached remote file info, its folder lookup (LoadFolderFromCache), the folder load with the cache
   * update (loadFolderUseCase()), the path helpers and the database scheduler.
   */
  private app.crypto.DirectoryRepository directoryRepository() {
    app.remote.api.RemoteResourceService cache = remoteResourceService();
    return new app.crypto.DirectoryRepository(cache, new app.directory.loader.LoadFolderFromCache(cache), loadFolderUseCase(),
        evmelixPathUtilsImplProvider.get(), databaseExecutorSchedulerProvider.get());
  }

  /**
   * An encrypted folder's encryption state (EncryptionInfoPresenter over the cached remote folders and
   * the imported key, EncryptionEnabledFilter). A new one each call, since each screen's presenter keeps
   * its own subscriptions.
   */
  private com.belnonex.evmelix.encryption.presentation.EncryptionInfoPresenter encryptionInfoPresenter() {
    return new com.belnonex.evmelix.encryption.presentation.EncryptionInfoPresenter(
        directoryRepository(), new app.encrypt.filter.EncryptionEnabledFilter(encryptionManagerProvider.get()));
  }

  /**
   * A folder's load from the server with the cache brought up to date (LoadFolderUseCase): the cached
   * folder by collated name and by path, the network load (encryptedFileService(), as ModuleBindings binds
   * FileQueryService: the listing with the encrypted names decoded), the cache update
   * (UpdateFolderInCache over the cached file info, the share links, the favourites, the FileStorage,
   * the list merger on the collator sort keys and mergerResultCacheCleaner()) and the synced folders'
   * refresh (syncedFoldersUpdate()).
   */
  private app.directory.loader.LoadFolderUseCase loadFolderUseCase() {
    app.remote.api.RemoteResourceService cache = remoteResourceService();
    return new app.directory.loader.LoadFolderUseCase(new app.directory.loader.LoadFolderFromCacheByCollatedName(cache),
        new app.directory.loader.LoadFolderFromCache(cache), new app.directory.loader.LoadFolderFromNetwork(encryptedFileService()),
        new app.directory.loader.UpdateFolderInCache(cache, libraryRepository(), favoritesRepository(), fileStorage(),
            new app.sync.diff.ListMerger(app.di4.SortKeyProviderFactory.provideSortKeyProvider()), mergerResultCacheCleaner()),
        syncedFoldersUpdate());
  }

  /**
   * Cleans what is cached for changed or deleted files (MergerResultCacheCleaner over
   * CacheCleanerComposite): their thumbnails (thumbnailCache()) and what the player cached
   * (PlayerCacheCleaner over the player cache).
   */
  private app.throttle.MergerResultCacheCleaner mergerResultCacheCleaner() {
    return new app.throttle.MergerResultCacheCleaner(new app.cache.cleanup.CacheCleanerComposite(
        thumbnailCache(), new app.cache.cleanup.PlayerCacheCleaner(provideCacheProvider.get())));
  }

  /**
   * The thumbnails' disk cache (app.crypto.ThumbnailCache over the cache paths, the cache trimmer and
   * evicter, and the thumbnail decoder and encoder).
   */
  private app.crypto.ThumbnailCache thumbnailCache() {
    settings.keys.PathProvider paths = settingsPathProvider();
    app.storage4.PathsFactory pathsFactory = cachePathsFactory(paths);
    return new app.crypto.ThumbnailCache(pathsFactory, cacheTrimmer(cachePathResolver(paths)),
        new app.crypto.CacheEvicter(pathsFactory), provideThumbnailDecoderProvider.get(), provideThumbnailEncoderProvider.get());
  }

  /**
   * The synced folders' refresh, run for the root path only (ConditionalSyncedFoldersUpdate):
   * SyncedFoldersRefresher over the database's synced folders (RenmeBexRepository), their server
   * request (NormalizingClientFactory) and the in-memory list (syncedFoldersRegistry()); the root
   * check is RootPathPredicate.
   */
  private app.provider2.ConditionalSyncedFoldersUpdate syncedFoldersUpdate() {
    app.selection.ResultSource syncedFolders = new app.fileinfo.RenmeBexRepository(provideEvmelixDatabaseProvider.get().jobStatusDao());
    return new app.provider2.ConditionalSyncedFoldersUpdate(new app.provider2.SyncedFoldersRefresher(syncedFolders,
        new api.normalize.NormalizingClientFactory(provideDefaultApiClientWrapperProvider.get()),
        new app.provider2.InMemorySyncedFoldersCache(syncedFolders, syncedFoldersRegistry())),
        new sync.pathfilter.RootPathPredicate(settingsPathProvider()));
  }

  private app.selection.SelectionHandler syncedFoldersRegistryInstance;

  /**
   * The in-memory synced folders (SyncModule.createChangeListener: RenmeBexRegistry); one instance,
   * since the refresh fills the list that is read.
   */
  private synchronized app.selection.SelectionHandler syncedFoldersRegistry() {
    if (syncedFoldersRegistryInstance == null) {
      syncedFoldersRegistryInstance = new app.selection.RenmeBexRegistry();
    }
    return syncedFoldersRegistryInstance;
  }

  /**
   * The share links as file items, for the upload-and-share worker and the Share tab
   * (files.sharing.LibraryLoader): the cached share links, the cached remote file info, the remote file
   * queries, the account's share links (shareRepository()) and the id check (NameNotEmptyPredicate).
   */
  private files.sharing.LibrarySnapshotSource sharedFileRepository() {
    return new files.sharing.LibraryLoader(libraryRepository(), remoteResourceService(), fileQueryService(), shareRepository(),
        new app.validation.NameNotEmptyPredicate());
  }

  /**
   * The backup worker's factory (BackupWorkerFactory2 over BackupWorkerCreator, which reads its parts for
   * each worker): the automatic backup's period check over the stored backup state (TransferStateAdapter),
   * the backup controller, that state, the network check (NetworkConstraintGate over connectionHolder())
   * and the preferences, the error handler (NotificationErrorHandler: a notification for each failed
   * run, with the messages of ErrorMessageResolver), the notifications (backupNotificationFactory())
   * and the notification observer (BackupNotificationObserver, whose errors go to BackupErrorNotifier
   * while signed in), the SDK's set-up (backupSdkLifecycle()), the backup settings (backupSettings())
   * and the start check (BackupStarter over the backup SDK's validator, backupCreationValidator()).
   */
  private app.backup.scheduling.BackupWorkerFactory backupWorkerFactory() {
    return app.backup.scheduling.BackupWorkerFactory2.create(app.backup.scheduling.BackupWorkerCreator.create(
        () -> new app.backup.scheduling2.BackupPeriodCheck(new app.backup4.TransferStateAdapter(new settings2.AppPreferences(context()))),
        () -> new app.backup.scheduling2.BackupStarter(new validation.SdkBackupCreationValidator(backupCreationValidator()), backupController(), backupSettings()),
        () -> backupController(), () -> backupSettings(), () -> backupSdkLifecycle(),
        () -> app.backup4.NotificationErrorHandlerFactory.createHandler(backupNotificationFactory(), notificationHost(), app.backup.errors.ErrorMessageResolverProvider.newResolver(context())),
        () -> new app.backup4.TransferStateAdapter(new settings2.AppPreferences(context())),
        () -> new app.background2.NetworkConstraintGate(connectionHolder()), () -> backupNotificationFactory(),
        () -> new settings2.AppPreferences(context()),
        () -> new app.backup.notification.BackupNotificationObserver(backupController(), backupNotificationFactory(), notificationHost(),
            new app.backup.notification.BackupErrorNotifier(context(), backupNotificationFactory(), notificationHost(), new app.components.AppComponentImpl())))).get();
  }

  /**
   * The restore worker's factory (RestoreBackupWorkerProvider over RestoreBackupWorkerFactory2, which
   * reads its parts for each worker): the backup controller, the network check, the notifications
   * (backupNotificationFactory()), the restore notification observer (RestoreNotificationObserver, whose
   * errors go to RestoreErrorNotifier while signed in), the SDK's set-up (backupSdkLifecycle()) and the
   * sign-in check (AppComponentImpl).
   */
  private app.restore.scheduling.RestoreBackupWorkerFactory restoreWorkerFactory() {
    return (app.restore.scheduling.RestoreBackupWorkerFactory) app.restore.scheduling.RestoreBackupWorkerProvider.create(app.restore.scheduling.RestoreBackupWorkerFactory2.create(
        () -> backupController(), () -> backupSdkLifecycle(), () -> new app.background2.NetworkConstraintGate(connectionHolder()), () -> backupNotificationFactory(),
        () -> new app.backup.notification.RestoreNotificationObserver(backupController(), backupNotificationFactory(), notificationHost(),
            new app.backup.notification.RestoreErrorNotifier(context(), backupNotificationFactory(), notificationHost(), new app.components.AppComponentImpl())),
        () -> new app.components.AppComponentImpl())).get();
  }

  private app.backup7.BackupController backupControllerInstance;

  /**
   * The rewritten generation's backup controller, one instance: BackupQueue, which runs the requests one
   * at a time, over app.backup7.BackupSdkModel with the device's connection type (ConnectionTypeProvider
   * over FeatureFlagsImpl).
   */
  private synchronized app.backup7.BackupController backupController() {
    if (backupControllerInstance == null) {
      backupControllerInstance = new app.backup7.BackupQueue(new app.backup7.BackupSdkModel(
          new app.providers.ConnectionTypeProvider(new app.common.FeatureFlagsImpl(context()))));
    }
    return backupControllerInstance;
  }

  /**
   * The backup settings of the backup worker: the defaults of DefaultSettingsSource, under the manual
   * backup's name (provideManualBackupNameProvider, as the older generation's automatic backup settings
   * take it), with the user's choices of the backup settings screen laid over them (NetworkSettingsProvider
   * over the preferences).
   */
  private settings.NetworkSettings backupSettings() {
    return new settings.NetworkSettingsProvider(new app.backup6.DefaultSettingsSource(provideManualBackupNameProvider.get()),
        new settings2.AppPreferences(context()));
  }

  private app.backup2.DeviceBackupManager backupSdkLifecycleInstance;

  // the backup folder's device id as the SDK's set-up stores it, which the backup screen compares the backups' with
  private final cast.provider.DeviceUidStore deviceUidStore = new cast.provider.DeviceUidStore();

  /**
   * The backup SDK's set-up for the backup and restore workers (app.backup2.Lifecycle), one instance:
   * DeviceBackupManager, which once online reads the backup folder (BackupStatusSource: the account's
   * private folder, over the private-folder API client) and gives the backup controller the SDK
   * (BackupServiceImpl over BackupAdapter) on the device (BackupEnvironment: the screen size and the
   * permission requests of PermissionRequestQueue) and the remote backup folder
   * (evmeLixRemoteBackupAdapterFactoryProvider). Its device id store (DeviceUidStore) is its own; the
   * SDK's log goes nowhere (NoOpLogger).
   */
  private synchronized app.backup2.Lifecycle backupSdkLifecycle() {
    if (backupSdkLifecycleInstance == null) {
      backupSdkLifecycleInstance = new app.backup2.DeviceBackupManager(backupController(),
          new app.backup2.BackupStatusSource(new app.me.AppMeRepositoryFactory(providePrivateFolderApiClientWrapperProvider.get())),
          new app.backup2.BackupEnvironment(context(), new app.display2.DefaultScreenQuery(),
              new app.permission2.PermissionRequestQueue(new app.permission2.PermissionManager(context()))),
          evmeLixRemoteBackupAdapterFactoryProvider.get(), deviceUidStore, connectionHolder(),
          new backup.NoOpLogger());
    }
    return backupSdkLifecycleInstance;
  }

  /**
   * The backup and restore notifications (DefaultBackupNotificationFactory): the service and warning
   * icons, the notification host, the intents that open the app and the backups tab (PendingIntentFactory)
   * and the file size formatter.
   */
  private app.backup.notification.BackupNotificationFactory backupNotificationFactory() {
    app.widget.PendingIntentFactory pendingIntentFactory = new app.widget.PendingIntentFactory(context());
    return new app.backup.notification.DefaultBackupNotificationFactory(com.belnonex.evmelix.R.drawable.ic_service_notification_20,
        com.belnonex.evmelix.R.drawable.ic_notification_warning, context(), notificationHost(), pendingIntentFactory::openApp,
        pendingIntentFactory::showBackupsTab, new app.common.FileSizeFormatter2(context()));
  }

  /**
   * The copy and move worker's factory (CopyMoveWorkerProvider over CopyMoveWorkerFactory, which reads
   * its parts for each worker): the notification host, the copy/move requests' store, the operations'
   * progress, the checks that sort out what can't be copied or moved (copyMoveStrategyProvider()), the
   * split of a request into chunks (DelegatingItemViewFactory: ChunkRequestPlanner with the hidden-path
   * check), the requests to the server (copyMoveExecutor()), the result handler (copyMoveHandlerFactory()),
   * the free-space check (UserSpacePredicate over the user's quota), the failure notices and the notice
   * of a stopped run.
   */
  private app.copymove.worker.BaseWorker copyWorkerFactory() {
    return (app.copymove.worker.BaseWorker) app.copymove.worker.CopyMoveWorkerProvider.create(app.copymove.worker.CopyMoveWorkerFactory.create(
        () -> notificationHost(), () -> copyMoveRequestStore(), () -> fileSystemOperationProgressStorage(),
        () -> copyMoveStrategyProvider(),
        () -> app.list.items.DelegatingItemViewFactory.create(app.list.items.ItemViewCreator.create(() -> new app.encrypt.filter.HiddenPathPredicate())).get(),
        () -> copyMoveExecutor(), () -> copyMoveHandlerFactory(),
        () -> new app.storage.predicates.UserSpacePredicate(new app.file.transfer.SpaceInfoRepository(provideDefaultApiClientWrapperProvider.get(),
            context(), new settings.keys.PathKeyNames(settingsPathProvider()))),
        () -> new app.factory5.ServiceClient(context(), notificationHost()),
        () -> operationStoppedNotification())).get();
  }

  /**
   * Which files of a copy (CopyMoveErrorHandler) or a move (CopyMoveErrorRouter) can't go where they
   * are asked to (a broken encrypted path, into or out of an encrypted folder, between encrypted
   * folders), each with its notice; the encrypted-file check is HiddenPathPredicate.
   */
  private app.copymove3.CopyMoveStrategyProvider copyMoveStrategyProvider() {
    ui.callbacks.ExtendedListener encryptedFile = new app.encrypt.filter.HiddenPathPredicate();
    app.encrypt.filter.EncryptedFileFilter encryptedDirectory = new app.encrypt.filter.EncryptedFileFilter(encryptedFile);
    return new app.copymove3.CopyMoveStrategyProvider(
        () -> new app.factory6.CopyMoveErrorRouter(new app.upload.factory2.MixedEncryptionPredicate(encryptedDirectory, encryptedFile),
            new app.upload.factory2.EncryptedOutsidePredicate(encryptedDirectory, encryptedFile),
            new app.upload.factory2.BrokenEncryptedPathFilter(new app.encrypt.filter.UnencryptedHiddenFilter(encryptedFile)),
            new app.factory6.MoveNotifications(context(), notificationHost())),
        () -> new app.providers2.CopyMoveErrorHandler(new app.upload.factory2.MixedEncryptionPredicate(encryptedDirectory, encryptedFile),
            new app.upload.factory2.EncryptedOutsidePredicate(encryptedDirectory, encryptedFile),
            new app.upload.factory2.EncryptedItemPredicate(encryptedDirectory, encryptedFile, new app.encrypt.filter.EncryptedHiddenCacheFilter()),
            new app.upload.factory2.BrokenEncryptedPathFilter(new app.encrypt.filter.UnencryptedHiddenFilter(encryptedFile)),
            new app.providers2.CopyMoveNotifications(context(), notificationHost())));
  }

  /**
   * The copy/move requests to the server: a move into or out of an encrypted folder
   * (RenderTaskFactoryProvider: EncryptedMoveHandler over the default API client, the pid lookup, the
   * encryption keys, the remote storage, the encrypted folders' service, the file downloads
   * (FileTransferFactory) and the encrypted folders' key loader (EncryptedDirectoryResolver)), the
   * copy (NetworkModule3.createRemoteClient) and the move (NetworkModule3.createListModelFactory).
   * The remote storage is scannerRemoteStorage().
   */
  private app.list.items.CopyMoveExecutor copyMoveExecutor() {
    ApiClientWrapper api = provideDefaultApiClientWrapperProvider.get();
    app.di4.NetworkModule3 module = new app.di4.NetworkModule3();
    app.evrimex.move.SessionStore encryptedMoves = (app.evrimex.move.SessionStore) app.evrimex.move.RenderTaskFactoryProvider.createProvider(
        app.evrimex.move.RenderTaskBuilder.create(provideDefaultApiClientWrapperProvider, () -> remoteServiceLocator(), encryptionManagerProvider,
            () -> scannerRemoteStorage(), () -> encryptedFileService(), () -> new app.download2.FileTransferFactory(remoteServiceLocator()),
            () -> new app.directory.keys.EncryptedDirectoryResolver(api, encryption.TlDirKeyNameLoader::new,
                keyName -> new app.directory.keys.EncryptedDirectoryLoader(keyName, remoteServiceLocator(), api)))).get();
    return new app.list.items.CopyMoveExecutor(encryptedMoves, module.createRemoteClient(api), module.createListModelFactory(api));
  }

  /**
   * What follows a copy/move request (ProviderFactory over ServiceFactory: CopyMoveHandler): the result
   * saved and told (CopyMoveResultSaver over the cached remote file info, the favourites, the cached
   * share links, the graph's FileStorage, the file event bus and the documents provider's notices), the
   * result notices (DelegatingCreator: the move and copy notices), the undo records (FilterFactoryProvider:
   * CopyMoveUndoSaver over the undo store) and the failed files' store.
   */
  private app.copymove2.CopyMoveHandlerFactory copyMoveHandlerFactory() {
    return (app.copymove2.CopyMoveHandlerFactory) app.copymove2.ProviderFactory.bind(app.copymove2.ServiceFactory.of(
        () -> app.copymove2.SourceFactoryProvider.createSource(remoteResourceService(), favoritesRepository(), libraryRepository(),
            fileStorage(), fileEventBus(), app.documents.ContextReferenceFactory.createInstance(context(), documentsSearchNotificationUri)),
        () -> app.factory5.DelegatingCreator.create(app.factory5.CreatorFactory.of(() -> new app.factory6.MoveNotifications(context(), notificationHost()),
            () -> new app.providers2.CopyMoveNotifications(context(), notificationHost()))).get(),
        () -> app.copymove2.FilterFactoryProvider.bind(app.copymove2.FilterBuilder.of(() -> copyMoveUndoStore(), () -> remoteResourceService())).get(),
        () -> copyMoveErrorStore())).get();
  }

  private app.lorberex.CacheStore copyMoveRequestStoreInstance;

  /** The keyed store of copy/move requests (NetworkModule3: MultiValueCache); one instance, read by the copy/move worker. */
  private synchronized app.lorberex.CacheStore copyMoveRequestStore() {
    if (copyMoveRequestStoreInstance == null) {
      copyMoveRequestStoreInstance = new app.lorberex.MultiValueCache();
    }
    return copyMoveRequestStoreInstance;
  }

  private app.lorberex.CacheStore copyMoveUndoStoreInstance;

  /** The keyed store of the copy/move undo records (NetworkModule3: MultiValueCache); one instance. */
  private synchronized app.lorberex.CacheStore copyMoveUndoStore() {
    if (copyMoveUndoStoreInstance == null) {
      copyMoveUndoStoreInstance = new app.lorberex.MultiValueCache();
    }
    return copyMoveUndoStoreInstance;
  }

  private app.lorberex.CacheStore copyMoveErrorStoreInstance;

  /** The keyed store of the files a copy/move could not handle (NetworkModule3: MultiValueCache); one instance. */
  private synchronized app.lorberex.CacheStore copyMoveErrorStore() {
    if (copyMoveErrorStoreInstance == null) {
      copyMoveErrorStoreInstance = new app.lorberex.MultiValueCache();
    }
    return copyMoveErrorStoreInstance;
  }

  /**
   * The delete worker's factory (DeleteWorkerAdapter over DeleteWorkerDependencies, which reads its
   * parts for each worker): the notification host, the requests' store, the operations' progress,
   * the listing of a folder's files with their key files (FolderTaskFactoryImpl: FileKeysLoader over
   * the default API client and PathPairProcessor), the result handler (BoundFactory: DeleteResultHandler
   * over FileDeleter and NotificationChannels) and the notice of a stopped run.
   */
  private app.delete.DeleteWorkerFactory deleteWorkerFactory() {
    javax.inject.Provider folderTaskProvider = () -> app.evrimex.move.FolderTaskProvider.create(
        provideDefaultApiClientWrapperProvider,
        () -> new app.directory.keys.PathPairProcessor(evmelixPathUtilsImpl(), remoteResourceService()));
    return (app.delete.DeleteWorkerFactory) app.delete.DeleteWorkerAdapter.create(app.delete.DeleteWorkerDependencies.create(
        () -> notificationHost(), () -> deleteRequestStore(), () -> fileSystemOperationProgressStorage(),
        () -> app.evrimex.move.FolderTaskFactoryImpl.create((app.evrimex.move.FolderTaskProvider) folderTaskProvider.get()).get(),
        () -> app.services.BoundFactory.wrap(app.services.FactoryProvider.create(() -> fileDeleter(),
            () -> new app.notifications3.NotificationChannels(context(), notificationHost()))).get(),
        () -> operationStoppedNotification())).get();
  }

  /**
   * The local part of a deletion (ComponentFactory: FileDeleter): the cached remote file info, the
   * favourites, the cached share links, the encryption keys, the local copies (localfiles.LocalFileStore
   * over the graph's FileStorage), the file event bus and the documents provider's change notices.
   */
  private app.services.FileDeleter fileDeleter() {
    return new app.services.FileDeleter(remoteResourceService(), favoritesRepository(), libraryRepository(),
        encryptionManagerProvider.get(), new localfiles.LocalFileStore(fileStorage()), fileEventBus(),
        app.documents.ContextReferenceFactory.createInstance(context(), documentsSearchNotificationUri));
  }

  /** The copy, move and delete runs' saved progress (kept in the app's preferences). */
  private operations.FileSystemOperationProgressStorage fileSystemOperationProgressStorage() {
    return new operations.FileSystemOperationProgressStorage(context());
  }

  /** The notice that a copy, move or delete run was stopped before it finished; tapping it opens the app. */
  private app.factory5.ConfiguredServiceClient operationStoppedNotification() {
    return new app.factory5.ConfiguredServiceClient(context(), notificationHost(), new app.widget.PendingIntentFactory(context()));
  }

  /**
   * The camera upload worker's factory (CameraUploadWorkerFactory over CameraUploadWorkerProviders);
   * each worker asks the providers again: its notification parts (cameraUploadNotificationComponents()),
   * its jobs' factory (cameraUploadJobFactory()), the jobs' operations, the end-of-job handlers, the
   * workers' lock, the media permissions check and the settings.
   */
  private app.upload.worker.CameraUploadWorkerFactory cameraUploadWorkerFactory() {
    return (app.upload.worker.CameraUploadWorkerFactory) app.upload.worker.CameraUploadWorkerFactory.provide(
        app.upload.worker.CameraUploadWorkerProviders.of(() -> cameraUploadNotificationComponents(), () -> cameraUploadJobFactory(),
            () -> backgroundJobOperations(), () -> jobFinishHandlerRouter(), () -> workerLockManager(),
            () -> mediaPermissionChecker(), preferenceSettingsManagerProvider)).get();
  }

  /**
   * The file picker worker's factory (FilePickerWorkerProvider over FilePickerWorkerFactory); each
   * worker asks the providers again: its notification parts (filePickerNotificationComponents()), the
   * jobs' factory (backgroundJobFactory()), operations and end-of-job handlers and the workers' lock.
   */
  private app.store.UploadWorkerBase filePickerWorkerFactory() {
    return (app.store.UploadWorkerBase) app.store.FilePickerWorkerProvider.provide(app.store.FilePickerWorkerFactory.create(
        () -> filePickerNotificationComponents(), () -> backgroundJobFactory(), () -> backgroundJobOperations(),
        () -> jobFinishHandlerRouter(), () -> workerLockManager())).get();
  }

  /**
   * The camera upload notification's parts (AppModule2.createUploadComponents): the job notification
   * builder (ClosedJobNotificationBuilder over the notification host and PendingIntentProvider), the
   * JobFinder over the upload job types (AppModule2.createScheduler) and the listener of a
   * ProgressUpdaterFactory (AppModule2.createUploadTask: its sessions are NotificationUpdaters over
   * the notification host, shown while ShouldDisplayNotificationPredicate holds).
   */
  private app.upload.worker.JobNotificationComponents cameraUploadNotificationComponents() {
    app.notifications2.NotificationBuilder builder = new app.notifications2.ClosedJobNotificationBuilder(context(), notificationHost(),
        new app.jobs.notify.PendingIntentProvider(context()));
    app.jobs.Resolver resolver = new app.jobs.JobFinder(app.access.DownloadStatusUtils.uploadJobTypes(), backgroundJobOperations());
    return new app.upload.worker.JobNotificationComponents(builder, resolver, new app.notification.progress.ProgressUpdaterFactory(
        builder, resolver, progressSessionFactory(), new app.notification.progress.ShouldDisplayNotificationPredicate()).listener());
  }

  /** The progress notification sessions (SessionFactoryProvider over SessionBuilder with the notification host). */
  private app.notification.progress.SessionFactory progressSessionFactory() {
    return (app.notification.progress.SessionFactory) app.notification.progress.SessionFactoryProvider.bind(
        app.notification.progress.SessionBuilder.of(() -> notificationHost())).get();
  }

  /**
   * The camera upload worker's jobs' factory: its job types (DownloadStatusUtils.photoTypes()) are
   * camera upload jobs, which JobFactoryRouter hands to DocumentJobFactory (a DeferredTransferJob per
   * queued file); so the worker gets that factory itself (the router waits for the file picker job
   * factories, see backgroundJobFactory()).
   */
  private app.jobfactory.PresenterCreator cameraUploadJobFactory() {
    return new app.jobfactory.DocumentJobFactory(context());
  }

  /**
   * The file picker notification's parts (AppModule2.createDownloadTaskFactory): the file picker's
   * notification builder (FilePickerNotificationFactory over the notification host and
   * PendingIntentProvider), the JobFinder over the file picker upload type
   * (AppModule2.createAutonameScheduler) and the listener of a ProgressUpdaterFactory, as for the
   * camera upload.
   */
  private app.upload.worker.JobNotificationComponents filePickerNotificationComponents() {
    app.notifications2.NotificationBuilder builder = new app.filepicker.notification.FilePickerNotificationFactory(context(), notificationHost(),
        new app.jobs.notify.PendingIntentProvider(context()));
    app.jobs.Resolver resolver = new app.jobs.JobFinder(java.util.Collections.singletonList(app.access.DownloadStatusUtils.FILE_PICKER_UPLOAD_WITH_AUTONAME),
        backgroundJobOperations());
    return new app.upload.worker.JobNotificationComponents(builder, resolver, new app.notification.progress.ProgressUpdaterFactory(
        builder, resolver, progressSessionFactory(), new app.notification.progress.ShouldDisplayNotificationPredicate()).listener());
  }

  /**
   * The background jobs' factory of the file picker worker: the file picker's job factory itself
   * (CameraUploadFactoryImpl over CameraUploadProvider: a FilePickerUploadJob per queued file, with
   * AbstractUploadTask's parts as inject(AbstractUploadTask) sets them, the listener that removes the
   * uploaded local copy (filePickerUploadListener()), the jobs' saved offsets and the remote files'
   * metadata to resume one). The router (app.jobfactory.PresenterFactory: JobFactoryRouter) waits for
   * its folder upload factory: FilePickerUploadFactoryImpl's FilePickerFolderUpload and
   * app.evrimex.move.FileMover are missing.
   */
  private app.jobfactory.PresenterCreator backgroundJobFactory() {
    app.fileinfo.UploadJobOffsetRepository offsets = app.fileinfo.UploadJobOffsetRepositoryProvider.create(provideEvmelixDatabaseProvider.get().backgroundJobProgressDao());
    return (app.jobfactory.PresenterCreator) app.upload.picker.CameraUploadFactoryImpl.createFactoryProvider(app.upload.picker.CameraUploadProvider.of(
        () -> context(), () -> filePickerUploadListener(), () -> provideDefaultApiClientWrapperProvider.get(), () -> offsets, () -> fileOpener(),
        () -> partialUploadDeleter(),
        () -> databaseExecutorSchedulerProvider.get(), () -> networkAvailability(), () -> scannerRemoteStorage(), () -> encryptedFileService(),
        () -> remoteResourceService(), () -> remoteServiceLocator(), () -> uploadSessionFactory(), () -> new app.common.PathNormalizer(),
        () -> new app.files.ui.DefaultUriResolver(context()),
        () -> app.timeline.source.TimelineSourceFactory.provide(app.timeline.source.TimelineBuilder.create(() -> offsets)).get(),
        () -> offsets, () -> new app.worker.DeleteBrokenFilesScheduler(context()), () -> new app.crypto.FileProcessingManager())).get();
  }

  /**
   * What a finished file picker upload does (FilePickerUploadListener): its local copy under the
   * integration folder is removed (LocalDocumentRemoveJob over LocalDocumentRemover) and the
   * documents' change notice sent.
   */
  private app.upload.picker.FilePickerUploadListener filePickerUploadListener() {
    settings.keys.PathProvider paths = settingsPathProvider();
    app.documents.DocumentNotifier notifier = app.documents.ContextReferenceFactory.createInstance(context(), documentsSearchNotificationUri);
    return app.upload.picker.FilePickerJobProvider.createJob((app.factories.KeyedJobFactory) app.factories.KeyedJobFactoryImpl.create(
        app.factories.JobFactory.create(() -> new app.storage.predicates.IntegrationPathPredicate(paths), () -> new app.documentprovider.DocumentIdPathStripper(paths),
            () -> new app.documents3.LocalDocumentRemover(notifier), () -> notifier)).get());
  }

  /**
   * The background jobs' suspending operations (ApiProvider: BackgroundJobCoroutineRepository over
   * the jobs' store and the camera upload jobs' queries).
   */
  private app.backgroundjob.repository.SyncOperations backgroundJobOperations() {
    return new app.backgroundjob.repository.BackgroundJobCoroutineRepository(backgroundJobRepository(), cameraUploadJobDataSource());
  }

  /**
   * The camera upload jobs' queries (ManagerProvider, AppModule2.createFileSource: CameraUploadJobDataSource
   * over the v14 database's job DAO, with backgroundJobMapper()).
   */
  private app.backgroundjob.repository.SyncQueries cameraUploadJobDataSource() {
    return new app.backgroundjob.repository.CameraUploadJobDataSource(provideEvmelixDatabaseProvider.get().backgroundJobDao(),
        backgroundJobMapper());
  }

  /**
   * What runs when a job ends (JobFinishHandlerRouter): a camera upload records the last successful
   * upload date (CameraUploadStatusHandler, AppModule2.createSettingsRepository), a file picker
   * upload is logged (UploadResultLogger).
   */
  private app.upload.steps.UploadStepFactory jobFinishHandlerRouter() {
    return new app.upload.steps.JobFinishHandlerRouter(
        new app.upload.steps.CameraUploadStatusHandler(preferenceSettingsManagerProvider.get(), cameraUploadJobDataSource()),
        new app.upload.picker.UploadResultLogger());
  }

  /** The media permissions check of the upload workers (factory.ComponentProvider.createPresenter over the permission manager). */
  private factory.PermissionChecker mediaPermissionChecker() {
    return factory.ComponentProvider.createPresenter(new app.permission2.PermissionManager(context()));
  }

  /**
   * The automatic upload worker's factory (AutomaticUploadWorkerFactory over AutomaticUploadWorkerCreator):
   * the camera upload manager (cameraUploadManager(), which queues the new pictures and videos of the
   * auto-upload folders), the media permissions check, the jobs' store and the activation controller
   * (cameraUploadSwitch(), which switches camera upload off when the media permission is gone).
   */
  private autoupload2.AppWorkerFactory automaticUploadWorkerFactory() {
    return (autoupload2.AppWorkerFactory) autoupload2.AutomaticUploadWorkerFactory.provide(autoupload2.AutomaticUploadWorkerCreator.create(
        () -> cameraUploadManager(), () -> mediaPermissionChecker(), () -> backgroundJobRepository(), () -> cameraUploadSwitch())).get();
  }

  /**
   * The media-triggered upload worker's factory (UriTriggeredUploadWorkerFactory over
   * UriTriggeredUploadWorkerProvider): the scheduler (AutoUploadManagerFactory: UriTriggeredUploadScheduler
   * over the media URIs of the upload settings and the full media access check), the templates of
   * the changed media (autoUploadTemplates()) and the camera upload jobs' queries.
   */
  private app.upload.factory.WorkerFactoryBase uriTriggeredUploadWorkerFactory() {
    return (app.upload.factory.WorkerFactoryBase) app.upload.factory.UriTriggeredUploadWorkerFactory.provideWorkerFactory(
        app.upload.factory.UriTriggeredUploadWorkerProvider.of(
            () -> new app.upload.factory.UriTriggeredUploadScheduler(context(), new app.media.MediaUriProvider(preferenceSettingsManagerProvider.get()),
                new app.upload.factory.FullMediaAccessChecker(new app.permission2.PermissionManager(context()))),
            () -> autoUploadTemplates(), () -> cameraUploadJobDataSource())).get();
  }

  /**
   * Turns changed media into camera upload job templates (app.playback.PlaybackController): media
   * store documents (MediaStoreUriResolver) in the auto-upload folders (app.files.sync.FileListPresenter
   * over the v14 database's auto-upload folders, AppModule2.createFileDao), mapped by UploadTemplateMapper
   * with the upload paths (uploadPathResolver()) and the job ids (IdGeneratorImpl).
   */
  private app.playback.PlaybackRepository autoUploadTemplates() {
    app.domain.repository.FileRepository folders = new app.domain.repository.DatabaseAutoUploadRepository(
        provideEvmelixDatabaseProvider.get().autoUploadFolderDao(), new app.domain.repository.InMemoryAutoUploadRepository());
    return new app.playback.PlaybackController(new app.config.MediaStoreUriResolver(context()),
        new app.upload.jobs.UploadTemplateMapper(
            uploadPathResolver(folders),
            new app.download.UploadJobIdProvider(new ids.IdGeneratorImpl())),
        new app.files.sync.FileListPresenter(folders, new app.files.sync.FileSyncFilter(new offline.AccountStateChecker(context()),
            new app.files.sync.FileSyncPresenter(folders))));
  }

  /**
   * The upload paths (UploadPathResolverProvider): the settings' paths, the device's name as the name
   * of its folder under the camera upload root (AccountInfo over the DeviceNameProvider), the cached
   * remote folders, the auto-upload folders, the strings, the settings and the URI reader.
   */
  private app.upload3.UploadPathResolver uploadPathResolver(app.domain.repository.FileRepository folders) {
    return app.upload3.UploadPathResolverProvider.createPathResolver(settingsPathProvider(), () -> provideDeviceNameProvider.get().getFullDeviceName(),
        this::scannerRemoteStorage, folders, new ui.strings.ContextStringSource(context()), preferenceSettingsManagerProvider.get(),
        new app.files.ui.DefaultUriResolver(context()));
  }

  /**
   * Finds (or makes) the remote folder of a camera upload (FileUploaderFactoryImpl over
   * FileUploaderModule): the remote file queries, the cached remote folders, the encrypted-path check
   * (EncryptedRemoteFilePathPredicate, as the Files tab's upload decides a path lies in an encrypted
   * folder) for the folders named in their encrypted form, the settings' paths, the
   * cached file info, the upload paths and the path hierarchy (PathNormalizer). A missing folder on
   * an encrypted path is made with its name in the encrypted form by the encrypted folder gateways'
   * factory (EncryptedCreateDirectoryGatewayFactory as app.evrimex.move.RemoteFolderCreator).
   */
  private app.upload3.FileUploader.FileUploaderFactory cameraUploadFolderLookup() {
    return (app.upload3.FileUploader.FileUploaderFactory) app.upload3.FileUploaderFactoryImpl.provide(app.upload3.FileUploaderModule.create(
        () -> remoteServiceLocator(), () -> encryptedCreateDirectoryGatewayFactoryProvider.get(), () -> scannerRemoteStorage(), () -> encryptedRemoteFilePathPredicate()::satisfied,
        () -> settingsPathProvider(), () -> remoteResourceService(),
        () -> uploadPathResolver(new app.domain.repository.DatabaseAutoUploadRepository(provideEvmelixDatabaseProvider.get().autoUploadFolderDao(),
            new app.domain.repository.InMemoryAutoUploadRepository())),
        () -> new app.common.PathNormalizer())).get();
  }

  /**
   * Makes the camera upload job of a queued file (FileOperationFactory.newDownloadTask: CameraUploadJob
   * over the API client and the sync policy, SyncPolicyProvider: the network, with Wi-Fi unless syncing
   * on cellular is allowed), with the job ids (UploadJobIdProvider). Its other parts are read only by the
   * other jobs it makes (uploads from other apps, downloads, thumbnails, saves) and stay unset (null)
   * here: the file store, the per-account API clients, the destination paths, the app name, the user,
   * the source router, the template enqueuer, the picked-folder gateway, the thumbnail loader, the
   * rename presenter, the upload cleanup and the file name transformations.
   */
  private app.download5.FileOperationFactory cameraUploadTransferFactory() {
    availability.NetworkAvailability wifi = wifiAvailability()::available;
    return app.download5.FileOperationFactoryProvider.newFactory(context(), null, provideDefaultApiClientWrapperProvider.get(), null, null,
        ui.SyncPolicyProvider.create((availability.NetworkAvailability) networkAvailability(), wifi, preferenceSettingsManagerProvider.get()),
        null, null, null, null, null, null, null, null, null, null, new app.download.UploadJobIdProvider(new ids.IdGeneratorImpl()));
  }

  /**
   * Records a finished camera upload (CameraUploadListenerProvider over CameraUploadHandler): in the
   * uploaded files' history (AutoUploadLoadedFileRepository over the v14 database's DAO) and the cached
   * remote folders, with the encrypted folder check (EncryptedFileFilter over HiddenPathPredicate).
   */
  private app.result.mapping.ResultMapper cameraUploadResults() {
    return new app.result.mapping.CameraUploadListenerProvider(new app.result.mapping.CameraUploadHandler(scannerRemoteStorage(),
        new app.autoupload.AutoUploadLoadedFileRepository(provideEvmelixDatabaseProvider.get().autoUploadLoadedFileDao()),
        new app.encrypt.filter.EncryptedFileFilter(new app.encrypt.filter.HiddenPathPredicate())));
  }

  /**
   * The broken-upload cleanup worker's factory: the job templates over the v14 database's DAOs, the
   * metadata cache, the hidden-path check as the encrypted-file predicate, the delete requests'
   * store, the transfers' progress service, the delete scheduler and the workers' lock.
   */
  private app.worker.DeleteBrokenFilesWorkerFactory deleteBrokenFilesWorkerFactory() {
    return new app.worker.DeleteBrokenFilesWorkerFactory(
        app.backgroundjob.repository.SyncRepositoryProvider.create(provideEvmelixDatabaseProvider.get().backgroundJobDao(), app.fileinfo.UploadJobOffsetRepositoryProvider.create(provideEvmelixDatabaseProvider.get().backgroundJobProgressDao())),
        fileOpener(), new app.encrypt.filter.HiddenPathPredicate(), deleteRequestStore(),
        progressDisplayServiceRequesterProvider.get(), app.delete.ContextDeleteWorkerProvider.provideDeleteWorker(context()),
        workerLockManager());
  }

  private app.lorberex.CacheStore deleteRequestStoreInstance;

  /** The keyed store of delete requests (NetworkModule3: MultiValueCache); one instance, read back by the delete observers. */
  private synchronized app.lorberex.CacheStore deleteRequestStore() {
    if (deleteRequestStoreInstance == null) {
      deleteRequestStoreInstance = new app.lorberex.MultiValueCache();
    }
    return deleteRequestStoreInstance;
  }

  private app.timeline.source.EntityLockManager workerLockManagerInstance;

  /** The lock the background workers take (AppModule2.createClock: EntityLockManager); one instance, so they exclude each other. */
  private synchronized app.timeline.source.EntityLockManager workerLockManager() {
    if (workerLockManagerInstance == null) {
      workerLockManagerInstance = new app.timeline.source.EntityLockManager();
    }
    return workerLockManagerInstance;
  }

  @Override
  public void injectRemoteChooser(RemoteChooserActivity remoteChooserActivity) {
    injectRemoteChooserActivity(remoteChooserActivity);
  }

  @Override
  public void injectProgressDisplayView(EvmeLixUploadProgressDisplayView evmeLixUploadProgressDisplayView) {
    injectEvmeLixUploadProgressDisplayView(evmeLixUploadProgressDisplayView);
  }

  @Override
  public void injectUploadView(com.belnonex.evmelix.views.upload.UploadNavigationView uploadNavigationView) {
    // UploadNavigationView belongs to the rewritten generation; its fields are set through
    // UploadNavigationViewInjector from this graph's bindings.
    com.belnonex.evmelix.views.upload.UploadNavigationViewInjector.setDispatcher(uploadNavigationView, new com.belnonex.evmelix.views.upload.UploadJobDispatcher(analyticsSelectionCallbackProvider.get(), context()));
    com.belnonex.evmelix.views.upload.UploadNavigationViewInjector.setServiceProvider(uploadNavigationView, progressDisplayServiceRequesterProvider.get());
    // The transfers' history (its size sets the tab's menu), as the tab's progress view reads it, and
    // the upload messages (snack bars).
    com.belnonex.evmelix.views.upload.UploadNavigationViewInjector.setJobsSource(uploadNavigationView, app.fileinfo.UploadHistoryRepositoryProvider.create(provideEvmelixDatabaseProvider.get().settingsDao(), migrationBackgroundExecutorProvider.get()));
    com.belnonex.evmelix.views.upload.UploadNavigationViewInjector.setProgressService(uploadNavigationView, new app.upload5.UploadMessageManager(snackbarRequestBuilderProvider()));
  }

  @Override
  public void injectNavigationPanel(NavigationPanelView navigationPanelView) {
    injectNavigationPanelView(navigationPanelView);
  }

  @Override
  public void injectQrScannerActivity(QRScannerActivity qRScannerActivity) {
    injectQRScannerActivity(qRScannerActivity);
  }

  @Override
  public void injectRemoteTargetOperations(RemoteTargetOperationsActivity remoteTargetOperationsActivity) {
    injectRemoteTargetOperationsActivity(remoteTargetOperationsActivity);
  }

  @Override
  public void injectProgressService(ProgressDisplayViewService progressDisplayViewService) {
    injectProgressDisplayViewService(progressDisplayViewService);
  }

  @Override
  public void inject(BackupAndRestoreService backupAndRestoreService) {
    injectBackupAndRestoreService(backupAndRestoreService);
  }

  @Override
  public void inject(BackupReceiver backupReceiver) {
    injectBackupReceiver(backupReceiver);
  }

  @Override
  public void inject(BackupNotificationObserver backupNotificationObserver) {
    injectBackupNotificationObserver(backupNotificationObserver);
  }

  @Override
  public void inject(BackupView backupView) {
    injectBackupView(backupView);
  }

  @Override
  public void inject(AvailableBackupsFragment availableBackupsFragment) {
    injectAvailableBackupsFragment(availableBackupsFragment);
  }

  @Override
  public void inject(app.pin.PinFragment pinFragment) {
    // PinFragment belongs to the rewritten generation; its fields are set through
    // PinFragmentInjector from this graph's bindings. pinValidator is the lock screen's start/stop
    // tracker (app.lifecycle3.AnalyticsTracker on the analytics callback).
    app.pin.PinFragmentInjector.injectPinValidator(pinFragment, new app.lifecycle3.AnalyticsTracker(context(), analyticsSelectionCallbackProvider.get()));
    app.pin.PinFragmentInjector.injectTracker(pinFragment, provideBiometricSDKProvider.get());
    app.pin.PinFragmentInjector.injectPinLoader(pinFragment, new app.analytics6.BackupTracker(analyticsSelectionCallbackProvider.get(), context()));
    app.pin.PinFragmentInjector.injectDialogs(pinFragment, snackbarRequestBuilderProvider());
    app.pin.PinFragmentInjector.injectSettingsManager(pinFragment, preferenceSettingsManagerProvider.get());
    app.pin.PinFragmentInjector.injectPinStore(pinFragment, provideCipherWrapperProvider.get());
  }

  @Override
  public void inject(BackupDetailsFragment backupDetailsFragment) {
    injectBackupDetailsFragment(backupDetailsFragment);
  }

  @Override
  public void inject(app.backup.BackupFragment backupFragment) {
    // BackupFragment belongs to the rewritten generation; its backup controller is the one the backup
    // and restore workers share.
    backupFragment.setBackupSdkModel(backupController());
    backupFragment.setPreferenceSettingsManager(new settings2.AppPreferences(context()));
    backupFragment.setNetworkAvailability((availability.NetworkAvailability) networkAvailability());
    backupFragment.setMessageBuilderFactory(snackbarRequestBuilderProvider());
    backupFragment.setTracker(new tracking.EventTracker(analyticsSelectionCallbackProvider.get(), context()));
    // the Backup menu item its placeholder opens (MenuBuilderFactory, as ServiceModule has it)
    backupFragment.setMenuBuilderFactory(new menu.MenuBuilderFactory());
  }

  @Override
  public void inject(app.inject.helpers.BackupFragment backupFragment) {
    backupFragment.setEventTracker(new tracking.EventTracker(analyticsSelectionCallbackProvider.get(), context()));
    backupFragment.setWebViewUtils(new common.DefaultActionNotifier());
    // the Backup menu item its placeholder opens (MenuBuilderFactory, as ServiceModule has it)
    backupFragment.setMenuBuilderFactory(new menu.MenuBuilderFactory());
  }

  /**
   * The restore screens' state (BackupRestorePresenter): a backup's restore selection and the restore over the
   * backup controller, checked by the older generation's RestoreBackupValidator, sized by BackupSizeEstimatorImpl
   * and scheduled by RestoreBackupScheduler.
   */
  private app.backup5.BackupRestoreView backupRestoreView() {
    app.backup11.BackupCondition condition = (cellularAllowed, size) -> io.reactivex.rxjava3.core.Observable.fromPublisher(
        provideRestoreBackupValidatorProvider.get().backupCanBeRestored(cellularAllowed, size).toFlowable(io.reactivex.BackpressureStrategy.LATEST));
    return new app.backup5.BackupRestorePresenter(condition, backupController(), new app.backup12.BackupSizeEstimatorImpl(),
        new app.restore.scheduling.RestoreBackupScheduler(context()),
        new app.backup5.BackupRestoreView.FailedState(false, null, false, false, false, false, false, false, false));
  }

  @Override
  public void inject(app.backup.settings.BackupDetailsFragment backupDetailsFragment) {
    // The error messages are ErrorMessageResolver's, the backup's title item is built as the other
    // backup screens' (MenuBuilderFactory, as ServiceModule has it), the restore state (backupRestoreView())
    // and the restore selection's analytics (RestoreSettingsTracker).
    app.backup.settings.BackupDetailsInjector.injectBackupRepository(backupDetailsFragment, backupRestoreView());
    app.backup.settings.BackupDetailsInjector.injectSettingsNavigator(backupDetailsFragment, new model.RestoreSettingsTracker(analyticsSelectionCallbackProvider.get(), context()));
    app.backup.settings.BackupDetailsInjector.injectBackupStore(backupDetailsFragment, app.backup.errors.ErrorMessageResolverProvider.newResolver(context()));
    app.backup.settings.BackupDetailsInjector.injectClock(backupDetailsFragment, new menu.MenuBuilderFactory());
    app.backup.settings.BackupDetailsInjector.injectTaskFactory(backupDetailsFragment, snackbarRequestBuilderProvider());
    app.backup.settings.BackupDetailsInjector.injectDateFormatter(backupDetailsFragment, new app.common.DateRangeFormatter(context()));
    app.backup.settings.BackupDetailsInjector.injectSizeFormatter(backupDetailsFragment, new app.common.FileSizeFormatter2(context()));
  }

  @Override
  public void inject(app.backup.settings.BackupSettingsFragment backupSettingsFragment) {
    // As the details screen's, and the permission requests of PermissionRequestQueue.
    app.backup.settings.BackupSettingsInjector.injectBackupRepository(backupSettingsFragment, backupRestoreView());
    app.backup.settings.BackupSettingsInjector.injectSettingsNavigator(backupSettingsFragment, new model.RestoreSettingsTracker(analyticsSelectionCallbackProvider.get(), context()));
    app.backup.settings.BackupSettingsInjector.injectBackupStore(backupSettingsFragment, app.backup.errors.ErrorMessageResolverProvider.newResolver(context()));
    app.backup.settings.BackupSettingsInjector.injectClock(backupSettingsFragment, new menu.MenuBuilderFactory());
    app.backup.settings.BackupSettingsInjector.injectPermissionManager(backupSettingsFragment,
        new app.permission2.PermissionRequestQueue(new app.permission2.PermissionManager(context())));
    app.backup.settings.BackupSettingsInjector.injectTaskFactory(backupSettingsFragment, snackbarRequestBuilderProvider());
    app.backup.settings.BackupSettingsInjector.injectDateFormatter(backupSettingsFragment, new app.common.DateRangeFormatter(context()));
    app.backup.settings.BackupSettingsInjector.injectSizeFormatter(backupSettingsFragment, new app.common.FileSizeFormatter2(context()));
    app.backup.settings.BackupSettingsInjector.injectDialogFactory(backupSettingsFragment, new task.runner.LoggingSafeTaskRunner());
  }

  @Override
  public void inject(app.backupsettings.BackupSettingsFragment backupSettingsFragment) {
    // The size estimates (BackupSizeEstimatorImpl), ErrorMessageResolver's messages, the backup worker's
    // settings (backupSettings()), the storage item (MenuBuilderFactory, as ServiceModule has it), the network
    // (connectionHolder()), the app settings opener (ActivityLauncher), the permission requests
    // (PermissionRequestQueue), the backup screen's analytics (CoreComponent), the backup network
    // (backupNetworkSettings()) and the backups' model (BackupPresenterImpl over the backup controller,
    // the SDK's device id and the backup and restore schedulers, as the backup receiver's).
    settings.NetworkSettings networkSettings = backupNetworkSettings();
    app.backup.scheduling.BackupScheduler backupScheduler = backupScheduler(networkSettings);
    app.backupsettings.BackupSettingsInjector.injectNavigator(backupSettingsFragment, networkSettings);
    app.backupsettings.BackupSettingsInjector.injectBackupManager(backupSettingsFragment, new backup.presenter.BackupPresenterImpl(networkSettings,
        (availability.NetworkAvailability) networkAvailability(), backupController(), (app.backup7.Refreshable) backupController(), backupSettings(),
        new validation.SdkBackupCreationValidator(backupCreationValidator()), deviceUidStore::currentDeviceUid, backupScheduler,
        new app.restore.scheduling.RestoreBackupScheduler(context()),
        new settings.SyncModeHandler(backupScheduler, new app.backup4.TransferStateAdapter(new settings2.AppPreferences(context())))));
    app.backupsettings.BackupSettingsInjector.injectBackupScheduler(backupSettingsFragment, new app.backup12.BackupSizeEstimatorImpl());
    app.backupsettings.BackupSettingsInjector.injectPreferenceStore(backupSettingsFragment, app.backup.errors.ErrorMessageResolverProvider.newResolver(context()));
    app.backupsettings.BackupSettingsInjector.injectSettingsRepository(backupSettingsFragment, backupSettings());
    app.backupsettings.BackupSettingsInjector.injectStorageInfoProvider(backupSettingsFragment, new menu.MenuBuilderFactory());
    app.backupsettings.BackupSettingsInjector.injectClock(backupSettingsFragment, connectionHolder());
    app.backupsettings.BackupSettingsInjector.injectPermissionRequester(backupSettingsFragment, new app.intent2.ActivityLauncher());
    app.backupsettings.BackupSettingsInjector.injectBackupRouter(backupSettingsFragment,
        new app.permission2.PermissionRequestQueue(new app.permission2.PermissionManager(context())));
    app.backupsettings.BackupSettingsInjector.injectDrawerController(backupSettingsFragment, new tracking.CoreComponent(analyticsSelectionCallbackProvider.get(), context()));
    app.backupsettings.BackupSettingsInjector.injectSnackbarFactory(backupSettingsFragment, snackbarRequestBuilderProvider());
    app.backupsettings.BackupSettingsInjector.injectAccountManager(backupSettingsFragment, (availability.NetworkAvailability) networkAvailability());
    app.backupsettings.BackupSettingsInjector.injectFeatureFlags(backupSettingsFragment, new settings2.AppPreferences(context()));
    app.backupsettings.BackupSettingsInjector.injectDateFormatter(backupSettingsFragment, new app.common.DateRangeFormatter(context()));
    app.backupsettings.BackupSettingsInjector.injectSizeFormatter(backupSettingsFragment, new app.common.FileSizeFormatter2(context()));
    app.backupsettings.BackupSettingsInjector.injectDialogFactory(backupSettingsFragment, new task.runner.LoggingSafeTaskRunner());
  }

  @Override
  public void inject(backup.settings.BackupSettingsFragment backupSettingsFragment) {
    // The settings' model (BackupPresenter2 over the preview loader, the backup SDK's validator, the
    // automatic backup's scheduling, the backups listed for the name check, the backup scheduler and
    // the backup settings), ErrorMessageResolver's messages, the title item (MenuBuilderFactory), the
    // app settings opener and the permission requests, as the backup-and-restore screen gets them. The
    // default backup name is the one the readable BackupSettingsFragment gets; the analytics report to
    // the app's event trackers.
    settings.NetworkSettings networkSettings = backupNetworkSettings();
    app.backup.scheduling.BackupScheduler backupScheduler = backupScheduler(networkSettings);
    backup.settings.BackupSettingsBinder.setModel(backupSettingsFragment, new app.backup6.BackupPresenter2(
        new app.backup.preview.BackupPreviewLoader(new app.backup16.DefaultBackupPreviewRepository(new app.backup2.NoBackupPreview(),
            new app.backup16.DefaultBackupSource(backupController())), backup.PairSourceFactory.newInstance((availability.NetworkAvailability) networkAvailability(),
            wifiAvailability()::available, mobileInternetAvailability()::available), new app.permission2.PermissionManager(context())),
        new validation.SdkBackupCreationValidator(backupCreationValidator()),
        new settings.SyncModeHandler(backupScheduler, new app.backup4.TransferStateAdapter(new settings2.AppPreferences(context()))),
        new app.backup9.BackupInteractor(new app.backup2.NoBackupSource(), new app.backup9.RemoteBackupSource(backupController())),
        backupScheduler, networkSettings));
    backup.settings.BackupSettingsBinder.setRepository(backupSettingsFragment, app.backup.errors.ErrorMessageResolverProvider.newResolver(context()));
    backup.settings.BackupSettingsBinder.setSessionManager(backupSettingsFragment, new menu.MenuBuilderFactory());
    backup.settings.BackupSettingsBinder.setLauncher(backupSettingsFragment, new app.intent2.ActivityLauncher());
    backup.settings.BackupSettingsBinder.setDispatcher(backupSettingsFragment,
        new app.permission2.PermissionRequestQueue(new app.permission2.PermissionManager(context())));
    backup.settings.BackupSettingsBinder.setDefaultName(backupSettingsFragment, namedString());
    backup.settings.BackupSettingsBinder.setNavigationBuilder(backupSettingsFragment, snackbarRequestBuilderProvider());
    backup.settings.BackupSettingsBinder.setScheduleManager(backupSettingsFragment, new app.common.DateRangeFormatter(context()));
    backup.settings.BackupSettingsBinder.setNotifier(backupSettingsFragment, new app.common.FileSizeFormatter2(context()));
    backup.settings.BackupSettingsBinder.setNavigator(backupSettingsFragment, new app.permission2.PermissionManager(context()));
    backup.settings.BackupSettingsBinder.setDialogHost(backupSettingsFragment, new task.runner.LoggingSafeTaskRunner());
    backup.settings.BackupSettingsBinder.setAnalytics(backupSettingsFragment,
        new app.analytics.events.BackupSettingsTracker(context(), analyticsSelectionCallbackProvider.get()));
  }

  @Override
  public void inject(app.backup.list.BackupListFragment backupListFragment) {
    // ErrorMessageResolver's messages, the storage item (MenuBuilderFactory, as ServiceModule has it), the
    // list's analytics (analytics.Tracker) and the backups (BackupListPresenter over the backup controller's
    // list, as WorkerDefaults has it: BackupInteractor, with no stored list, over RemoteBackupSource).
    app.backup.list.BackupListFragmentInjector.setBackupManager(backupListFragment, new app.sync.state.BackupListPresenter(new app.sync.state.SyncController.SyncState(),
        backupController(), new app.backup9.BackupInteractor(new app.backup2.NoBackupSource(), new app.backup9.RemoteBackupSource(backupController()))));
    app.backup.list.BackupListFragmentInjector.setErrorMapper(backupListFragment, app.backup.errors.ErrorMessageResolverProvider.newResolver(context()));
    app.backup.list.BackupListFragmentInjector.setQuotaProvider(backupListFragment, new menu.MenuBuilderFactory());
    app.backup.list.BackupListFragmentInjector.setTracker(backupListFragment, new analytics.Tracker(analyticsSelectionCallbackProvider.get(), context()));
    app.backup.list.BackupListFragmentInjector.setNotifier(backupListFragment, snackbarRequestBuilderProvider());
    app.backup.list.BackupListFragmentInjector.setDateFormatter(backupListFragment, new app.common.DateRangeFormatter(context()));
    app.backup.list.BackupListFragmentInjector.setSizeFormatter(backupListFragment, new app.common.FileSizeFormatter2(context()));
    app.backup.list.BackupListFragmentInjector.setDialogManager(backupListFragment, new task.runner.LoggingSafeTaskRunner());
  }

  @Override
  public void injectBackupNavigationView(com.belnonex.evmelix.backup.view.BackupNavigationView backupNavigationView) {
    // The screen's choice over the backup controller and the account's features (the readable
    // generation's FeaturesLoader, the rewritten screens' StorageController), the title item
    // (MenuBuilderFactory, as ServiceModule has it) and the upload messages while shown, as the other tabs get them.
    com.belnonex.evmelix.backup.view.BackupViewInjector.injectBackupManager(backupNavigationView, app.backup14.BackupPresenterFactory.create(backupController(),
        (app.storage3.StorageController) provideFeaturesLoaderProvider.get(), new settings2.AppPreferences(context())));
    com.belnonex.evmelix.backup.view.BackupViewInjector.injectSettingsProvider(backupNavigationView, new menu.MenuBuilderFactory());
    com.belnonex.evmelix.backup.view.BackupViewInjector.injectLifecycleHelper(backupNavigationView, app.di4.PermissionFlowBinder.providePermissionFlow(new app.di4.ViewModule(),
        new app.upload5.UploadScreenPresenter(new app.upload5.UploadMessageManager(snackbarRequestBuilderProvider()), progressDisplayServiceRequesterProvider.get())));
    com.belnonex.evmelix.backup.view.BackupViewInjector.injectSnackbarBuilder(backupNavigationView, snackbarRequestBuilderProvider());
  }

  @Override
  public void inject(app.preview2.OverlayPreviewFragment overlayPreviewFragment) {
    // OverlayPreviewFragment belongs to the rewritten generation; its fields are set from this
    // graph's bindings: the file's icon or thumbnail and the image loader (as FilePreviewFragment's).
    overlayPreviewFragment.getPreOpenPageThumbnail = preOpenPageThumbnail();
    overlayPreviewFragment.imageLoader = imageRequestFactory();
  }

  @Override
  public void inject(BackupDetailsOtherFamilyFragment backupDetailsOtherFamilyFragment) {
    injectBackupDetailsOtherFamilyFragment(backupDetailsOtherFamilyFragment);
  }

  @Override
  public void inject(app.preview2.PdfPreviewFragment pdfPreviewFragment) {
    // PdfPreviewFragment belongs to the rewritten generation; its fields are set from this graph's
    // bindings: the file's icon or thumbnail and the image loader (as FilePreviewFragment's).
    pdfPreviewFragment.getPreOpenPageThumbnail = preOpenPageThumbnail();
    pdfPreviewFragment.imageLoader = imageRequestFactory();
  }

  @Override
  public void inject(BackupFragment backupFragment) {
    injectBackupFragment(backupFragment);
  }

  @Override
  public void inject(app.preview2.ImagePreviewFragment imagePreviewFragment) {
    // ImagePreviewFragment belongs to the rewritten generation; its fields are set from this graph's
    // bindings: the file's icon, the image loader and the viewer's events (as FilePreviewFragment's).
    imagePreviewFragment.getPreOpenPageThumbnail = preOpenPageThumbnail();
    imagePreviewFragment.imageLoader = imageRequestFactory();
    imagePreviewFragment.eventTracker = fileViewerEvents();
  }

  @Override
  public void inject(UpgradeAccountPlaceholderFragment upgradeAccountPlaceholderFragment) {
    injectUpgradeAccountPlaceholderFragment(upgradeAccountPlaceholderFragment);
  }

  @Override
  public void inject(app.files.model.PreOpenPageFragment preOpenPageFragment) {
    // PreOpenPageFragment belongs to the rewritten generation; its fields are set through
    // ScreenInjector from this graph's bindings.
    app.files.model.ScreenInjector.injectEvents(preOpenPageFragment, snackbarRequestBuilderProvider());
    // The cast button's connector (ButtonViewFactoryImpl over ButtonViewFactoryProvider): the
    // button set up for the cast devices and the cast player.
    app.files.model.ScreenInjector.injectSettingsStore(preOpenPageFragment,
        app.mediaroute.ButtonViewFactoryImpl.create(app.mediaroute.ButtonViewFactoryProvider.of(() -> context(), () -> castPlayer())).get());
    // The pages' view model, the pager's pages (one preview page per file, by how the file opens),
    // the viewer's events and the navigator that closes the pages (as MainActivity's).
    app.files.model.ScreenInjector.injectScreen(preOpenPageFragment, preOpenPageViewModels());
    app.files.model.ScreenInjector.injectRouter(preOpenPageFragment, (sortType, sourceMode, fragment) -> new app.preview2.FileListAdapter(sortType, sourceMode,
        new app.preview2.FileViewerRouter(wopiFormats(), new file.filter2.PreviewFileFilter(), fileProcessingManager()), fragment,
        new app.preview2.FileItemDiffCallback(new app.upload8.FileItemDiffCallback())));
    app.files.model.ScreenInjector.injectPlayer(preOpenPageFragment, fileViewerEvents());
    app.files.model.ScreenInjector.injectLogger(preOpenPageFragment, new app.ui.navigation.FragmentNavigator(
        new app.ui.navigation.NetworkOpenPredicate((availability.NetworkAvailability) networkAvailability()), snackbarRequestBuilderProvider()));
  }

  /**
   * The pre-open pages' view model (ViewerViewModel through ScreenModelFactory): the pages' menu
   * (FileActionMenu), the files around the opened one, its favourite state, its updates, the image
   * rotation, the file events and the file kinds.
   */
  private app.files.model.RouteFactory preOpenPageViewModels() {
    app.auth.OAuthTokenStorage tokenStorage = oAuthTokenStorage();
    app.fileinfo.FileListInteractor favorites = favoriteFiles();
    return (app.files.model.RouteFactory) app.files.model.RouteFactoryImpl.create(app.files.model.ScreenModelFactory.create(
        () -> menu.MenuPresenterFactory.create(new ContainsItemFilter(processingFilesObserverListProvider.get()), new app.encrypt.filter.HiddenPathPredicate(),
            fileProcessingManager(), new file.format.ImageFileFilter(new app.filetype2.FileTypeResolver(formatConfigStore())),
            new cast.player.CastAvailability(context(), castContextProvider()), provideChromecastModelProvider),
        () -> new app.data.repo.NeighborFilesRepository(neighborsUseCaseSelector(), remoteResourceService(), new app.upload8.FileItemDiffCallback()),
        () -> new app.data.repo.FavoritesFileSource(favorites, tokenStorage),
        () -> new app.data.repo.FileSyncRepository(remoteResourceService(), favoritesRepository()),
        () -> new app.lists.FileDownloadUseCase(provideDefaultApiClientWrapperProvider.get(), remoteResourceService(), favoritesRepository(),
            io.reactivex.rxjava3.schedulers.Schedulers.from(java.util.concurrent.Executors.newSingleThreadExecutor()),
            new localfiles.LocalFileStore(fileStorage()), fileEventBus()),
        () -> fileEventBus(),
        () -> fileProcessingManager())).get();
  }

  /** The file viewer's events (FileActionHandler): the favourites and the analytics tracker. */
  private app.fileactions.FileActionHandler fileViewerEvents() {
    return new app.fileactions.FileActionHandler(favoritesRepository(), analyticsSelectionCallbackProvider.get(), context());
  }

  @Override
  public void inject(NoBackupSettingsPlaceholderFragment noBackupSettingsPlaceholderFragment) {
    injectNoBackupSettingsPlaceholderFragment(noBackupSettingsPlaceholderFragment);
  }

  @Override
  public void injectNotificationSettingsFragment(app.settings.inject.NotificationSettingsFragment notificationSettingsFragment) {
    // NotificationSettingsFragment belongs to the rewritten generation; its fields are set through
    // SettingsFieldInjector from this graph's bindings.
    app.settings.inject.SettingsFieldInjector.injectPreferenceSettings(notificationSettingsFragment, preferenceSettingsManagerProvider.get());
    app.settings.inject.SettingsFieldInjector.injectUserSettings(notificationSettingsFragment, new app.permission2.PermissionManager(context()));
  }

  @Override
  public void inject(BackupSettingsFragment backupSettingsFragment) {
    injectBackupSettingsFragment(backupSettingsFragment);
  }

  @Override
  public void injectSettingsPreference(app.settings.SecuritySettingsFragment securitySettingsFragment) {
    // SecuritySettingsFragment belongs to the rewritten generation; its fields are set through
    // SettingsFragmentInjector2 from this graph's bindings: the view model (settingsViewModelFactory()),
    // the uploaded files' history (reset before camera upload restarts), the auto-upload source folders,
    // the settings' change time, the link opener and the error reports switch's tracker (as EvmeLixApp
    // gets it).
    app.settings.SettingsFragmentInjector.injectViewModelFactory(securitySettingsFragment, settingsViewModelFactory());
    app.settings.SettingsFragmentInjector2.setCameraUploadManager(securitySettingsFragment, new app.errors.CompositeErrorTracker(new app.errors.CrashlyticsErrorTracker(preferenceSettingsManagerProvider.get())));
    app.settings.SettingsFragmentInjector2.setAuthService(securitySettingsFragment, new app.autoupload.AutoUploadLoadedFileRepository(provideEvmelixDatabaseProvider.get().autoUploadLoadedFileDao()));
    app.settings.SettingsFragmentInjector2.setFileRepository(securitySettingsFragment, autoUploadSourceFolders());
    app.settings.SettingsFragmentInjector2.setActivityTracker(securitySettingsFragment, new app.account.SettingChangeTimestamp(cachedProviderClearer()));
    app.settings.SettingsFragmentInjector2.setLinkOpener(securitySettingsFragment, new common.DefaultActionNotifier());
    app.settings.SettingsFragmentInjector2.setConfirmationHelper(securitySettingsFragment, new app.dialogs.ConfirmDialogLauncher(new task.runner.LoggingSafeTaskRunner(), analyticsSelectionCallbackProvider.get()));
    app.settings.SettingsFragmentInjector2.setAnalytics(securitySettingsFragment, new app.analytics6.UploadSettingsTracker(context(), analyticsSelectionCallbackProvider.get()));
    app.settings.SettingsFragmentInjector2.setMessageFactory(securitySettingsFragment, snackbarRequestBuilderProvider());
    app.settings.SettingsFragmentInjector2.setPinProtectionManager(securitySettingsFragment, new app.analytics6.BackupTracker(analyticsSelectionCallbackProvider.get(), context()));
    app.settings.SettingsFragmentInjector2.setSettingsManager(securitySettingsFragment, preferenceSettingsManagerProvider.get());
    app.settings.SettingsFragmentInjector2.setPermissionRequester(securitySettingsFragment, new app.dialogs.SecondaryDialogLauncher(new task.runner.LoggingSafeTaskRunner(), analyticsSelectionCallbackProvider.get()));
    app.settings.SettingsFragmentInjector2.setKeyStateProvider(securitySettingsFragment, new task.runner.LoggingSafeTaskRunner());
    app.settings.SettingsFragmentInjector2.setFeatureSupport(securitySettingsFragment, encryptionManagerProvider.get());
    app.settings.SettingsFragmentInjector2.setSessionProvider(securitySettingsFragment, new feature.NetworkGatedFeature(new app.network.NetworkStatusChecker(context()), new app.features.ApiBackendFactory(provideDefaultApiClientWrapperProvider.get())));
    // The camera upload's folder pick (cameraUploadFolderPick()).
    app.settings.SettingsFragmentInjector2.setStoragePermissionHelper(securitySettingsFragment, cameraUploadFolderPick(autoUploadFolders()));
  }

  /**
   * The settings screens' view model (app.once.SettingsViewModel, SettingsViewModelFactory): the PIN
   * tracker, the password protection, the settings, the camera upload switch (cameraUploadSwitch())
   * and the auto-upload activation setting (PreferenceAutoUploadSource, AppModule2.createSettingsStore).
   */
  private app.viewmodel2.ViewModelFactory settingsViewModelFactory() {
    return new app.viewmodel2.ViewModelFactory(app.once.SettingsViewModel.class, app.once.SettingsViewModelFactory.create(
        () -> new app.analytics6.BackupTracker(analyticsSelectionCallbackProvider.get(), context()),
        () -> new passwordprotection.PasswordProtectionManager(), preferenceSettingsManagerProvider, () -> cameraUploadSwitch(),
        () -> new app.session.PreferenceAutoUploadSource(preferenceSettingsManagerProvider.get())));
  }

  /** The auto-upload folders of the v14 database, read through their in-memory copy (DatabaseAutoUploadRepository). */
  private app.domain.repository.FileRepository autoUploadFolders() {
    return new app.domain.repository.DatabaseAutoUploadRepository(provideEvmelixDatabaseProvider.get().autoUploadFolderDao(),
        new app.domain.repository.InMemoryAutoUploadRepository());
  }

  /**
   * The camera upload's folder pick (FolderPickCoordinator): the system's folder-tree picker
   * (FolderPickerLauncher, opened at DCIM while no folder is kept; a refused permission goes to the
   * error tracker), then the picked folder kept among the auto-upload folders of the v14 database
   * (FileUriHandler over FileListLoader, its messages on the snack bar).
   */
  private app.folder.FolderPickCoordinator cameraUploadFolderPick(app.domain.repository.FileRepository folders) {
    app.files.sync.FileListPresenter kept = new app.files.sync.FileListPresenter(folders, new app.files.sync.FileSyncFilter(
        new offline.AccountStateChecker(context()), new app.files.sync.FileSyncPresenter(folders)));
    return new app.folder.FolderPickCoordinator(new app.folder.PickFolder(kept, new app.folders.FolderPickerLauncher(
        new app.errors.CompositeErrorTracker(new app.errors.CrashlyticsErrorTracker(preferenceSettingsManagerProvider.get())))),
        new app.folder.SavePickedFolder(kept), new app.files.sync.FileListLoader(folders, snackbarRequestBuilderProvider(), context()),
        new task.runner.LoggingSafeTaskRunner(), analyticsSelectionCallbackProvider.get());
  }

  /**
   * The camera upload's source folders (app.files.sync.FileListPresenter over the v14 database's
   * auto-upload folders, as autoUploadTemplates() reads them).
   */
  private app.files.sync.FileListPresenter autoUploadSourceFolders() {
    app.domain.repository.FileRepository folders = new app.domain.repository.DatabaseAutoUploadRepository(
        provideEvmelixDatabaseProvider.get().autoUploadFolderDao(), new app.domain.repository.InMemoryAutoUploadRepository());
    return new app.files.sync.FileListPresenter(folders, new app.files.sync.FileSyncFilter(new offline.AccountStateChecker(context()),
        new app.files.sync.FileSyncPresenter(folders)));
  }

  @Override
  public void inject(ChromeCastToolbarItemView chromeCastToolbarItemView) {
    injectChromeCastToolbarItemView(chromeCastToolbarItemView);
  }

  @Override
  public void inject(EvmeLixMediaRouteControllerDialog evmeLixMediaRouteControllerDialog) {
    injectEvmeLixMediaRouteControllerDialog(evmeLixMediaRouteControllerDialog);
  }

  @Override
  public void injectCastControllerDialog(sellero.CastControllerDialog castControllerDialog) {
    // CastControllerDialog belongs to the rewritten generation; its fields are set through
    // CastControllerDialogInjector from this graph's bindings.
    sellero.CastControllerDialogInjector.setCastPlayer(castControllerDialog, castPlayer());
    sellero.CastControllerDialogInjector.setScreenQuery(castControllerDialog, new app.display2.DefaultScreenQuery());
  }

  @Override
  public void inject(VideoPreviewSourceStrategy videoPreviewSourceStrategy) {
    injectVideoPreviewSourceStrategy(videoPreviewSourceStrategy);
  }

  @Override
  public void inject(RemoteChooserActivity remoteChooserActivity) {
    injectRemoteChooser(remoteChooserActivity);
  }

  @Override
  public void inject(SingleFileSelectedTitleFactory singleFileSelectedTitleFactory) {
    injectSingleFileSelectedTitleFactory(singleFileSelectedTitleFactory);
  }

  @Override
  public void inject(app.files.ui2.FileActionFactory fileActionFactory) {
    // FileActionFactory belongs to the rewritten generation; its fields are set through
    // FileActionFactoryMembers from this graph's bindings; a file's favourite state from the
    // favourites, as the Files tab's FileActionController reads it.
    app.files.ui2.FileActionFactoryMembers.setPreferences(fileActionFactory, favoritesRepository());
    app.files.ui2.FileActionFactoryMembers.setSettings(fileActionFactory, new ContainsItemFilter(processingFilesObserverListProvider.get()));
    app.files.ui2.FileActionFactoryMembers.setConfig(fileActionFactory, new app.crypto.FileProcessingManager());
    app.files.ui2.FileActionFactoryMembers.setResources(fileActionFactory, encryptionManagerProvider.get());
    app.files.ui2.FileActionFactoryMembers.setErrorHandler(fileActionFactory, new app.encrypt.filter.HiddenPathPredicate());
  }

  @Override
  public void inject(CopyCommand copyCommand) {
    injectCopyCommand(copyCommand);
  }

  @Override
  public void inject(DeleteCommand deleteCommand) {
    injectDeleteCommand(deleteCommand);
  }

  @Override
  public void inject(MoveCommand moveCommand) {
    injectMoveCommand(moveCommand);
  }

  @Override
  public void inject(RenameCommand renameCommand) {
    injectRenameCommand(renameCommand);
  }

  @Override
  public void inject(FileOperationCommand fileOperationCommand) {
    injectFileOperationCommand(fileOperationCommand);
  }

  @Override
  public void injectFileOperationGuard(app.operations.FileOperationGuard fileOperationGuard) {
    // FileOperationGuard belongs to the rewritten generation; its fields are set through
    // FileOperationGuardInjector from this graph's bindings. The camera upload root a delete, rename or
    // move is checked against comes from the upload paths (uploadPathResolver(), over the auto-upload
    // folders); an operation on it clears the camera upload's record of uploaded files
    // (AutoUploadLoadedFileRepository).
    app.operations.FileOperationGuardInjector.setTaskScheduler(fileOperationGuard,
        new app.autoupload.AutoUploadLoadedFileRepository(provideEvmelixDatabaseProvider.get().autoUploadLoadedFileDao()));
    app.operations.FileOperationGuardInjector.setSettingsManager(fileOperationGuard, preferenceSettingsManagerProvider.get());
    app.operations.FileOperationGuardInjector.setNavigator(fileOperationGuard, new task.runner.LoggingSafeTaskRunner());
    app.operations.FileOperationGuardInjector.setCurrentFolderAndApSettings(fileOperationGuard, uploadPathResolver(new app.domain.repository.DatabaseAutoUploadRepository(
        provideEvmelixDatabaseProvider.get().autoUploadFolderDao(), new app.domain.repository.InMemoryAutoUploadRepository())));
  }

  @Override
  public void inject(CameraUploadMultipleMoveCommand cameraUploadMultipleMoveCommand) {
    injectCameraUploadMultipleMoveCommand(cameraUploadMultipleMoveCommand);
  }

  @Override
  public void inject(MultipleCopyCommand multipleCopyCommand) {
    injectMultipleCopyCommand(multipleCopyCommand);
  }

  @Override
  public void inject(MultipleDeleteCommand multipleDeleteCommand) {
    injectMultipleDeleteCommand(multipleDeleteCommand);
  }

  @Override
  public void inject(MultipleBatchDeleteCommand multipleBatchDeleteCommand) {
    injectMultipleBatchDeleteCommand(multipleBatchDeleteCommand);
  }

  @Override
  public void inject(MultipleMoveCommand multipleMoveCommand) {
    injectMultipleMoveCommand(multipleMoveCommand);
  }

  @Override
  public void inject(CachedRenameCommand cachedRenameCommand) {
    injectCachedRenameCommand(cachedRenameCommand);
  }

  @Override
  public void inject(EncryptionKeyActivity encryptionKeyActivity) {
    injectEncryptionKeyActivity(encryptionKeyActivity);
  }

  @Override
  public void inject(EncryptionKeyImportView encryptionKeyImportView) {
    injectEncryptionKeyImportView(encryptionKeyImportView);
  }

  @Override
  public void inject(app.file.transfer.DocumentImportTask documentImportTask) {
    // DocumentImportTask belongs to the rewritten generation; its fields are set through
    // DocumentImportTaskInjector from this graph's bindings: documents in encrypted folders
    // (HiddenDataPathFilter) go through the clipboard's move command (moveCommandFactory()), the
    // others through the server's batch copy/move.
    app.file.transfer.DocumentImportTaskInjector.injectPathValidator(documentImportTask, new app.encrypt.filter.HiddenDataPathFilter());
    app.file.transfer.DocumentImportTaskInjector.injectImportFactory(documentImportTask, moveCommandFactory());
    app.file.transfer.DocumentImportTaskInjector.injectImportStore(documentImportTask, provideDefaultApiClientWrapperProvider.get());
    app.file.transfer.DocumentImportTaskInjector.injectImportService(documentImportTask, progressDisplayServiceRequesterProvider.get());
  }

  @Override
  public void inject(EncryptionKeyImportedView encryptionKeyImportedView) {
    injectEncryptionKeyImportedView(encryptionKeyImportedView);
  }

  @Override
  public void inject(EncryptionInfoView encryptionInfoView) {
    injectEncryptionInfoView(encryptionInfoView);
  }

  @Override
  public void inject(QRScannerActivity qrScannerActivity) {
    injectQrScannerActivity(qrScannerActivity);
  }

  @Override
  public void inject(PagedFavoriteFilesViewModel pagedFavoriteFilesViewModel) {
    injectPagedFavoriteFilesViewModel(pagedFavoriteFilesViewModel);
  }

  @Override
  public void injectPublicFilesFragment(com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesFragment publicFilesFragment) {
    // PublicFilesFragment belongs to the rewritten generation; its fields are set through
    // PublicFilesScreenInjector from this graph's bindings. It is the list of an encrypted folder in
    // a team folder (PublicFilesView2) and gets what the team folders' PublicFilesScreen gets, with the
    // encrypted path test (HiddenDataPathFilter) as the encrypted folder's screen in the Files tab has it.
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesScreenInjector.setPreferences(publicFilesFragment, progressDisplayServiceRequesterProvider.get());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesScreenInjector.setRootPathSource(publicFilesFragment, libraryPathProvider());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesScreenInjector.setLocalFilesProvider(publicFilesFragment, (availability.NetworkAvailability) networkAvailability());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesScreenInjector.setRemoteFilesProvider(publicFilesFragment, (availability.NetworkAvailability) networkAvailability());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesScreenInjector.setSecondaryFilesProvider(publicFilesFragment, (availability.NetworkAvailability) networkAvailability());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesScreenInjector.setDataSource(publicFilesFragment, castPlayer());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesScreenInjector.setStringProvider(publicFilesFragment, remoteItemLoader());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesScreenInjector.setRemoteStatus(publicFilesFragment, new app.taltafen.TaltafenInfoLoader(provideDefaultApiClientWrapperProvider.get(), remoteServiceLocator(), settingsPathProvider(), preferenceSettingsManagerProvider.get()));
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesScreenInjector.setBreadcrumbs(publicFilesFragment, new cleanup.CleanupHelper(cachedProviderClearer()));
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesScreenInjector.setPathChecker(publicFilesFragment, new app.encrypt.filter.HiddenDataPathFilter());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesScreenInjector.setSelectionHelper(publicFilesFragment, uploadStatusTracker());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesScreenInjector.setLoadingHelper(publicFilesFragment, new app.upload5.UploadMessageManager(snackbarRequestBuilderProvider()));
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesScreenInjector.setPermissionManager(publicFilesFragment, folderUploadHandler());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesScreenInjector.setResourceProvider(publicFilesFragment, snackbarMessagePage());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesScreenInjector.setRemoteScreenHelper(publicFilesFragment, com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFactoryBinding.bindScreenFactory(
        com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenCreator.create(this::folderUploadHandler, this::uploadTargetPaths)).get());
  }

  @Override
  public void inject(PagedFavoriteFilesView pagedFavoriteFilesView) {
    injectPagedFavoriteFilesView(pagedFavoriteFilesView);
  }

  @Override
  public void inject(EvmelixReceiverActivity evmelixReceiverActivity) {
    injectEvmelixReceiverActivity(evmelixReceiverActivity);
  }

  @Override
  public void inject(RemoteTargetOperationsActivity remoteTargetOperationsActivity) {
    injectRemoteTargetOperations(remoteTargetOperationsActivity);
  }

  @Override
  public void inject(ExternalApplicationUriParser externalApplicationUriParser) {
    injectExternalApplicationUriParser(externalApplicationUriParser);
  }

  @Override
  public void inject(LocalFilesGatewayFactory localFilesGatewayFactory) {
    injectLocalFilesGatewayFactory(localFilesGatewayFactory);
  }

  @Override
  public void inject(MigrationReceiver migrationReceiver) {
    injectMigrationReceiver(migrationReceiver);
  }

  @Override
  public void inject(NavigationPanelView navigationPanelView) {
    injectNavigationPanel(navigationPanelView);
  }

  @Override
  public void inject(NavigationPanelBackupView navigationPanelBackupView) {
    injectNavigationPanelBackupView(navigationPanelBackupView);
  }

  @Override
  public void inject(app.navigation.BackupProgressView backupProgressView) {
    // BackupProgressView belongs to the rewritten generation; its fields are set through
    // BackupProgressViewInjector from this graph's bindings.
    // progressSource is read by nothing and stays unset (only backup/ui/NavigationPanelAdapter, out, makes this view).
    app.navigation.BackupProgressViewInjector.setSettingsSource(backupProgressView, new app.settings.theme.DarkThemeChecker(preferenceSettingsManagerProvider.get()));
  }

  @Override
  public void inject(UploadNavigationPanelItemView uploadNavigationPanelItemView) {
    injectUploadNavigationPanelItemView(uploadNavigationPanelItemView);
  }

  @Override
  public void inject(app.navigation.NavigationItemView navigationItemView) {
    // NavigationItemView belongs to the rewritten generation; its fields are set through
    // NavigationItemViewInjector from this graph's bindings.
    app.navigation.NavigationItemViewInjector.setSettingsSource(navigationItemView, new app.settings.theme.DarkThemeChecker(preferenceSettingsManagerProvider.get()));
  }

  @Override
  public void inject(QuotaView quotaView) {
    injectQuotaView(quotaView);
  }

  @Override
  public void inject(SearchActivityScreensNavigationViewWrapper searchActivityScreensNavigationViewWrapper) {
    injectSearchActivityScreensNavigationViewWrapper(searchActivityScreensNavigationViewWrapper);
  }

  @Override
  public void inject(app.search.SearchNavigation searchNavigation) {
    // SearchNavigation belongs to the rewritten generation; its fields are set through
    // SearchNavigationSetters from this graph's bindings.
    // The search tab's stack of result pages, a list navigation view that keeps its history (as the
    // readable NavigationViewModule's search files tab; built as MainActivity's root one).
    app.search.SearchNavigationSetters.setScreenFactory(searchNavigation, new navigation.view.AnimatedNavigationViewFactory(context(), app.actions.NoOpAction.INSTANCE, navigation.view.DefaultAnimationProvider.INSTANCE));
    app.search.SearchNavigationSetters.setSettings(searchNavigation, libraryPathProvider());
    app.search.SearchNavigationSetters.setRepository(searchNavigation, notStartsWithFilter());
    app.search.SearchNavigationSetters.setStore(searchNavigation, app.filter7.PrefixFilterProvider.createFilter(libraryPathProvider()));
  }

  @Override
  public void inject(FilesNavigationViewAsyncTitleLoader filesNavigationViewAsyncTitleLoader) {
    injectFilesNavigationViewAsyncTitleLoader(filesNavigationViewAsyncTitleLoader);
  }

  @Override
  public void injectGlideModule(com.belnonex.evmelix.image.loader.GlideModule glideModule) {
    // GlideModule belongs to the rewritten generation; its fields are set through
    // GlideModuleInjector from this graph's bindings: a file's thumbnail bitmap (ThumbnailLoader-
    // Factory over the bitmap load tasks, for the formats RemoteFormatFilter gives a preview), and a
    // file's embedded picture (MetadataModelLoader: a fully cached file read on the device, else its
    // chunks from the server, ChunkReaderFactory over the file keys as documentDescriptors() has them).
    ApiClientWrapper api = provideDefaultApiClientWrapperProvider.get();
    ui.callbacks.ExtendedListener encryptedFile = new app.encrypt.filter.HiddenPathPredicate();
    app.provider.FileKeyResolver keys = fileKeyResolver();
    com.belnonex.evmelix.image.loader.GlideModuleInjector.injectByteBufferLoaderFactory(glideModule, new app.providers3.LoaderFactoryProvider(
        () -> new app.providers3.MetadataModelLoader(new app.providers3.FileDataFetcherFactory(fileStorage(),
            app.filter3.PairProvider.createPair(fileStorage(), encryptedFile), new crypto.chunkio.ChunkReaderFactory(api, keys, encryptedFile)),
            new app.crypto.FileProcessingManager())));
    com.belnonex.evmelix.image.loader.GlideModuleInjector.injectBitmapLoaderFactory(glideModule, new app.module.ThumbnailLoaderFactoryProvider(
        () -> new app.module.ThumbnailLoaderFactory(new app.module.ThumbnailDataFetcherFactory(bitmapLoadTaskFactory()),
            new app.filter3.RemoteFormatFilter(new app.filetype2.FileTypeResolver(formatConfigStore())))));
  }

  @Override
  public void inject(MainActivityScreensNavigationViewWrapper mainActivityScreensNavigationViewWrapper) {
    injectMainActivityScreensNavigationViewWrapper(mainActivityScreensNavigationViewWrapper);
  }

  @Override
  public void inject(EvmeLixPublicFilesViewPlaceholderFactory evmeLixPublicFilesViewPlaceholderFactory) {
    injectEvmeLixPublicFilesViewPlaceholderFactory(evmeLixPublicFilesViewPlaceholderFactory);
  }

  @Override
  public void inject(app.view3.ThumbnailViewFactory thumbnailViewFactory) {
    // ThumbnailViewFactory belongs to the rewritten generation; its fields are set through
    // ThumbnailViewFieldInjector from this graph's bindings. The folder's path is made full with the
    // root (PrefixPathMapper, as the folder lists map it) before it is compared with the user's folder.
    app.view3.ThumbnailViewFieldInjector.injectSettings(thumbnailViewFactory, libraryPathProvider());
    app.view3.ThumbnailViewFieldInjector.injectDecryptor(thumbnailViewFactory, new path.mapping.PrefixPathMapper(settingsPathProvider()));
  }

  @Override
  public void inject(EvmeLixRemoteFilesViewPlaceholderFactory evmeLixRemoteFilesViewPlaceholderFactory) {
    injectEvmeLixRemoteFilesViewPlaceholderFactory(evmeLixRemoteFilesViewPlaceholderFactory);
  }

  @Override
  public void injectEntity(app.remotefiles.RemoteFileListLoaderFactory remoteFileListLoaderFactory) {
    // RemoteFileListLoaderFactory belongs to the rewritten generation; its fields are set through
    // RemoteFileListLoaderInjector from this graph's bindings: the cached remote folders, the Files
    // tab's display params (AppModule.createDownloader: the settings' sort order), the folder read
    // from the cache and the folder load that updates the cache.
    app.remotefiles.RemoteFileListLoaderInjector.setFileDeleter(remoteFileListLoaderFactory, directoryRepository());
    app.remotefiles.RemoteFileListLoaderInjector.setSessionProvider(remoteFileListLoaderFactory, () -> filesDisplayParams().getSettings());
    app.remotefiles.RemoteFileListLoaderInjector.setFileStore(remoteFileListLoaderFactory, new directory.DirectoryFromCacheUseCase(new app.directory.loader.LoadFolderFromCache(remoteResourceService()), displayDirectoryTransformerFactory()));
    app.remotefiles.RemoteFileListLoaderInjector.setFilesRepository(remoteFileListLoaderFactory, new directory.UpdatedDirectoryUseCase(loadFolderUseCase(), displayDirectoryTransformerFactory()));
    app.remotefiles.RemoteFileListLoaderInjector.setNetworkStatus(remoteFileListLoaderFactory, (availability.NetworkAvailability) networkAvailability());
  }

  @Override
  public void inject(PublicFilesViewFactory publicFilesViewFactory) {
    injectPublicFilesViewFactory(publicFilesViewFactory);
  }

  @Override
  public void injectPublicFilesView(com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesActionDispatcher publicFilesActionDispatcher) {
    // PublicFilesActionDispatcher belongs to the rewritten generation; its fields are set through
    // PublicFilesActionsInjector from this graph's bindings: as the Files tab's (injectRemoteFiles), the
    // favourites (an opened file's favourite state) and the display params reported with its events.
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesActionsInjector.setSortOrder(publicFilesActionDispatcher, favoritesRepository());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesActionsInjector.setSelectionState(publicFilesActionDispatcher, () -> filesDisplayParams().getSettings());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesActionsInjector.setRouter(publicFilesActionDispatcher, analyticsSelectionCallbackProvider.get());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesActionsInjector.setOptionsDispatcher(publicFilesActionDispatcher, new app.sort2.SortTracker(analyticsSelectionCallbackProvider.get()));
  }

  @Override
  public void inject(RemoteFilesViewFactory remoteFilesViewFactory) {
    injectRemoteFilesViewFactory(remoteFilesViewFactory);
  }

  @Override
  public void injectRemotePickerSortingFactory(com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerSortingFactory remotePickerSortingFactory) {
    // RemotePickerSortingFactory belongs to the rewritten generation; its fields are set through
    // RemotePickerSortingFactoryInjector from this graph's bindings.
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerSortingFactoryInjector.setSortPreferences(remotePickerSortingFactory, libraryPathProvider());
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerSortingFactoryInjector.setSettingsManager(remotePickerSortingFactory, preferenceSettingsManagerProvider.get());
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerSortingFactoryInjector.setRootProvider(remotePickerSortingFactory, remoteResourceService());
    // As the team folders' own screens (injectPublicFilesNavigationFactory): encrypted folders
    // (HiddenDataPathFilter) get the whole-list view parts, the others the paged ones; the file order
    // and the quick tour cache clearer.
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerSortingFactoryInjector.setRemoteDetector(remotePickerSortingFactory, new app.encrypt.filter.HiddenDataPathFilter());
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerSortingFactoryInjector.setPrimaryDataSource(remotePickerSortingFactory, () -> remoteFilesViewComponentsBuilder());
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerSortingFactoryInjector.setSecondaryDataSource(remotePickerSortingFactory, () -> pagedRemoteFilesViewComponentsBuilder());
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerSortingFactoryInjector.setAnalytics(remotePickerSortingFactory, fileSorter());
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerSortingFactoryInjector.setSortingProvider(remotePickerSortingFactory, () -> cachedProviderClearer());
  }

  @Override
  public void inject(RemotePickerFilesViewFactory remotePickerFilesViewFactory) {
    injectRemotePickerFilesViewFactory(remotePickerFilesViewFactory);
  }

  @Override
  public void injectRemotePicker(com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerScreen2 remotePickerScreen2) {
    // RemotePickerScreen2 belongs to the rewritten generation; its fields are set through
    // RemotePickerInjector2 from this graph's bindings: the shown folder's item (RemoteItemLoader, as
    // RemotePickerScreen's).
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerInjector2.injectPathSource(remotePickerScreen2, remoteItemLoader());
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerInjector2.injectMessageBuilder(remotePickerScreen2, snackbarRequestBuilderProvider());
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerInjector2.injectConnectivity(remotePickerScreen2, (availability.NetworkAvailability) networkAvailability());
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerInjector2.injectCapabilityChecker(remotePickerScreen2, notStartsWithFilter());
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerInjector2.injectConfiguration(remotePickerScreen2, encryptionManagerProvider.get());
  }

  @Override
  public void injectRemotePickerFactory(com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerFactory remotePickerFactory) {
    // RemotePickerFactory belongs to the rewritten generation; its fields are set through
    // RemotePickerFactoryInjector from this graph's bindings.
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerFactoryInjector.setSettingsManager(remotePickerFactory, preferenceSettingsManagerProvider.get());
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerFactoryInjector.setRootProvider(remotePickerFactory, remoteResourceService());
    // As the Files tab's folders (injectRemoteNavigationFactory): encrypted folders (HiddenDataPathFilter)
    // get the whole-list view parts, the others the paged ones; picker paths made full with the root;
    // the file order and the quick tour cache clearer.
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerFactoryInjector.setRemoteDetector(remotePickerFactory, new app.encrypt.filter.HiddenDataPathFilter());
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerFactoryInjector.setPrimaryDataSource(remotePickerFactory, () -> remoteFilesViewComponentsBuilder());
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerFactoryInjector.setSecondaryDataSource(remotePickerFactory, () -> pagedRemoteFilesViewComponentsBuilder());
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerFactoryInjector.setPathTransformer(remotePickerFactory, new path.mapping.PrefixPathMapper(settingsPathProvider()));
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerFactoryInjector.setAnalytics(remotePickerFactory, fileSorter());
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerFactoryInjector.setSortingProvider(remotePickerFactory, () -> cachedProviderClearer());
  }

  @Override
  public void inject(RemotePickerPublicFilesViewFactory remotePickerPublicFilesViewFactory) {
    injectRemotePickerPublicFilesViewFactory(remotePickerPublicFilesViewFactory);
  }

  @Override
  public void injectRemotePickerList(com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerContainerView remotePickerContainerView) {
    // RemotePickerContainerView belongs to the rewritten generation; its fields are set through
    // RemotePickerContainerInjector from this graph's bindings; capabilityProvider and preferenceStore
    // are read by nothing and stay unset.
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerContainerInjector.injectNetworkMonitor(remotePickerContainerView, (availability.NetworkAvailability) networkAvailability());
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerContainerInjector.injectSettingsManager(remotePickerContainerView, preferenceSettingsManagerProvider.get());
    // As the Files tab's encrypted folders (injectRemoteDialog): the encrypted path test
    // (HiddenDataPathFilter) and the encryption state (EncryptionInfoPresenter over the cached remote
    // folders and the imported key).
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerContainerInjector.injectPathValidator(remotePickerContainerView, new app.encrypt.filter.HiddenDataPathFilter());
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerContainerInjector.injectBrowserPresenter(remotePickerContainerView, encryptionInfoPresenter());
  }

  @Override
  public void inject(SearchFileViewFactory searchFileViewFactory) {
    injectSearchFileViewFactory(searchFileViewFactory);
  }

  @Override
  public void injectSearchG(com.belnonex.evmelix.views.filemanager.screen.search.SearchViewFactory searchViewFactory) {
    // SearchViewFactory belongs to the rewritten generation; its fields are set through
    // SearchViewFactoryInjector from this graph's bindings. The fields entityRepository and
    // searchPreferences are read by nothing and stay unset.
    // The search request (SearchInteractor: GET search under the root folder, its share links kept,
    // the synced folders refreshed alongside).
    com.belnonex.evmelix.views.filemanager.screen.search.SearchViewFactoryInjector.setCacheManager(searchViewFactory, new app.loader2.SearchInteractor(settingsPathProvider(), remoteServiceLocator(),
        provideDefaultApiClientWrapperProvider.get(), libraryRepository(), syncedFoldersRefresher(), fileSorter()));
    // The results' list parts, as the Files tab's whole list (remoteFilesViewComponentsBuilder()).
    com.belnonex.evmelix.views.filemanager.screen.search.SearchViewFactoryInjector.setEntityViewProvider(searchViewFactory, DoubleCheck.lazy((Provider<com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder>) () -> remoteFilesViewComponentsBuilder()));
    com.belnonex.evmelix.views.filemanager.screen.search.SearchViewFactoryInjector.setSearchOptionsProvider(searchViewFactory, DoubleCheck.lazy((Provider<app.pagecache.CachedProviderClearer>) () -> cachedProviderClearer()));
    com.belnonex.evmelix.views.filemanager.screen.search.SearchViewFactoryInjector.setSessionManager(searchViewFactory, new app.di5.HiddenFileFilter());
    com.belnonex.evmelix.views.filemanager.screen.search.SearchViewFactoryInjector.setFileSystemProvider(searchViewFactory, (availability.NetworkAvailability) networkAvailability());
    com.belnonex.evmelix.views.filemanager.screen.search.SearchViewFactoryInjector.setPreferenceSettingsManager(searchViewFactory, preferenceSettingsManagerProvider.get());
  }

  /**
   * The synced folders' refresh for any path (the SyncedFoldersRefresher syncedFoldersUpdate() runs
   * for the root path only), over the database's synced folders, their server request and the
   * in-memory list.
   */
  private app.provider2.SyncedFoldersRefresher syncedFoldersRefresher() {
    app.selection.ResultSource syncedFolders = new app.fileinfo.RenmeBexRepository(provideEvmelixDatabaseProvider.get().jobStatusDao());
    return new app.provider2.SyncedFoldersRefresher(syncedFolders, new api.normalize.NormalizingClientFactory(provideDefaultApiClientWrapperProvider.get()),
        new app.provider2.InMemorySyncedFoldersCache(syncedFolders, syncedFoldersRegistry()));
  }

  @Override
  public void inject(PasswordProtectionFragmentImpl passwordProtectionFragmentImpl) {
    injectPasswordProtectionFragmentImpl(passwordProtectionFragmentImpl);
  }

  @Override
  public void inject(SetPinCodeActivity setPinCodeActivity) {
    injectSetPinCodeActivity(setPinCodeActivity);
  }

  @Override
  public void inject(UploadEditedPdfFileModel uploadEditedPdfFileModel) {
    injectUploadEditedPdfFileModel(uploadEditedPdfFileModel);
  }

  @Override
  public void injectUploadTask(app.download.EditedFileSync editedFileSync) {
    // EditedFileSync belongs to the rewritten generation; its fields are set through
    // EditedFileSyncInjector from this graph's bindings: the edited copy's server path (FileUploadTask,
    // as favoriteJobFactory() resolves it), its overwrite upload (folderUploadTransferFactory()), the
    // favourites' RemoteFileService that records the uploaded file and the sync error toast.
    app.download.EditedFileSyncInjector.setRepository(editedFileSync, provideDefaultApiClientWrapperProvider.get());
    app.download.EditedFileSyncInjector.setJobManager(editedFileSync, progressDisplayServiceRequesterProvider.get());
    app.download.EditedFileSyncInjector.setRemote(editedFileSync, remoteServiceLocator());
    app.download.EditedFileSyncInjector.setTransferFactory(editedFileSync, folderUploadTransferFactory());
    app.download.EditedFileSyncInjector.setClient(editedFileSync, scannerRemoteStorage());
    app.download.EditedFileSyncInjector.setNotifier(editedFileSync, app.common.ToastPresenterFactory.create(context(), snackbarRequestBuilderProvider()));
    app.download.EditedFileSyncInjector.setLocalStore(editedFileSync, favoritesRepository());
    app.download.EditedFileSyncInjector.setPathMapper(editedFileSync, file -> app.download.FileUploadTaskFactoryProvider.createTask(
        scannerRemoteStorage(), settingsPathProvider(), new app.encrypt.filter.HiddenDataPathFilter(), fileStorage(), file));
  }

  @Override
  public void inject(app.download5.UploadEditedFileModel uploadEditedFileModel) {
    // UploadEditedFileModel belongs to the rewritten generation; its fields are set through
    // UploadEditedFileModelInjector from this graph's bindings: the edited copy's server folder and
    // path (UploadPathResolver, as favoriteJobFactory() reads them), the lock on its path, the team
    // folders' write permission (RemoteItemLoader), the cached remote folders and the encrypted files'
    // keys, the URI reader, its upload (editedFileTransferFactory()) and the uploaded file's stale
    // thumbnails and player cache cleaned (favoritesCacheCleaner()).
    app.download5.UploadEditedFileModelInjector.injectEditorStore(uploadEditedFileModel, progressDisplayServiceRequesterProvider.get());
    app.download5.UploadEditedFileModelInjector.injectDialogHelper(uploadEditedFileModel, snackbarRequestBuilderProvider());
    app.download5.UploadEditedFileModelInjector.injectStorageRouter(uploadEditedFileModel, notStartsWithFilter());
    app.download5.UploadEditedFileModelInjector.injectEventPublisher(uploadEditedFileModel, new upload.path.UploadPathResolver(file -> app.download.FileUploadTaskFactoryProvider.createTask(
        scannerRemoteStorage(), settingsPathProvider(), new app.encrypt.filter.HiddenDataPathFilter(), fileStorage(), file), new app.files.ui.DefaultUriResolver(context())));
    app.download5.UploadEditedFileModelInjector.injectErrorReporter(uploadEditedFileModel, fileLockStore());
    app.download5.UploadEditedFileModelInjector.injectSessionStore(uploadEditedFileModel, remoteItemLoader());
    app.download5.UploadEditedFileModelInjector.injectFileRepository(uploadEditedFileModel, scannerRemoteStorage());
    app.download5.UploadEditedFileModelInjector.injectFolderRepository(uploadEditedFileModel, encryptedFileService());
    app.download5.UploadEditedFileModelInjector.injectAppContext(uploadEditedFileModel, new app.files.ui.DefaultUriResolver(context()));
    app.download5.UploadEditedFileModelInjector.injectFileFactory(uploadEditedFileModel, editedFileTransferFactory());
    app.download5.UploadEditedFileModelInjector.injectUriResolver(uploadEditedFileModel, favoritesCacheCleaner());
  }

  /**
   * Makes an edited file's upload job (FileOperationFactory.newUploadTask: InternetUploadJob over the
   * account's API clients), uploaded under a temporary name (TempFileNameTransformation) and ended as
   * every upload ends (finishUploadAction()): renamed to the local file's name (PresenterFactoryProvider
   * over uploadRenameTasks() and UriToFileNameTransformation), then cleaned up (UploadCleanupAction).
   * Its other parts are read only by the other jobs it makes and stay unset (null).
   */
  private app.download5.FileOperationFactory editedFileTransferFactory() {
    app.upload.naming.UriToFileNameTransformation names = new app.upload.naming.UriToFileNameTransformation(new app.files.ui.DefaultUriResolver(context()));
    return app.download5.FileOperationFactoryProvider.newFactory(context(), null, provideDefaultApiClientWrapperProvider.get(),
        new app.download5.ApiClientProvider(provideDefaultWithTimeoutApiClientWrapperProvider.get(), providePrivateFolderApiClientWrapperProvider.get()),
        null, null, null, null, null, null, null, null,
        (app.presenter.PresenterFactory) app.presenter.PresenterFactoryProvider.provide(app.presenter.PresenterDependencies.of(() -> uploadRenameTasks(), () -> names)).get(),
        uploadCleanupAction(), names, new app.upload.naming.TempFileNameTransformation(names), null);
  }

  @Override
  public void inject(SoldeBexActivity soldeBexActivity) {
    injectSoldeBexActivity(soldeBexActivity);
  }

  /**
   * The scanner screens' component (EvmeLixApp.getComponent keeps the one it gets). One page store
   * (app.di.core.PictureRepository with its bitmaps in PictureRepository2) is made here and shared
   * by the camera, crop, filter, gallery, rearrange and save screens. The bindings this graph does
   * not have yet are asked for by name: scannerEventTracker() (the rewritten generation's
   * SelectionCallback<ScreenState, UseCase>, which its screen trackers report to),
   * galleroScreenController() (app.screen.ScreenController, the GalleroController), fileProcessingManager()
   * (app.crypto.FileProcessingManager), overwriteServiceFactory() (app.service.ServiceFactory, the
   * missing UploadJobFactoryImpl), remoteTargetOperationsParamsStore() (the LogSink the remote
   * folder chooser reads its parameters from) and scannerRemoteStorage() (app.storage3.RemoteStorage,
   * app.crypto.DirectoryRepository in app.di4.AppModule).
   */
  @Override
  public app.search3.ScreenComponent getScreenComponent() {
    final Context context = context();
    final app.imaging2.BitmapDecoder bitmapDecoder = new app.imaging2.BitmapDecoder();
    final app.scan2.GalleroSdkProvider sdkProvider = new app.scan2.GalleroSdkProvider(context);
    final app.scan2.ContourDetectorProvider contourDetectorProvider = new app.scan2.ContourDetectorProvider(sdkProvider);
    final app.singletons.SelectContourUseCase selectContour = new app.singletons.SelectContourUseCase();
    final app.scan2.FileProvider2 fileProvider = new app.scan2.FileProvider2(context);
    final app.di.core.PictureRepository pictures = new app.di.core.PictureRepository();
    final app.di.core.PictureRepository2 pages = new app.di.core.PictureRepository2(sdkProvider,
        new app.imaging2.TempBitmapStore(app.imaging2.ContextFactory.newInstance(context, bitmapDecoder), fileProvider), pictures);
    final app.di.provider.ProviderBundle contourDetection = new app.di.provider.ProviderBundle(contourDetectorProvider, selectContour);
    final app.scan2.DateNameFormatter dateNameFormatter = new app.scan2.DateNameFormatter(context);
    final app.export.naming.PdfFileNamer pdfFileNamer = new app.export.naming.PdfFileNamer();
    final task.runner.SafeTaskRunner safeTaskRunner = new task.runner.LoggingSafeTaskRunner();
    return new app.search3.ScreenComponentImpl(
        new camera2.CameraViewModelFactory(() -> new com.belnonex.evmelix.gallero.screens.camera.CameraPresenter(
            contourDetection,
            new app.batch.BatchSettings(bitmapDecoder, new app.di.provider.FileBytesReader(context),
                new app.di.provider.ExifMatrixReader(context), contourDetection, pages),
            new app.upload.api.UploadApi(new app.storage2.FreeSpaceProvider()),
            bitmapDecoder,
            pages,
            new app.permission2.PermissionManager(context),
            new app.di.provider.ImportErrorMessageProvider(context),
            new app.analytics5.CameraEvents(context, scannerEventTracker()))),
        pictureId -> new com.belnonex.evmelix.gallero.screens.crop.CropComponent(pictureId, selectContour,
            contourDetectorProvider, pages, new app.analytics5.ShareEvents(context, scannerEventTracker())),
        overwriteServiceFactory(),
        new permission.dialog.PermissionDialogLauncher(safeTaskRunner),
        galleroScreenController(),
        initialState -> new app.filter11.ImageFilterPresenter(initialState, pages,
            new app.analytics5.SettingsEvents(context, scannerEventTracker())),
        pictureId -> new com.belnonex.evmelix.gallero.screens.gallery.GalleryPresenter(pictureId, dateNameFormatter,
            app.colorfilter.SingletonProvider.create(), pages, pictures,
            new app.analytics5.ProfileEvents(context, scannerEventTracker())),
        new imaging.ImageProcessorComponent() {
        },
        new app.rearrange.ui.RearrangeViewModelFactory(() -> new com.belnonex.evmelix.gallero.screens.rearrange.RearrangePresenter(
            pictures, new app.analytics5.LoginEvents(context, scannerEventTracker()))),
        app.di.factories.StorageServiceFactory.create(this::fileProcessingManager),
        new app.preview.PictureAdapter(new com.belnonex.evmelix.image.loader.ImageRequestFactory(new memorytrim.MemoryTrimmer(context)), pages),
        new app.save.SaveViewModelFactory(() -> new com.belnonex.evmelix.gallero.screens.save.SaveViewModel(
            new app.transfer.ScanProcessor(sdkProvider, pages, fileProvider),
            new app.di.presenters.PdfOptions(new app.path2.RelativePathResolver(new app.path.PathProviderBuilder(context).build())),
            new app.di.presenters.PdfPresenter(
                new app.export.naming.OutputFileNamer(pdfFileNamer, new app.export.naming.ImageFileNamer(pages)),
                pages, new app.filter4.Fetcher(this::scannerRemoteStorage)),
            galleroScreenController(),
            pages,
            new app.analytics5.ReviewEvents(context, scannerEventTracker()),
            dateNameFormatter)),
        new app.remote.operation.RemoteFolderPicker(remoteTargetOperationsParamsStore()));
  }

  /** The scanner screens' trackers report to the rewritten generation's analytics callback. */
  private SelectionCallback scannerEventTracker() {
    return analyticsSelectionCallbackProvider.get();
  }

  /**
   * The scanner's screen controller (app.screen.ScreenController): the one GalleroController, which
   * keeps the upload target and uploads the documents a save makes.
   */
  private app.screen.ScreenController galleroScreenController() {
    return provideGalleroControllerProvider.get();
  }

  /**
   * The scanner's remote storage (app.storage3.RemoteStorage, AppModule binds app.crypto.DirectoryRepository).
   */
  private app.storage3.RemoteStorage scannerRemoteStorage() {
    return directoryRepository();
  }

  /**
   * The step that ends an upload (AbstractUploadTask.getApiClient): app.presenter.SaveAfterRenameAction.
   * First UploadRenameAction renames the uploaded file on the server to the local file's name
   * (UriToFileNameTransformation over the URI reader) through uploadRenameTasks(); then
   * UploadCleanupAction over the cached remote file info, the favourite's local copy overwritten
   * (UriResolverImpl over UriResolverFactory: FavoriteMetaDataFactory and SourceResolverImpl over
   * SourceResolverFactory with the favourites, the graph's FileStorage and LocalFileSourceFactory),
   * the thumbnail and player caches cleaned (CacheCleanerComposite) and the upload's stored offset.
   */
  @Override
  public app.presenter.UploadAction finishUploadAction() {
    return new app.presenter.SaveAfterRenameAction(uploadCleanupAction(),
        new app.presenter.UploadRenameAction(provideDefaultApiClientWrapperProvider.get(), uploadRenameTasks(),
            new app.upload.naming.UriToFileNameTransformation(new app.files.ui.DefaultUriResolver(context()))));
  }

  /** An upload's cleanup once it is on the server (see finishUploadAction()). */
  private app.presenter.UploadCleanupAction uploadCleanupAction() {
    upload.OverwriteFavoriteFileFactory favoriteCopy = (upload.OverwriteFavoriteFileFactory) upload.UriResolverImpl.create(upload.UriResolverFactory.create(
        () -> new app.favorites.FavoriteMetaDataFactory(favoritesRepository()),
        () -> app.localupload.SourceResolverImpl.create(app.localupload.SourceResolverFactory.of(() -> favoritesRepository(), this::fileStorage,
            () -> new app.localupload.LocalFileSourceFactory(context()))).get())).get();
    return new app.presenter.UploadCleanupAction(remoteResourceService(), favoriteCopy,
        new app.cache.cleanup.CacheCleanerComposite(thumbnailCache(), new app.cache.cleanup.PlayerCacheCleaner(provideCacheProvider.get())),
        app.fileinfo.UploadJobOffsetRepositoryProvider.create(provideEvmelixDatabaseProvider.get().backgroundJobProgressDao()));
  }

  /**
   * The server-side rename of an uploaded file (MoveTaskFactoryImpl over MoveTaskProvider:
   * EncryptedMoveTask): the pid lookup, the encryption keys, the path transform (EvmelixPathUtilsImpl),
   * the encrypted folders' service, the cached remote file info, the encrypted folders' key loader,
   * the encrypted folder check (EncryptedFileFilter over EncryptedRemoteFilePathPredicate, as the Files
   * tab's upload decides a path lies in an encrypted folder, so a folder made in one counts too), the
   * move policy (the same predicate on the item, so a folder made in one is renamed under an encrypted
   * name too) and the top-level key name loader (TlDirKeyNameLoader).
   * A file outside an encrypted folder gets a plain rename.
   */
  private app.evrimex.move.MoveTaskFactory uploadRenameTasks() {
    ApiClientWrapper api = provideDefaultApiClientWrapperProvider.get();
    return (app.evrimex.move.MoveTaskFactory) app.evrimex.move.MoveTaskFactoryImpl.create(app.evrimex.move.MoveTaskProvider.create(
        () -> remoteServiceLocator(), encryptionManagerProvider, () -> evmelixPathUtilsImpl(), () -> encryptedFileService(),
        () -> remoteResourceService(),
        () -> new app.directory.keys.EncryptedDirectoryResolver(api, encryption.TlDirKeyNameLoader::new,
            keyName -> new app.directory.keys.EncryptedDirectoryLoader(keyName, remoteServiceLocator(), api)),
        () -> new app.encrypt.filter.EncryptedFileFilter(dir -> encryptedRemoteFilePathPredicate().satisfied(dir.getPath())),
        () -> (ui.callbacks.ExtendedListener) item -> encryptedRemoteFilePathPredicate().satisfied(item.getPath()),
        () -> (encryption.ModelCreator) encryption.TlDirKeyNameLoader::new)).get();
  }

  /**
   * The office document screen (app.selrovex.GardaroFragment asks the Application's UpdateListener):
   * its view model (GardaroViewModel through ViewModelFactoryProvider, as ViewModelModule2 wraps the
   * factory), the editor's WebView controller (OfficeWebController: page events, the page's bridge,
   * the editor's addresses), the file picker's result and the error message.
   */
  @Override
  public void onUpdate(app.selrovex.GardaroFragment fragment) {
    app.log.Logger2 logger = new app.processing.LogAdapter();
    app.gardaro.ResourceStrings addresses = new app.gardaro.ResourceStrings(context().getResources());
    javax.inject.Provider gardaroViewModel = app.selrovex.ViewModelFactoryProvider.create(
        () -> new app.gardaro.GardaroUrlBuilder(addresses, new app.locale.SystemLocaleSelector()),
        () -> app.binding.DelegatingItemResolver.create(app.pellavan.ModuleFactory.create(() -> gardaroFileRepository(), () -> logger)).get(),
        () -> new app.network.NetworkMonitor(context()), () -> logger,
        // The sync after a saved edit: a favourite's copy is refreshed (PresenterProvider over FavoritesUpdater).
        () -> app.di.PresenterProvider.of(app.di.PresenterFactory.of(() -> favoritesRepository(), () -> directoryRepository(), () -> favoriteJobFactory())).get());
    app.selrovex.FragmentInjector.injectViewModelFactory(fragment, app.di4.ViewModelModule2.Companion.createViewModelFactory(
        new app.di3.ViewModelFactory(java.util.Collections.<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>>singletonMap(app.selrovex.GardaroViewModel.class, gardaroViewModel))));
    app.pellavan.Creator sessions = (app.pellavan.Creator) app.pellavan.ProviderCreator.createProvider(app.pellavan.ItemFactory.create(() -> gardaroSessionTracker())).get();
    app.selrovex.FragmentInjector.injectWebViewWrapper(fragment, new gardaro.webview.OfficeWebController(new app.alsario.GardaroWebViewClient(),
        new app.alsario.GardaroBridge(new app.alsario.UrlOpener(context()), sessions, logger), addresses, context().getResources(), logger));
    app.selrovex.FragmentInjector.injectInsertFileCallback(fragment, new app.selrovex.FileChooserResultHandler());
    app.selrovex.FragmentInjector.injectMessageHandler(fragment, new app.pelrilix.ErrorMessagePresenter(snackbarRequestBuilderProvider()));
  }

  /**
   * The office files' sessions on the server (GardaroFileRepository): a file's WOPI session
   * (api/wopi/init by its id, kept while its token lasts) and the editor's address for its format
   * (hosting/discovery), both over the office editor's API client.
   */
  private app.gardaro.GardaroFileRepository gardaroFileRepository() {
    return new app.gardaro.GardaroFileRepository(new app.factory.providers.FileInfoSourceMapper(gardaroApiClient(), remoteServiceLocator()),
        new app.factory.providers.FileInfoSourceFactory(gardaroApiClient(), new gardaro.GardaroActionMapper()), gardaroFileCache(),
        app.di4.ViewModelModule2.Companion.createFileExtensionResolver());
  }

  private com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper gardaroApiClientInstance;

  /** The office editor's API client (as NetworkModule2.provideClientB): the edit label's address, the account's token. */
  private synchronized com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper gardaroApiClient() {
    if (gardaroApiClientInstance == null) {
      gardaroApiClientInstance = new com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapperBuilder(
          new app.gardaro.ResourceStrings(context().getResources()).getEditLabel())
          .setAccessTokenProvider(new session.AccountAccessTokenProvider())
          .setRefreshTokenManager(provideEvmeLixRefreshTokenManagerDecoratorProvider.get())
          .build();
    }
    return gardaroApiClientInstance;
  }

  private app.di8.GardaroFileCache gardaroFileCacheInstance;

  /** The office files' open sessions (GardaroFileCache); one instance. */
  private synchronized app.di8.GardaroFileCache gardaroFileCache() {
    if (gardaroFileCacheInstance == null) {
      gardaroFileCacheInstance = app.di8.CoreProviderFactory.create();
    }
    return gardaroFileCacheInstance;
  }

  private app.di8.GardaroSessionTracker gardaroSessionTrackerInstance;

  /** The editor's other views of a file (GardaroSessionTracker); one instance. */
  private synchronized app.di8.GardaroSessionTracker gardaroSessionTracker() {
    if (gardaroSessionTrackerInstance == null) {
      gardaroSessionTrackerInstance = new app.di8.GardaroSessionTracker();
    }
    return gardaroSessionTrackerInstance;
  }

  /** Progress dialogs (locator.ComponentAccessor) show and dismiss through a safe task runner. */
  @Override
  public void addFileListener(app.ui.progress2.SafeProgressDialog progressDialog) {
    app.ui.progress2.ProgressDialogInjector.setPresenter(progressDialog, new task.runner.LoggingSafeTaskRunner());
  }

  /**
   * Checkbox dialogs (locator.ComponentAccessor): the font applier, the safe task runner and the
   * dialog's events reported to the analytics (ScanEventTracker, as SettingsModule binds it).
   */
  @Override
  public void addTransferListener(app.checkbox.CheckboxDialog checkboxDialog) {
    app.checkbox.CheckboxDialogInjector.setScheduler(checkboxDialog, new app.common.FontApplier(context()));
    app.checkbox.CheckboxDialogInjector.setTracker(checkboxDialog, new task.runner.LoggingSafeTaskRunner());
    app.checkbox.CheckboxDialogInjector.setCallbacks(checkboxDialog, new analytics2.ScanEventTracker(context(), analyticsSelectionCallbackProvider.get()));
  }

  /** Banners (locator.ComponentAccessor): the font applier and the safe task runner. */
  @Override
  public void addStatusListener(app.checkbox.BannerPresenter bannerPresenter) {
    app.checkbox.BannerPresenterInjector.setScheduler(bannerPresenter, new app.common.FontApplier(context()));
    app.checkbox.BannerPresenterInjector.setTracker(bannerPresenter, new task.runner.LoggingSafeTaskRunner());
  }

  /** The file processing manager the scanner's storage service opens files through (as MainActivity gets it). */
  private app.crypto.FileProcessingManager fileProcessingManager() {
    return new app.crypto.FileProcessingManager();
  }

  /**
   * Asks before replacing favourite (pinned) files (UploadJobFactoryImpl over the favourites DAO of
   * the v14 database, the way WorkerFactory and ModelFactory build it).
   */
  private app.service.ServiceFactory overwriteServiceFactory() {
    app.auth.OAuthTokenStorage tokenStorage = oAuthTokenStorage();
    app.fileinfo.FileListInteractor favorites = favoriteFiles();
    return app.injection.WorkerFactory.newInstance(app.injection.ModelFactory.newInstance(favorites, tokenStorage),
        new task.runner.LoggingSafeTaskRunner(), analyticsSelectionCallbackProvider.get());
  }

  /**
   * The remote folder chooser's parameters: the same one-time store RemoteTargetOperationsActivity
   * reads them from (ImportFilesModule's OneTimeInMemoryRepository is also the LogSink).
   */
  private app.remote.api.LogSink remoteTargetOperationsParamsStore() {
    return (app.remote.api.LogSink) provideRemoteTargetOperationsParamsRepositoryProvider.get();
  }

  @Override
  public void inject(PicturesViewerActivity picturesViewerActivity) {
    injectPicturesViewerActivity(picturesViewerActivity);
  }

  @Override
  public void inject(app.viewer.ImageViewerPresenter imageViewerPresenter) {
    // ImageViewerPresenter belongs to the rewritten generation; its fields are set through
    // ViewerInjector from this graph's bindings; its toolbar presenters come from the factory the
    // viewer activity gets (FileListSourceFactory).
    app.viewer.ViewerInjector.injectRepository(imageViewerPresenter, new FileListSourceFactory(context(), analyticsSelectionCallbackProvider.get()));
    // The rotations (FileDownloadUseCase, as the pre-open pages rotate): saved on the server, the
    // cached file and its copy updated.
    app.viewer.ViewerInjector.injectActionHandler(imageViewerPresenter, new app.lists.FileDownloadUseCase(provideDefaultApiClientWrapperProvider.get(),
        remoteResourceService(), favoritesRepository(), io.reactivex.rxjava3.schedulers.Schedulers.from(java.util.concurrent.Executors.newSingleThreadExecutor()),
        new localfiles.LocalFileStore(fileStorage()), fileEventBus()));
    app.viewer.ViewerInjector.injectSettings(imageViewerPresenter, new NetworkStatusChecker(context()));
    app.viewer.ViewerInjector.injectSettingsSource(imageViewerPresenter, oAuthTokenStorageProvider.get());
    app.viewer.ViewerInjector.injectShareHelper(imageViewerPresenter, new task.runner.LoggingSafeTaskRunner());
    app.viewer.ViewerInjector.injectImageLoader(imageViewerPresenter, new app.encrypt.filter.HiddenPathPredicate());
    app.viewer.ViewerInjector.injectImageView(imageViewerPresenter, provideGridItemThumbnailSizeProvider.get());
    // The bar's delete (the delete command, deleteCommandFactory(); camera upload switched off first
    // where the guard confirms a restricted item), share (the file's details, sharedFileRepository())
    // and the cast picture's file (thumbnailCache()).
    app.viewer.ViewerInjector.injectDeleter(imageViewerPresenter, deleteCommandFactory());
    app.viewer.ViewerInjector.injectDownloader(imageViewerPresenter, cameraUploadSwitch());
    app.viewer.ViewerInjector.injectResolver(imageViewerPresenter, sharedFileRepository());
    app.viewer.ViewerInjector.injectFileCreator(imageViewerPresenter, thumbnailCache());
  }

  @Override
  public void inject(PictureViewerSourceFactory pictureViewerSourceFactory) {
    injectPictureViewerSourceFactory(pictureViewerSourceFactory);
  }

  @Override
  public void inject(SearchPictureViewerSourceProvider searchPictureViewerSourceProvider) {
    injectSearchPictureViewerSourceProvider(searchPictureViewerSourceProvider);
  }

  @Override
  public void inject(LoadablePicturePreview loadablePicturePreview) {
    injectLoadablePicturePreview(loadablePicturePreview);
  }

  @Override
  public void inject(FilesImagePreviewLoader filesImagePreviewLoader) {
    injectFilesImagePreviewLoader(filesImagePreviewLoader);
  }

  @Override
  public void injectImagePreviewFragment2(app.preview2.ImagePreviewFragment2 imagePreviewFragment2) {
    // ImagePreviewFragment2 belongs to the rewritten generation; its fields are set from this
    // graph's bindings: the file's icon, the image loader and the viewer's events (as
    // FilePreviewFragment's).
    imagePreviewFragment2.getPreOpenPageThumbnail = preOpenPageThumbnail();
    imagePreviewFragment2.imageLoader = imageRequestFactory();
    imagePreviewFragment2.eventTracker = fileViewerEvents();
  }

  @Override
  public void inject(FilesPicturesViewerPresenter filesPicturesViewerPresenter) {
    injectFilesPicturesViewerPresenter(filesPicturesViewerPresenter);
  }

  @Override
  public void inject(app.viewer.ViewerPresenterBase viewerPresenterBase) {
    // ViewerPresenterBase belongs to the rewritten generation; its fields are set through
    // ViewerInjector2 from this graph's bindings: the favourites (their isCached), the player's
    // queue (FileSourcePresenter) and the pages' lookup by the section the file was opened from.
    app.viewer.ViewerInjector2.injectCastManager(viewerPresenterBase, castPlayer());
    app.viewer.ViewerInjector2.injectItemFilter(viewerPresenterBase, favoritesRepository());
    app.viewer.ViewerInjector2.injectControls(viewerPresenterBase, fileSourcePresenter());
    app.viewer.ViewerInjector2.injectThumbnails(viewerPresenterBase, neighborsUseCaseSelector());
  }

  /**
   * The files a viewer steps through (NeighborsUseCaseSelector, as media4.ComponentProvider builds
   * it): the favourites, the opened file's folder (read from the cache, then loaded, as the Files
   * tab's RemoteFileListLoaderFactory gets it), the shares, each filtered by FileFilterFactory.
   * Search has no binding: its result store (an app.remote.api.ItemStore the rewritten search
   * fills) has no writer in this build, so its provider gives none.
   */
  private app.media4.NeighborsUseCaseSelector neighborsUseCaseSelector() {
    app.di.factories.FileFilterFactory filterFactory = new app.di.factories.FileFilterFactory(
        new app.imagecheck.ValidImagePredicate(new app.crypto.FileProcessingManager(), new app.di5.HiddenFileFilter()),
        new app.crypto.FileProcessingManager());
    return new app.media4.NeighborsUseCaseSelector(
        () -> new app.media4.FavoritesNeighborsUseCase(fileSorter(), filterFactory, favoritesRepository()),
        () -> new app.media4.DirectoryNeighborsUseCase(filterFactory, new directory.DisplayDirectoryFromCacheUseCase(
            new directory.DirectoryFromCacheUseCase(new app.directory.loader.LoadFolderFromCache(remoteResourceService()), displayDirectoryTransformerFactory()),
            new directory.UpdatedDirectoryUseCase(loadFolderUseCase(), displayDirectoryTransformerFactory()))),
        () -> null,
        () -> new app.media4.SharesNeighborsUseCase(fileSorter(), filterFactory, sharedFileRepository()));
  }

  @Override
  public void inject(PicturePreviewerPresenter picturePreviewerPresenter) {
    injectPicturePreviewerPresenter(picturePreviewerPresenter);
  }

  @Override
  public void injectFileViewerPresenter(app.fileprocessing.FileViewerPresenter fileViewerPresenter) {
    // FileViewerPresenter belongs to the rewritten generation; its fields are set through
    // PresenterInjector from this graph's bindings.
    // The graph's FileStorage, the favourite downloads' check, the file's transfer state and the
    // edited-file upload model (as MainActivity's).
    app.fileprocessing.PresenterInjector.setStorage(fileViewerPresenter, fileStorage());
    app.fileprocessing.PresenterInjector.setStreamer(fileViewerPresenter, app.di.providers2.ConfigFactory.create(progressDisplayServiceRequesterProvider.get()));
    app.fileprocessing.PresenterInjector.setFileLoader(fileViewerPresenter, fileStatusProvider());
    app.fileprocessing.PresenterInjector.setPreviewer(fileViewerPresenter, ((Provider<app.download5.UploadEditedFileModel>) () -> { app.download5.UploadEditedFileModel model = new app.download5.UploadEditedFileModel(context()); inject(model); return model; }).get());
    app.fileprocessing.PresenterInjector.setDataSource(fileViewerPresenter, provideDefaultApiClientWrapperProvider.get());
    app.fileprocessing.PresenterInjector.setIntentResolver(fileViewerPresenter, new app.crypto.FileProcessingManager());
    app.fileprocessing.PresenterInjector.setAlertBuilder(fileViewerPresenter, snackbarRequestBuilderProvider());
    app.fileprocessing.PresenterInjector.setConnectivity(fileViewerPresenter, (availability.NetworkAvailability) networkAvailability());
    app.fileprocessing.PresenterInjector.setClock(fileViewerPresenter, new app.common.PathNormalizer());
    app.fileprocessing.PresenterInjector.setPermissionRequester(fileViewerPresenter, new app.permission2.PermissionManager(context()));
    app.fileprocessing.PresenterInjector.setMimeChecker(fileViewerPresenter, notStartsWithFilter());
    app.fileprocessing.PresenterInjector.setCommandRunner(fileViewerPresenter, analyticsSelectionCallbackProvider.get());
    app.fileprocessing.PresenterInjector.setSelector(fileViewerPresenter, new task.runner.LoggingSafeTaskRunner());
    app.fileprocessing.PresenterInjector.setSourceFactory(fileViewerPresenter, remoteServiceLocator());
    app.fileprocessing.PresenterInjector.setSettings(fileViewerPresenter, notStartsWithFilter());
    // The file's local copy (LocalFileStore), its name as the lists give it, the downloads (plain or
    // decrypting by path) and the choice of how a file opens (FileStrategySelector: the file's transfer
    // state, the WOPI formats, the PDF viewer's formats, PreviewFileFilter).
    app.fileprocessing.PresenterInjector.setMetadataStore(fileViewerPresenter, new localfiles.LocalFileStore(fileStorage()));
    app.fileprocessing.PresenterInjector.setNameFormatter(fileViewerPresenter, fileItemFormatter());
    app.fileprocessing.PresenterInjector.setSettingsStore(fileViewerPresenter, fileDownloadSources());
    app.fileprocessing.PresenterInjector.setTypeResolver(fileViewerPresenter, fileStrategySelector());
    // An audio or video file opens in the player (Viewer through ViewerBuilder): its media type, the
    // files around it, the player model, the player's source mode and the context that starts it.
    app.fileprocessing.PresenterInjector.setViewerFactory(fileViewerPresenter, (app.fileprocessing.ViewerFactory) app.fileprocessing.ViewerFactoryImpl.wrap(
        app.fileprocessing.ViewerBuilder.createFactory(() -> new app.di.factories.FileTypeResolver(fileProcessingManager()), () -> neighborsUseCaseSelector(),
            provideMultiplePlayerModelProvider, () -> fileSourcePresenter(), () -> context())).get());
    // A file the office editor opens starts GardaroActivity (GardaroLauncher through ControllerFactory).
    app.fileprocessing.PresenterInjector.setGardaroLauncher(fileViewerPresenter,
        (app.binding.Resolver) app.binding.DelegatingResolver.create(app.pellavan.ControllerFactory.create(() -> context())).get());
    // The PDF viewer's opener (SoldeBexNavigator) and whether the PDF's folder may be written
    // (RemoteItemLoader, as AppModule.bindRouter binds it).
    app.fileprocessing.PresenterInjector.setUriOpener(fileViewerPresenter, new app.pdfviewer.SoldeBexNavigator());
    app.fileprocessing.PresenterInjector.setPermissionChecker(fileViewerPresenter, remoteItemLoader());
  }

  /** How a file opens (FileStrategySelector): in the WOPI editor, the player, the PDF viewer, the pictures viewer or another app. */
  private app.fileprocessing.FileStrategySelector fileStrategySelector() {
    return new app.fileprocessing.FileStrategySelector(fileStatusProvider(), wopiFormats(), new localfiles.LocalFileStore(fileStorage()),
        new file.filter2.PreviewFileFilter(), fileProcessingManager(), context());
  }

  /** The formats the WOPI editor opens: unencrypted, online, and called so by the format settings (FileEligibilityChecker). */
  private app.eligibility.FileEligibilityChecker wopiFormats() {
    return new app.eligibility.FileEligibilityChecker(new app.encrypt.filter.HiddenPathPredicate(),
        new app.network.NetworkStatusChecker(context()), new app.filetype2.FileTypeResolver(formatConfigStore()));
  }

  @Override
  public void inject(PictureMetaInfoProvider pictureMetaInfoProvider) {
    injectPictureMetaInfoProvider(pictureMetaInfoProvider);
  }

  @Override
  public void inject(PlayerActivity playerActivity) {
    injectPlayerActivity(playerActivity);
  }

  @Override
  public void inject(FileTextDetailView fileTextDetailView) {
    injectFileTextDetailView(fileTextDetailView);
  }

  @Override
  public void inject(PlayerSourcesView playerSourcesView) {
    injectPlayerSourcesView(playerSourcesView);
  }

  @Override
  public void inject(PlayerControlView playerControlView) {
    injectPlayerControlView(playerControlView);
  }

  @Override
  public void inject(VideoPlayerView videoPlayerView) {
    injectVideoPlayerView(videoPlayerView);
  }

  @Override
  public void inject(AudioPlayerView audioPlayerView) {
    injectAudioPlayerView(audioPlayerView);
  }

  @Override
  public void inject(VideoPlayerSourceFragment videoPlayerSourceFragment) {
    injectVideoPlayerSourceFragment(videoPlayerSourceFragment);
  }

  @Override
  public void inject(AudioPlayerSourceFragment audioPlayerSourceFragment) {
    injectAudioPlayerSourceFragment(audioPlayerSourceFragment);
  }

  @Override
  public void inject(com.belnonex.evmelix.settings.presentation.SettingsPreferenceView object) {
    injectSettingsView(object);
  }

  @Override
  public void injectSettingsNavigationView(com.belnonex.evmelix.settings.presentation.SettingsNavigationView settingsNavigationView) {
    // SettingsNavigationView belongs to the rewritten generation; its fields are set through
    // SettingsNavigationViewInjector from this graph's bindings: the progress service and the upload
    // messages (snack bars), as the Files tab's folder screen gets them.
    com.belnonex.evmelix.settings.presentation.SettingsNavigationViewInjector.injectProgressEvents(settingsNavigationView, progressDisplayServiceRequesterProvider.get());
    com.belnonex.evmelix.settings.presentation.SettingsNavigationViewInjector.injectProgressManager(settingsNavigationView, new app.upload5.UploadMessageManager(snackbarRequestBuilderProvider()));
  }

  @Override
  public void inject(FoldersForUploadFragment object) {
    injectFoldersForUploadFragment(object);
  }

  @Override
  public void injectFolderSelection(app.folders.FolderSelectionFragment folderSelectionFragment) {
    // FolderSelectionFragment belongs to the rewritten generation; its fields are set through
    // FolderFragmentInjector from this graph's bindings: over the auto-upload folders, their rows
    // (ItemAdapter: a folder's switch and menu), the list's loader (FolderListPresenter; camera upload
    // is switched off when no folder is left on, CameraUploadFolderObserver over cameraUploadSwitch()),
    // the folders' thumbnails and counts (ListLoader over the readable StorageThumbnailProvider and
    // StorageThumbnailCounter, as memoryTrimmer() builds it) and the list's model over them, the
    // folder pick (cameraUploadFolderPick()) and the offline check of a folder's switch.
    app.domain.repository.FileRepository folders = autoUploadFolders();
    app.analytics6.SyncSettingsTracker syncTracker = new app.analytics6.SyncSettingsTracker(analyticsSelectionCallbackProvider.get(), context());
    app.files.sync.FileSyncFilter syncFilter = new app.files.sync.FileSyncFilter(new offline.AccountStateChecker(context()), new app.files.sync.FileSyncPresenter(folders));
    app.files.sync.FileListPresenter kept = new app.files.sync.FileListPresenter(folders, syncFilter);
    app.list.ListLoader thumbnails = app.list.ListLoaderFactory.create(storageThumbnailProvider.get(), storageThumbnailCounterProvider.get(),
        defaultSupportedThumbnailsProvider.get(), provideAutoUploadQuantityProvider.get());
    app.folders.FolderFragmentInjector.injectAdapter(folderSelectionFragment, new adapter.ItemAdapter(new app.files.sync.SyncPresenter(folders, syncTracker),
        new popupmenu.PhotoPopupMenu(new app.files.sync.FileSyncPresenter(folders), syncTracker), new offline.AccountStateChecker(context())));
    app.folders.FolderFragmentInjector.injectRefresher(folderSelectionFragment, new app.files.sync.FolderListPresenter(kept,
        new app.files.sync.CameraUploadFolderObserver(preferenceSettingsManagerProvider.get(), cameraUploadSwitch())));
    app.folders.FolderFragmentInjector.injectCleanup(folderSelectionFragment, thumbnails);
    app.folders.FolderFragmentInjector.injectDataSource(folderSelectionFragment, new app.files.sync.FolderListViewModel(kept, thumbnails));
    app.folders.FolderFragmentInjector.injectDialogLauncher(folderSelectionFragment, cameraUploadFolderPick(folders));
    app.folders.FolderFragmentInjector.injectObserver(folderSelectionFragment, syncFilter);
    app.folders.FolderFragmentInjector.injectEventSource(folderSelectionFragment, new app.analytics6.CameraUploadTracker(analyticsSelectionCallbackProvider.get(), context()));
    app.folders.FolderFragmentInjector.injectToggleHandler(folderSelectionFragment, syncTracker);
  }

  @Override
  public void inject(CameraUploadSettingsFragment object) {
    injectCameraUploadSettingsFragment(object);
  }

  @Override
  public void injectSettingsItem(app.settings.CameraUploadSettingsFragment cameraUploadSettingsFragment) {
    // CameraUploadSettingsFragment belongs to the rewritten generation; its fields are set through
    // SettingsFragmentInjector3 from this graph's bindings; the view model, the camera upload switch and
    // the source folders as the main settings get them, the auto-upload policy as MainActivity gets it,
    // and the uploads' restart when the network rule changes (CameraUploadScheduler: the server ping,
    // the stored tokens, the settings and the network state stream).
    app.settings.SettingsFragmentInjector.injectViewModelFactory(cameraUploadSettingsFragment, settingsViewModelFactory());
    app.settings.SettingsFragmentInjector3.injectSyncScheduler(cameraUploadSettingsFragment, new app.camera.upload.CameraUploadScheduler(context(),
        new app.camera.upload.CameraUploadPingFunction<>(provideDefaultApiClientWrapperProvider.get()), oAuthTokenStorage(),
        preferenceSettingsManagerProvider.get(), connectionHolder()));
    app.settings.SettingsFragmentInjector3.injectUploadController(cameraUploadSettingsFragment, cameraUploadSwitch());
    app.settings.SettingsFragmentInjector3.injectFolderSource(cameraUploadSettingsFragment, autoUploadSourceFolders());
    app.settings.SettingsFragmentInjector3.injectConnectivityChecker(cameraUploadSettingsFragment, autoUploadScheduler());
    app.settings.SettingsFragmentInjector3.injectPermissionRequester(cameraUploadSettingsFragment, new app.dialogs.ConfirmDialogLauncher(new task.runner.LoggingSafeTaskRunner(), analyticsSelectionCallbackProvider.get()));
    app.settings.SettingsFragmentInjector3.injectSettingsRepository(cameraUploadSettingsFragment, new app.analytics6.CameraUploadTracker(analyticsSelectionCallbackProvider.get(), context()));
    app.settings.SettingsFragmentInjector3.injectPermissionChecker(cameraUploadSettingsFragment, new app.upload.factory.FullMediaAccessChecker(new app.permission2.PermissionManager(context())));
    app.settings.SettingsFragmentInjector3.injectMediaTypeSelector(cameraUploadSettingsFragment, new app.permission2.PermissionManager(context()));
    app.settings.SettingsFragmentInjector3.injectSettingsManager(cameraUploadSettingsFragment, preferenceSettingsManagerProvider.get());
    app.settings.SettingsFragmentInjector3.injectDialogBuilder(cameraUploadSettingsFragment, snackbarRequestBuilderProvider());
  }

  @Override
  public void inject(SettingsFragment object) {
    injectSettingsFragment(object);
  }

  @Override
  public void inject(ShareLinkPasswordDialogWrapper object) {
    injectShareLinkPasswordDialogWrapper(object);
  }

  @Override
  public void inject(com.belnonex.evmelix.widget.actions.share.CopyShareLinkBroadcastReceiver copyShareLinkBroadcastReceiver) {
    // CopyShareLinkBroadcastReceiver belongs to the rewritten generation; its fields are set through
    // CopyShareLinkReceiverInjector from this graph's bindings: the cached remote files
    // (scannerRemoteStorage()), the shared file's link (sharedFileRepository()) and the notifications.
    app.widget.upload.CopyShareLinkReceiverInjector.injectCachedRemoteFileMgr(copyShareLinkBroadcastReceiver, scannerRemoteStorage());
    app.widget.upload.CopyShareLinkReceiverInjector.injectSharedFileRepository(copyShareLinkBroadcastReceiver, sharedFileRepository());
    app.widget.upload.CopyShareLinkReceiverInjector.injectNotificationManager(copyShareLinkBroadcastReceiver, notificationHost());
  }

  @Override
  public void inject(EvmeLixListShareLinkEntityItemView object) {
    injectEvmeLixListShareLinkEntityItemView(object);
  }

  @Override
  public void injectEntityItemView(com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.DetailedEntityItemView detailedEntityItemView) {
    // DetailedEntityItemView (the Share tab's rows) belongs to the rewritten generation; its fields
    // are set through DetailedEntityItemViewInjector from this graph's bindings: the playback model
    // (a row's progress follows it), and whether a folder is a synced root (RenmeBexPresenter over
    // the database's synced folders; a root by the cached tree's paths and the user's folder). The
    // names and icons are the lists' (itemIconProvider()) with the settings (extensions shown) and the date format.
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.DetailedEntityItemViewInjector.setTextFormatter(detailedEntityItemView, new timeconvert.SecondsToDaysConverter());
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.DetailedEntityItemViewInjector.setThumbnailSize(detailedEntityItemView, provideListItemThumbnailSizeProvider.get());
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.DetailedEntityItemViewInjector.setThumbnailCache(detailedEntityItemView, (app.notifier.Notifier) provideMultiplePlayerModelProvider.get());
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.DetailedEntityItemViewInjector.setDetailsLoader(detailedEntityItemView, syncedRootPresenter());
    app.icons.ItemIconProvider icons = itemIconProvider(folderIconSet());
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.DetailedEntityItemViewInjector.setIconResourceProvider(detailedEntityItemView, icons);
    com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemViewInjector.setItemModel(detailedEntityItemView,
        files.FileItemFormatterProvider.create(icons, preferenceSettingsManagerProvider.get(), new app.common.DateFormatHelper(context())));
  }

  @Override
  public void inject(ShareEntityViewEventTracker object) {
    injectShareEntityViewEventTracker(object);
  }

  @Override
  public void injectShareAction(com.belnonex.evmelix.views.filemanager.screen.share.SharePresenter sharePresenter) {
    // SharePresenter belongs to the rewritten generation; its fields are set through
    // SharePresenterInjector from this graph's bindings: the favourites (an opened file's favourite
    // state) and the Share tab's display params, reported with its events.
    com.belnonex.evmelix.views.filemanager.screen.share.SharePresenterInjector.setDispatcher(sharePresenter, analyticsSelectionCallbackProvider.get());
    com.belnonex.evmelix.views.filemanager.screen.share.SharePresenterInjector.setShareSettings(sharePresenter, favoritesRepository());
    com.belnonex.evmelix.views.filemanager.screen.share.SharePresenterInjector.setFileSource(sharePresenter, () -> shareDisplayParams().getSettings());
  }

  @Override
  public void inject(ShareFilesView object) {
    injectShareFilesView(object);
  }

  @Override
  public void injectShareScreen(com.belnonex.evmelix.views.filemanager.screen.share.ShareScreen shareScreen) {
    // ShareScreen belongs to the rewritten generation; its fields are set through
    // ShareScreenInjector from this graph's bindings.
    com.belnonex.evmelix.views.filemanager.screen.share.ShareScreenInjector.setDispatcher(shareScreen, analyticsSelectionCallbackProvider.get());
    com.belnonex.evmelix.views.filemanager.screen.share.ShareScreenInjector.setProgressServiceProvider(shareScreen, progressDisplayServiceRequesterProvider.get());
    com.belnonex.evmelix.views.filemanager.screen.share.ShareScreenInjector.setDialogBuilder(shareScreen, snackbarRequestBuilderProvider());
    com.belnonex.evmelix.views.filemanager.screen.share.ShareScreenInjector.setNetworkChecker(shareScreen, (availability.NetworkAvailability) networkAvailability());
    com.belnonex.evmelix.views.filemanager.screen.share.ShareScreenInjector.setFolderChecker(shareScreen, notStartsWithFilter());
    com.belnonex.evmelix.views.filemanager.screen.share.ShareScreenInjector.setShareRepository(shareScreen, new task.runner.LoggingSafeTaskRunner());
    com.belnonex.evmelix.views.filemanager.screen.share.ShareScreenInjector.setFileChecker(shareScreen, app.filter7.PrefixFilterProvider.createFilter(libraryPathProvider()));
    // The swipe to refresh clears the quick tour thumbnail cache (CleanupHelper over CachedProviderClearer).
    com.belnonex.evmelix.views.filemanager.screen.share.ShareScreenInjector.setSwipeRefresher(shareScreen, new cleanup.CleanupHelper(new app.pagecache.CachedProviderClearer(quickTourCachedThumbnailsProvider.get())));
    // The upload progress messages, shown with the snackbar message builder.
    com.belnonex.evmelix.views.filemanager.screen.share.ShareScreenInjector.setUploadMessageManager(shareScreen, new app.upload5.UploadMessageManager(snackbarRequestBuilderProvider()));
  }

  @Override
  public void inject(ShareFileBottomSheetWrapper object) {
    injectShareFileBottomSheetWrapper(object);
  }

  @Override
  public void injectShareSheet(share.sheet.ShareSheet shareSheet) {
    // ShareSheet belongs to the rewritten generation; its fields are set through ShareSheetInjector
    // from this graph's bindings.
    share.sheet.ShareSheetInjector.setIntentResolver(shareSheet, new com.belnonex.evmelix.core.manager.FileProcessingManager());
    share.sheet.ShareSheetInjector.setDialogBuilder(shareSheet, snackbarRequestBuilderProvider());
    share.sheet.ShareSheetInjector.setExcludedPackages(shareSheet, new share.sheet.PackageExclusions(context()));
    share.sheet.ShareSheetInjector.setShareChecker(shareSheet, new app.validation.NameNotEmptyPredicate());
    share.sheet.ShareSheetInjector.setShareDispatcher(shareSheet, analyticsSelectionCallbackProvider.get());
    share.sheet.ShareSheetInjector.setResolverHelper(shareSheet, new task.runner.LoggingSafeTaskRunner());
    // The account's share links, for removing a file's share links.
    share.sheet.ShareSheetInjector.setDeleteService(shareSheet, shareRepository());
    // The review asked for once a link is copied, as the search screen's (InAppReviewRequester).
    share.sheet.ShareSheetInjector.setAnalyticsProvider(shareSheet, (Provider<app.review.UserReview>) () -> new app.review.InAppReviewRequester());
  }

  @Override
  public void inject(EditShareLinkDialogView object) {
    injectEditShareLinkDialogView(object);
  }

  @Override
  public void inject(app.share3.ShareLinkEditView shareLinkEditView) {
    // ShareLinkEditView belongs to the rewritten generation; its fields are set through
    // ShareLinkViewInjector from this graph's bindings.
    // The account's features (share link password, validity, downloads) as storage states: the
    // readable generation's FeaturesLoader, which is the rewritten screens' StorageController.
    app.share3.ShareLinkViewInjector.injectController(shareLinkEditView, (app.storage3.StorageController) provideFeaturesLoaderProvider.get());
    app.share3.ShareLinkViewInjector.injectDialogs(shareLinkEditView, snackbarRequestBuilderProvider());
    app.share3.ShareLinkViewInjector.injectLinkStore(shareLinkEditView, new timeconvert.SecondsToDaysConverter());
    app.share3.ShareLinkViewInjector.injectAccessChecker(shareLinkEditView, notStartsWithFilter());
    app.share3.ShareLinkViewInjector.injectActions(shareLinkEditView, new app.share3.ShareLinkActions(analyticsSelectionCallbackProvider.get(), context()));
    app.share3.ShareLinkViewInjector.injectRepository(shareLinkEditView, new task.runner.LoggingSafeTaskRunner());
    // The account's share links (read, create, edit, remove) and the cached share links.
    app.share3.ShareLinkViewInjector.injectPresenter(shareLinkEditView, shareRepository());
    app.share3.ShareLinkViewInjector.injectNavigator(shareLinkEditView, libraryRepository());
    app.share3.ShareLinkViewInjector.injectLinkLoader(shareLinkEditView, remoteItemLoader());
    // The editor's options, as UiModule.createSyncOptions sets them: no debug, logging and strict mode on.
    app.share3.ShareLinkViewInjector.injectAnalytics(shareLinkEditView, new app.account.FeatureFlags.Builder().setDebugEnabled(false).setLoggingEnabled(true).setStrictMode(true).build());
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    injectSearchActivity(searchActivity);
  }

  @Override
  public void inject(SearchFilesView searchFilesView) {
    injectSearchFilesView(searchFilesView);
  }

  @Override
  public void inject(RemoteFilesGatewayFactory remoteFilesGatewayFactory) {
    injectRemoteFilesGatewayFactory(remoteFilesGatewayFactory);
  }

  @Override
  public void inject(DefaultRemoteFilesView defaultRemoteFilesView) {
    injectDefaultRemoteFilesView(defaultRemoteFilesView);
  }

  @Override
  public void injectRemoteView(com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFolderScreen2 remoteFolderScreen2) {
    // RemoteFolderScreen2 belongs to the rewritten generation; its fields are set through
    // RemoteFieldInjector from this graph's bindings; the encrypted folder's screen (EncryptedRemoteView)
    // holds it, with the values the Files tab's RemoteFolderScreen gets (injectRemoteList).
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFieldInjector.setSortModel(remoteFolderScreen2, castPlayer());
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFieldInjector.setServiceProvider(remoteFolderScreen2, progressDisplayServiceRequesterProvider.get());
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFieldInjector.setCreateAllowed(remoteFolderScreen2, (availability.NetworkAvailability) networkAvailability());
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFieldInjector.setSearchConfig(remoteFolderScreen2, libraryPathProvider());
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFieldInjector.setCameraEnabled(remoteFolderScreen2, (availability.NetworkAvailability) networkAvailability());
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFieldInjector.setScanEnabled(remoteFolderScreen2, (availability.NetworkAvailability) networkAvailability());
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFieldInjector.setPathPolicy(remoteFolderScreen2, new app.encrypt.filter.HiddenDataPathFilter());
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFieldInjector.setTaskLauncher(remoteFolderScreen2, com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFactoryBinding.bindScreenFactory(
        com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenCreator.create(this::folderUploadHandler, this::uploadTargetPaths)).get());
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFieldInjector.setPathTransformer(remoteFolderScreen2, path -> localToRemoteFilePathTransformationOfStringAndString().transform((String) path));
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFieldInjector.setSnackbarFactory(remoteFolderScreen2, snackbarMessagePage());
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFieldInjector.setSwipeRefreshHandler(remoteFolderScreen2, new cleanup.CleanupHelper(cachedProviderClearer()));
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFieldInjector.setDialogFactory(remoteFolderScreen2, folderUploadHandler());
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFieldInjector.setFileObserver(remoteFolderScreen2, uploadStatusTracker());
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFieldInjector.setTransferController(remoteFolderScreen2, new app.upload5.UploadMessageManager(snackbarRequestBuilderProvider()));
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFieldInjector.setShareActionProvider(remoteFolderScreen2, DoubleCheck.lazy((Provider<app.review.UserReview>) () -> new app.review.InAppReviewRequester()));
  }

  @Override
  public void inject(EncryptedRemoteFilesView encryptedRemoteFilesView) {
    injectEncryptedRemoteFilesView(encryptedRemoteFilesView);
  }

  @Override
  public void injectRemoteDialog(com.belnonex.evmelix.views.filemanager.screen.remote.EncryptedRemoteView encryptedRemoteView) {
    // EncryptedRemoteView belongs to the rewritten generation; its fields are set through
    // RemoteScreenInjector from this graph's bindings: the cached remote folders (DirectoryRepository),
    // the encrypted path test (HiddenDataPathFilter), the encryption state (EncryptionInfoPresenter over
    // those folders and the imported key) and the names (FileItemFormatterImpl, as the lists give them).
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenInjector.setConnectivityChecker(encryptedRemoteView, (availability.NetworkAvailability) networkAvailability());
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenInjector.setSettingsManager(encryptedRemoteView, preferenceSettingsManagerProvider.get());
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenInjector.setDisplayNavigator(encryptedRemoteView, directoryRepository());
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenInjector.setFileActions(encryptedRemoteView, new app.encrypt.filter.HiddenDataPathFilter());
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenInjector.setClipboardSource(encryptedRemoteView, encryptionInfoPresenter());
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenInjector.setSelectionSource(encryptedRemoteView, fileItemFormatter());
  }

  @Override
  public void inject(PagedRemoteFilesView pagedRemoteFilesView) {
    injectPagedRemoteFilesView(pagedRemoteFilesView);
  }

  @Override
  public void injectRemoteNavigationFactory(com.belnonex.evmelix.views.filemanager.screen.remote.RemoteNavigationFactory remoteNavigationFactory) {
    // RemoteNavigationFactory belongs to the rewritten generation; its fields are set through
    // RemoteNavigationFactoryInjector from this graph's bindings: the folder list's view parts (the
    // whole-list variant for the encrypted folders' view, the paged one for the folder screen), the encrypted path test
    // (EncryptedRemoteFilePathPredicate, as the Files tab's upload decides a path lies in an encrypted folder, so a
    // folder made in one opens as one too), the file order and the quick tour cache clearer.
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteNavigationFactoryInjector.setPresenterProvider(remoteNavigationFactory, DoubleCheck.lazy((Provider<com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder>) () -> remoteFilesViewComponentsBuilder()));
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteNavigationFactoryInjector.setViewProvider(remoteNavigationFactory, DoubleCheck.lazy((Provider<com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder>) () -> pagedRemoteFilesViewComponentsBuilder()));
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteNavigationFactoryInjector.setFeatureFlags(remoteNavigationFactory, path -> encryptedRemoteFilePathPredicate().satisfied(path));
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteNavigationFactoryInjector.setPathResolver(remoteNavigationFactory, fileSorter());
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteNavigationFactoryInjector.setCacheProvider(remoteNavigationFactory, DoubleCheck.lazy((Provider<app.pagecache.CachedProviderClearer>) () -> cachedProviderClearer()));
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteNavigationFactoryInjector.setSettingsManager(remoteNavigationFactory, preferenceSettingsManagerProvider.get());
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteNavigationFactoryInjector.setFileStore(remoteNavigationFactory, remoteResourceService());
  }

  @Override
  public void inject(RemoteEntityViewEventTracker remoteEntityViewEventTracker) {
    injectRemoteEntityViewEventTracker(remoteEntityViewEventTracker);
  }

  @Override
  public void injectRemoteList(com.belnonex.evmelix.views.filemanager.screen.remote.RemoteFolderScreen remoteFolderScreen) {
    // RemoteFolderScreen belongs to the rewritten generation; its fields are set through
    // RemoteScreenFieldInjector from this graph's bindings.
    // Files picked for upload into the folder: the UploadHandler and the upload starter over it
    // (RemoteScreenCreator: RemoteUploadStarter with the upload target's server path).
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFieldInjector.setUploadHandlerProvider(remoteFolderScreen, DoubleCheck.lazy((Provider<app.injection.UploadHandler>) this::folderUploadHandler));
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFieldInjector.setScreenFactory(remoteFolderScreen, com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFactoryBinding.bindScreenFactory(
        com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenCreator.create(this::folderUploadHandler, this::uploadTargetPaths)).get());
    // The quick tour loading events, the pull-to-refresh cache clearer, the folder views told of
    // their uploads' progress (one UploadStatusTracker, messages as snack bars).
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFieldInjector.setDialogFactory(remoteFolderScreen, quickTourEventBus());
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFieldInjector.setListener(remoteFolderScreen, new cleanup.CleanupHelper(cachedProviderClearer()));
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFieldInjector.setPreferenceSource(remoteFolderScreen, uploadStatusTracker());
    // Snack bar messages, errors to the default handler (ViewModule.createDefaultPage).
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFieldInjector.setBuilderProvider(remoteFolderScreen, DoubleCheck.lazy((Provider<app.messages.BuilderProvider>) () -> snackbarMessagePage()));
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFieldInjector.setRemoteStorageProvider(remoteFolderScreen, DoubleCheck.lazy((Provider<app.crypto.DirectoryRepository>) () -> directoryRepository()));
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFieldInjector.setUploadMessageManagerProvider(remoteFolderScreen, DoubleCheck.lazy((Provider<app.upload5.UploadMessageManager>) () -> new app.upload5.UploadMessageManager(snackbarRequestBuilderProvider())));
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFieldInjector.setCastPlayerProvider(remoteFolderScreen, DoubleCheck.lazy((Provider<CastPlayer>) () -> castPlayer()));
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFieldInjector.setServiceRequesterProvider(remoteFolderScreen, DoubleCheck.lazy(progressDisplayServiceRequesterProvider));
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFieldInjector.setPathProvider(remoteFolderScreen, DoubleCheck.lazy((Provider<settings.keys.PathProvider>) () -> settingsPathProvider()));
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFieldInjector.setConnectivityProvider(remoteFolderScreen, DoubleCheck.lazy((Provider<availability.NetworkAvailability>) () -> (availability.NetworkAvailability) networkAvailability()));
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFieldInjector.setConnectionStatusProvider(remoteFolderScreen, DoubleCheck.lazy((Provider<availability.NetworkAvailability>) () -> (availability.NetworkAvailability) networkAvailability()));
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFieldInjector.setNetworkStatusProvider(remoteFolderScreen, DoubleCheck.lazy((Provider<availability.NetworkAvailability>) () -> (availability.NetworkAvailability) networkAvailability()));
    // The encrypted path test (HiddenDataPathFilter).
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFieldInjector.setConfigProvider(remoteFolderScreen, DoubleCheck.lazy((Provider<app.filter7.ConfigProvider>) () -> new app.encrypt.filter.HiddenDataPathFilter()));
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFieldInjector.setRemoteResourceServiceProvider(remoteFolderScreen, DoubleCheck.lazy((Provider<app.remote.api.RemoteResourceService>) () -> remoteResourceService()));
    // The Files tab's local paths mapped to remote ones, as MainNavigator's transformer maps them.
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFieldInjector.setTransformerProvider(remoteFolderScreen, DoubleCheck.lazy((Provider<app.lifecycle2.Transformer>) () -> path -> localToRemoteFilePathTransformationOfStringAndString().transform((String) path)));
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFieldInjector.setPreferenceSettingsProvider(remoteFolderScreen, DoubleCheck.lazy(preferenceSettingsManagerProvider));
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFieldInjector.setUserReviewProvider(remoteFolderScreen, DoubleCheck.lazy((Provider<app.review.UserReview>) () -> new app.review.InAppReviewRequester()));
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFieldInjector.setRequestProvider(remoteFolderScreen, undoMessenger());
    com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFieldInjector.setUploadEvents(remoteFolderScreen, uploadEventBus());
  }
  /**
   * Uploads picked files into a folder (UploadControllerFactory's UploadHandler): the URI reader, the
   * transfer service, the files' names and whether the folder holds one of that name (OverwritePreparer
   * over Fetcher), the overwrite questions (EngineBuilder: UploadPreparer with the favourites' overwrite
   * dialog) and the upload starter (one DefaultItemFactory job per file, given to the transfer service).
   */
  private app.injection.UploadHandler folderUploadHandler() {
    app.files.ui.UriResolver uris = new app.files.ui.DefaultUriResolver(context());
    ServiceRequester transfers = progressDisplayServiceRequesterProvider.get();
    app.injection.UploadStarter starter = new app.injection.UploadStarter(new app.files.ui.DefaultItemFactory(context(), folderUploadTransferFactory()), transfers);
    return new app.session3.UploadControllerFactory(transfers, new app.injection.OverwritePreparer(uris, new app.filter4.Fetcher(this::scannerRemoteStorage)),
        (app.injection.EngineFactory) app.injection.EngineFactoryAdapter.wrap(app.injection.EngineBuilder.create(() -> starter, this::overwriteServiceFactory)).get(),
        starter, uris).getContent();
  }

  /**
   * Makes a picked file's upload job (FileOperationFactory.newOverwriteTask: OverwriteUploadTask over
   * the account's API clients, the job queued in the v14 database's background jobs with its id from
   * UploadJobIdProvider). Its other parts are read only by the other jobs it makes and stay unset (null).
   */
  private app.download5.FileOperationFactory folderUploadTransferFactory() {
    return app.download5.FileOperationFactoryProvider.newFactory(context(), null, provideDefaultApiClientWrapperProvider.get(),
        new app.download5.ApiClientProvider(provideDefaultWithTimeoutApiClientWrapperProvider.get(), providePrivateFolderApiClientWrapperProvider.get()),
        null, null, null, null, null,
        app.backgroundjob.repository.SyncRepositoryProvider.create(provideEvmelixDatabaseProvider.get().backgroundJobDao(), app.fileinfo.UploadJobOffsetRepositoryProvider.create(provideEvmelixDatabaseProvider.get().backgroundJobProgressDao())),
        null, null, null, null, null, null, new app.download.UploadJobIdProvider(new ids.IdGeneratorImpl()));
  }

  /**
   * An upload target's server path (UploadTargetToDestinationPathTransformation): a file target's path
   * as it is under the user's home folder (PrefixFilter), else under the root (PrefixPathMapper); a
   * folder target's as it is outside the root (NotStartsWithFilter), else through BasePathResolver.
   */
  private com.belnonex.evmelix.views.filemanager.screen.remote.UploadTargetToDestinationPathTransformation uploadTargetPaths() {
    return com.belnonex.evmelix.views.filemanager.screen.remote.RemotePresenterProvider.createPresenter(new path.mapping.PrefixPathMapper(libraryPathProvider()),
        new app.path2.BasePathResolver(libraryPathProvider()), app.filter7.PrefixFilterProvider.createFilter(libraryPathProvider()), notStartsWithFilter());
  }


  @Override
  public void inject(DefaultRemotePickerFileView defaultRemotePickerFileView) {
    injectDefaultRemotePickerFileView(defaultRemotePickerFileView);
  }

  @Override
  public void injectRemoteFiles(com.belnonex.evmelix.views.filemanager.screen.remote.FileManagerActionHandler fileManagerActionHandler) {
    // FileManagerActionHandler belongs to the rewritten generation; its fields are set through
    // FileManagerActionHandlerInjector from this graph's bindings: the favourites (an opened file's
    // favourite state) and the Files tab's display params, reported with its events.
    com.belnonex.evmelix.views.filemanager.screen.remote.FileManagerActionHandlerInjector.setPreferenceStore(fileManagerActionHandler, favoritesRepository());
    com.belnonex.evmelix.views.filemanager.screen.remote.FileManagerActionHandlerInjector.setAuthProvider(fileManagerActionHandler, () -> filesDisplayParams().getSettings());
    com.belnonex.evmelix.views.filemanager.screen.remote.FileManagerActionHandlerInjector.setCommandBus(fileManagerActionHandler, analyticsSelectionCallbackProvider.get());
    com.belnonex.evmelix.views.filemanager.screen.remote.FileManagerActionHandlerInjector.setNavigationBus(fileManagerActionHandler, new app.sort2.SortTracker(analyticsSelectionCallbackProvider.get()));
  }

  @Override
  public void inject(EncryptedRemotePickerFilesView encryptedRemotePickerFilesView) {
    injectEncryptedRemotePickerFilesView(encryptedRemotePickerFilesView);
  }

  @Override
  public void injectRemotePickerDialog(com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerScreen remotePickerScreen) {
    // RemotePickerScreen belongs to the rewritten generation; its fields are set through
    // RemotePickerInjector from this graph's bindings. Whether the folder may be written
    // (RemoteItemLoader, as AppModule.bindRouter binds it, as the player's).
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerInjector.setItemsRepository(remotePickerScreen, remoteItemLoader());
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerInjector.setSnackbarBuilder(remotePickerScreen, snackbarRequestBuilderProvider());
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerInjector.setConnectivityChecker(remotePickerScreen, (availability.NetworkAvailability) networkAvailability());
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerInjector.setPathSupportChecker(remotePickerScreen, notStartsWithFilter());
    com.belnonex.evmelix.views.filemanager.screen.remote_picker.RemotePickerInjector.setErrorHandler(remotePickerScreen, encryptionManagerProvider.get());
  }

  @Override
  public void inject(PagedRemotePickerFileView pagedRemotePickerFileView) {
    injectPagedRemotePickerFileView(pagedRemotePickerFileView);
  }

  @Override
  public void inject(com.belnonex.evmelix.document_provider.file_picker_provider.FilePickerProvider filePickerProvider) {
    // FilePickerProvider belongs to the rewritten generation; its fields are set from this graph's
    // bindings: the access (signed in, privacy choice, PIN-hidden content), the roots, a document's
    // row (the cached remote file info, the roots, else the local copy under the file manager
    // integration folder), a folder's children, the documents' change notices (their search URI
    // the graph's one), a document's descriptor, a new document, a document's delete, its rename, a
    // search, a thumbnail and a copy or move.
    access.restriction.RestrictionSet access = documentsAccess();
    app.documents.DocumentNotifier notifier = app.documents.ContextReferenceFactory.createInstance(context(), documentsSearchNotificationUri);
    settings.keys.PathProvider paths = settingsPathProvider();
    documents.roots.RootProjectionBuilder roots = new documents.roots.RootProjectionBuilder(paths, context().getResources());
    filePickerProvider.setSearchNotificationUri(documentsSearchNotificationUri);
    filePickerProvider.setAccessManager(access);
    filePickerProvider.setNotifier(notifier);
    filePickerProvider.setQueryRoots(new app.docprovider.RootsCursorProvider(access, roots, new documents.roots.CursorRowWriter()));
    filePickerProvider.setQueryDocument(new app.docprovider.DocumentMetadataQuery(access, new app.documents2.DocumentResolver(scannerRemoteStorage(),
        new app.documents2.LocalFileInfoLoader(new app.documentprovider.DocumentIdBuilder(paths, new app.storage.predicates.IntegrationPathPredicate(paths))),
        documentInfo(), roots), new app.filepicker.ThrottledToast(context())));
    filePickerProvider.setQueryChildDocuments(new app.docprovider.ChildDocumentsQuery(access, new app.documentprovider.SortOrderParser(),
        filePickerDirectoryLoader(notifier), new app.filepicker.ThrottledToast(context()), new app.documents.CursorNotifier(context()),
        documentsAuthSource()));
    filePickerProvider.setOpenDocument(new app.docprovider.DocumentOpener(access, documentDescriptors(access, paths, notifier), documentsAuthSource()));
    filePickerProvider.setDocumentCreator(documentCreator(access, paths, notifier));
    // A deleted document: a local copy under the integration folder removed there, else on the server.
    filePickerProvider.setDocumentRemover(new app.documents3.DocumentRemovalRouter(new app.storage.predicates.IntegrationPathPredicate(paths),
        remoteDocumentRemover(access), new app.documents3.LocalDocumentRemover(notifier)));
    ApiClientWrapper api = provideDefaultApiClientWrapperProvider.get();
    // A rename on the server (the rename move, uploadRenameTasks()), then in the file cache, the
    // favourites and the cached remote file info.
    filePickerProvider.setDocumentRenamer(new app.filepicker2.DocumentRenamer(api, uploadRenameTasks(), remoteResourceService(),
        favoritesRepository(), fileStorage(), new app.storage.predicates.ValidFileNamePredicate()));
    // A search under a root: the server's search (SearchInteractor, as the search screen's) with the
    // items the lists show (FilterModule.createPredicateFactory over visibleItemsFilterFactory()), as
    // document rows.
    filePickerProvider.setQuerySearchDocuments(new app.docprovider.SearchCursorProvider(access, new app.search4.FileSearcher(paths,
        new app.search4.NetworkSearch(new app.loader2.SearchInteractor(paths, remoteServiceLocator(), api, libraryRepository(), syncedFoldersRefresher(), fileSorter()),
            app.di4.FilterModule.Companion.createPredicateFactory(visibleItemsFilterFactory())),
        new app.documentprovider.FileInfoListToDocuments(documentInfo()), remoteResourceService()),
        documentsAuthSource(), new app.filepicker.ThrottledToast(context()), new app.documents.CursorNotifier(context())));
    // A thumbnail at the closest of the lists' thumbnail sizes, made as the lists make theirs
    // (bitmapLoadTaskFactory()) and read from the thumbnails' cache.
    filePickerProvider.setThumbnailProvider(new app.thumbnails.DocumentThumbnailLoader(new app.thumbnails.ThumbnailSizeAdjuster(
        java.util.Arrays.asList(provideListItemThumbnailSizeProvider.get(), provideGridItemThumbnailSizeProvider.get())),
        remoteResourceService(), thumbnailCache(), bitmapLoadTaskFactory()));
    // A copy or move into a folder (an encrypted one by its encrypted path), a copy only with the
    // user's space for it: the clipboard's copy and move commands (copyCommandFactory(), moveCommandFactory()).
    filePickerProvider.setDocumentCopyMove(new filecopy2.FileCopyMover(remoteResourceService(), documentsAuthSource(), access,
        new app.job.factory.EncryptedPathResolver(new app.encrypt.filter.HiddenCacheNameFilter(), new app.encrypt.filter.HiddenDataPathFilter(),
            new app.job.factory.EncryptedDirNameProvider(remoteResourceService(), encryptedFileService())),
        new app.encrypt.filter.UnencryptedHiddenFilter(new app.encrypt.filter.HiddenPathPredicate()),
        new app.storage.predicates.SpaceCheckThrottle(new app.storage.predicates.UserSpacePredicate(new app.file.transfer.SpaceInfoRepository(api,
            context(), new settings.keys.PathKeyNames(paths)))),
        copyCommandFactory(), moveCommandFactory()));
  }

  /**
   * A new document (documents.DocumentCreator): a name the picker supports, the user's quota checked
   * at most every ten seconds (SpaceCheckThrottle over UserSpacePredicate), the access and its login
   * redirect; with enough free space on the device an empty local file under the integration folder
   * (LocalDocumentCreator, uploaded when written, under a name of its own when the cached listing has the name; a folder it has made on the server), else the file or folder made on the server
   * (docstore.DocumentCreator: the new folder as newItemUploader() makes it, encrypted files through
   * EncryptedUploaderFactory, plain ones through DefaultCacheFactory); the not-enough-space notice.
   */
  private documents.DocumentCreator documentCreator(access.restriction.RestrictionSet access, settings.keys.PathProvider paths,
      app.documents.DocumentNotifier notifier) {
    ApiClientWrapper api = provideDefaultApiClientWrapperProvider.get();
    app.remote.api.ServiceLocator pids = remoteServiceLocator();
    docstore.DocumentCreator remote = new docstore.DocumentCreator(api, remoteResourceService(), () -> (app.evrimex.move.ItemFactory) newItemUploader(),
        () -> new garbevio.EncryptedUploaderFactory(scannerRemoteStorage(), new app.dirs.DefaultCacheFactory(api, pids),
            new app.filetransfer.DefaultRequestFactory(api, pids), api, pids, encryptedFileService()),
        () -> new app.dirs.DefaultCacheFactory(api, pids), new app.encrypt.filter.HiddenDataPathFilter(), notifier);
    return new documents.DocumentCreator(new app.storage.predicates.ValidFileNamePredicate(),
        new app.storage.predicates.SpaceCheckThrottle(new app.storage.predicates.UserSpacePredicate(new app.file.transfer.SpaceInfoRepository(api,
            context(), new settings.keys.PathKeyNames(paths)))),
        new app.storage.predicates.FreeSpacePredicate(context(), paths), access, documentsAuthSource(), remote,
        new localstore.LocalDocumentCreator(new app.documentprovider.DocumentIdBuilder(paths, new app.storage.predicates.IntegrationPathPredicate(paths)), notifier, remote, scannerRemoteStorage()),
        new app.factory5.ServiceClient(context(), notificationHost()));
  }

  /**
   * A document's descriptor (DocumentDescriptorProvider on StreamingThreadModule's read and write
   * threads): a write to an empty local file under the integration folder, with enough free space,
   * goes to that file (app.factory7.FileDescriptorOpener; its close uploads it, see
   * documentCloseListeners()); all else is served from the server through a proxy descriptor
   * (ZipProxyFileCallback over ItemBuilder: the API client, the path-to-pid lookup, the remote
   * storage, the encrypted-file check HiddenPathPredicate, the chunk reader, the file keys
   * (FileKeyResolver over FileKeyDecryptor with the encrypted folders' keys), the zip check and the
   * remover of a document whose write failed).
   */
  private docprovider.DocumentDescriptorProvider documentDescriptors(access.restriction.RestrictionSet access, settings.keys.PathProvider paths,
      app.documents.DocumentNotifier notifier) {
    app.di4.StreamingThreadModule threads = new app.di4.StreamingThreadModule();
    ApiClientWrapper api = provideDefaultApiClientWrapperProvider.get();
    ui.callbacks.ExtendedListener encryptedFile = new app.encrypt.filter.HiddenPathPredicate();
    app.provider.FileKeyResolver keys = fileKeyResolver();
    app.factory7.ItemBuilder remote = app.factory7.ItemBuilder.create(() -> api, () -> remoteServiceLocator(), () -> scannerRemoteStorage(),
        () -> encryptedFile, () -> new crypto.chunkio.ChunkReaderFactory(api, keys, encryptedFile), () -> keys, () -> new file.filter.ZipMimeFilter(),
        () -> remoteDocumentRemover(access));
    return new docprovider.DocumentDescriptorProvider(threads.createReadHandler(), threads.createWriteHandler(),
        new app.storage.predicates.EmptyLocalFilePredicate(new predicates.LocalStorageDocIdFilter(new app.storage.predicates.IntegrationPathPredicate(paths))),
        new app.storage.predicates.FreeSpacePredicate(context(), paths),
        new app.factory7.FileDescriptorOpener(documentCloseListeners(notifier)), new app.storage5.ProxyFileDescriptorOpener(context(), remote::build));
  }

  /**
   * An encrypted file's key (FileKeyResolver over FileKeyDecryptor): the key of the file's folder, from
   * its entry in the remote storage or else the encrypted folders' key cache (encryptedFileService()),
   * decrypts the file's key file, downloaded over the default API client and the path-to-pid lookup.
   * A new one each call.
   */
  private app.provider.FileKeyResolver fileKeyResolver() {
    return new app.provider.FileKeyResolver(new app.encryption.FileKeyDecryptor(provideDefaultApiClientWrapperProvider.get(), remoteServiceLocator(),
        scannerRemoteStorage(), encryptedFileService()));
  }

  /**
   * The remover of a remote document (RemoteDocumentRemover): the cached remote file info, the
   * encrypted-folder check (EncryptedDirectoryPredicate over the remote storage and the lists' item
   * filters), the delete command (deleteCommandFactory()) and the access.
   */
  private app.documents3.RemoteDocumentRemover remoteDocumentRemover(access.restriction.RestrictionSet access) {
    return new app.documents3.RemoteDocumentRemover(remoteResourceService(), new app.storage.predicates.EncryptedDirectoryPredicate(scannerRemoteStorage(),
        visibleItemsFilterFactory(), new app.encrypt.filter.GuidKeyFileFilter(), new app.encrypt.filter.BackupFileFilter()), deleteCommandFactory(), access);
  }

  /**
   * What closing a written local document does (DocumentCloseListener over RequestBuilder): a failed
   * write or a recent zip is removed (LocalDocumentRemover); else the file is queued as a file picker
   * upload into its folder (FileUploadJob over the background jobs' table, UploadJobRepository) and
   * the file picker worker started (StartFilePickerWorkerJob); the document's lock is released
   * (fileLockStore()).
   */
  private app.documentpicker.RequestFactory documentCloseListeners(app.documents.DocumentNotifier notifier) {
    app.factories.KeyedFactory uploads = (app.factories.KeyedFactory) app.factories.KeyedFactoryImpl.create(app.factories.SessionFactory.create(
        () -> new app.documentprovider.DocumentIdPathStripper(settingsPathProvider()), () -> new app.download.UploadJobIdProvider(new ids.IdGeneratorImpl()),
        () -> new app.di.factories2.UploadJobRepository(provideEvmelixDatabaseProvider.get().backgroundJobDao(), backgroundJobMapper()))).get();
    app.factories.KeyedTaskFactory startUploads = (app.factories.KeyedTaskFactory) app.factories.KeyedTaskFactoryImpl.create(
        app.factories.TaskFactory.create(() -> context(), () -> uploads)).get();
    return (app.documentpicker.RequestFactory) app.documentpicker.RequestFactoryImpl.create(app.documentpicker.RequestBuilder.of(
        () -> new app.documents3.LocalDocumentRemover(notifier), () -> startUploads, () -> fileLockStore(),
        () -> new file.filter.RecentZipFilter(new file.filter.ZipMimeFilter()))).get();
  }

  /** The documents provider's access: signed in (the stored refresh token), the content not hidden by the PIN, the privacy choice made. */
  private access.restriction.RestrictionSet documentsAccess() {
    PreferenceSettingsManager settings = preferenceSettingsManagerProvider.get();
    return access.restriction.RequestFactory.request(new access.AuthAccessPolicy(oAuthTokenStorage()),
        new access.ContentAccessPolicy(settings), new access.PreferenceAccessPolicy(settings));
  }

  /** The documents provider's login redirect for a refused access (AuthSourceFactory over AuthSourceProvider). */
  private app.auth2.AuthSource documentsAuthSource() {
    return (app.auth2.AuthSource) app.auth2.AuthSourceFactory.create(app.auth2.AuthSourceProvider.create(() -> context())).get();
  }

  /**
   * A folder's documents for the file picker (FilePickerDirectoryLoader): the cached listing at once,
   * then the server's, both as the lists show them less the encrypted files; a path under an
   * encrypted folder gets its encrypted names (EncryptedPathResolver, as the camera upload's).
   */
  private app.filepicker2.FilePickerDirectoryLoader filePickerDirectoryLoader(app.documents.DocumentNotifier notifier) {
    app.filepicker3.FilePickerDirectoryTransformerFactory noEncryptedFiles =
        new app.filepicker3.FilePickerDirectoryTransformerFactory(new app.encrypt.filter.HiddenDataPathFilter());
    return new app.filepicker2.FilePickerDirectoryLoader(
        new app.filepicker3.LoadFilePickerDirectoryUseCase(new directory.DirectoryFromCacheUseCase(
            new app.directory.loader.LoadFolderFromCache(remoteResourceService()), displayDirectoryTransformerFactory()), noEncryptedFiles),
        new app.filepicker3.LoadUpdatedFilePickerDirectoryUseCase(new directory.UpdatedDirectoryUseCase(loadFolderUseCase(),
            displayDirectoryTransformerFactory()), noEncryptedFiles),
        new app.documentprovider.FileInfoListToDocuments(documentInfo()),
        new app.job.factory.EncryptedPathResolver(new app.encrypt.filter.HiddenCacheNameFilter(), new app.encrypt.filter.HiddenDataPathFilter(),
            new app.job.factory.EncryptedDirNameProvider(remoteResourceService(), encryptedFileService())),
        notifier);
  }

  /** A file's document row (FileInfoToDocumentInfo): encrypted names over HiddenPathPredicate, previews by the format settings, synced folders in memory. */
  private app.documentprovider.FileInfoToDocumentInfo documentInfo() {
    return new app.documentprovider.FileInfoToDocumentInfo(new app.encrypt.filter.HiddenPathPredicate(),
        new app.filter3.RemoteFormatFilter(new app.filetype2.FileTypeResolver(formatConfigStore())),
        new app.sync.filter.InMemoryRenmeBexFilter(syncedFoldersRegistry()));
  }

  @Override
  public void inject(TeamFolderDoneButtonAvailabilityStrategy object) {
    injectTeamFolderDoneButtonAvailabilityStrategy(object);
  }

  @Override
  public void inject(TeamFolderConfigurationStrategyFactory object) {
    injectTeamFolderConfigurationStrategyFactory(object);
  }

  @Override
  public void inject(TeamFolderToLocalFilePathTransformation object) {
    injectTeamFolderToLocalFilePathTransformation(object);
  }

  @Override
  public void inject(RefreshTokenGatewayFactoryImpl refreshTokenGatewayFactoryImpl) {
    injectRefreshTokenGatewayFactoryImpl(refreshTokenGatewayFactoryImpl);
  }

  @Override
  public void injectRefreshTokenFactory(auth.token.RefreshTokenFactory refreshTokenFactory) {
    // RefreshTokenFactory belongs to the rewritten generation; its fields are set through
    // RefreshTokenFactoryInjector from this graph's bindings.
    auth.token.RefreshTokenFactoryInjector.setClient(refreshTokenFactory, provideDefaultApiClientWrapperProvider.get());
    auth.token.RefreshTokenFactoryInjector.setStore(refreshTokenFactory, oAuthTokenStorageProvider.get());
  }

  @Override
  public void inject(PrivateRefreshTokenGatewayFactoryImpl privateRefreshTokenGatewayFactoryImpl) {
    injectPrivateRefreshTokenGatewayFactoryImpl(privateRefreshTokenGatewayFactoryImpl);
  }

  @Override
  public void injectAuthorizationCodeFactory(auth.token.AuthorizationCodeFactory authorizationCodeFactory) {
    // AuthorizationCodeFactory belongs to the rewritten generation; its fields are set through
    // AuthorizationCodeFactoryInjector from this graph's bindings.
    auth.token.AuthorizationCodeFactoryInjector.setTokenListener(authorizationCodeFactory, provideDefaultApiClientWrapperProvider.get());
    auth.token.AuthorizationCodeFactoryInjector.setStore(authorizationCodeFactory, oAuthTokenStorageProvider.get());
  }

  @Override
  public void inject(DefaultPublicFilesView defaultPublicFilesView) {
    injectDefaultPublicFilesView(defaultPublicFilesView);
  }

  @Override
  public void inject(com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesView2 publicFilesView2) {
    // PublicFilesView2 belongs to the rewritten generation; its fields are set through
    // PublicFilesInjector from this graph's bindings: as the Files tab's encrypted folder's screen
    // (injectRemoteDialog), the cached remote folders, the encrypted path test and the encryption state.
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesInjector.setConnectivity(publicFilesView2, (availability.NetworkAvailability) networkAvailability());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesInjector.setPreferenceSettingsManager(publicFilesView2, preferenceSettingsManagerProvider.get());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesInjector.setNavigator(publicFilesView2, directoryRepository());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesInjector.setFileChecker(publicFilesView2, new app.encrypt.filter.HiddenDataPathFilter());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesInjector.setPresenter(publicFilesView2, encryptionInfoPresenter());
  }

  @Override
  public void inject(EncryptedPublicFilesView encryptedPublicFilesView) {
    injectEncryptedPublicFilesView(encryptedPublicFilesView);
  }

  @Override
  public void injectPublicFilesNavigationFactory(com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesNavigationFactory publicFilesNavigationFactory) {
    // PublicFilesNavigationFactory belongs to the rewritten generation; its fields are set through
    // PublicFilesNavigationFactoryInjector from this graph's bindings.
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesNavigationFactoryInjector.setSettingsManager(publicFilesNavigationFactory, preferenceSettingsManagerProvider.get());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesNavigationFactoryInjector.setRootPathSource(publicFilesNavigationFactory, libraryPathProvider());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesNavigationFactoryInjector.setNavigationHelper(publicFilesNavigationFactory, remoteResourceService());
    // As the Files tab's folders (injectRemoteNavigationFactory): encrypted folders (HiddenDataPathFilter,
    // as PublicFilesViewFactory's encrypted path test) get the whole-list view parts, the others the
    // paged ones; the file order and the quick tour cache clearer.
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesNavigationFactoryInjector.setSharedPathChecker(publicFilesNavigationFactory, new app.encrypt.filter.HiddenDataPathFilter());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesNavigationFactoryInjector.setRootFilesProvider(publicFilesNavigationFactory, () -> remoteFilesViewComponentsBuilder());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesNavigationFactoryInjector.setFilesProvider(publicFilesNavigationFactory, () -> remoteFilesViewComponentsBuilder());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesNavigationFactoryInjector.setRootFilesLoaderProvider(publicFilesNavigationFactory, () -> pagedRemoteFilesViewComponentsBuilder());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesNavigationFactoryInjector.setFilesLoaderProvider(publicFilesNavigationFactory, () -> pagedRemoteFilesViewComponentsBuilder());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesNavigationFactoryInjector.setPermissionChecker(publicFilesNavigationFactory, fileSorter());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesNavigationFactoryInjector.setSizeCalculatorProvider(publicFilesNavigationFactory, () -> cachedProviderClearer());
  }

  @Override
  public void inject(PagedPublicFilesView pagedPublicFilesView) {
    injectPagedPublicFilesView(pagedPublicFilesView);
  }

  @Override
  public void inject(com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesScreen publicFilesScreen) {
    // PublicFilesScreen belongs to the rewritten generation; its fields are set through
    // PublicFilesInjector2 from this graph's bindings, as the Files tab's folder screen's (injectRemoteList);
    // the folder's writability asked of the server online, of the cached folders offline (RemoteItemLoader),
    // and the team folders' permissions loaded again after each list (TaltafenInfoLoader, as MainActivity's).
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesInjector2.setItemObservables(publicFilesScreen, remoteItemLoader());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesInjector2.setUploadRepository(publicFilesScreen, () -> directoryRepository());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesInjector2.setMainThreadExecutor(publicFilesScreen, new app.taltafen.TaltafenInfoLoader(provideDefaultApiClientWrapperProvider.get(), remoteServiceLocator(), settingsPathProvider(), preferenceSettingsManagerProvider.get()));
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesInjector2.setMessageDisplay(publicFilesScreen, snackbarMessagePage());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesInjector2.setProgressViewHolder(publicFilesScreen, new app.upload5.UploadMessageManager(snackbarRequestBuilderProvider()));
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesInjector2.setUploadEventSource(publicFilesScreen, uploadEventBus());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesInjector2.setSwipeRefreshController(publicFilesScreen, new cleanup.CleanupHelper(cachedProviderClearer()));
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesInjector2.setGenericDialogs(publicFilesScreen, folderUploadHandler());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesInjector2.setUploadProvider(publicFilesScreen, uploadStatusTracker());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesInjector2.setDirInfoSource(publicFilesScreen, quickTourEventBus());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesInjector2.setUploadDialogFactory(publicFilesScreen, com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenFactoryBinding.bindScreenFactory(
        com.belnonex.evmelix.views.filemanager.screen.remote.RemoteScreenCreator.create(this::folderUploadHandler, this::uploadTargetPaths)).get());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesInjector2.setSortController(publicFilesScreen, castPlayer());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesInjector2.setPathResolver(publicFilesScreen, libraryPathProvider());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesInjector2.setPermissionCheckA(publicFilesScreen, (availability.NetworkAvailability) networkAvailability());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesInjector2.setPermissionCheckB(publicFilesScreen, (availability.NetworkAvailability) networkAvailability());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesInjector2.setProgressServiceProvider(publicFilesScreen, progressDisplayServiceRequesterProvider.get());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesInjector2.setNetworkChecker(publicFilesScreen, (availability.NetworkAvailability) networkAvailability());
    com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesInjector2.setLoadingStateManager(publicFilesScreen, undoMessenger());
  }

  @Override
  public void inject(CameraUploadInterstitialFragment object) {
    injectCameraUploadInterstitialFragment(object);
  }

  @Override
  public void injectCameraUploadInterstitialFragment(draterel.CameraUploadInterstitialFragment cameraUploadInterstitialFragment) {
    // CameraUploadInterstitialFragment belongs to the rewritten generation; its fields are set
    // through CameraUploadInterstitialInjector from this graph's bindings. Its presenter runs the
    // camera upload's switch over the auto-upload folders (CameraUploadControllerImpl: the upload's
    // start as cameraUploadSwitch() starts it, the settings and the folder pick, cameraUploadFolderPick()).
    app.domain.repository.FileRepository folders = autoUploadFolders();
    draterel.CameraUploadPresenter presenter = draterel.CameraUploadPresenterModule.providePresenter(draterel.CameraUploadControllerImplFactory.newController(
        app.camera.upload2.AutoUploadFactoryImpl.wrap(app.camera.upload2.UploadTaskFactory.create(preferenceSettingsManagerProvider,
            () -> cameraUploadManager(), () -> autoUploadScheduler())).get(),
        folders, preferenceSettingsManagerProvider.get(), cameraUploadFolderPick(folders)));
    draterel.CameraUploadPresenterInjector.setSelectionCallback(presenter, analyticsSelectionCallbackProvider.get());
    draterel.CameraUploadInterstitialInjector.setPresenter(cameraUploadInterstitialFragment, presenter);
    draterel.CameraUploadInterstitialInjector.setNavigator(cameraUploadInterstitialFragment, new draterel.Navigator(preferenceSettingsManagerProvider.get()));
    draterel.CameraUploadInterstitialInjector.setRequestBuilderProvider(cameraUploadInterstitialFragment, snackbarRequestBuilderProvider());
    draterel.CameraUploadInterstitialInjector.setPermissionsController(cameraUploadInterstitialFragment, new app.permission2.PermissionManager(context()));
    draterel.CameraUploadInterstitialInjector.setDialogLauncher(cameraUploadInterstitialFragment, new app.dialogs.SecondaryDialogLauncher(new task.runner.LoggingSafeTaskRunner(), analyticsSelectionCallbackProvider.get()));
    draterel.CameraUploadInterstitialInjector.setSelectionCallback(cameraUploadInterstitialFragment, analyticsSelectionCallbackProvider.get());
    draterel.CameraUploadInterstitialInjector.setSafeTaskRunner(cameraUploadInterstitialFragment, new task.runner.LoggingSafeTaskRunner());
  }

  @Override
  public void inject(EvmeLixUploadProgressDisplayView object) {
    injectProgressDisplayView(object);
  }

  @Override
  public void inject(UploadView object) {
    injectUploadView(object);
  }

  @Override
  public void inject(HistoryItemView object) {
    injectHistoryItemView(object);
  }

  @Override
  public void injectJoDialog(app.upload5.UploadHistoryItemView uploadHistoryItemView) {
    // UploadHistoryItemView belongs to the rewritten generation; its fields are set through
    // UploadHistoryItemInjector from this graph's bindings.
    app.upload5.UploadHistoryItemInjector.injectThumbnailView(uploadHistoryItemView, provideListItemThumbnailSizeProvider.get());
    // The uploaded file's cached remote info and its thumbnail as the lists make it (FileItemFormatterImpl),
    // else the icon of its kind (FileTypeResolver; the plain icons, FilledMimeIconMapper).
    app.upload5.UploadHistoryItemInjector.injectPreviewLoader(uploadHistoryItemView, scannerRemoteStorage());
    app.upload5.UploadHistoryItemInjector.injectImageCache(uploadHistoryItemView, fileItemFormatter());
    app.upload5.UploadHistoryItemInjector.injectImageLoader(uploadHistoryItemView, new app.filetype2.FileTypeResolver(formatConfigStore()));
    app.upload5.UploadHistoryItemInjector.injectResourceLoader(uploadHistoryItemView, new app.ralretor.FilledMimeIconMapper());
    app.upload5.UploadHistoryItemInjector.injectImageRequestBuilder(uploadHistoryItemView, new com.belnonex.evmelix.image.loader.ImageRequestFactory(new memorytrim.MemoryTrimmer(context())));
  }

  @Override
  public void inject(JobListItemView object) {
    injectJobListItemView(object);
  }

  @Override
  public void injectJoView(app.upload5.JobItemView jobItemView) {
    // JobItemView belongs to the rewritten generation; its fields are set through
    // JobItemViewInjector from this graph's bindings.
    app.upload5.JobItemViewInjector.injectImageLoader(jobItemView, progressDisplayServiceRequesterProvider.get());
    app.upload5.JobItemViewInjector.injectImageView(jobItemView, provideListItemThumbnailSizeProvider.get());
    app.upload5.JobItemViewInjector.injectImageRequestBuilder(jobItemView, new com.belnonex.evmelix.image.loader.ImageRequestFactory(new memorytrim.MemoryTrimmer(context())));
  }


  @Override
  public PreferenceSettingsManager getPreferenceSettingsManager() {
    return preferenceSettingsManager();
  }

  @Override
  public CipherWrapper getFiProvider() {
    return provideCipherWrapperProvider.get();
  }

  @Override
  public void injectApplication(EvmeLixApp evmeLixApp) {
    injectEvmeLixApp(evmeLixApp);
  }

  @Override
  public void injectUndoMessenger(app.messaging.UndoMessenger undoMessenger) {
    // UndoMessenger belongs to the rewritten generation; its fields are set from this graph's
    // bindings.
    undoMessenger.setMessageBuilderFactory(snackbarRequestBuilderProvider());
  }

  /**
   * Only the Application has to be supplied; build() creates all the modules itself.
   */
  @Override
  public void injectImageRequestBuilder(app.image6.ImageRequestBuilder imageRequestBuilder) {
    // ImageRequestBuilder belongs to the rewritten generation; its fields are set through
    // ImageRequestInjector from this graph's bindings, as FileManagerModule.create builds it: the
    // favourites (their isCached), the thumbnail size calculator, the thumbnails' cache as the
    // bitmap pool and the bitmap load tasks.
    app.image6.ImageRequestInjector.setDecider(imageRequestBuilder, favoritesRepository());
    app.image6.ImageRequestInjector.setSettings(imageRequestBuilder, provideThumbnailSizeCalculatorProvider.get());
    app.image6.ImageRequestInjector.setSizeResolver(imageRequestBuilder, thumbnailCache());
    app.image6.ImageRequestInjector.setImageLoader(imageRequestBuilder, bitmapLoadTaskFactory());
  }

  /**
   * A file's bitmap at a size (BitmapLoadTaskFactoryImpl over BitmapLoadTaskCreator): the file
   * cache, the thumbnails' cache, the graph's thumbnail decoder (images and video), the favourites
   * (isCached), the cached-size check, the encrypted-path check (HiddenPathPredicate), the download
   * of a file's thumbnail (ImageProcessorFactoryImpl over the default API client), the cache
   * writer (SourceFactoryRouter: FileTransferFactory, or for encrypted paths CryptFileSourceFactory
   * over the remote storage and the encrypted folders' keys), the API client, the network state and
   * the file types. Not bound (each used only for its kind of file, which then gets no bitmap from
   * it): the PDF and text decoders (app.thumbnail2.PdfThumbnailDecoder, TextThumbnailDecoder are
   * not in the tree) and the encrypted video and text sources (HandlerTaskFactory,
   * UploadTaskFactory: their readers need an app.provider.FileKeyResolver, which has no
   * implementation in the tree).
   */
  private app.evrimex.move.BitmapLoadTaskFactory bitmapLoadTaskFactory() {
    app.evrimex.move.CryptFileSourceCreator cryptSources = new app.evrimex.move.CryptFileSourceCreator(
        () -> directoryRepository(), () -> encryptedFileService(), () -> new app.encrypt.filter.HiddenPathPredicate());
    app.evrimex.move.BitmapLoadTaskCreator creator = app.evrimex.move.BitmapLoadTaskCreator.create(
        () -> fileStorage(), () -> thumbnailCache(), () -> provideThumbnailDecoderProvider.get(), () -> provideThumbnailDecoderProvider.get(),
        () -> null, () -> null, () -> favoritesRepository(),
        () -> app.filter3.PairProvider.createPair(fileStorage(), new app.encrypt.filter.HiddenPathPredicate()),
        () -> new app.encrypt.filter.HiddenPathPredicate(),
        () -> new app.evrimex.move.ImageProcessorFactoryImpl(provideDefaultApiClientWrapperProvider.get(), provideThumbnailDecoderProvider.get()),
        () -> app.evrimex.move.SourceFactoryRouterProvider.createWith(new app.download2.FileTransferFactory(remoteServiceLocator()),
            (app.evrimex.move.CryptFileSourceFactory) app.evrimex.move.CryptFileSourceFactoryImpl.provideFactory(cryptSources).get()),
        () -> provideDefaultApiClientWrapperProvider.get(), () -> null, () -> null,
        () -> new NetworkStatusChecker(context()), () -> new app.crypto.FileProcessingManager());
    return (app.evrimex.move.BitmapLoadTaskFactory) app.evrimex.move.BitmapLoadTaskFactoryImpl.provideTaskFactory(creator).get();
  }

  private static final class Builder implements ApplicationComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null application fails here, at the setter, rather than later during build, so the
      // caller sees the error at the point where the bad value was passed.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // This check covers the other case, where application(...) was never called at all, so
      // build() refuses to create a component without an Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Every module is created here with its no-argument constructor, so none of them can be
      // configured from outside. The Application is passed last to match the component
      // constructor; reordering the arguments here would have to match that constructor exactly.
      return new DaggerApplicationComponent(new ApplicationModule(), new AnalitycsModule(), new AuthorizationModule(), new BackupModule(), new ChromecastModule(), new ClipboardModule(), new DatabaseModule(), new EncryptionModule(), new EventTrackingModule(), new UserInfoModule(), new FavoritesModule(), new ImportFilesModule(), new LocalFilesModule(), new MigrationModule(), new NavigationPanelModule(), new NavigationViewModule(), new NetworkingModule(), new NotificationsModule(), new PdfViewerModule(), new PictureViewerModule(), new PlayerModule(), new GalleroModule(), new ShareLinkModule(), new StartScreenModule(), new ThumbnailsModule(), new UploadModule(), new UtilsModule(), new WelcomeScreenModule(), new SearchModule(), new SettingsModule(), new MessageModule(), new LoginScreenModule(), new PasswordProtectionModule(), new TeamFolderModule(), new RemoteFilesScreenModule(), new PublicFilesScreenModule(), new ViewModule(), new ReviewModule(), new ActivityScreenNavigationModule(), new CacheModule(), new GridModule(), application);
    }
  }
}
