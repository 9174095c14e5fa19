package com.belnonex.evmelix.dependency_injection.components;
import com.syvera.backup_settings.BackupSettingsProvider;
import com.syvera.general.AutoResumeLastActionModel;
import com.belnonex.evmelix.activity.clipboard.RemoteChooserActivity;
import com.belnonex.evmelix.activity.clipboard.RemoteChooserActivity_MembersInjector;
import com.belnonex.evmelix.activity.clipboard.SingleFileSelectedTitleFactory;
import com.belnonex.evmelix.activity.clipboard.SingleFileSelectedTitleFactory_MembersInjector;
import com.belnonex.evmelix.api.bll.file.transformation.remote_file.RemoteToLocalFilePathTransformationProvider;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.backup.BackupAndRestoreService;
import com.belnonex.evmelix.backup.BackupAndRestoreService_MembersInjector;
import com.belnonex.evmelix.backup.BackupReceiver;
import com.belnonex.evmelix.backup.BackupReceiver_MembersInjector;
import com.belnonex.evmelix.backup.BackupSdkModelInitializer;
import com.belnonex.evmelix.base.ForceLogoutSupportActivity_MembersInjector;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.command.CachedRenameCommand;
import com.belnonex.evmelix.bll.clipboard.command.CachedRenameCommand_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.command.CameraUploadMultipleMoveCommand;
import com.belnonex.evmelix.bll.clipboard.command.CameraUploadMultipleMoveCommand_MembersInjector;
import com.belnonex.evmelix.bll.clipboard.command.file_operation.FileOperationCommand;
import com.belnonex.evmelix.bll.clipboard.command.file_operation.FileOperationCommand_MembersInjector;
import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.chromecast.castdialog.EvmeLixMediaRouteControllerDialog;
import com.belnonex.evmelix.chromecast.castdialog.EvmeLixMediaRouteControllerDialog_MembersInjector;
import com.belnonex.evmelix.chromecast.preview.VideoPreviewSourceStrategy;
import com.belnonex.evmelix.chromecast.preview.VideoPreviewSourceStrategy_MembersInjector;
import com.belnonex.evmelix.chromecast.toolbar.ChromeCastToolbarItemView;
import com.belnonex.evmelix.chromecast.toolbar.ChromeCastToolbarItemView_MembersInjector;
import com.belnonex.evmelix.chromecast.toolbar.ChromecastToolbarItemModel;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.dexter.PermissionQuery;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideCachedRemoteFileMgrFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideIScreenConfigurationFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideRemoteFileInfoCacheMergerFactory;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideRemoteToLocalFilePathTransformationFactory;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule_ProvideBackupCalculatorFactory;
import com.belnonex.evmelix.loading.auto_upload.AutoUploadRepository;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.CachedRemoteFileMgr;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.manager.FavoritesController;
import com.belnonex.evmelix.manager.merger.RemoteFileInfoCacheMerger;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.utils.notifications.BackupNotificationObserver;
import com.belnonex.evmelix.utils.notifications.BackupNotificationObserver_MembersInjector;
import com.belnonex.evmelix.views.backup.BackupView;
import com.belnonex.evmelix.views.backup.BackupView_MembersInjector;
import com.belnonex.evmelix.views.backup.automatic_backup.AutomaticBackupSettingsProvider;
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
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Generated component that wires application dependencies into activities, fragments,
 * services, receivers and commands.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Module instances are fixed for the component's lifetime. Bindings that go straight to a module
   * factory method, such as the cached-file-manager, merger, screen-configuration and
   * backup-calculator ones, are evaluated against these same objects on every call.
   */
  private final BackupModule backupModule;

  private final ApplicationModule applicationModule;

  /**
   * Provider fields are resolved lazily. Each get() asks the binding again, so whether callers
   * share one object depends on how that binding is scoped, not on anything in this class.
   */
  private Provider<BackupSdkModelInitializer> provideBackupSdkModelInitializerProvider;

  private Provider<DisplayNotificationActionFactory> provideDisplayNotificationActionFactoryProvider;

  private Provider<AutoResumeLastActionModel> provideAutoResumeLastActionModelProvider;

  private Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  private Provider<AutomaticBackupSettingsProvider> automaticBackupSettingsProvider;

  private Provider<PermissionQuery> providePermissionQueryProvider;

  private Provider<BackupSettingsProvider> provideBackupSettingsProvider;

  private Provider<MessageBuilderFactory> provideSnackBarMessageBuilderFactoryProvider;

  private Provider<TryCatchExceptionHandler> provideTryCatchExceptionHandlerProvider;

  private Provider<ChromecastModel> provideChromecastModelProvider;

  private Provider<EventTracker<TrackingPage, TrackingEvent>> provideEventTrackerProvider;

  private Provider<ChromecastToolbarItemModel> provideChromecastToolbarItemModelProvider;

  private Provider<Scheduler> provideFilesDatabaseSchedulerProvider;

  private Provider<EncryptionManager> encryptionManagerProvider;

  private Provider<CacheManager> provideCacheManagerProvider;

  private Provider<FavoritesController> favoritesControllerProvider;

  private Provider<ApiClientWrapper> provideDefaultWithTimeoutApiClientWrapperProvider;

  private Provider<FilesLoadingModel<ProgressDisplayViewService>> provideFilesLoadingModelProvider;

  private Provider<IFileInfoDecorator> provideFileInfoDecoratorProvider;

  private Provider<UploadMessageManager> provideUploadMessageManagerProvider;

  private Provider<FileCacheManager> provideFileCacheManagerProvider;

  private Provider<AutoUploadRepository> provideAutoUploadRepositoryProvider;

  private Provider<CachedRemoteFileMgr> cachedRemoteFileMgrProvider;

  private Provider<RemoteToLocalFilePathTransformationProvider> remoteToLocalFilePathTransformationProvider;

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
   * The receiver gets one handler for each notification action it answers: cancel, repeat and
   * approve for backup, automatic backup and restore. Each handler comes from its own factory
   * method on every injection.
   */
  private BackupReceiver injectBackupReceiver(BackupReceiver instance) {
    BackupReceiver_MembersInjector.injectCancelBackupActionHandler(instance, cancelBackupActionHandler());
    BackupReceiver_MembersInjector.injectRepeatAutomaticBackupActionHandler(instance, repeatAutomaticBackupActionHandler());
    BackupReceiver_MembersInjector.injectRepeatBackupActionHandler(instance, repeatBackupActionHandler());
    BackupReceiver_MembersInjector.injectRepeatRestoreActionHandler(instance, repeatRestoreActionHandler());
    BackupReceiver_MembersInjector.injectApproveBackupActionHandler(instance, approveBackupActionHandler());
    BackupReceiver_MembersInjector.injectApproveRestoreActionHandler(instance, approveRestoreActionHandler());
    BackupReceiver_MembersInjector.injectApproveAutomaticBackupActionHandler(instance, approveAutomaticBackupActionHandler());
    return instance;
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

  /**
   * Injectors for the activity's base types run before its own injector. This way fields declared
   * higher in the hierarchy are filled first, and a new base-class dependency only needs another
   * line at the top.
   */
  private RemoteChooserActivity injectRemoteChooserActivity(RemoteChooserActivity instance) {
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, context());
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTracker());
    BaseSpyableActivity_MembersInjector.injectTracker(instance, provideEventTrackerProvider.get());
    RemoteChooserActivity_MembersInjector.injectUserRootFolderDatabaseManager(instance, userRootFolderDatabaseManager());
    // The database scheduler is injected next to the root-folder database manager so database work
    // started by the activity can be put on that scheduler.
    RemoteChooserActivity_MembersInjector.injectDatabaseScheduler(instance, provideFilesDatabaseSchedulerProvider.get());
    RemoteChooserActivity_MembersInjector.injectModel(instance, model());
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
}
