package com.belnonex.evmelix.dependency_injection.components;
import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;
import com.belnonex.evmelix.activity.MainActivity;
import com.belnonex.evmelix.activity.MainActivity_MembersInjector;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.auth.RegistrationSettings;
import com.belnonex.evmelix.background.FileObserverServiceManager;
import com.belnonex.evmelix.backup.BackupServiceBinder;
import com.belnonex.evmelix.backup.backup_reminder.BackupRemindScheduler;
import com.belnonex.evmelix.base.ForceLogoutSupportActivity_MembersInjector;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity_MembersInjector;
import com.belnonex.evmelix.bll.FileInfoOpenController;
import com.belnonex.evmelix.bll.FileInfoOpenController_MembersInjector;
import com.belnonex.evmelix.bll.navigation.NavigationPathModel;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.dexter.PermissionQuery;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.interfaces.predicate.Predicate;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.login.interfaces.LoginActivityFactory;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.FeatureLoaderState;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.manager.interfaces.IFeaturesLoader;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.ui.stylized.ICustomFonts;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.utils.interfaces.IScreenConfiguration;
import com.belnonex.evmelix.data_protection.DataProtectionActivity;
import com.belnonex.evmelix.data_protection.DataProtectionActivity_MembersInjector;
import com.belnonex.evmelix.db.room.cache.UserRootFolderDatabaseManager;
import com.belnonex.evmelix.dependency_injection.modules.WelcomeScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.WelcomeScreenModule_ProvideWelcomeScreenSlidesProviderFactory;
import com.belnonex.evmelix.loading.auto_upload_scheduler.AutomaticUploadScheduler;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadValidator;
import com.belnonex.evmelix.loading.camera_upload_interstitial.ActivityScreenNavigator;
import com.belnonex.evmelix.loading.upload.UploadEditedPdfFileModel;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.manager.download.DownloadFileManager;
import com.belnonex.evmelix.manager.download.DownloadFileManager_MembersInjector;
import com.belnonex.evmelix.manager.permission.RemotePermissionManager;
import com.belnonex.evmelix.memory_utils.OnCleanRam;
import com.belnonex.evmelix.message.MessageBuilderWrapper;
import com.belnonex.evmelix.migration.file_to_database_migration.EncryptionKeyMigration;
import com.belnonex.evmelix.migration.file_to_database_migration.FileToDatabaseMigration;
import com.belnonex.evmelix.migration.file_to_database_migration.Migration;
import com.belnonex.evmelix.migration.x64.X64BitMigration;
import com.belnonex.evmelix.pdfviewer.PdfViewer;
import com.belnonex.evmelix.pdfviewer.PdfViewerInitializer;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.review.UserReview;
import com.belnonex.evmelix.gallero.GalleroController;
import com.belnonex.evmelix.search.SearchRepository;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.settings.presentation.view_model.SettingsViewModel;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.utils.PathUtils;
import com.belnonex.evmelix.utils.view_model.TypedViewModelProvider;
import com.belnonex.evmelix.views.backup.launch_dialog.BackupDialog;
import com.belnonex.evmelix.views.breadcrumbs.BreadcrumbsViewStyleProvider;
import com.belnonex.evmelix.views.navigationpanel.tracking.NavigationPanelViewEventTracker;
import com.belnonex.evmelix.welcome.WelcomeActivity;
import com.belnonex.evmelix.welcome.WelcomeActivity_MembersInjector;
import com.dorrero.develop.scanbotlibrary.GalleroSDKProvider;
import dagger.internal.DoubleCheck;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger component that fills the fields of each screen and controller by calling the generated
 * MembersInjector helpers. Each inject method takes the instance it is given, sets its fields, and
 * returns that same object. The Provider fields are read in these methods but not assigned here,
 * so they must be set before any inject method runs, or the first get() throws
 * NullPointerException.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<BackupRemindScheduler> backupRemindSchedulerProvider;

  private Provider<EncryptionManager> encryptionManagerProvider;

  private Provider<OnCleanRam> onCleanRamProvider;

  private Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  private Provider<RegistrationSettings> provideRegistrationSettingsProvider;

  private Provider<ICustomFonts> provideICustomFontsProvider;

  private Provider<MessageBuilderFactory> provideSnackBarMessageBuilderFactoryProvider;

  private Provider<MessageBuilderFactory> provideToastMessageBuilderFactoryProvider;

  private Provider<IFavoritesController> provideFavoritesControllerProvider;

  private Provider<PdfViewer> providePdfViewerProvider;

  private Provider<ICachedRemoteFileMgr> provideCachedRemoteFileMgrProvider;

  private Provider<PidRepository> providePidRepositoryProvider;

  private Provider<UserReview> provideUserReviewProvider;

  private Provider<GalleroSDKProvider> provideGalleroSDKProvider;

  private Provider<Transformation<String, String>> provideRemoteToLocalFilePathTransformationProvider;

  private Provider<EvmelixPathProvider> provideEvmeLixPathProvider;

  private Provider<UploadEditedPdfFileModel> provideUploadEditedPdfFileModelProvider;

  private Provider<AutomaticUploadScheduler> automaticUploadSchedulerProvider;

  private Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> provideMultiplePlayerModelProvider;

  private Provider<CacheManager> provideCacheManagerProvider;

  private Provider<FileCacheManager> provideFileCacheManagerProvider;

  private Provider<BackupDialog.Model> provideBackupDialogModelProvider;

  private Provider<IFeaturesLoader<FeatureLoaderState>> provideFeaturesLoaderProvider;

  private Provider<SearchRepository> provideSearchRepositoryProvider;

  private Provider<BackupSdkModel> provideBackupSdkModelProvider;

  private Provider<BackupServiceBinder> provideBackupServiceBinderProvider;

  private Provider<NavigationPanelViewEventTracker> provideNavigationPanelViewEventTrackerProvider;

  private Provider<IScreenConfiguration> provideIScreenConfigurationProvider;

  private Provider<RemotePermissionManager> provideRemotePermissionManagerProvider;

  private Provider<CameraUploadValidator> cameraUploadValidatorProvider;

  private Provider<NavigationViewFactory> provideMainScreenNavigationViewFactoryProvider;

  private Provider<Migration> provideMigrationProvider;

  private Provider<GalleroController> provideGalleroControllerProvider;

  private Provider<PermissionQuery> providePermissionQueryProvider;

  private Provider<LoginActivityFactory> provideLoginActivityFactoryProvider;

  private Provider<BreadcrumbsViewStyleProvider> provideBreadcrumbsViewStyleProvider;

  private Provider<PdfViewerInitializer> providePdfViewerInitializerProvider;

  private Provider<NavigationPathModel> provideNavigationPathModelProvider;

  private Provider<UserRootFolderDatabaseManager> userRootFolderDatabaseManagerProvider;

  private Provider<Predicate<FileInfo>> providePdfViewerPredicateProvider;

  private Provider<Logger> provideLoggerProvider;

  private Provider<PathUtils> pathUtilsProvider;

  private Provider<IFileInfoDecorator> provideFileInfoDecoratorProvider;

  private Provider<Scheduler> provideFilesDatabaseSchedulerProvider;

  private Provider<Scheduler> provideFavoritesDatabaseSchedulerProvider;

  private Provider<EncryptionKeyMigration> encryptionKeyMigrationProvider;

  private Provider<ApiClientWrapper> provideDefaultApiClientWrapperProvider;

  private Provider<ActivityScreenNavigator> provideActivityScreenNavigatorProvider;

  private Provider<Availability> provideNetworkAvailabilityProvider;

  private Provider<Availability> provideBackupAvailabilityProvider;

  private Provider<Availability> provideGalleroFeatureAvailabilityProvider;

  private Provider<FileToDatabaseMigration> provideFileToDatabaseMigrationProvider;

  private Provider<X64BitMigration> x64BitMigrationProvider;

  private Provider<EventTracker<TrackingPage, TrackingEvent>> provideEventTrackerProvider;

  private Provider<FileObserverServiceManager> provideFileObserverServiceManagerProvider;

  private Provider<MessageBuilderWrapper> provideMessageBuilderWrapperProvider;

  private Provider<TypedViewModelProvider<SettingsViewModel>> provideSettingsViewModelProvider;

  private Provider<TryCatchExceptionHandler> provideTryCatchExceptionHandlerProvider;

  /**
   * Final, so it is fixed for the life of the component. Unlike the Provider fields, the slides
   * provider is not cached: a new result is produced from this module on every call to
   * injectWelcomeActivity.
   */
  private final WelcomeScreenModule welcomeScreenModule;

  /**
   * Fills a WelcomeActivity. The base-class fields (ForceLogoutSupportActivity, then
   * BaseSpyableActivity) are set before the WelcomeActivity fields. Every dependency is resolved
   * eagerly through get() or a factory method, so anything that fails to build fails here, while
   * the activity is being injected.
   */
  private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, context());
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTracker());
    BaseSpyableActivity_MembersInjector.injectTracker(instance, provideEventTrackerProvider.get());
    WelcomeActivity_MembersInjector.injectMessageBuilderFactory(instance, provideToastMessageBuilderFactoryProvider.get());
    // Called straight on the module each time rather than through a cached Provider, so two
    // WelcomeActivity instances can receive different slide provider objects.
    WelcomeActivity_MembersInjector.injectWelcomeScreenSlidesProvider(instance, WelcomeScreenModule_ProvideWelcomeScreenSlidesProviderFactory.provideWelcomeScreenSlidesProvider(welcomeScreenModule));
    WelcomeActivity_MembersInjector.injectLoginActivityFactory(instance, provideLoginActivityFactoryProvider.get());
    // networkAvailability() is a method on this component, not the
    // provideNetworkAvailabilityProvider field. The value it returns may differ from the lazily
    // wrapped one that MainActivity receives.
    WelcomeActivity_MembersInjector.injectNetworkAvailability(instance, networkAvailability());
    WelcomeActivity_MembersInjector.injectRegistrationSettings(instance, provideRegistrationSettingsProvider.get());
    WelcomeActivity_MembersInjector.injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    WelcomeActivity_MembersInjector.injectActivityScreenNavigator(instance, provideActivityScreenNavigatorProvider.get());
    return instance;
  }

  /**
   * Fills a MainActivity. Apart from the three base-class fields, every dependency is wrapped in
   * DoubleCheck.lazy, so nothing is built until the activity first calls get() on that Lazy. Each
   * Lazy caches its first result for that one activity instance. A provider that is already scoped
   * returns the same object no matter how it is wrapped. Replacing a lazy() call with a direct
   * get() moves the construction cost, and any failure, into injection time.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, context());
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTracker());
    BaseSpyableActivity_MembersInjector.injectTracker(instance, provideEventTrackerProvider.get());
    // Lazy over the same Provider that FileInfoOpenController and WelcomeActivity reach through
    // networkAvailability(). Whether these share one object depends on how that method and this
    // Provider are built.
    MainActivity_MembersInjector.injectNetworkAvailability(instance, DoubleCheck.lazy(provideNetworkAvailabilityProvider));
    MainActivity_MembersInjector.injectNavigationPanelViewEventTracker(instance, DoubleCheck.lazy(provideNavigationPanelViewEventTrackerProvider));
    // MainActivity gets the snack bar factory, while WelcomeActivity gets the toast factory. Both
    // have the type MessageBuilderFactory, so swapping the two Provider fields still compiles but
    // changes how messages are shown.
    MainActivity_MembersInjector.injectMessageBuilderFactory(instance, DoubleCheck.lazy(provideSnackBarMessageBuilderFactoryProvider));
    MainActivity_MembersInjector.injectScreenConfiguration(instance, DoubleCheck.lazy(provideIScreenConfigurationProvider));
    MainActivity_MembersInjector.injectRemotePermissionManager(instance, DoubleCheck.lazy(provideRemotePermissionManagerProvider));
    MainActivity_MembersInjector.injectBreadcrumbsViewStyleProvider(instance, DoubleCheck.lazy(provideBreadcrumbsViewStyleProvider));
    MainActivity_MembersInjector.injectBackupDialogModel(instance, DoubleCheck.lazy(provideBackupDialogModelProvider));
    MainActivity_MembersInjector.injectFeaturesLoader(instance, DoubleCheck.lazy(provideFeaturesLoaderProvider));
    MainActivity_MembersInjector.injectBackupServiceBinder(instance, DoubleCheck.lazy(provideBackupServiceBinderProvider));
    MainActivity_MembersInjector.injectBackupSdkModel(instance, DoubleCheck.lazy(provideBackupSdkModelProvider));
    // The field is named injectBackupReminderTaskManager, but it takes a BackupRemindScheduler
    // from backupRemindSchedulerProvider.
    MainActivity_MembersInjector.injectBackupReminderTaskManager(instance, DoubleCheck.lazy(backupRemindSchedulerProvider));
    MainActivity_MembersInjector.injectEncryptionManager(instance, DoubleCheck.lazy(encryptionManagerProvider));
    MainActivity_MembersInjector.injectMigration(instance, DoubleCheck.lazy(provideMigrationProvider));
    MainActivity_MembersInjector.injectMainScreenNavigationViewFactory(instance, DoubleCheck.lazy(provideMainScreenNavigationViewFactoryProvider));
    MainActivity_MembersInjector.injectPermissionQuery(instance, DoubleCheck.lazy(providePermissionQueryProvider));
    MainActivity_MembersInjector.injectAutomaticUploadScheduler(instance, DoubleCheck.lazy(automaticUploadSchedulerProvider));
    MainActivity_MembersInjector.injectMessageBuilderWrapper(instance, DoubleCheck.lazy(provideMessageBuilderWrapperProvider));
    MainActivity_MembersInjector.injectGalleroSDKProvider(instance, DoubleCheck.lazy(provideGalleroSDKProvider));
    MainActivity_MembersInjector.injectGalleroFeatureAvailability(instance, DoubleCheck.lazy(provideGalleroFeatureAvailabilityProvider));
    MainActivity_MembersInjector.injectBackupFeatureAvailability(instance, DoubleCheck.lazy(provideBackupAvailabilityProvider));
    MainActivity_MembersInjector.injectFileInfoDecorator(instance, DoubleCheck.lazy(provideFileInfoDecoratorProvider));
    MainActivity_MembersInjector.injectCachedRemoteFileManager(instance, DoubleCheck.lazy(provideCachedRemoteFileMgrProvider));
    MainActivity_MembersInjector.injectUserRootFolderDatabaseManager(instance, DoubleCheck.lazy(userRootFolderDatabaseManagerProvider));
    // Takes the files database scheduler. FileInfoOpenController takes the favorites scheduler of
    // the same Scheduler type, so these two Providers must not be swapped.
    MainActivity_MembersInjector.injectDatabaseScheduler(instance, DoubleCheck.lazy(provideFilesDatabaseSchedulerProvider));
    MainActivity_MembersInjector.injectFileToDatabaseMigration(instance, DoubleCheck.lazy(provideFileToDatabaseMigrationProvider));
    MainActivity_MembersInjector.injectX64BitMigration(instance, DoubleCheck.lazy(x64BitMigrationProvider));
    MainActivity_MembersInjector.injectEncryptionKeyMigration(instance, DoubleCheck.lazy(encryptionKeyMigrationProvider));
    MainActivity_MembersInjector.injectRemoteToLocalFilePathtransformation(instance, DoubleCheck.lazy(provideRemoteToLocalFilePathTransformationProvider));
    MainActivity_MembersInjector.injectPathProvider(instance, DoubleCheck.lazy(provideEvmeLixPathProvider));
    MainActivity_MembersInjector.injectFileObserverServiceManager(instance, DoubleCheck.lazy(provideFileObserverServiceManagerProvider));
    MainActivity_MembersInjector.injectLogger(instance, DoubleCheck.lazy(provideLoggerProvider));
    MainActivity_MembersInjector.injectUploadEditedFileModel(instance, DoubleCheck.lazy(provideUploadEditedPdfFileModelProvider));
    MainActivity_MembersInjector.injectPdfViewerInitializer(instance, DoubleCheck.lazy(providePdfViewerInitializerProvider));
    MainActivity_MembersInjector.injectAutoUploadValidator(instance, DoubleCheck.lazy(cameraUploadValidatorProvider));
    MainActivity_MembersInjector.injectNavigationPathModel(instance, DoubleCheck.lazy(provideNavigationPathModelProvider));
    MainActivity_MembersInjector.injectGalleroController(instance, DoubleCheck.lazy(provideGalleroControllerProvider));
    MainActivity_MembersInjector.injectPreferenceSettingsManager(instance, DoubleCheck.lazy(preferenceSettingsManagerProvider));
    MainActivity_MembersInjector.injectSettingsViewModelProvider(instance, DoubleCheck.lazy(provideSettingsViewModelProvider));
    MainActivity_MembersInjector.injectUserReview(instance, DoubleCheck.lazy(provideUserReviewProvider));
    MainActivity_MembersInjector.injectActivityScreenNavigator(instance, DoubleCheck.lazy(provideActivityScreenNavigatorProvider));
    MainActivity_MembersInjector.injectOnCleanRam(instance, DoubleCheck.lazy(onCleanRamProvider));
    return instance;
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

}
