/*
 * Fills the dependency fields of a LogOut instance for Dagger. Twenty-four providers are captured
 * once, through the constructor or the static create factory, and are held without being called.
 * Each call to injectMembers asks every provider for a value with get() and writes it into the
 * matching LogOut field through a static inject method, and those static methods can also be
 * called on their own to set one field. Nothing is built until injectMembers runs, so the cost and
 * side effects of creating the dependencies fall at injection time, not when the injector is made.
 */
package com.belnonex.evmelix.bll;

import com.syvera.automatic_backup.tasks_service.AutomaticBackupScheduler;
import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.belnonex.evmelix.activity.info_screen_intent_provider.InfoScreenIntentProvider;
import com.belnonex.evmelix.backup.BackupSdkModelInitializer;
import com.belnonex.evmelix.backup.BackupServiceBinder;
import com.belnonex.evmelix.backup.action_handler.model.RepeatBackupModel;
import com.belnonex.evmelix.backup.di.BackupAndRestoreComponent;
import com.belnonex.evmelix.bll.password_protection.PasswordProtectionController;
import com.belnonex.evmelix.bll.uploadhistory.IUploadHistoryRepository;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.IShareLinksManager;
import com.belnonex.evmelix.core.oauth.OAuthPreferenceManager;
import com.belnonex.evmelix.dal.userinfo.UserSpaceInfoLoader;
import app.favorite.dao.FavoriteDao;
import com.belnonex.evmelix.loading.camera_upload.history.CameraUploadHistoryRepository;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.migration.model.MigrationModel;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.settings.SessionIndependentPreferenceModel;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for LogOut. An already constructed LogOut is handed
 * to injectMembers, so this class never creates LogOut itself and touches only the 24 fields it
 * assigns.
 */
public final class LogOut_MembersInjector implements MembersInjector<LogOut> {
    /**
     * One Provider field per injected LogOut field, in the same order as the constructor
     * parameters and the calls in injectMembers. Adding a dependency to LogOut means adding a
     * field here, a parameter to both the constructor and create, a line in injectMembers and a
     * static inject method, each in the same position.
     */
    private final Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider;

    private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;

    private final Provider<BackupServiceBinder> backupServiceBinderProvider;

    private final Provider<BackupAndRestoreComponent> backupAndRestoreComponentProvider;

    private final Provider<BackupSdkModelInitializer> backupSdkModelInitializerProvider;

    private final Provider<AutomaticBackupScheduler> automaticBackupSchedulerProvider;

    private final Provider<IFlavorSpecificLogout> flavorSpecificLogoutProvider;

    private final Provider<EncryptionManager> encryptionManagerProvider;

    private final Provider<CacheManager> cacheManagerProvider;

    private final Provider<SessionIndependentPreferenceModel> sessionIndependentPreferenceModelProvider;

    private final Provider<OAuthPreferenceManager> oAuthPreferenceManagerProvider;

    private final Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider;

    private final Provider<FavoriteDao> favoriteDaoProvider;

    private final Provider<IUploadHistoryRepository> uploadHistoryRepositoryProvider;

    /**
     * Despite its name, this field holds a Provider of InfoScreenIntentProvider, not the
     * InfoScreenIntentProvider itself; injectMembers calls get() on it to obtain the object
     * written into LogOut.
     */
    private final Provider<InfoScreenIntentProvider> infoScreenIntentProvider;

    private final Provider<UserSpaceInfoLoader> userSpaceInfoLoaderProvider;

    private final Provider<IFavoritesController> favoritesControllerProvider;

    private final Provider<IShareLinksManager> shareLinksManagerProvider;

    private final Provider<PasswordProtectionController> passwordProtectionControllerProvider;

    private final Provider<CameraUploadHistoryRepository> cameraUploadHistoryRepositoryProvider;

    private final Provider<MigrationModel> migrationModelProvider;

    private final Provider<RepeatBackupModel> repeatBackupModelProvider;

    private final Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider;

    private final Provider<Logger> loggerProvider;

    /**
     * Only stores the providers and calls no get(), so building the injector creates no
     * dependency. Null arguments are not checked here; a null provider fails with a
     * NullPointerException only when injectMembers calls get() on it.
     */
    public LogOut_MembersInjector(Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider, Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider, Provider<BackupServiceBinder> backupServiceBinderProvider, Provider<BackupAndRestoreComponent> backupAndRestoreComponentProvider, Provider<BackupSdkModelInitializer> backupSdkModelInitializerProvider, Provider<AutomaticBackupScheduler> automaticBackupSchedulerProvider, Provider<IFlavorSpecificLogout> flavorSpecificLogoutProvider, Provider<EncryptionManager> encryptionManagerProvider, Provider<CacheManager> cacheManagerProvider, Provider<SessionIndependentPreferenceModel> sessionIndependentPreferenceModelProvider, Provider<OAuthPreferenceManager> oAuthPreferenceManagerProvider, Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider, Provider<FavoriteDao> favoriteDaoProvider, Provider<IUploadHistoryRepository> uploadHistoryRepositoryProvider, Provider<InfoScreenIntentProvider> infoScreenIntentProvider, Provider<UserSpaceInfoLoader> userSpaceInfoLoaderProvider, Provider<IFavoritesController> favoritesControllerProvider, Provider<IShareLinksManager> shareLinksManagerProvider, Provider<PasswordProtectionController> passwordProtectionControllerProvider, Provider<CameraUploadHistoryRepository> cameraUploadHistoryRepositoryProvider, Provider<MigrationModel> migrationModelProvider, Provider<RepeatBackupModel> repeatBackupModelProvider, Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider, Provider<Logger> loggerProvider) {
        this.playerModelProvider = playerModelProvider;
        this.filesLoadingModelProvider = filesLoadingModelProvider;
        this.backupServiceBinderProvider = backupServiceBinderProvider;
        this.backupAndRestoreComponentProvider = backupAndRestoreComponentProvider;
        this.backupSdkModelInitializerProvider = backupSdkModelInitializerProvider;
        this.automaticBackupSchedulerProvider = automaticBackupSchedulerProvider;
        this.flavorSpecificLogoutProvider = flavorSpecificLogoutProvider;
        this.encryptionManagerProvider = encryptionManagerProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.sessionIndependentPreferenceModelProvider = sessionIndependentPreferenceModelProvider;
        this.oAuthPreferenceManagerProvider = oAuthPreferenceManagerProvider;
        this.cachedRemoteFileMgrProvider = cachedRemoteFileMgrProvider;
        this.favoriteDaoProvider = favoriteDaoProvider;
        this.uploadHistoryRepositoryProvider = uploadHistoryRepositoryProvider;
        this.infoScreenIntentProvider = infoScreenIntentProvider;
        this.userSpaceInfoLoaderProvider = userSpaceInfoLoaderProvider;
        this.favoritesControllerProvider = favoritesControllerProvider;
        this.shareLinksManagerProvider = shareLinksManagerProvider;
        this.passwordProtectionControllerProvider = passwordProtectionControllerProvider;
        this.cameraUploadHistoryRepositoryProvider = cameraUploadHistoryRepositoryProvider;
        this.migrationModelProvider = migrationModelProvider;
        this.repeatBackupModelProvider = repeatBackupModelProvider;
        this.preferenceSettingsManagerProvider = preferenceSettingsManagerProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Static factory returning a new injector, with the same argument order as the constructor.
     * Every parameter has a distinct Provider type, so passing two providers in swapped positions
     * fails to compile rather than wiring the wrong object into a field.
     */
    public static MembersInjector<LogOut> create(Provider<MultiplePlayer.Model<FileInfo, PlayerMode.Mode>> playerModelProvider, Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider, Provider<BackupServiceBinder> backupServiceBinderProvider, Provider<BackupAndRestoreComponent> backupAndRestoreComponentProvider, Provider<BackupSdkModelInitializer> backupSdkModelInitializerProvider, Provider<AutomaticBackupScheduler> automaticBackupSchedulerProvider, Provider<IFlavorSpecificLogout> flavorSpecificLogoutProvider, Provider<EncryptionManager> encryptionManagerProvider, Provider<CacheManager> cacheManagerProvider, Provider<SessionIndependentPreferenceModel> sessionIndependentPreferenceModelProvider, Provider<OAuthPreferenceManager> oAuthPreferenceManagerProvider, Provider<ICachedRemoteFileMgr> cachedRemoteFileMgrProvider, Provider<FavoriteDao> favoriteDaoProvider, Provider<IUploadHistoryRepository> uploadHistoryRepositoryProvider, Provider<InfoScreenIntentProvider> infoScreenIntentProvider, Provider<UserSpaceInfoLoader> userSpaceInfoLoaderProvider, Provider<IFavoritesController> favoritesControllerProvider, Provider<IShareLinksManager> shareLinksManagerProvider, Provider<PasswordProtectionController> passwordProtectionControllerProvider, Provider<CameraUploadHistoryRepository> cameraUploadHistoryRepositoryProvider, Provider<MigrationModel> migrationModelProvider, Provider<RepeatBackupModel> repeatBackupModelProvider, Provider<PreferenceSettingsManager> preferenceSettingsManagerProvider, Provider<Logger> loggerProvider) {
        return new LogOut_MembersInjector(playerModelProvider, filesLoadingModelProvider, backupServiceBinderProvider, backupAndRestoreComponentProvider, backupSdkModelInitializerProvider, automaticBackupSchedulerProvider, flavorSpecificLogoutProvider, encryptionManagerProvider, cacheManagerProvider, sessionIndependentPreferenceModelProvider, oAuthPreferenceManagerProvider, cachedRemoteFileMgrProvider, favoriteDaoProvider, uploadHistoryRepositoryProvider, infoScreenIntentProvider, userSpaceInfoLoaderProvider, favoritesControllerProvider, shareLinksManagerProvider, passwordProtectionControllerProvider, cameraUploadHistoryRepositoryProvider, migrationModelProvider, repeatBackupModelProvider, preferenceSettingsManagerProvider, loggerProvider);
    }

    @Override
    public void injectMembers(LogOut instance) {
        // Each provider's get() is called once per injectMembers call, so injecting two LogOut
        // instances asks every provider twice. Whether those calls return the same object or new
        // ones is decided by the providers, not here. Assignments run top to bottom: if a get()
        // throws, the fields already set keep their new values and the later fields are left
        // untouched.
        injectPlayerModel(instance, playerModelProvider.get());
        injectFilesLoadingModel(instance, filesLoadingModelProvider.get());
        injectBackupServiceBinder(instance, backupServiceBinderProvider.get());
        injectBackupAndRestoreComponent(instance, backupAndRestoreComponentProvider.get());
        injectBackupSdkModelInitializer(instance, backupSdkModelInitializerProvider.get());
        injectAutomaticBackupScheduler(instance, automaticBackupSchedulerProvider.get());
        injectFlavorSpecificLogout(instance, flavorSpecificLogoutProvider.get());
        injectEncryptionManager(instance, encryptionManagerProvider.get());
        injectCacheManager(instance, cacheManagerProvider.get());
        injectSessionIndependentPreferenceModel(instance, sessionIndependentPreferenceModelProvider.get());
        injectOAuthPreferenceManager(instance, oAuthPreferenceManagerProvider.get());
        injectCachedRemoteFileMgr(instance, cachedRemoteFileMgrProvider.get());
        injectFavoriteDao(instance, favoriteDaoProvider.get());
        injectUploadHistoryRepository(instance, uploadHistoryRepositoryProvider.get());
        injectInfoScreenIntentProvider(instance, infoScreenIntentProvider.get());
        injectUserSpaceInfoLoader(instance, userSpaceInfoLoaderProvider.get());
        injectFavoritesController(instance, favoritesControllerProvider.get());
        injectShareLinksManager(instance, shareLinksManagerProvider.get());
        injectPasswordProtectionController(instance, passwordProtectionControllerProvider.get());
        injectCameraUploadHistoryRepository(instance, cameraUploadHistoryRepositoryProvider.get());
        injectMigrationModel(instance, migrationModelProvider.get());
        injectRepeatBackupModel(instance, repeatBackupModelProvider.get());
        injectPreferenceSettingsManager(instance, preferenceSettingsManagerProvider.get());
        injectLogger(instance, loggerProvider.get());
    }

    /**
     * Writes the field directly, so LogOut.playerModel must be visible from this package, which
     * means it cannot be private. The value is stored exactly as given, null included, and the
     * same holds for every static inject method below.
     */
    public static void injectPlayerModel(LogOut instance, MultiplePlayer.Model<FileInfo, PlayerMode.Mode> playerModel) {
        instance.playerModel = playerModel;
    }

    public static void injectFilesLoadingModel(LogOut instance, FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel) {
        instance.filesLoadingModel = filesLoadingModel;
    }

    public static void injectBackupServiceBinder(LogOut instance, BackupServiceBinder backupServiceBinder) {
        instance.backupServiceBinder = backupServiceBinder;
    }

    public static void injectBackupAndRestoreComponent(LogOut instance,
            BackupAndRestoreComponent backupAndRestoreComponent) {
        instance.backupAndRestoreComponent = backupAndRestoreComponent;
    }

    public static void injectBackupSdkModelInitializer(LogOut instance,
            BackupSdkModelInitializer backupSdkModelInitializer) {
        instance.backupSdkModelInitializer = backupSdkModelInitializer;
    }

    public static void injectAutomaticBackupScheduler(LogOut instance,
            AutomaticBackupScheduler automaticBackupScheduler) {
        instance.automaticBackupScheduler = automaticBackupScheduler;
    }

    /**
     * Stores whichever IFlavorSpecificLogout implementation the caller passes; this method does
     * not choose between implementations.
     */
    public static void injectFlavorSpecificLogout(LogOut instance,
            IFlavorSpecificLogout flavorSpecificLogout) {
        instance.flavorSpecificLogout = flavorSpecificLogout;
    }

    public static void injectEncryptionManager(LogOut instance, EncryptionManager encryptionManager) {
        instance.encryptionManager = encryptionManager;
    }

    public static void injectCacheManager(LogOut instance, CacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }

    public static void injectSessionIndependentPreferenceModel(LogOut instance,
            SessionIndependentPreferenceModel sessionIndependentPreferenceModel) {
        instance.sessionIndependentPreferenceModel = sessionIndependentPreferenceModel;
    }

    public static void injectOAuthPreferenceManager(LogOut instance,
            OAuthPreferenceManager oAuthPreferenceManager) {
        instance.oAuthPreferenceManager = oAuthPreferenceManager;
    }

    public static void injectCachedRemoteFileMgr(LogOut instance,
            ICachedRemoteFileMgr cachedRemoteFileMgr) {
        instance.cachedRemoteFileMgr = cachedRemoteFileMgr;
    }

    public static void injectFavoriteDao(LogOut instance, FavoriteDao favoriteDao) {
        instance.favoriteDao = favoriteDao;
    }

    public static void injectUploadHistoryRepository(LogOut instance,
            IUploadHistoryRepository uploadHistoryRepository) {
        instance.uploadHistoryRepository = uploadHistoryRepository;
    }

    /**
     * Because this method is static, the parameter here is the InfoScreenIntentProvider object
     * itself, not the Provider field of the same name.
     */
    public static void injectInfoScreenIntentProvider(LogOut instance,
            InfoScreenIntentProvider infoScreenIntentProvider) {
        instance.infoScreenIntentProvider = infoScreenIntentProvider;
    }

    public static void injectUserSpaceInfoLoader(LogOut instance,
            UserSpaceInfoLoader userSpaceInfoLoader) {
        instance.userSpaceInfoLoader = userSpaceInfoLoader;
    }

    public static void injectFavoritesController(LogOut instance,
            IFavoritesController favoritesController) {
        instance.favoritesController = favoritesController;
    }

    public static void injectShareLinksManager(LogOut instance,
            IShareLinksManager shareLinksManager) {
        instance.shareLinksManager = shareLinksManager;
    }

    public static void injectPasswordProtectionController(LogOut instance,
            PasswordProtectionController passwordProtectionController) {
        instance.passwordProtectionController = passwordProtectionController;
    }

    public static void injectCameraUploadHistoryRepository(LogOut instance,
            CameraUploadHistoryRepository cameraUploadHistoryRepository) {
        instance.cameraUploadHistoryRepository = cameraUploadHistoryRepository;
    }

    public static void injectMigrationModel(LogOut instance, MigrationModel migrationModel) {
        instance.migrationModel = migrationModel;
    }

    public static void injectRepeatBackupModel(LogOut instance, RepeatBackupModel repeatBackupModel) {
        instance.repeatBackupModel = repeatBackupModel;
    }

    public static void injectPreferenceSettingsManager(LogOut instance,
            PreferenceSettingsManager preferenceSettingsManager) {
        instance.preferenceSettingsManager = preferenceSettingsManager;
    }

    /**
     * The logger is the last value injectMembers assigns. If any earlier get() throws, this field
     * is never set.
     */
    public static void injectLogger(LogOut instance, Logger logger) {
        instance.logger = logger;
    }
}
