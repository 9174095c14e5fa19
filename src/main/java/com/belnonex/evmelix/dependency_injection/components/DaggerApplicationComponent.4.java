package com.belnonex.evmelix.dependency_injection.components;

import android.app.Application;
import android.content.Context;
import com.syvera.automatic_backup.tasks_service.AutomaticBackupScheduler;
import com.syvera.general.AutoResumeLastActionModel;
import com.syvera.general.BatteryLevelProvider;
import com.syvera.general.DeviceSpaceLoader;
import com.syvera.general.NetworkConnectionManager;
import com.syvera.general.backup_sdk_model.BackupSdkModel;
import com.syvera.general.backup_sdk_model.BackupSdkModelWithQueueImpl;
import com.syvera.general.validators.restore_validator.RestoreBackupValidator;
import com.belnonex.evmelix.backup.BackupServiceBinder;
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
import com.belnonex.evmelix.backup.di.BackupAndRestoreComponent;
import com.belnonex.evmelix.backup.exceptions.BackupExceptionMessageFactory;
import com.belnonex.evmelix.backup.exceptions.BackupExceptionMessageFactoryImpl;
import com.belnonex.evmelix.backup.exceptions.BackupExceptionMessageFactoryImpl_Factory;
import com.belnonex.evmelix.backup.general.BatteryLevelProviderImpl;
import com.belnonex.evmelix.backup.general.BatteryLevelProviderImpl_Factory;
import com.belnonex.evmelix.backup.general.DeviceSpaceLoaderImpl_Factory;
import com.belnonex.evmelix.backup.general.NetworkConnectionManagerImpl;
import com.belnonex.evmelix.backup.general.NetworkConnectionManagerImpl_Factory;
import com.belnonex.evmelix.backup.general.validators.restore_validator.RestoreBackupValidatorFactory;
import com.belnonex.evmelix.backup.main.screen.MainBackupScreenModel;
import com.belnonex.evmelix.core.api.bll.features.FeaturesGatewayFactory;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.notification.DisplayNotificationActionFactory;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.modules.AnalitycsModule;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule;
import com.belnonex.evmelix.dependency_injection.modules.ApplicationModule_ProvideContextFactory;
import com.belnonex.evmelix.dependency_injection.modules.AuthorizationModule;
import com.belnonex.evmelix.dependency_injection.modules.BackupModule;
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
import com.belnonex.evmelix.dependency_injection.modules.ClipboardModule;
import com.belnonex.evmelix.dependency_injection.modules.DatabaseModule;
import com.belnonex.evmelix.dependency_injection.modules.EncryptionModule;
import com.belnonex.evmelix.dependency_injection.modules.EventTrackingModule;
import com.belnonex.evmelix.dependency_injection.modules.FavoritesModule;
import com.belnonex.evmelix.dependency_injection.modules.GridModule;
import com.belnonex.evmelix.dependency_injection.modules.ImportFilesModule;
import com.belnonex.evmelix.dependency_injection.modules.LocalFilesModule;
import com.belnonex.evmelix.dependency_injection.modules.LoginScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.MessageModule;
import com.belnonex.evmelix.dependency_injection.modules.MigrationModule;
import com.belnonex.evmelix.dependency_injection.modules.NavigationPanelModule;
import com.belnonex.evmelix.dependency_injection.modules.NavigationViewModule;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideMobileInternetAvailabilityFactory;
import com.belnonex.evmelix.dependency_injection.modules.NetworkingModule_ProvideWifiAvailabilityFactory;
import com.belnonex.evmelix.dependency_injection.modules.NotificationsModule;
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
import com.belnonex.evmelix.dependency_injection.modules.StartScreenModule;
import com.belnonex.evmelix.dependency_injection.modules.TeamFolderModule;
import com.belnonex.evmelix.dependency_injection.modules.ThumbnailsModule;
import com.belnonex.evmelix.dependency_injection.modules.UploadModule;
import com.belnonex.evmelix.dependency_injection.modules.UserInfoModule;
import com.belnonex.evmelix.dependency_injection.modules.UtilsModule;
import com.belnonex.evmelix.dependency_injection.modules.ViewModule;
import com.belnonex.evmelix.dependency_injection.modules.WelcomeScreenModule;
import com.belnonex.evmelix.loading.camera_upload_interstitial.ActivityScreenNavigationModule;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.views.backup.container_screen.BackupScreenModel;
import com.belnonex.evmelix.views.backup.container_screen.BackupScreenModel_Factory;
import com.belnonex.evmelix.views.backup.tracking.BackupViewEventTracker;
import com.belnonex.evmelix.views.backup.tracking.BackupViewEventTracker_Factory;

import javax.inject.Provider;

/**
 * Object graph for the whole application. Module instances and the Application are fixed at
 * construction; Provider fields are filled in by the initialize steps, and the private helpers
 * below build the backup-related objects on demand from those providers and modules.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Only modules that the private helpers read after construction are kept as fields. The other
     * constructor arguments are handed to the initialize steps only, so they are not reachable
     * once the constructor returns.
     */
    private final BackupModule backupModule;

    private final ApplicationModule applicationModule;

    private final Application application;

    private final NetworkingModule networkingModule;

    private final UtilsModule utilsModule;

    private final AnalitycsModule analitycsModule;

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

    private final GalleroModule galleroModule;

    private final ViewModule viewModule;

    private final LoginScreenModule loginScreenModule;

    private final AuthorizationModule authorizationModule;

    private final StartScreenModule startScreenModule;

    private final WelcomeScreenModule welcomeScreenModule;

    private final ThumbnailsModule thumbnailsModule;

    /**
     * These Provider fields are assigned after the constructor body starts, not at declaration.
     * Any helper that calls get() on one of them needs it to be set first, or it throws
     * NullPointerException.
     */
    private Provider<Logger> provideLoggerProvider;

    private Provider<EventTracker<TrackingPage, TrackingEvent>> provideEventTrackerProvider;

    private Provider<MessageBuilderFactory> provideBottomToastMessageMessageBuilderFactoryProvider;

    private Provider<MessageBuilderFactory> provideSnackBarMessageBuilderFactoryProvider;

    private Provider<BackupAndRestoreComponent> provideBackupAndRestoreComponentProvider;

    private Provider<DisplayNotificationActionFactory> provideDisplayNotificationActionFactoryProvider;

    private Provider<AutomaticBackupScheduler> provideAutomaticBackupSchedulerProvider;

    private Provider<BackupServiceBinder> provideBackupServiceBinderProvider;

    private Provider<AutoResumeLastActionModel> provideAutoResumeLastActionModelProvider;

    private Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

    private Provider<BackupSdkModelWithQueueImpl> provideBackupSdkModelWithQueueImplProvider;

    private Provider<FeaturesGatewayFactory> provideFeaturesGatewayFactoryProvider;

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
}
