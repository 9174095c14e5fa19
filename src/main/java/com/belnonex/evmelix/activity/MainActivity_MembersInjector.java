/*
 * Fills the dependency fields of an already created MainActivity from 44 providers that are handed
 * in once, through the constructor or create, and kept for the injector's lifetime. injectMembers
 * is the single entry point. It first resolves the context, the error tracker and the tracker
 * right away and passes them to the two superclass injectors. It then wraps each of the other 41
 * providers in DoubleCheck.lazy and passes each wrapper to the matching static setter. Each setter
 * writes one field of the activity, so the activity holds Lazy handles and nothing behind them is
 * built until it calls get(). All fields are final, so one injector can serve any number of
 * activities.
 */
package com.belnonex.evmelix.activity;

import android.content.Context;

import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;
import com.belnonex.evmelix.api.bll.file.transformation.annotation.RemoteToLocalFilePath;
import com.belnonex.evmelix.background.FileObserverServiceManager;
import com.belnonex.evmelix.backup.BackupServiceBinder;
import com.belnonex.evmelix.backup.backup_reminder.BackupRemindScheduler;
import com.belnonex.evmelix.backup.feaute_availability.Backup;
import com.belnonex.evmelix.base.ForceLogoutSupportActivity_MembersInjector;
import com.belnonex.evmelix.base.spyableactivity.BaseSpyableActivity_MembersInjector;
import com.belnonex.evmelix.bll.navigation.NavigationPathModel;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.dexter.PermissionQuery;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.FeatureLoaderState;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.manager.interfaces.IFeaturesLoader;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.utils.interfaces.IScreenConfiguration;
import com.belnonex.evmelix.db.room.annotation.FilesDatabase;
import com.belnonex.evmelix.db.room.cache.UserRootFolderDatabaseManager;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.MainScreen;
import com.belnonex.evmelix.loading.auto_upload_scheduler.AutomaticUploadScheduler;
import com.belnonex.evmelix.loading.camera_upload.base.CameraUploadValidator;
import com.belnonex.evmelix.loading.camera_upload_interstitial.ActivityScreenNavigator;
import com.belnonex.evmelix.loading.upload.UploadEditedPdfFileModel;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.manager.permission.RemotePermissionManager;
import com.belnonex.evmelix.memory_utils.OnCleanRam;
import com.belnonex.evmelix.message.MessageBuilderWrapper;
import com.belnonex.evmelix.migration.file_to_database_migration.EncryptionKeyMigration;
import com.belnonex.evmelix.migration.file_to_database_migration.FileToDatabaseMigration;
import com.belnonex.evmelix.migration.file_to_database_migration.Migration;
import com.belnonex.evmelix.migration.x64.X64BitMigration;
import com.belnonex.evmelix.pdfviewer.PdfViewerInitializer;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.review.UserReview;
import com.belnonex.evmelix.gallero.GalleroController;
import com.belnonex.evmelix.gallero.feature_availability.Gallero;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.settings.presentation.view_model.SettingsViewModel;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.error_tracker.ErrorTracker;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.utils.view_model.TypedViewModelProvider;
import com.belnonex.evmelix.views.backup.launch_dialog.BackupDialog;
import com.belnonex.evmelix.views.breadcrumbs.BreadcrumbsViewStyleProvider;
import com.belnonex.evmelix.views.navigationpanel.tracking.NavigationPanelViewEventTracker;
import com.dorrero.develop.scanbotlibrary.GalleroSDKProvider;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract: the caller already owns the MainActivity object
 * and passes it to injectMembers, because this class never constructs the activity itself.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Resolved eagerly in injectMembers and handed to the ForceLogoutSupportActivity injector,
   * unlike the Lazy-wrapped fields further down.
   */
  private final Provider<Context> contextProvider;

  /**
   * Also resolved during injection, so an exception thrown by this provider comes out of
   * injectMembers itself rather than later, when the activity first uses the value.
   */
  private final Provider<ErrorTracker> errorTrackerProvider;

  /**
   * Both type arguments are part of the binding key, so the graph must bind an EventTracker for
   * exactly TrackingPage and TrackingEvent. Its value goes to the BaseSpyableActivity injector,
   * not to a setter in this class.
   */
  private final Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider;

  /**
   * This provider, galleroFeatureAvailabilityProvider and backupFeatureAvailabilityProvider all
   * have the same type, Provider<Availability>. Only the qualifier on their setter tells them
   * apart. Mixing them up compiles, but binds the wrong availability check.
   */
  private final Provider<Availability> networkAvailabilityProvider;

  /**
   * This field and every one after it reach the activity only through a fresh DoubleCheck per
   * injection, so the provider is not called when the injector is built or when the activity is
   * injected.
   */
  private final Provider<NavigationPanelViewEventTracker>
      navigationPanelViewEventTrackerProvider;

  /**
   * Its setter carries SnackBarMessage, so this must be the MessageBuilderFactory bound under that
   * qualifier; an unqualified binding of the same type would not satisfy it.
   */
  private final Provider<MessageBuilderFactory> messageBuilderFactoryProvider;

  private final Provider<IScreenConfiguration> screenConfigurationProvider;

  private final Provider<RemotePermissionManager> remotePermissionManagerProvider;

  private final Provider<BreadcrumbsViewStyleProvider> breadcrumbsViewStyleProvider;

  private final Provider<BackupDialog.Model> backupDialogModelProvider;

  /**
   * FeatureLoaderState is part of the key, so a loader bound for another type argument is a
   * different binding and cannot be used here.
   */
  private final Provider<IFeaturesLoader<FeatureLoaderState>> featuresLoaderProvider;

  private final Provider<BackupServiceBinder> backupServiceBinderProvider;

  private final Provider<BackupSdkModel> backupSdkModelProvider;

  private final Provider<BackupRemindScheduler> backupReminderTaskManagerProvider;

  private final Provider<EncryptionManager> encryptionManagerProvider;

  /**
   * The plain Migration binding is a separate key from the FileToDatabaseMigration,
   * X64BitMigration and EncryptionKeyMigration providers below. Each of the four reaches the
   * activity through its own Lazy.
   */
  private final Provider<Migration> migrationProvider;

  /**
   * Paired with the MainScreen qualifier on its setter, which selects this NavigationViewFactory
   * over any other binding of that type.
   */
  private final Provider<NavigationViewFactory> mainScreenNavigationViewFactoryProvider;

  private final Provider<PermissionQuery> permissionQueryProvider;

  private final Provider<AutomaticUploadScheduler> automaticUploadSchedulerProvider;

  private final Provider<MessageBuilderWrapper> messageBuilderWrapperProvider;

  private final Provider<GalleroSDKProvider> galleroSDKProvider;

  private final Provider<Availability> galleroFeatureAvailabilityProvider;

  /**
   * This has the same type as the network and Gallero availability providers. Keep its argument
   * position in step with the constructor and with create.
   */
  private final Provider<Availability> backupFeatureAvailabilityProvider;

  private final Provider<IFileInfoDecorator> fileInfoDecoratorProvider;

  private final Provider<ICachedRemoteFileMgr> cachedRemoteFileManagerProvider;

  private final Provider<UserRootFolderDatabaseManager> userRootFolderDatabaseManagerProvider;

  /**
   * Scheduler is the RxJava type. The FilesDatabase qualifier on the setter decides which
   * Scheduler binding fills this provider.
   */
  private final Provider<Scheduler> databaseSchedulerProvider;

  private final Provider<FileToDatabaseMigration> fileToDatabaseMigrationProvider;

  private final Provider<X64BitMigration> x64BitMigrationProvider;

  private final Provider<EncryptionKeyMigration> encryptionKeyMigrationProvider;

  /**
   * Both type arguments are String, so only the RemoteToLocalFilePath qualifier on its setter
   * separates this from any other String-to-String Transformation in the graph.
   */
  private final Provider<Transformation<String, String>>
      remoteToLocalFilePathtransformationProvider;

  private final Provider<EvmelixPathProvider> pathProvider;

  private final Provider<FileObserverServiceManager> fileObserverServiceManagerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<UploadEditedPdfFileModel> uploadEditedFileModelProvider;

  private final Provider<PdfViewerInitializer> pdfViewerInitializerProvider;

  private final Provider<CameraUploadValidator> autoUploadValidatorProvider;

  private final Provider<NavigationPathModel> navigationPathModelProvider;

  private final Provider<GalleroController> galleroControllerProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  private final Provider<TypedViewModelProvider<SettingsViewModel>>
      settingsViewModelProvider;

  private final Provider<UserReview> userReviewProvider;

  private final Provider<ActivityScreenNavigator> activityScreenNavigatorProvider;

  private final Provider<OnCleanRam> onCleanRamProvider;

  /**
   * Only stores references: no provider is called here and no argument is checked for null, so
   * building the injector creates none of the dependencies.
   */
  public MainActivity_MembersInjector(
      Provider<Context> contextProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<NavigationPanelViewEventTracker>
          navigationPanelViewEventTrackerProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<IScreenConfiguration> screenConfigurationProvider,
      Provider<RemotePermissionManager> remotePermissionManagerProvider,
      Provider<BreadcrumbsViewStyleProvider> breadcrumbsViewStyleProvider,
      Provider<BackupDialog.Model> backupDialogModelProvider,
      Provider<IFeaturesLoader<FeatureLoaderState>> featuresLoaderProvider,
      Provider<BackupServiceBinder> backupServiceBinderProvider,
      Provider<BackupSdkModel> backupSdkModelProvider,
      Provider<BackupRemindScheduler> backupReminderTaskManagerProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<Migration> migrationProvider,
      Provider<NavigationViewFactory> mainScreenNavigationViewFactoryProvider,
      Provider<PermissionQuery> permissionQueryProvider,
      Provider<AutomaticUploadScheduler> automaticUploadSchedulerProvider,
      Provider<MessageBuilderWrapper> messageBuilderWrapperProvider,
      Provider<GalleroSDKProvider> galleroSDKProvider,
      Provider<Availability> galleroFeatureAvailabilityProvider,
      Provider<Availability> backupFeatureAvailabilityProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileManagerProvider,
      Provider<UserRootFolderDatabaseManager> userRootFolderDatabaseManagerProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<FileToDatabaseMigration> fileToDatabaseMigrationProvider,
      Provider<X64BitMigration> x64BitMigrationProvider,
      Provider<EncryptionKeyMigration> encryptionKeyMigrationProvider,
      Provider<Transformation<String, String>>
          remoteToLocalFilePathtransformationProvider,
      Provider<EvmelixPathProvider> pathProvider,
      Provider<FileObserverServiceManager> fileObserverServiceManagerProvider,
      Provider<Logger> loggerProvider,
      Provider<UploadEditedPdfFileModel> uploadEditedFileModelProvider,
      Provider<PdfViewerInitializer> pdfViewerInitializerProvider,
      Provider<CameraUploadValidator> autoUploadValidatorProvider,
      Provider<NavigationPathModel> navigationPathModelProvider,
      Provider<GalleroController> galleroControllerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<TypedViewModelProvider<SettingsViewModel>> settingsViewModelProvider,
      Provider<UserReview> userReviewProvider,
      Provider<ActivityScreenNavigator> activityScreenNavigatorProvider,
      Provider<OnCleanRam> onCleanRamProvider) {
    // Each assignment pairs a parameter with the field of the same name. The order of these
    // statements has no effect, but the parameter order does, because create passes every argument
    // by position.
    this.contextProvider = contextProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.trackerProvider = trackerProvider;
    this.networkAvailabilityProvider = networkAvailabilityProvider;
    this.navigationPanelViewEventTrackerProvider = navigationPanelViewEventTrackerProvider;
    this.messageBuilderFactoryProvider = messageBuilderFactoryProvider;
    this.screenConfigurationProvider = screenConfigurationProvider;
    this.remotePermissionManagerProvider = remotePermissionManagerProvider;
    this.breadcrumbsViewStyleProvider = breadcrumbsViewStyleProvider;
    this.backupDialogModelProvider = backupDialogModelProvider;
    this.featuresLoaderProvider = featuresLoaderProvider;
    this.backupServiceBinderProvider = backupServiceBinderProvider;
    this.backupSdkModelProvider = backupSdkModelProvider;
    this.backupReminderTaskManagerProvider = backupReminderTaskManagerProvider;
    this.encryptionManagerProvider = encryptionManagerProvider;
    this.migrationProvider = migrationProvider;
    this.mainScreenNavigationViewFactoryProvider = mainScreenNavigationViewFactoryProvider;
    this.permissionQueryProvider = permissionQueryProvider;
    this.automaticUploadSchedulerProvider = automaticUploadSchedulerProvider;
    this.messageBuilderWrapperProvider = messageBuilderWrapperProvider;
    this.galleroSDKProvider = galleroSDKProvider;
    // As a worked position check, networkAvailabilityProvider is the 4th parameter,
    // galleroFeatureAvailabilityProvider the 22nd and backupFeatureAvailabilityProvider the 23rd,
    // in both this constructor and create.
    this.galleroFeatureAvailabilityProvider = galleroFeatureAvailabilityProvider;
    this.backupFeatureAvailabilityProvider = backupFeatureAvailabilityProvider;
    this.fileInfoDecoratorProvider = fileInfoDecoratorProvider;
    this.cachedRemoteFileManagerProvider = cachedRemoteFileManagerProvider;
    this.userRootFolderDatabaseManagerProvider = userRootFolderDatabaseManagerProvider;
    this.databaseSchedulerProvider = databaseSchedulerProvider;
    this.fileToDatabaseMigrationProvider = fileToDatabaseMigrationProvider;
    this.x64BitMigrationProvider = x64BitMigrationProvider;
    this.encryptionKeyMigrationProvider = encryptionKeyMigrationProvider;
    this.remoteToLocalFilePathtransformationProvider =
        remoteToLocalFilePathtransformationProvider;
    this.pathProvider = pathProvider;
    this.fileObserverServiceManagerProvider = fileObserverServiceManagerProvider;
    this.loggerProvider = loggerProvider;
    this.uploadEditedFileModelProvider = uploadEditedFileModelProvider;
    this.pdfViewerInitializerProvider = pdfViewerInitializerProvider;
    this.autoUploadValidatorProvider = autoUploadValidatorProvider;
    this.navigationPathModelProvider = navigationPathModelProvider;
    this.galleroControllerProvider = galleroControllerProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
    this.settingsViewModelProvider = settingsViewModelProvider;
    this.userReviewProvider = userReviewProvider;
    this.activityScreenNavigatorProvider = activityScreenNavigatorProvider;
    // Last of the 44 assignments; after it the injector is complete and never changes.
    this.onCleanRamProvider = onCleanRamProvider;
  }

  /**
   * Forwards its 44 arguments in the same order to the constructor and returns the result typed as
   * MembersInjector<MainActivity>. Apart from the three Availability parameters, every parameter
   * has a distinct type, so a reordering among the others fails to compile.
   */
  public static MembersInjector<MainActivity> create(
      Provider<Context> contextProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<Availability> networkAvailabilityProvider,
      Provider<NavigationPanelViewEventTracker>
          navigationPanelViewEventTrackerProvider,
      Provider<MessageBuilderFactory> messageBuilderFactoryProvider,
      Provider<IScreenConfiguration> screenConfigurationProvider,
      Provider<RemotePermissionManager> remotePermissionManagerProvider,
      Provider<BreadcrumbsViewStyleProvider> breadcrumbsViewStyleProvider,
      Provider<BackupDialog.Model> backupDialogModelProvider,
      Provider<IFeaturesLoader<FeatureLoaderState>> featuresLoaderProvider,
      Provider<BackupServiceBinder> backupServiceBinderProvider,
      Provider<BackupSdkModel> backupSdkModelProvider,
      Provider<BackupRemindScheduler> backupReminderTaskManagerProvider,
      Provider<EncryptionManager> encryptionManagerProvider,
      Provider<Migration> migrationProvider,
      Provider<NavigationViewFactory> mainScreenNavigationViewFactoryProvider,
      Provider<PermissionQuery> permissionQueryProvider,
      Provider<AutomaticUploadScheduler> automaticUploadSchedulerProvider,
      Provider<MessageBuilderWrapper> messageBuilderWrapperProvider,
      Provider<GalleroSDKProvider> galleroSDKProvider,
      Provider<Availability> galleroFeatureAvailabilityProvider,
      Provider<Availability> backupFeatureAvailabilityProvider,
      Provider<IFileInfoDecorator> fileInfoDecoratorProvider,
      Provider<ICachedRemoteFileMgr> cachedRemoteFileManagerProvider,
      Provider<UserRootFolderDatabaseManager> userRootFolderDatabaseManagerProvider,
      Provider<Scheduler> databaseSchedulerProvider,
      Provider<FileToDatabaseMigration> fileToDatabaseMigrationProvider,
      Provider<X64BitMigration> x64BitMigrationProvider,
      Provider<EncryptionKeyMigration> encryptionKeyMigrationProvider,
      Provider<Transformation<String, String>>
          remoteToLocalFilePathtransformationProvider,
      Provider<EvmelixPathProvider> pathProvider,
      Provider<FileObserverServiceManager> fileObserverServiceManagerProvider,
      Provider<Logger> loggerProvider,
      Provider<UploadEditedPdfFileModel> uploadEditedFileModelProvider,
      Provider<PdfViewerInitializer> pdfViewerInitializerProvider,
      Provider<CameraUploadValidator> autoUploadValidatorProvider,
      Provider<NavigationPathModel> navigationPathModelProvider,
      Provider<GalleroController> galleroControllerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<TypedViewModelProvider<SettingsViewModel>> settingsViewModelProvider,
      Provider<UserReview> userReviewProvider,
      Provider<ActivityScreenNavigator> activityScreenNavigatorProvider,
      Provider<OnCleanRam> onCleanRamProvider) {
    // Builds a new injector on every call and caches nothing, so two calls give two injectors that
    // share the same provider objects.
    return new MainActivity_MembersInjector(contextProvider, errorTrackerProvider, trackerProvider, networkAvailabilityProvider, navigationPanelViewEventTrackerProvider, messageBuilderFactoryProvider, screenConfigurationProvider, remotePermissionManagerProvider, breadcrumbsViewStyleProvider, backupDialogModelProvider, featuresLoaderProvider, backupServiceBinderProvider, backupSdkModelProvider, backupReminderTaskManagerProvider, encryptionManagerProvider, migrationProvider, mainScreenNavigationViewFactoryProvider, permissionQueryProvider, automaticUploadSchedulerProvider, messageBuilderWrapperProvider, galleroSDKProvider, galleroFeatureAvailabilityProvider, backupFeatureAvailabilityProvider, fileInfoDecoratorProvider, cachedRemoteFileManagerProvider, userRootFolderDatabaseManagerProvider, databaseSchedulerProvider, fileToDatabaseMigrationProvider, x64BitMigrationProvider, encryptionKeyMigrationProvider, remoteToLocalFilePathtransformationProvider, pathProvider, fileObserverServiceManagerProvider, loggerProvider, uploadEditedFileModelProvider, pdfViewerInitializerProvider, autoUploadValidatorProvider, navigationPathModelProvider, galleroControllerProvider, preferenceSettingsManagerProvider, settingsViewModelProvider, userReviewProvider, activityScreenNavigatorProvider, onCleanRamProvider);
  }

  /**
   * Resolves three dependencies at once and wraps the remaining 41 in Lazy before writing them
   * into the instance. Calling it again on the same activity calls the three eager providers again
   * and replaces every Lazy field with a new, unresolved one.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // The superclass fields are filled first, each from a provider's get() at this moment, so the
    // Context is obtained during injection, not on first use.
    ForceLogoutSupportActivity_MembersInjector.injectContext(instance, contextProvider.get());
    ForceLogoutSupportActivity_MembersInjector.injectErrorTracker(instance, errorTrackerProvider.get());
    // The tracker field lives in the BaseSpyableActivity part of the object, so it is set through
    // that class's static setter rather than one declared below.
    BaseSpyableActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    // From here on each dependency is wrapped in DoubleCheck.lazy. The first get() on the Lazy
    // calls the provider and keeps the result, and later get() calls return that same object. For
    // example, three get() calls on networkAvailability invoke networkAvailabilityProvider once. A
    // second MainActivity injected by this injector gets its own DoubleCheck, so the provider runs
    // once more for it unless the binding itself is scoped.
    MainActivity_MembersInjector.injectNetworkAvailability(instance, DoubleCheck.lazy(networkAvailabilityProvider));
    // DoubleCheck synchronizes its first resolution, so two threads calling get() for the first
    // time still see a single value.
    MainActivity_MembersInjector.injectNavigationPanelViewEventTracker(instance, DoubleCheck.lazy(navigationPanelViewEventTrackerProvider));
    MainActivity_MembersInjector.injectMessageBuilderFactory(instance, DoubleCheck.lazy(messageBuilderFactoryProvider));
    MainActivity_MembersInjector.injectScreenConfiguration(instance, DoubleCheck.lazy(screenConfigurationProvider));
    MainActivity_MembersInjector.injectRemotePermissionManager(instance, DoubleCheck.lazy(remotePermissionManagerProvider));
    MainActivity_MembersInjector.injectBreadcrumbsViewStyleProvider(instance, DoubleCheck.lazy(breadcrumbsViewStyleProvider));
    MainActivity_MembersInjector.injectBackupDialogModel(instance, DoubleCheck.lazy(backupDialogModelProvider));
    MainActivity_MembersInjector.injectFeaturesLoader(instance, DoubleCheck.lazy(featuresLoaderProvider));
    MainActivity_MembersInjector.injectBackupServiceBinder(instance, DoubleCheck.lazy(backupServiceBinderProvider));
    MainActivity_MembersInjector.injectBackupSdkModel(instance, DoubleCheck.lazy(backupSdkModelProvider));
    MainActivity_MembersInjector.injectBackupReminderTaskManager(instance, DoubleCheck.lazy(backupReminderTaskManagerProvider));
    MainActivity_MembersInjector.injectEncryptionManager(instance, DoubleCheck.lazy(encryptionManagerProvider));
    MainActivity_MembersInjector.injectMigration(instance, DoubleCheck.lazy(migrationProvider));
    MainActivity_MembersInjector.injectMainScreenNavigationViewFactory(instance, DoubleCheck.lazy(mainScreenNavigationViewFactoryProvider));
    MainActivity_MembersInjector.injectPermissionQuery(instance, DoubleCheck.lazy(permissionQueryProvider));
    MainActivity_MembersInjector.injectAutomaticUploadScheduler(instance, DoubleCheck.lazy(automaticUploadSchedulerProvider));
    MainActivity_MembersInjector.injectMessageBuilderWrapper(instance, DoubleCheck.lazy(messageBuilderWrapperProvider));
    MainActivity_MembersInjector.injectGalleroSDKProvider(instance, DoubleCheck.lazy(galleroSDKProvider));
    // This call and the next hand over Lazy<Availability> values of identical type, so the
    // provider, setter and field names must stay matched by hand.
    MainActivity_MembersInjector.injectGalleroFeatureAvailability(instance, DoubleCheck.lazy(galleroFeatureAvailabilityProvider));
    MainActivity_MembersInjector.injectBackupFeatureAvailability(instance, DoubleCheck.lazy(backupFeatureAvailabilityProvider));
    MainActivity_MembersInjector.injectFileInfoDecorator(instance, DoubleCheck.lazy(fileInfoDecoratorProvider));
    MainActivity_MembersInjector.injectCachedRemoteFileManager(instance, DoubleCheck.lazy(cachedRemoteFileManagerProvider));
    MainActivity_MembersInjector.injectUserRootFolderDatabaseManager(instance, DoubleCheck.lazy(userRootFolderDatabaseManagerProvider));
    // The FilesDatabase scheduler is deferred too, so no Scheduler is obtained until the activity
    // first calls get() on this field.
    MainActivity_MembersInjector.injectDatabaseScheduler(instance, DoubleCheck.lazy(databaseSchedulerProvider));
    MainActivity_MembersInjector.injectFileToDatabaseMigration(instance, DoubleCheck.lazy(fileToDatabaseMigrationProvider));
    MainActivity_MembersInjector.injectX64BitMigration(instance, DoubleCheck.lazy(x64BitMigrationProvider));
    MainActivity_MembersInjector.injectEncryptionKeyMigration(instance, DoubleCheck.lazy(encryptionKeyMigrationProvider));
    // Uses the lowercase t in the name exactly as the field, parameter and setter spell it.
    // Renaming one of them means renaming all three.
    MainActivity_MembersInjector.injectRemoteToLocalFilePathtransformation(instance, DoubleCheck.lazy(remoteToLocalFilePathtransformationProvider));
    MainActivity_MembersInjector.injectPathProvider(instance, DoubleCheck.lazy(pathProvider));
    MainActivity_MembersInjector.injectFileObserverServiceManager(instance, DoubleCheck.lazy(fileObserverServiceManagerProvider));
    MainActivity_MembersInjector.injectLogger(instance, DoubleCheck.lazy(loggerProvider));
    MainActivity_MembersInjector.injectUploadEditedFileModel(instance, DoubleCheck.lazy(uploadEditedFileModelProvider));
    MainActivity_MembersInjector.injectPdfViewerInitializer(instance, DoubleCheck.lazy(pdfViewerInitializerProvider));
    MainActivity_MembersInjector.injectAutoUploadValidator(instance, DoubleCheck.lazy(autoUploadValidatorProvider));
    MainActivity_MembersInjector.injectNavigationPathModel(instance, DoubleCheck.lazy(navigationPathModelProvider));
    MainActivity_MembersInjector.injectGalleroController(instance, DoubleCheck.lazy(galleroControllerProvider));
    MainActivity_MembersInjector.injectPreferenceSettingsManager(instance, DoubleCheck.lazy(preferenceSettingsManagerProvider));
    MainActivity_MembersInjector.injectSettingsViewModelProvider(instance, DoubleCheck.lazy(settingsViewModelProvider));
    MainActivity_MembersInjector.injectUserReview(instance, DoubleCheck.lazy(userReviewProvider));
    MainActivity_MembersInjector.injectActivityScreenNavigator(instance, DoubleCheck.lazy(activityScreenNavigatorProvider));
    // Last write. Afterwards every Lazy field set by this class is non-null, but none of the
    // objects behind them exist yet.
    MainActivity_MembersInjector.injectOnCleanRam(instance, DoubleCheck.lazy(onCleanRamProvider));
  }

  /**
   * Writes the Lazy straight into the activity's field, so that field must stay reachable from
   * this package. Making it private in MainActivity would stop this setter from compiling.
   */
  @Network
  public static void injectNetworkAvailability(MainActivity instance,
      Lazy<Availability> networkAvailability) {
    instance.networkAvailability = networkAvailability;
  }

  /**
   * Public and static, like the ForceLogoutSupportActivity and BaseSpyableActivity setters used
   * above, so any caller can fill this one field without holding an injector.
   */
  public static void injectNavigationPanelViewEventTracker(MainActivity instance,
      Lazy<NavigationPanelViewEventTracker> navigationPanelViewEventTracker) {
    instance.navigationPanelViewEventTracker = navigationPanelViewEventTracker;
  }

  @SnackBarMessage
  public static void injectMessageBuilderFactory(MainActivity instance,
      Lazy<MessageBuilderFactory> messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  /**
   * Stores the Lazy as given, without calling get(), so the IScreenConfiguration is not read here.
   */
  public static void injectScreenConfiguration(MainActivity instance,
      Lazy<IScreenConfiguration> screenConfiguration) {
    instance.screenConfiguration = screenConfiguration;
  }

  public static void injectRemotePermissionManager(MainActivity instance,
      Lazy<RemotePermissionManager> remotePermissionManager) {
    instance.remotePermissionManager = remotePermissionManager;
  }

  public static void injectBreadcrumbsViewStyleProvider(MainActivity instance,
      Lazy<BreadcrumbsViewStyleProvider> breadcrumbsViewStyleProvider) {
    instance.breadcrumbsViewStyleProvider = breadcrumbsViewStyleProvider;
  }

  /**
   * The key type is the nested BackupDialog.Model, not BackupDialog itself.
   */
  public static void injectBackupDialogModel(MainActivity instance,
      Lazy<BackupDialog.Model> backupDialogModel) {
    instance.backupDialogModel = backupDialogModel;
  }

  public static void injectFeaturesLoader(MainActivity instance,
      Lazy<IFeaturesLoader<FeatureLoaderState>> featuresLoader) {
    instance.featuresLoader = featuresLoader;
  }

  public static void injectBackupServiceBinder(MainActivity instance,
      Lazy<BackupServiceBinder> backupServiceBinder) {
    instance.backupServiceBinder = backupServiceBinder;
  }

  public static void injectBackupSdkModel(MainActivity instance,
      Lazy<BackupSdkModel> backupSdkModel) {
    instance.backupSdkModel = backupSdkModel;
  }

  /**
   * The field is named backupReminderTaskManager while its type is BackupRemindScheduler. Code in
   * MainActivity reaches it through the field name, which this setter follows.
   */
  public static void injectBackupReminderTaskManager(MainActivity instance,
      Lazy<BackupRemindScheduler> backupReminderTaskManager) {
    instance.backupReminderTaskManager = backupReminderTaskManager;
  }

  public static void injectEncryptionManager(MainActivity instance,
      Lazy<EncryptionManager> encryptionManager) {
    instance.encryptionManager = encryptionManager;
  }

  /**
   * Assigns the general Migration handle only. The three specific migrations are set by their own
   * setters further down.
   */
  public static void injectMigration(MainActivity instance, Lazy<Migration> migration) {
    instance.migration = migration;
  }

  /**
   * MainScreen marks which NavigationViewFactory binding the activity receives. Removing the
   * qualifier here and on the matching field would change which binding is looked up.
   */
  @MainScreen
  public static void injectMainScreenNavigationViewFactory(MainActivity instance,
      Lazy<NavigationViewFactory> mainScreenNavigationViewFactory) {
    instance.mainScreenNavigationViewFactory = mainScreenNavigationViewFactory;
  }

  public static void injectPermissionQuery(MainActivity instance,
      Lazy<PermissionQuery> permissionQuery) {
    instance.permissionQuery = permissionQuery;
  }

  public static void injectAutomaticUploadScheduler(MainActivity instance,
      Lazy<AutomaticUploadScheduler> automaticUploadScheduler) {
    instance.automaticUploadScheduler = automaticUploadScheduler;
  }

  public static void injectMessageBuilderWrapper(MainActivity instance,
      Lazy<MessageBuilderWrapper> messageBuilderWrapper) {
    instance.messageBuilderWrapper = messageBuilderWrapper;
  }

  /**
   * The field holds a Lazy of a GalleroSDKProvider, so the activity's first get() yields that
   * object, not anything it provides.
   */
  public static void injectGalleroSDKProvider(MainActivity instance,
      Lazy<GalleroSDKProvider> galleroSDKProvider) {
    instance.galleroSDKProvider = galleroSDKProvider;
  }

  /**
   * Gallero marks the availability binding for that feature. Swapping it with Backup or Network
   * would still compile.
   */
  @Gallero
  public static void injectGalleroFeatureAvailability(MainActivity instance,
      Lazy<Availability> galleroFeatureAvailability) {
    instance.galleroFeatureAvailability = galleroFeatureAvailability;
  }

  /**
   * Backup marks the availability binding for that feature. It is told apart from the Gallero and
   * Network ones only by this qualifier.
   */
  @Backup
  public static void injectBackupFeatureAvailability(MainActivity instance,
      Lazy<Availability> backupFeatureAvailability) {
    instance.backupFeatureAvailability = backupFeatureAvailability;
  }

  public static void injectFileInfoDecorator(MainActivity instance,
      Lazy<IFileInfoDecorator> fileInfoDecorator) {
    instance.fileInfoDecorator = fileInfoDecorator;
  }

  public static void injectCachedRemoteFileManager(MainActivity instance,
      Lazy<ICachedRemoteFileMgr> cachedRemoteFileManager) {
    instance.cachedRemoteFileManager = cachedRemoteFileManager;
  }

  public static void injectUserRootFolderDatabaseManager(MainActivity instance,
      Lazy<UserRootFolderDatabaseManager> userRootFolderDatabaseManager) {
    instance.userRootFolderDatabaseManager = userRootFolderDatabaseManager;
  }

  /**
   * The qualifier sits on the setter as well as selecting the provider passed in. An unqualified
   * Scheduler binding in the graph is not used for this field.
   */
  @FilesDatabase
  public static void injectDatabaseScheduler(MainActivity instance,
      Lazy<Scheduler> databaseScheduler) {
    instance.databaseScheduler = databaseScheduler;
  }

  public static void injectFileToDatabaseMigration(MainActivity instance,
      Lazy<FileToDatabaseMigration> fileToDatabaseMigration) {
    instance.fileToDatabaseMigration = fileToDatabaseMigration;
  }

  public static void injectX64BitMigration(MainActivity instance,
      Lazy<X64BitMigration> x64BitMigration) {
    instance.x64BitMigration = x64BitMigration;
  }

  public static void injectEncryptionKeyMigration(MainActivity instance,
      Lazy<EncryptionKeyMigration> encryptionKeyMigration) {
    instance.encryptionKeyMigration = encryptionKeyMigration;
  }

  /**
   * Same String-to-String Transformation type as any other such binding. RemoteToLocalFilePath is
   * the only distinction.
   */
  @RemoteToLocalFilePath
  public static void injectRemoteToLocalFilePathtransformation(MainActivity instance,
      Lazy<Transformation<String, String>> remoteToLocalFilePathtransformation) {
    instance.remoteToLocalFilePathtransformation = remoteToLocalFilePathtransformation;
  }

  public static void injectPathProvider(MainActivity instance,
      Lazy<EvmelixPathProvider> pathProvider) {
    instance.pathProvider = pathProvider;
  }

  public static void injectFileObserverServiceManager(MainActivity instance,
      Lazy<FileObserverServiceManager> fileObserverServiceManager) {
    instance.fileObserverServiceManager = fileObserverServiceManager;
  }

  /**
   * Even the logger is deferred, so the activity must call get() on this field before it can log
   * through it.
   */
  public static void injectLogger(MainActivity instance, Lazy<Logger> logger) {
    instance.logger = logger;
  }

  public static void injectUploadEditedFileModel(MainActivity instance,
      Lazy<UploadEditedPdfFileModel> uploadEditedFileModel) {
    instance.uploadEditedFileModel = uploadEditedFileModel;
  }

  public static void injectPdfViewerInitializer(MainActivity instance,
      Lazy<PdfViewerInitializer> pdfViewerInitializer) {
    instance.pdfViewerInitializer = pdfViewerInitializer;
  }

  /**
   * The field name autoUploadValidator and the type CameraUploadValidator differ. The setter name
   * follows the field, not the type.
   */
  public static void injectAutoUploadValidator(MainActivity instance,
      Lazy<CameraUploadValidator> autoUploadValidator) {
    instance.autoUploadValidator = autoUploadValidator;
  }

  public static void injectNavigationPathModel(MainActivity instance,
      Lazy<NavigationPathModel> navigationPathModel) {
    instance.navigationPathModel = navigationPathModel;
  }

  public static void injectGalleroController(MainActivity instance,
      Lazy<GalleroController> galleroController) {
    instance.galleroController = galleroController;
  }

  public static void injectPreferenceSettingsManager(MainActivity instance,
      Lazy<PreferenceSettingsManager> preferenceSettingsManager) {
    instance.preferenceSettingsManager = preferenceSettingsManager;
  }

  /**
   * The first get() on this Lazy returns a TypedViewModelProvider, not a SettingsViewModel, so
   * reaching the view model takes a further step through that object.
   */
  public static void injectSettingsViewModelProvider(MainActivity instance,
      Lazy<TypedViewModelProvider<SettingsViewModel>> settingsViewModelProvider) {
    instance.settingsViewModelProvider = settingsViewModelProvider;
  }

  public static void injectUserReview(MainActivity instance, Lazy<UserReview> userReview) {
    instance.userReview = userReview;
  }

  public static void injectActivityScreenNavigator(MainActivity instance,
      Lazy<ActivityScreenNavigator> activityScreenNavigator) {
    instance.activityScreenNavigator = activityScreenNavigator;
  }

  /**
   * Like every setter here, this has no null check and no return value. The Lazy passed in, even a
   * null one, replaces whatever the field held before.
   */
  public static void injectOnCleanRam(MainActivity instance, Lazy<OnCleanRam> onCleanRam) {
    instance.onCleanRam = onCleanRam;
  }
}
