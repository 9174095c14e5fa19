package app.backup.di;

import api.RemoteApi;
import api.RemoteApiClient;

import app.backup.di.ServiceLocator.Provides;

import archive.ArchiveWriter;
import archive.ArchiveWriterImpl;

import calendar.CalendarRestorer;
import calendar.CalendarRestorerImpl;

import config.BackupConfig;
import config.BackupConfigImpl;

import contacts.ContactsProvider;
import contacts.ContactsProviderImpl;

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
import de.belnonex.backupsdk.Backup.Services.Backup.ItemsBackup;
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
import environment.ClientConfig;

import hostadapter.HostAdapter;
import hostadapter.HostAdapterImpl;

import app.backup.media.MediaCopier;
import app.backup.media.MediaCopierImpl;
import app.backup.media.MediaLocationProvider;
import app.backup.media.MediaLocations;

import mediafiles.MediaFileStore;
import mediafiles.MediaFileStoreImpl;

import mediastore.MediaStoreAccess;
import mediastore.MediaStoreAccessImpl;

import preferences.BackupPreferences;
import preferences.BackupPreferencesImpl;

import settings.BackupSettings;
import settings.BackupSettingsImpl;

import settingsstore.BackupSettingsStore;
import settingsstore.BackupSettingsStoreImpl;

public class BackupModule {

  /**
   * Every provider here is a singleton: the first call's result is cached and shared by all
   * dependents.
   */
  @Provides(singleton = true)
  public static BackupPreferences provideBackupPreferences(BackupContext backupContext) {
    return new BackupPreferencesImpl(backupContext);
  }

  @Provides(singleton = true)
  public static ContactProcessor provideRestoreCallbacks() {
    return new ContactNormalizer();
  }

  /**
   * Returns the interface ItemsBackup so it can be injected into provideBackupService by that
   * type.
   */
  @Provides(singleton = true)
  public static ItemsBackup provideBackupTask(
      BackupConfig backupConfig,
      RemoteApi client,
      MediaStoreAccess mediaState,
      IFileIOService fileService,
      ArchiveWriter storageHelper,
      HostAdapter logger,
      Logger2 loggerService) {
    return new ItemsBackupService(backupConfig, client, mediaState, fileService, storageHelper,
        logger, loggerService);
  }

  @Provides(singleton = true)
  public static MediaBackup provideMediaBackup(BackupConfig backupConfig, IFileIOService fileService,
      RemoteApi client, IMediaRepository mediaDataSource, MediaStoreAccess mediaState,
      ArchiveWriter storageHelper, BackupSettingsStore mediaSource, HostAdapter logger,
      Logger2 loggerService) {
    return new MediaBackupService(backupConfig, fileService, client, mediaDataSource, mediaState,
        storageHelper, mediaSource, logger, loggerService);
  }

  /**
   * Needs ItemsBackup and MediaBackup, so those two providers run first; every parameter type
   * needs a provider in this module or a register() call.
   */
  @Provides(singleton = true)
  public static BackupOperations provideBackupService(BackupConfig backupConfig,
      IFileIOService fileService, RemoteApi client, ContactsProvider contactSource,
      CalendarRestorer calendarSource, MediaCopier mediaCopier, MediaStoreAccess mediaState,
      MediaFileStore restoreGate, MediaLocationProvider cache, ArchiveWriter storageHelper,
      BackupContext backupContext, ItemsBackup backupTask, MediaBackup mediaBackup,
      BackupSettingsStore mediaSource, HostAdapter logger, Logger2 loggerService) {
    // The arguments are passed in a different order from the parameters; keep them in line with
    // the BackupService constructor, not with this signature.
    return new BackupService(backupConfig, fileService, client, contactSource, calendarSource,
        mediaCopier, mediaState, restoreGate, cache, storageHelper, backupContext, backupTask,
        mediaBackup, mediaSource, logger, loggerService);
  }

  @Provides(singleton = true)
  public static BackupSettingsStore provideMediaSource(IMediaRepository mediaStoreDataSource) {
    return new BackupSettingsStoreImpl(mediaStoreDataSource);
  }

  @Provides(singleton = true)
  public static CalendarRestorer provideCalendarSource(ICalendarRepository calendarRestore) {
    return new CalendarRestorerImpl(calendarRestore);
  }

  @Provides(singleton = true)
  public static MediaFileStore provideRestoreGate(RemoteApi client, BackupConfig backupConfig) {
    return new MediaFileStoreImpl(client, backupConfig);
  }

  @Provides(singleton = true)
  public static ICalendarRepository provideCalendarRepository(BackupContext backupContext,
      Logger2 loggerService) {
    return new CalendarRepository(backupContext, loggerService);
  }

  @Provides(singleton = true)
  public static IContactRepository provideContactRepository(BackupContext backupContext) {
    return new ContactRepository(backupContext);
  }

  @Provides(singleton = true)
  public static ContactsProvider provideContactSource(IContactRepository contactRestore) {
    return new ContactsProviderImpl(contactRestore);
  }

  @Provides(singleton = true)
  public static BackupConfig provideContactBackupHelper(BackupContext backupContext,
      Logger2 loggerService) {
    return new BackupConfigImpl(backupContext, loggerService);
  }

  /**
   * Takes no dependencies, so it can be resolved before anything else.
   */
  @Provides(singleton = true)
  public static HostAdapter provideLogger() {
    return new HostAdapterImpl();
  }

  @Provides(singleton = true)
  public static MediaLocationProvider provideCache() {
    return new MediaLocations();
  }

  @Provides(singleton = true)
  public static IFileIOService provideFileIOService(BackupContext backupContext) {
    return new FileIOService(backupContext);
  }

  /**
   * BackupSession has no provider in this module, so it must be registered through ServiceLocator
   * before anything asks for Logger2.
   */
  @Provides(singleton = true)
  public static Logger2 provideLoggerAdapter(BackupSession loggerSession) {
    return new LoggerAdapter(loggerSession);
  }

  /**
   * Almost every repository and service depends on Logger2, and through it on BackupSession.
   */
  @Provides(singleton = true)
  public static IMediaRepository provideMediaRepository(IMediaStoreRepository mediaStore,
      MediaLocationProvider cache, BackupContext backupContext, Logger2 loggerService) {
    return new MediaRepository(mediaStore, cache, backupContext, loggerService);
  }

  @Provides(singleton = true)
  public static MediaCopier provideMediaCopier(IMediaRepository mediaSource,
      IFileIOService fileService, BackupSettingsStore settingsStore, MediaLocationProvider cache,
      Logger2 loggerService) {
    return new MediaCopierImpl(mediaSource, fileService, settingsStore, cache, loggerService);
  }

  @Provides(singleton = true)
  public static IMediaStoreRepository provideMediaStoreRepository(BackupContext backupContext,
      Logger2 loggerService) {
    return new MediaStoreRepository(backupContext, loggerService);
  }

  @Provides(singleton = true)
  public static IMigrations provideMigrations(RemoteApi client, Logger2 loggerService) {
    return new Migrations(client, loggerService);
  }

  @Provides(singleton = true)
  public static MediaStoreAccess provideAccountState(Logger2 loggerService) {
    return new MediaStoreAccessImpl(loggerService);
  }

  /**
   * ClientConfig has no provider here either; it must be registered before the RemoteApi is first
   * used.
   */
  @Provides(singleton = true)
  public static RemoteApi provideRemoteApi(ClientConfig clientConfig, Logger2 loggerService) {
    return new RemoteApiClient(clientConfig, loggerService);
  }

  /**
   * Argument order here also differs from the parameter order; cache and mediaState are swapped to
   * match the RestoreService constructor.
   */
  @Provides(singleton = true)
  public static RestoreService2 provideRestoreService(RemoteApi client, IFileIOService fileService,
      ContactsProvider contactSource, CalendarRestorer calendarSource, MediaCopier mediaCopier,
      MediaLocationProvider cache, MediaStoreAccess mediaState,
      BackupSettingsStore mediaSource, ContactProcessor restoreCallbacks, Logger2 loggerService,
      IMigrations migrations) {
    // Other types come from outside the module, for example BackupContext, which is not provided
    // here and must be registered.
    return new RestoreService(client, fileService, contactSource, calendarSource, mediaCopier,
        mediaState, mediaSource, cache, restoreCallbacks, loggerService, migrations);
  }

  @Provides(singleton = true)
  public static BackupSettings provideBackupSettings(BackupContext backupContext) {
    return new BackupSettingsImpl(backupContext);
  }

  @Provides(singleton = true)
  public static ArchiveWriter provideStorageHelper(BackupContext backupContext,
      IFileIOService fileService) {
    return new ArchiveWriterImpl(backupContext, fileService);
  }
}
