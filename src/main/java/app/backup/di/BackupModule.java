/*
 * Supplies the backup and restore object graph to ServiceLocator: each public static @Provides
 * method is looked up by its declared return type, and its parameters are filled by the same
 * lookup, so the graph is built on demand from whichever object is requested first. Every method
 * here is marked singleton, so each provided type gets one shared instance once resolved.
 * BackupContext, BackupSession and RemoteBackupAdapter have no method here and must be registered
 * with ServiceLocator before anything that needs them is resolved.
 */
package app.backup.di;

import backup.storage.EvmeLixApi;
import backup.storage.EvmeLixClient;

import app.backup.di.ServiceLocator.Provides;

import de.belnonex.backupsdk.Backup.Services.Zip.IZipService;
import de.belnonex.backupsdk.Backup.Services.Zip.ZipService;

import app.backup.calendar.CalendarBackupSync;
import app.backup.calendar.CalendarRestorer;

import de.belnonex.backupsdk.Backup.Services.DeviceUID.DeviceService;
import de.belnonex.backupsdk.Backup.Services.DeviceUID.IDeviceService;

import de.belnonex.backupsdk.Backup.Services.Contact.ContactService;
import de.belnonex.backupsdk.Backup.Services.Contact.IContactService;

import de.belnonex.backupsdk.Backup.Repositories.Calendar.CalendarRepository;
import de.belnonex.backupsdk.Backup.Repositories.Calendar.ICalendarRepository;
import de.belnonex.backupsdk.Backup.Repositories.Contact.ContactRepository;
import de.belnonex.backupsdk.Backup.Repositories.Contact.IContactRepository;
import de.belnonex.backupsdk.Backup.Repositories.FileIO.FileIOService;
import de.belnonex.backupsdk.Backup.Repositories.FileIO.IFileIOService;
import de.belnonex.backupsdk.Backup.Repositories.Media.IMediaRepository;
import de.belnonex.backupsdk.Backup.Repositories.Media.MediaRepository;
import de.belnonex.backupsdk.Backup.Repositories.MediaStore.IMediaStoreRepository;
import de.belnonex.backupsdk.Backup.Repositories.MediaStore.MediaStoreRepository;
import de.belnonex.backupsdk.Backup.Services.Backup.BackupService;
import de.belnonex.backupsdk.Backup.Services.Backup.ItemUploader;
import de.belnonex.backupsdk.Backup.Services.Backup.ItemsBackupService;
import de.belnonex.backupsdk.Backup.Services.Backup.MediaBackup;
import de.belnonex.backupsdk.Backup.Services.Backup.MediaBackupService;
import de.belnonex.backupsdk.Backup.Services.Backup.BackupOperations;
import de.belnonex.backupsdk.Backup.Services.Restore.ContactNormalizer;
import de.belnonex.backupsdk.Backup.Services.Restore.ContactProcessor;
import de.belnonex.backupsdk.Backup.Services.Restore.RestoreService;
import de.belnonex.backupsdk.Backup.Services.Restore.RestoreService2;
import de.belnonex.backupsdk.HDAdapter.LoggerAdapter;
import de.belnonex.backupsdk.HDAdapter.Logger2;
import de.belnonex.backupsdk.Migrations.IMigrations;
import de.belnonex.backupsdk.Migrations.Migrations;

import app.backup15.BackupContext;
import app.backup15.BackupSession;
import com.syvera.general.RemoteBackupAdapter;

import de.belnonex.backupsdk.Backup.Services.DuplicateColletor.DuplicateCollector;
import de.belnonex.backupsdk.Backup.Services.DuplicateColletor.IDuplicateCollector;

import app.backup.media.MediaCopier;
import app.backup.media.MediaCopierImpl;
import app.backup.media.MediaLocationProvider;
import app.backup.media.MediaLocations;

import de.belnonex.backupsdk.Backup.Services.Cleanup.CleanupService;
import de.belnonex.backupsdk.Backup.Services.Cleanup.ICleanupService;

import mediastore.MediaStoreAccess;
import mediastore.MediaStoreAccessImpl;

import de.belnonex.backupsdk.Backup.Services.SharedPreferences.ISharedPreferencesService;
import de.belnonex.backupsdk.Backup.Services.SharedPreferences.SharedPreferencesService;

import prepare.BackupPreparer;
import prepare.BackupPreparerImpl;

import de.belnonex.backupsdk.Backup.Services.Caching.CachingService;
import de.belnonex.backupsdk.Backup.Services.Caching.ICachingService;

public class BackupModule {

  /**
   * Keyed as ISharedPreferencesService, not SharedPreferencesService; a lookup by the concrete
   * class finds no provider and throws.
   */
  @Provides(singleton = true)
  public static ISharedPreferencesService provideBackupPreferences(BackupContext backupContext) {
    return new SharedPreferencesService(backupContext);
  }

  /**
   * Takes no parameters, so resolving ContactProcessor triggers no other provider; this one
   * ContactNormalizer is what provideRestoreService receives.
   */
  @Provides(singleton = true)
  public static ContactProcessor provideRestoreCallbacks() {
    return new ContactNormalizer();
  }

  /**
   * Returns the interface ItemUploader so it can be injected into provideBackupService by that
   * type.
   */
  @Provides(singleton = true)
  public static ItemUploader provideBackupTask(
      IDeviceService backupConfig,
      EvmeLixApi client,
      MediaStoreAccess mediaState,
      IFileIOService fileService,
      IZipService storageHelper,
      IDuplicateCollector logger,
      Logger2 loggerService) {
    // The ItemsBackupService built here once is the same instance later handed to
    // provideBackupService as backupTask, so it works with the same EvmeLixApi, IZipService and
    // Logger2 singletons as BackupService.
    return new ItemsBackupService(backupConfig, client, mediaState, fileService, storageHelper,
        logger, loggerService);
  }

  @Provides(singleton = true)
  public static MediaBackup provideMediaBackup(IDeviceService backupConfig, IFileIOService fileService,
      EvmeLixApi client, IMediaRepository mediaDataSource, MediaStoreAccess mediaState,
      IZipService storageHelper, ICachingService mediaSource, IDuplicateCollector logger,
      Logger2 loggerService) {
    // Keyed as MediaBackup; like ItemUploader it receives the shared IZipService,
    // IDuplicateCollector and Logger2, so media, item and full backups all use the same instances.
    return new MediaBackupService(backupConfig, fileService, client, mediaDataSource, mediaState,
        storageHelper, mediaSource, logger, loggerService);
  }

  /**
   * Needs ItemUploader and MediaBackup, so those two providers run first; every parameter type
   * needs a provider in this module or a register() call.
   */
  @Provides(singleton = true)
  public static BackupOperations provideBackupService(IDeviceService backupConfig,
      IFileIOService fileService, EvmeLixApi client, IContactService contactSource,
      CalendarRestorer calendarSource, MediaCopier mediaCopier, MediaStoreAccess mediaState,
      ICleanupService restoreGate, MediaLocationProvider cache, IZipService storageHelper,
      BackupContext backupContext, ItemUploader backupTask, MediaBackup mediaBackup,
      ICachingService mediaSource, IDuplicateCollector logger, Logger2 loggerService) {
    // Resolving BackupOperations pulls sixteen dependencies in parameter order; if BackupContext
    // is not registered, the first dependency that needs it throws the requireProvider
    // RuntimeException naming BackupContext, unwrapped.
    return new BackupService(backupConfig, fileService, client, contactSource, calendarSource,
        mediaCopier, mediaState, restoreGate, cache, storageHelper, backupContext, backupTask,
        mediaBackup, mediaSource, logger, loggerService);
  }

  @Provides(singleton = true)
  public static ICachingService provideMediaSource(IMediaRepository mediaStoreDataSource) {
    // The single CachingService wraps the shared IMediaRepository; the same ICachingService
    // reaches MediaBackupService, BackupService, MediaCopierImpl and RestoreService.
    return new CachingService(mediaStoreDataSource);
  }

  @Provides(singleton = true)
  public static CalendarRestorer provideCalendarSource(ICalendarRepository calendarRestore) {
    return new CalendarBackupSync(calendarRestore);
  }

  @Provides(singleton = true)
  public static ICleanupService provideRestoreGate(EvmeLixApi client, IDeviceService backupConfig) {
    // CleanupService needs EvmeLixApi, so resolving ICleanupService also builds the remote client
    // and therefore needs RemoteBackupAdapter registered.
    return new CleanupService(client, backupConfig);
  }

  @Provides(singleton = true)
  public static ICalendarRepository provideCalendarRepository(BackupContext backupContext,
      Logger2 loggerService) {
    // Needs Logger2, which in turn needs the registered BackupSession, so both must be available
    // before the calendar repository is resolved.
    return new CalendarRepository(backupContext, loggerService);
  }

  @Provides(singleton = true)
  public static IContactRepository provideContactRepository(BackupContext backupContext) {
    return new ContactRepository(backupContext);
  }

  @Provides(singleton = true)
  public static IContactService provideContactSource(IContactRepository contactRestore) {
    return new ContactService(contactRestore);
  }

  @Provides(singleton = true)
  public static IDeviceService provideContactBackupHelper(BackupContext backupContext,
      Logger2 loggerService) {
    return new DeviceService(backupContext, loggerService);
  }

  @Provides(singleton = true)
  public static IDuplicateCollector provideLogger() {
    // No dependencies; the single DuplicateCollector is shared by ItemsBackupService,
    // MediaBackupService and BackupService.
    return new DuplicateCollector();
  }

  @Provides(singleton = true)
  public static MediaLocationProvider provideCache() {
    // MediaLocations is shared as MediaLocationProvider by MediaRepository, MediaCopierImpl,
    // BackupService and RestoreService.
    return new MediaLocations();
  }

  @Provides(singleton = true)
  public static IFileIOService provideFileIOService(BackupContext backupContext) {
    return new FileIOService(backupContext);
  }

  @Provides(singleton = true)
  public static Logger2 provideLoggerAdapter(BackupSession loggerSession) {
    // Every Logger2 user shares this one LoggerAdapter; it captures the BackupSession present at
    // first resolution, and registering another BackupSession later does not reach it because the
    // singleton stays cached.
    return new LoggerAdapter(loggerSession);
  }

  @Provides(singleton = true)
  public static IMediaRepository provideMediaRepository(IMediaStoreRepository mediaStore,
      MediaLocationProvider cache, BackupContext backupContext, Logger2 loggerService) {
    // Resolving IMediaRepository first builds IMediaStoreRepository and MediaLocationProvider, in
    // parameter order, then this one MediaRepository.
    return new MediaRepository(mediaStore, cache, backupContext, loggerService);
  }

  @Provides(singleton = true)
  public static MediaCopier provideMediaCopier(IMediaRepository mediaSource,
      IFileIOService fileService, ICachingService settingsStore, MediaLocationProvider cache,
      Logger2 loggerService) {
    return new MediaCopierImpl(mediaSource, fileService, settingsStore, cache, loggerService);
  }

  @Provides(singleton = true)
  public static IMediaStoreRepository provideMediaStoreRepository(BackupContext backupContext,
      Logger2 loggerService) {
    return new MediaStoreRepository(backupContext, loggerService);
  }

  @Provides(singleton = true)
  public static IMigrations provideMigrations(EvmeLixApi client, Logger2 loggerService) {
    // Within this module IMigrations is consumed only by provideRestoreService.
    return new Migrations(client, loggerService);
  }

  @Provides(singleton = true)
  public static MediaStoreAccess provideAccountState(Logger2 loggerService) {
    return new MediaStoreAccessImpl(loggerService);
  }

  /**
   * RemoteBackupAdapter has no provider here either; it must be registered before the EvmeLixApi is first
   * used.
   */
  @Provides(singleton = true)
  public static EvmeLixApi provideRemoteApi(RemoteBackupAdapter clientConfig, Logger2 loggerService) {
    // Both inputs are singletons, so every consumer of EvmeLixApi shares one client bound to the
    // RemoteBackupAdapter registered at first resolution.
    return new EvmeLixClient(clientConfig, loggerService);
  }

  @Provides(singleton = true)
  public static RestoreService2 provideRestoreService(EvmeLixApi client, IFileIOService fileService,
      IContactService contactSource, CalendarRestorer calendarSource, MediaCopier mediaCopier,
      MediaLocationProvider cache, MediaStoreAccess mediaState,
      ICachingService mediaSource, ContactProcessor restoreCallbacks, Logger2 loggerService,
      IMigrations migrations) {
    // Parameter order differs from constructor order: mediaState, mediaSource and cache go to
    // RestoreService in that order, so reordering either list needs the other checked.
    return new RestoreService(client, fileService, contactSource, calendarSource, mediaCopier,
        mediaState, mediaSource, cache, restoreCallbacks, loggerService, migrations);
  }

  @Provides(singleton = true)
  public static BackupPreparer provideBackupSettings(BackupContext backupContext) {
    // BackupPreparer needs only the registered BackupContext.
    return new BackupPreparerImpl(backupContext);
  }

  @Provides(singleton = true)
  public static IZipService provideStorageHelper(BackupContext backupContext,
      IFileIOService fileService) {
    // ZipService receives the shared IFileIOService, so resolving IZipService also builds
    // FileIOService from the same BackupContext.
    return new ZipService(backupContext, fileService);
  }
}
