/*
 * Static provider methods, each marked as a singleton provider, that build the SDK's services.
 * Each one constructs a single concrete implementation, returns it as its interface, and takes all
 * of its collaborators as interface-typed parameters. Every parameter type is either returned by
 * another provider here or is one of IDeviceAdapter, IEvmelixAdapter and ILogAdapter, which no
 * method here provides. Nothing here consumes BackupService, RestoreService, AccessService or
 * SharedPreferencesService, so these sit at the top of the graph. If a constructor changes, its
 * provider's parameter list and argument list must change with it.
 */
package de.belnonex.backupsdk.Utils.IoC;

import de.belnonex.backupsdk.App.IDeviceAdapter;
import de.belnonex.backupsdk.App.IEvmelixAdapter;
import de.belnonex.backupsdk.App.ILogAdapter;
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
import de.belnonex.backupsdk.Backup.Services.Access.AccessService;
import de.belnonex.backupsdk.Backup.Services.Access.IAccessService;
import de.belnonex.backupsdk.Backup.Services.Backup.BackupItemsMetaDataService;
import de.belnonex.backupsdk.Backup.Services.Backup.BackupMediaMetaDataService;
import de.belnonex.backupsdk.Backup.Services.Backup.BackupService;
import de.belnonex.backupsdk.Backup.Services.Backup.IBackupItemsMetaDataService;
import de.belnonex.backupsdk.Backup.Services.Backup.IBackupMediaMetaDataService;
import de.belnonex.backupsdk.Backup.Services.Backup.IBackupService;
import de.belnonex.backupsdk.Backup.Services.Caching.CachingService;
import de.belnonex.backupsdk.Backup.Services.Caching.ICachingService;
import de.belnonex.backupsdk.Backup.Services.Calendar.CalendarService;
import de.belnonex.backupsdk.Backup.Services.Calendar.ICalendarService;
import de.belnonex.backupsdk.Backup.Services.Cleanup.CleanupService;
import de.belnonex.backupsdk.Backup.Services.Cleanup.ICleanupService;
import de.belnonex.backupsdk.Backup.Services.Contact.ContactService;
import de.belnonex.backupsdk.Backup.Services.Contact.IContactService;
import de.belnonex.backupsdk.Backup.Services.DeviceUID.DeviceService;
import de.belnonex.backupsdk.Backup.Services.DeviceUID.IDeviceService;
import de.belnonex.backupsdk.Backup.Services.DuplicateColletor.DuplicateCollector;
import de.belnonex.backupsdk.Backup.Services.DuplicateColletor.IDuplicateCollector;
import de.belnonex.backupsdk.Backup.Services.Media.AudioService;
import de.belnonex.backupsdk.Backup.Services.Media.EnvironmentService;
import de.belnonex.backupsdk.Backup.Services.Media.IAudioService;
import de.belnonex.backupsdk.Backup.Services.Media.IEnvironmentService;
import de.belnonex.backupsdk.Backup.Services.Media.IImageService;
import de.belnonex.backupsdk.Backup.Services.Media.IVideoService;
import de.belnonex.backupsdk.Backup.Services.Media.ImageService;
import de.belnonex.backupsdk.Backup.Services.Media.VideoService;
import de.belnonex.backupsdk.Backup.Services.Notification.INotificationService;
import de.belnonex.backupsdk.Backup.Services.Notification.NotificationService;
import de.belnonex.backupsdk.Backup.Services.Restore.AndroidFormatMapper;
import de.belnonex.backupsdk.Backup.Services.Restore.IAndroidFormatMapper;
import de.belnonex.backupsdk.Backup.Services.Restore.IRestoreService;
import de.belnonex.backupsdk.Backup.Services.Restore.RestoreService;
import de.belnonex.backupsdk.Backup.Services.SharedPreferences.ISharedPreferencesService;
import de.belnonex.backupsdk.Backup.Services.SharedPreferences.SharedPreferencesService;
import de.belnonex.backupsdk.Backup.Services.Zip.IZipService;
import de.belnonex.backupsdk.Backup.Services.Zip.ZipService;
import de.belnonex.backupsdk.HDAdapter.ILogger;
import de.belnonex.backupsdk.HDAdapter.Logger;
import de.belnonex.backupsdk.HDAdapter.Services.IRemoteIOService;
import de.belnonex.backupsdk.HDAdapter.Services.RemoteIOService;
import de.belnonex.backupsdk.Migrations.IMigrations;
import de.belnonex.backupsdk.Migrations.Migrations;

public class Dependencies
{
    /**
     * Built from the device adapter and the logger, and consumed by both metadata services, the
     * backup service and the cleanup service.
     */
    @IoC.Provides(singleton = true)
    public static IDeviceService provideDeviceService(IDeviceAdapter deviceAdapter, ILogger logger) {
        return new DeviceService(deviceAdapter, logger);
    }

    /**
     * Takes the remote IO service and the logger; only the restore service takes the result.
     */
    @IoC.Provides(singleton = true)
    public static IMigrations provideMigrations(IRemoteIOService remoteIOService, ILogger logger) {
        return new Migrations(remoteIOService, logger);
    }

    /**
     * Sits directly on the device adapter and is widely shared: the three media services, both
     * metadata services, zip, backup and restore all take it.
     */
    @IoC.Provides(singleton = true)
    public static IFileIOService provideFileIOService(IDeviceAdapter deviceAdapter) {
        return new FileIOService(deviceAdapter);
    }

    /**
     * Receives the device adapter and all three content repositories; no provider here takes the
     * access service as a parameter.
     */
    @IoC.Provides(singleton = true)
    public static IAccessService provideAccessService(
        IDeviceAdapter deviceAdapter,
        IContactRepository contactRepository,
        ICalendarRepository calendarRepository,
        IMediaRepository mediaRepository
    ) {
        return new AccessService(
            deviceAdapter,
            contactRepository,
            calendarRepository,
            mediaRepository
        );
    }

    /**
     * A layer over the contact repository alone, consumed by both the backup and the restore
     * service.
     */
    @IoC.Provides(singleton = true)
    public static IContactService provideContactService(IContactRepository contactRepository) {
        return new ContactService(contactRepository);
    }

    /**
     * A layer over the calendar repository alone, likewise passed to backup and restore.
     */
    @IoC.Provides(singleton = true)
    public static ICalendarService provideCalendarService(ICalendarRepository calendarRepository) {
        return new CalendarService(calendarRepository);
    }

    /**
     * The video, image and audio providers take the same five dependencies in the same order, so a
     * change to one constructor usually means changing all three.
     */
    @IoC.Provides(singleton = true)
    public static IVideoService provideVideoService(
        IMediaRepository mediaRepository,
        IFileIOService fileIOService,
        ICachingService cachingService,
        IEnvironmentService environmentService,
        ILogger logger
    ) {
        return new VideoService(mediaRepository, fileIOService, cachingService, environmentService, logger);
    }

    /**
     * Same dependency list as the video provider.
     */
    @IoC.Provides(singleton = true)
    public static IImageService provideImageService(
        IMediaRepository mediaRepository,
        IFileIOService fileIOService,
        ICachingService cachingService,
        IEnvironmentService environmentService,
        ILogger logger
    ) {
        return new ImageService(mediaRepository, fileIOService, cachingService, environmentService, logger);
    }

    /**
     * Same dependency list again; backup and restore each take all three media services.
     */
    @IoC.Provides(singleton = true)
    public static IAudioService provideAudioService(
        IMediaRepository mediaRepository,
        IFileIOService fileIOService,
        ICachingService cachingService,
        IEnvironmentService environmentService,
        ILogger logger
    ) {
        return new AudioService(mediaRepository, fileIOService, cachingService, environmentService, logger);
    }

    /**
     * Has no dependencies; it is passed to both metadata services and to the backup service.
     */
    @IoC.Provides(singleton = true)
    public static IDuplicateCollector provideDuplicateCollector() {
        return new DuplicateCollector();
    }

    /**
     * Unlike the media metadata provider below, this one takes neither the media repository nor
     * the caching service.
     */
    @IoC.Provides(singleton = true)
    public static IBackupItemsMetaDataService provideBackupItemsMetaDataService(
            IDeviceService deviceService,
            IRemoteIOService remoteIOService,
            INotificationService notificationService,
            IFileIOService fileIOService,
            IZipService zipService,
            IDuplicateCollector duplicateCollector,
            ILogger logger
    )
    {
        return new BackupItemsMetaDataService(
                deviceService,
                remoteIOService,
                notificationService,
                fileIOService,
                zipService,
                duplicateCollector,
                logger
        );
    }

    /**
     * Adds the media repository and caching service to the items metadata collaborators;
     * fileIOService comes before remoteIOService here, the reverse of the items provider.
     */
    @IoC.Provides(singleton = true)
    public static IBackupMediaMetaDataService provideBackupMediaMetaDataService(
            IDeviceService deviceService,
            IFileIOService fileIOService,
            IRemoteIOService remoteIOService,
            IMediaRepository mediaRepository,
            INotificationService notificationService,
            IZipService zipService,
            ICachingService cachingService,
            IDuplicateCollector duplicateCollector,
            ILogger logger
    )
    {
        return new BackupMediaMetaDataService(
                deviceService,
                fileIOService,
                remoteIOService,
                mediaRepository,
                notificationService,
                zipService,
                cachingService,
                duplicateCollector,
                logger
        );
    }

    /**
     * BackupService takes seventeen collaborators, the most of any provider here: every content
     * service, both metadata services, cleanup, zip, caching, the duplicate collector and the raw
     * device adapter.
     */
    @IoC.Provides(singleton = true)
    public static IBackupService provideBackupService(
            IDeviceService deviceService,
            IFileIOService fileIOService,
            IRemoteIOService remoteIOService,
            IContactService contactService,
            ICalendarService calendarService,
            IImageService imageService,
            IVideoService videoService,
            IAudioService audioService,
            INotificationService notificationService,
            ICleanupService cleanupService,
            IZipService zipService,
            IDeviceAdapter adapter,
            IBackupItemsMetaDataService itemsMetaDataService,
            IBackupMediaMetaDataService mediaMetaDataService,
            ICachingService cachingService,
            IDuplicateCollector duplicateCollector,
            ILogger logger
    ) {
        return new BackupService(
                deviceService,
                fileIOService,
                remoteIOService,
                contactService,
                calendarService,
                imageService,
                videoService,
                audioService,
                notificationService,
                cleanupService,
                zipService,
                adapter,
                itemsMetaDataService,
                mediaMetaDataService,
                cachingService,
                duplicateCollector,
                logger
        );
    }

    /**
     * The only provider that takes the evmelix adapter, so all remote access goes through this
     * service.
     */
    @IoC.Provides(singleton = true)
    public static IRemoteIOService provideRemoteIOService(
        IEvmelixAdapter evmelixAdapter,
        ILogger logger
    ) {
        // Migrations, both metadata services, cleanup, backup and restore all take the instance
        // built here.
        return new RemoteIOService(evmelixAdapter, logger);
    }

    /**
     * Besides the content and media services, restore needs the format mapper and migrations, but
     * not the device service, zip service, cleanup service or duplicate collector.
     */
    @IoC.Provides(singleton = true)
    public static IRestoreService provideRestoreService(
        IRemoteIOService remoteIOService,
        IFileIOService fileIOService,
        IContactService contactService,
        ICalendarService calendarService,
        IImageService imageService,
        IAudioService audioService,
        IVideoService videoService,
        INotificationService notificationService,
        ICachingService cachingService,
        IAndroidFormatMapper formatMapper,
        ILogger logger,
        IMigrations migrations
    ) {
        // Audio is passed before video here, the opposite of provideBackupService's argument
        // order; the constructor's own order decides which is expected.
        return new RestoreService(remoteIOService, fileIOService, contactService, calendarService, imageService, audioService, videoService, notificationService, cachingService, formatMapper, logger, migrations);
    }

    /**
     * Depends only on the logger and is passed to both metadata services, backup and restore.
     */
    @IoC.Provides(singleton = true)
    public static INotificationService provideNotificationService(
            ILogger logger
    ) {
        return new NotificationService(logger);
    }

    /**
     * Built from remote IO and the device service; only the backup service consumes it.
     */
    @IoC.Provides(singleton = true)
    public static ICleanupService provideCleanupService(
            IRemoteIOService remoteIOService,
            IDeviceService deviceService
    ) {
        return new CleanupService(remoteIOService, deviceService);
    }

    /**
     * Built on the media repository alone and passed to the three media services, the media
     * metadata service, backup and restore.
     */
    @IoC.Provides(singleton = true)
    public static ICachingService provideCachingService(
            IMediaRepository mediaRepository
    ) {
        return new CachingService(mediaRepository);
    }

    /**
     * Has no dependencies and feeds only the three media services.
     */
    @IoC.Provides(singleton = true)
    public static IEnvironmentService provideEnvironmentService() {
        return new EnvironmentService();
    }

    /**
     * Uses the device adapter and file IO; both metadata services and the backup service take it.
     */
    @IoC.Provides(singleton = true)
    public static IZipService provideZipService(IDeviceAdapter deviceAdapter, IFileIOService fileIOService) {
        return new ZipService(deviceAdapter, fileIOService);
    }

    /**
     * No provider here takes the shared preferences service as a parameter.
     */
    @IoC.Provides(singleton = true)
    public static ISharedPreferencesService provideSharedPreferencesService(IDeviceAdapter deviceAdapter) {
        return new SharedPreferencesService(deviceAdapter);
    }

    /**
     * Needs only the device adapter, while the calendar repository below also takes the logger.
     */
    @IoC.Provides(singleton = true)
    public static IContactRepository provideContactRepository(IDeviceAdapter deviceAdapter)
    {
        return new ContactRepository(deviceAdapter);
    }

    /**
     * This overload of provideContactRepository is told apart by its extra logger parameter and
     * returns the calendar repository, which the access and calendar services take.
     */
    @IoC.Provides(singleton = true)
    public static ICalendarRepository provideContactRepository(IDeviceAdapter deviceAdapter, ILogger logger)
    {
        return new CalendarRepository(deviceAdapter, logger);
    }

    /**
     * Wraps the media store repository and is the most widely used repository here, feeding
     * access, caching, the three media services and the media metadata service.
     */
    @IoC.Provides(singleton = true)
    public static IMediaRepository provideMediaRepository(
        IMediaStoreRepository mediaStoreRepository,
        IDeviceAdapter deviceAdapter,
        ILogger logger
    ) {
        return new MediaRepository(mediaStoreRepository, deviceAdapter, logger);
    }

    /**
     * Consumed only by the media repository above.
     */
    @IoC.Provides(singleton = true)
    public static IMediaStoreRepository provideMediaStoreRepository(IDeviceAdapter deviceAdapter, ILogger logger)
    {
        return new MediaStoreRepository(deviceAdapter, logger);
    }

    /**
     * Adapts the externally supplied log adapter; fourteen providers in this class take the
     * resulting logger.
     */
    @IoC.Provides(singleton = true)
    public static ILogger provideLogger(ILogAdapter logAdapter)
    {
        return new Logger(logAdapter);
    }

    /**
     * Has no dependencies; only the restore service takes it.
     */
    @IoC.Provides(singleton = true)
    public static IAndroidFormatMapper provideAndroidFormatMapper() { return new AndroidFormatMapper(); }
}
