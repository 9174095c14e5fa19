/*
 * Copies twenty-three dependencies into the fields of an EvmeLixApp instance. Each dependency is
 * held as a Provider in a final field. injectMembers asks every provider for its value once per
 * call and passes that value to a public static method that does the field assignment. The
 * constructor and create only store providers, so no dependency is requested until injectMembers
 * runs. Adding a dependency means changing the field list, both parameter lists, injectMembers and
 * a new static setter together.
 */
package com.belnonex.evmelix.base;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenManager;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenRepository;
import com.belnonex.evmelix.auth.AuthorizationSettings;
import com.belnonex.evmelix.background.worker.EvmeLixWorkerFactory;
import com.belnonex.evmelix.backup.backup_reminder.BackupRemindWorkerFactory;
import com.belnonex.evmelix.backup.job_service.AutomaticBackupWorkerFactory;
import com.belnonex.evmelix.bll.password_protection.PasswordProtectionController;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewControllerErrorListener;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.cache_index.FolderIndexRepository;
import com.belnonex.evmelix.memory_utils.RAMemoryCleaner;
import com.belnonex.evmelix.notification.NotificationManager;
import com.belnonex.evmelix.player.PlayerQueuePresenter;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.gallero.feature_availability.Gallero;
import com.belnonex.evmelix.gallero.initializer.GalleroInitializer;
import com.belnonex.evmelix.gallero.license_loader.GalleroLicenseLoader;
import com.belnonex.evmelix.settings.presentation.DeactivateUsageDataAndErrorReportsMigration;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.error_tracker.ErrorTracker;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.views.uploadstatus.TempDirectoryCleaner;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of EvmeLixApp from one provider per field. The constructor, create and
 * injectMembers must list the same providers in the same order.
 */
public final class EvmeLixApp_MembersInjector implements MembersInjector<EvmeLixApp> {
  /**
   * Both type arguments belong to the binding. Java generics are invariant, so a provider of an
   * EventTracker with other page or event types cannot be passed in this slot.
   */
  private final Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider;

  private final Provider<ErrorTracker> errorTrackerProvider;

  /**
   * The longer generic types here must match the field types on EvmeLixApp exactly, or the
   * assignments in the inject methods will not compile.
   */
  private final Provider<DisplayNotificationActionFactory>
      displayNotificationActionFactoryProvider;

  /**
   * MultiplePlayer.Model comes from a separate library package. Here it is used only as this
   * nested Model type, with the app's FileInfo and PlayerMode.Mode as arguments.
   */
  private final Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>>
      multiplePlayerModelProvider;

  private final Provider<PlayerQueuePresenter> playerQueuePresenterProvider;

  /**
   * The token manager and the token repository both take TokenEntity as their type argument but
   * fill two separate fields. injectMembers sets the manager first and the repository right after
   * it.
   */
  private final Provider<OAuthRefreshTokenManager<TokenEntity>> tokenManagerProvider;

  private final Provider<OAuthRefreshTokenRepository<TokenEntity>> tokenRepositoryProvider;

  /**
   * This is the app's own NotificationManager from its notification package, imported by simple
   * name. The Android framework class with the same simple name would need its fully qualified
   * name in this file.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<AuthorizationSettings> authorizationSettingsProvider;

  /**
   * The name says observer while the type is FolderIndexRepository. The name matches the
   * EvmeLixApp field that injectCacheFolderIndexObserver assigns, so renaming it means changing
   * both sides.
   */
  private final Provider<FolderIndexRepository> cacheFolderIndexObserverProvider;

  private final Provider<PasswordProtectionController> passwordProtectionControllerProvider;

  /**
   * Availability is a general type, not a Gallero-specific class. This is the one dependency here
   * whose type alone does not say which binding supplies it.
   */
  private final Provider<Availability> galleroFeatureAvailabilityProvider;

  /**
   * The license loader and the initializer are distinct types with their own providers. Neither is
   * derived from the Availability value above.
   */
  private final Provider<GalleroLicenseLoader> galleroLicenseLoaderProvider;

  private final Provider<GalleroInitializer> galleroInitializerProvider;

  private final Provider<FilesLoadingModel<ProgressDisplayViewService>>
      filesLoadingModelProvider;

  private final Provider<DeactivateUsageDataAndErrorReportsMigration>
      deactivateUsageDataAndErrorReportsMigrationProvider;

  /**
   * Three separate worker factory types are held: the app-wide one, automatic backup and backup
   * reminder. A provider of one cannot be passed where another is expected, even if one factory
   * type extends another, because Provider is invariant.
   */
  private final Provider<EvmeLixWorkerFactory> workerFactoryProvider;

  private final Provider<AutomaticBackupWorkerFactory> automaticBackupWorkerFactoryProvider;

  private final Provider<BackupRemindWorkerFactory> backupRemindWorkerFactoryProvider;

  /**
   * The temp directory cleaner and the progress error listener are only stored and later assigned.
   * No method is called on either of them in this class.
   */
  private final Provider<TempDirectoryCleaner> tempDirectoryCleanerProvider;

  private final Provider<ProgressDisplayViewControllerErrorListener>
      progressDisplayViewControllerErrorListenerProvider;

  private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

  /**
   * This is the last provider in every list. A dependency added after it must also go at the end
   * of the constructor, create and injectMembers, or the positional arguments no longer line up.
   */
  private final Provider<RAMemoryCleaner> memoryCleanerProvider;

  /**
   * Only stores the providers. It calls none of them and checks none for null. A null provider
   * surfaces later, as a NullPointerException at that field's get call inside injectMembers.
   */
  public EvmeLixApp_MembersInjector(
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider,
      Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> multiplePlayerModelProvider,
      Provider<PlayerQueuePresenter> playerQueuePresenterProvider,
      Provider<OAuthRefreshTokenManager<TokenEntity>> tokenManagerProvider,
      Provider<OAuthRefreshTokenRepository<TokenEntity>> tokenRepositoryProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AuthorizationSettings> authorizationSettingsProvider,
      Provider<FolderIndexRepository> cacheFolderIndexObserverProvider,
      Provider<PasswordProtectionController> passwordProtectionControllerProvider,
      Provider<Availability> galleroFeatureAvailabilityProvider,
      Provider<GalleroLicenseLoader> galleroLicenseLoaderProvider,
      Provider<GalleroInitializer> galleroInitializerProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<DeactivateUsageDataAndErrorReportsMigration> deactivateUsageDataAndErrorReportsMigrationProvider,
      Provider<EvmeLixWorkerFactory> workerFactoryProvider,
      Provider<AutomaticBackupWorkerFactory> automaticBackupWorkerFactoryProvider,
      Provider<BackupRemindWorkerFactory> backupRemindWorkerFactoryProvider,
      Provider<TempDirectoryCleaner> tempDirectoryCleanerProvider,
      Provider<ProgressDisplayViewControllerErrorListener> progressDisplayViewControllerErrorListenerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<RAMemoryCleaner> memoryCleanerProvider) {
    this.trackerProvider = trackerProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.displayNotificationActionFactoryProvider = displayNotificationActionFactoryProvider;
    this.multiplePlayerModelProvider = multiplePlayerModelProvider;
    this.playerQueuePresenterProvider = playerQueuePresenterProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.authorizationSettingsProvider = authorizationSettingsProvider;
    this.cacheFolderIndexObserverProvider = cacheFolderIndexObserverProvider;
    this.passwordProtectionControllerProvider = passwordProtectionControllerProvider;
    this.galleroFeatureAvailabilityProvider = galleroFeatureAvailabilityProvider;
    this.galleroLicenseLoaderProvider = galleroLicenseLoaderProvider;
    this.galleroInitializerProvider = galleroInitializerProvider;
    this.filesLoadingModelProvider = filesLoadingModelProvider;
    this.deactivateUsageDataAndErrorReportsMigrationProvider = deactivateUsageDataAndErrorReportsMigrationProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.automaticBackupWorkerFactoryProvider = automaticBackupWorkerFactoryProvider;
    this.backupRemindWorkerFactoryProvider = backupRemindWorkerFactoryProvider;
    this.tempDirectoryCleanerProvider = tempDirectoryCleanerProvider;
    this.progressDisplayViewControllerErrorListenerProvider = progressDisplayViewControllerErrorListenerProvider;
    this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
    this.memoryCleanerProvider = memoryCleanerProvider;
  }

  /**
   * Passes its arguments to the constructor in the same positions. All 23 parameter types differ
   * and Provider is invariant, so swapping any two arguments fails to compile instead of filling
   * the wrong field.
   */
  public static MembersInjector<EvmeLixApp> create(
      Provider<EventTracker<TrackingPage, TrackingEvent>> trackerProvider,
      Provider<ErrorTracker> errorTrackerProvider,
      Provider<DisplayNotificationActionFactory> displayNotificationActionFactoryProvider,
      Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> multiplePlayerModelProvider,
      Provider<PlayerQueuePresenter> playerQueuePresenterProvider,
      Provider<OAuthRefreshTokenManager<TokenEntity>> tokenManagerProvider,
      Provider<OAuthRefreshTokenRepository<TokenEntity>> tokenRepositoryProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AuthorizationSettings> authorizationSettingsProvider,
      Provider<FolderIndexRepository> cacheFolderIndexObserverProvider,
      Provider<PasswordProtectionController> passwordProtectionControllerProvider,
      Provider<Availability> galleroFeatureAvailabilityProvider,
      Provider<GalleroLicenseLoader> galleroLicenseLoaderProvider,
      Provider<GalleroInitializer> galleroInitializerProvider,
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider,
      Provider<DeactivateUsageDataAndErrorReportsMigration> deactivateUsageDataAndErrorReportsMigrationProvider,
      Provider<EvmeLixWorkerFactory> workerFactoryProvider,
      Provider<AutomaticBackupWorkerFactory> automaticBackupWorkerFactoryProvider,
      Provider<BackupRemindWorkerFactory> backupRemindWorkerFactoryProvider,
      Provider<TempDirectoryCleaner> tempDirectoryCleanerProvider,
      Provider<ProgressDisplayViewControllerErrorListener> progressDisplayViewControllerErrorListenerProvider,
      Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider,
      Provider<RAMemoryCleaner> memoryCleanerProvider) {
    return new EvmeLixApp_MembersInjector(trackerProvider, errorTrackerProvider, displayNotificationActionFactoryProvider, multiplePlayerModelProvider, playerQueuePresenterProvider, tokenManagerProvider, tokenRepositoryProvider, notificationManagerProvider, authorizationSettingsProvider, cacheFolderIndexObserverProvider, passwordProtectionControllerProvider, galleroFeatureAvailabilityProvider, galleroLicenseLoaderProvider, galleroInitializerProvider, filesLoadingModelProvider, deactivateUsageDataAndErrorReportsMigrationProvider, workerFactoryProvider, automaticBackupWorkerFactoryProvider, backupRemindWorkerFactoryProvider, tempDirectoryCleanerProvider, progressDisplayViewControllerErrorListenerProvider, preferenceSettingsManagerProvider, memoryCleanerProvider);
  }

  /**
   * Runs the get of each provider and the matching setter in the same fixed sequence on every
   * call. Calling it twice on one instance requests every dependency again and overwrites every
   * field.
   */
  @Override
  public void injectMembers(EvmeLixApp instance) {
    // A null instance fails here with a NullPointerException inside injectTracker, and
    // trackerProvider.get() has already run because arguments are evaluated before the call.
    injectTracker(instance, trackerProvider.get());
    injectErrorTracker(instance, errorTrackerProvider.get());
    injectDisplayNotificationActionFactory(instance, displayNotificationActionFactoryProvider.get());
    injectMultiplePlayerModel(instance, multiplePlayerModelProvider.get());
    injectPlayerQueuePresenter(instance, playerQueuePresenterProvider.get());
    injectTokenManager(instance, tokenManagerProvider.get());
    injectTokenRepository(instance, tokenRepositoryProvider.get());
    // Nothing is rolled back. If the eighth provider, this one, throws, the first seven fields are
    // already set, and the remaining sixteen, including notificationManager, keep their previous
    // values.
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectAuthorizationSettings(instance, authorizationSettingsProvider.get());
    injectCacheFolderIndexObserver(instance, cacheFolderIndexObserverProvider.get());
    injectPasswordProtectionController(instance, passwordProtectionControllerProvider.get());
    // This provider carries the Gallero qualifier, so another Availability binding cannot be used
    // for this field.
    injectGalleroFeatureAvailability(instance, galleroFeatureAvailabilityProvider.get());
    // The license loader's provider is asked before the initializer's. Any work either provider
    // does in get therefore happens in this order.
    injectGalleroLicenseLoader(instance, galleroLicenseLoaderProvider.get());
    injectGalleroInitializer(instance, galleroInitializerProvider.get());
    injectFilesLoadingModel(instance, filesLoadingModelProvider.get());
    injectDeactivateUsageDataAndErrorReportsMigration(instance, deactivateUsageDataAndErrorReportsMigrationProvider.get());
    // The three worker factories are requested and assigned one after another. The general factory
    // comes before the backup-specific ones.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectAutomaticBackupWorkerFactory(instance, automaticBackupWorkerFactoryProvider.get());
    injectBackupRemindWorkerFactory(instance, backupRemindWorkerFactoryProvider.get());
    injectTempDirectoryCleaner(instance, tempDirectoryCleanerProvider.get());
    injectProgressDisplayViewControllerErrorListener(instance, progressDisplayViewControllerErrorListenerProvider.get());
    injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
    // No returned value is checked. A provider that returns null leaves the matching field null,
    // and this is the last field to be set.
    injectMemoryCleaner(instance, memoryCleanerProvider.get());
  }

  /**
   * Each static method assigns a single field directly. That field on EvmeLixApp must therefore
   * stay visible from this package.
   */
  public static void injectTracker(EvmeLixApp instance,
      EventTracker<TrackingPage, TrackingEvent> tracker) {
    instance.tracker = tracker;
  }

  public static void injectErrorTracker(EvmeLixApp instance, ErrorTracker errorTracker) {
    // Like every setter here, it calls no method on the value. An object that is not yet usable is
    // not detected at this point.
    instance.errorTracker = errorTracker;
  }

  public static void injectDisplayNotificationActionFactory(EvmeLixApp instance,
      DisplayNotificationActionFactory displayNotificationActionFactory) {
    instance.displayNotificationActionFactory = displayNotificationActionFactory;
  }

  public static void injectMultiplePlayerModel(EvmeLixApp instance,
      MultiplePlayer.Model<FileInfo, PlayerMode.Mode> multiplePlayerModel) {
    instance.multiplePlayerModel = multiplePlayerModel;
  }

  public static void injectPlayerQueuePresenter(EvmeLixApp instance,
      PlayerQueuePresenter playerQueuePresenter) {
    instance.playerQueuePresenter = playerQueuePresenter;
  }

  public static void injectTokenManager(EvmeLixApp instance,
      OAuthRefreshTokenManager<TokenEntity> tokenManager) {
    // The type argument must stay TokenEntity to match the field. Another entity type would need a
    // changed field and a changed provider.
    instance.tokenManager = tokenManager;
  }

  public static void injectTokenRepository(EvmeLixApp instance,
      OAuthRefreshTokenRepository<TokenEntity> tokenRepository) {
    instance.tokenRepository = tokenRepository;
  }

  public static void injectNotificationManager(EvmeLixApp instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectAuthorizationSettings(EvmeLixApp instance,
      AuthorizationSettings authorizationSettings) {
    instance.authorizationSettings = authorizationSettings;
  }

  public static void injectCacheFolderIndexObserver(EvmeLixApp instance,
      FolderIndexRepository cacheFolderIndexObserver) {
    // Assigns the repository to the field named cacheFolderIndexObserver. The parameter name
    // follows the field, not the type.
    instance.cacheFolderIndexObserver = cacheFolderIndexObserver;
  }

  public static void injectPasswordProtectionController(EvmeLixApp instance,
      PasswordProtectionController passwordProtectionController) {
    instance.passwordProtectionController = passwordProtectionController;
  }

  /**
   * This is the only setter with a qualifier annotation. Availability is the one parameter type
   * here that needs a qualifier to name its binding.
   */
  @Gallero
  public static void injectGalleroFeatureAvailability(EvmeLixApp instance,
      Availability galleroFeatureAvailability) {
    instance.galleroFeatureAvailability = galleroFeatureAvailability;
  }

  public static void injectGalleroLicenseLoader(EvmeLixApp instance,
      GalleroLicenseLoader galleroLicenseLoader) {
    instance.galleroLicenseLoader = galleroLicenseLoader;
  }

  public static void injectGalleroInitializer(EvmeLixApp instance,
      GalleroInitializer galleroInitializer) {
    instance.galleroInitializer = galleroInitializer;
  }

  public static void injectFilesLoadingModel(EvmeLixApp instance,
      FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel) {
    instance.filesLoadingModel = filesLoadingModel;
  }

  public static void injectDeactivateUsageDataAndErrorReportsMigration(EvmeLixApp instance,
      DeactivateUsageDataAndErrorReportsMigration deactivateUsageDataAndErrorReportsMigration) {
    // Holding the migration does not run it. Nothing here calls any method on the migration
    // object.
    instance.deactivateUsageDataAndErrorReportsMigration = deactivateUsageDataAndErrorReportsMigration;
  }

  public static void injectWorkerFactory(EvmeLixApp instance,
      EvmeLixWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectAutomaticBackupWorkerFactory(EvmeLixApp instance,
      AutomaticBackupWorkerFactory automaticBackupWorkerFactory) {
    instance.automaticBackupWorkerFactory = automaticBackupWorkerFactory;
  }

  public static void injectBackupRemindWorkerFactory(EvmeLixApp instance,
      BackupRemindWorkerFactory backupRemindWorkerFactory) {
    instance.backupRemindWorkerFactory = backupRemindWorkerFactory;
  }

  public static void injectTempDirectoryCleaner(EvmeLixApp instance,
      TempDirectoryCleaner tempDirectoryCleaner) {
    // Only stores the cleaner reference. Nothing in this class triggers cleaning.
    instance.tempDirectoryCleaner = tempDirectoryCleaner;
  }

  public static void injectProgressDisplayViewControllerErrorListener(EvmeLixApp instance,
      ProgressDisplayViewControllerErrorListener progressDisplayViewControllerErrorListener) {
    instance.progressDisplayViewControllerErrorListener = progressDisplayViewControllerErrorListener;
  }

  public static void injectPreferenceSettingsManager(EvmeLixApp instance,
      PreferenceSettingsManager preferenceSettingsManager) {
    instance.preferenceSettingsManager = preferenceSettingsManager;
  }

  public static void injectMemoryCleaner(EvmeLixApp instance, RAMemoryCleaner memoryCleaner) {
    // The setters are public and static, so code holding an EvmeLixApp can replace a single field
    // without building the other twenty-two providers.
    instance.memoryCleaner = memoryCleaner;
  }
}
