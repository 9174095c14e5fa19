/*
 * logout() runs five steps in a fixed order on the calling thread: stop running work, drop
 * credentials and keys, clear stored account data, reset settings, then replace the activity with
 * the info screen. The database deletions are the only step sent to the IO scheduler here. Nothing
 * waits for them, so they may still be running after the info screen opens. Each instance is tied
 * to one activity, which supplies the context for cache clearing and for the intent.
 */
package com.belnonex.evmelix.bll;

import android.app.Activity;
import android.content.Intent;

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
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.loading.camera_upload.history.CameraUploadHistoryRepository;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.EncryptionManager;
import com.belnonex.evmelix.migration.model.MigrationModel;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.settings.SessionIndependentPreferenceModel;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * Ends the session on this device: stops playback, loading and backup work, forgets the tokens,
 * keys, caches and account data, resets the settings that belong to the account (the ones that do
 * not are kept), and opens the info screen in place of the activity. The fields are filled by
 * LogOut_MembersInjector.
 */
public class LogOut {
    MultiplePlayer.Model<FileInfo, PlayerMode.Mode> playerModel;
    FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel;
    BackupServiceBinder backupServiceBinder;
    BackupAndRestoreComponent backupAndRestoreComponent;
    BackupSdkModelInitializer backupSdkModelInitializer;
    AutomaticBackupScheduler automaticBackupScheduler;
    IFlavorSpecificLogout flavorSpecificLogout;
    EncryptionManager encryptionManager;
    CacheManager cacheManager;
    SessionIndependentPreferenceModel sessionIndependentPreferenceModel;
    OAuthPreferenceManager oAuthPreferenceManager;
    ICachedRemoteFileMgr cachedRemoteFileMgr;
    FavoriteDao favoriteDao;
    IUploadHistoryRepository uploadHistoryRepository;
    InfoScreenIntentProvider infoScreenIntentProvider;
    UserSpaceInfoLoader userSpaceInfoLoader;
    IFavoritesController favoritesController;
    IShareLinksManager shareLinksManager;
    PasswordProtectionController passwordProtectionController;
    CameraUploadHistoryRepository cameraUploadHistoryRepository;
    MigrationModel migrationModel;
    RepeatBackupModel repeatBackupModel;
    PreferenceSettingsManager preferenceSettingsManager;
    Logger logger;

    /**
     * The activity that asked for the logout; its application context clears the remote file
     * cache, and it is finished at the very end.
     */
    private final Activity activity;

    private LogOut(Activity activity) {
        this.activity = activity;
        // Injection runs here, so every field is set before logout() can run.
        ApplicationComponent.from(activity).inject(this);
    }

    /**
     * Each call makes a new instance with its own injection, so nothing carries over from one
     * logout to the next.
     */
    public static LogOut from(Activity activity) {
        return new LogOut(activity);
    }

    /**
     * Work is stopped first, so player, loading, migration and backup are no longer running when
     * tokens, keys and data are removed. The info screen comes last, after everything has been
     * cleared.
     */
    public void logout() {
        stopWork();
        forgetSession();
        clearAccountData();
        resetSettings();
        openInfoScreen();
    }

    private void stopWork() {
        // Playback is stopped before the player model is released.
        playerModel.stop();
        playerModel.release();
        filesLoadingModel.release();
        migrationModel.stopMigration();
        automaticBackupScheduler.cancelAutomaticBackupScheduling();
        repeatBackupModel.clear();
        backupServiceBinder.unbind();
        backupSdkModelInitializer.release();
    }

    private void forgetSession() {
        flavorSpecificLogout.logout();
        // A null value removes the entry, so all three tokens are gone afterwards.
        oAuthPreferenceManager.saveTokens(null, null, null);
        oAuthPreferenceManager.removePrivateToken();
        encryptionManager.removeAllKeys();
        passwordProtectionController.disablePasswordProtection();
    }

    /**
     * mergeArrayDelayError below runs all three deletions even if one of them fails, and reports
     * any error only once all have finished. The subscription is not kept, so nothing can cancel
     * it.
     */
    private void clearAccountData() {
        userSpaceInfoLoader.clear();
        shareLinksManager.clear();
        favoritesController.clearFavoritesDb();
        cacheManager.clearAllFiles(true);
        // Uses the application context rather than the activity, which is finished at the end of
        // logout.
        cachedRemoteFileMgr.clearCache(activity.getApplicationContext());
        // The database tables are emptied off the main thread; a failure is only logged.
        Completable.mergeArrayDelayError(
                        Completable.fromAction(favoriteDao::deleteAll),
                        uploadHistoryRepository.deleteAll(),
                        cameraUploadHistoryRepository.deleteAll())
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, logger::printStackTrace);
    }

    private void resetSettings() {
        // Settings that do not belong to the account survive the reset.
        sessionIndependentPreferenceModel.save();
        // The wipe must sit between save and restore: the account-independent values are saved
        // first and written back afterwards, and doing the restore before the wipe would lose
        // them.
        preferenceSettingsManager.clearAllSettings();
        sessionIndependentPreferenceModel.restore();
    }

    private void openInfoScreen() {
        // NEW_TASK combined with CLEAR_TASK removes every activity in the task, so pressing back
        // on the info screen cannot return to a signed-in screen.
        Intent intent = infoScreenIntentProvider.provide(activity)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
