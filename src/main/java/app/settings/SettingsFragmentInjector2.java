/*
 * Static setters that each assign one injected collaborator into a package-private field of
 * SecuritySettingsFragment. Every setter overwrites without a null check, so the last call wins.
 * The class holds no state and, being abstract with only static members, serves as a namespace for
 * these assignments.
 */
package app.settings;

import app.crypto.EncryptionManager;

import app.files.sync.FileListPresenter;

import app.dialogs.ConfirmDialogLauncher;
import app.dialogs.SecondaryDialogLauncher;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import app.display2.ActionNotifier;

import app.analytics6.UploadSettingsTracker;
import app.analytics6.BackupTracker;

import availability.EncryptionFeatureAvailability;

import app.camera.upload2.CameraUploadActivationController;

import app.autoupload.PlayerStore;

import app.errors.SettingsListener;

import task.runner.SafeTaskRunner;

import app.account.SettingChangeTimestamp;

import app.builder.RequestBuilderProvider;

import app.folder.FolderPickCoordinator;

public abstract class SettingsFragmentInjector2 {
    /**
     * These setters must run before the fragment's view is created, since onViewCreated and
     * onResume use the fields directly.
     */
    public static void setConfirmationHelper(SecuritySettingsFragment fragment, ConfirmDialogLauncher confirmationHelper) {
        fragment.confirmationHelper = confirmationHelper;
    }

    public static void setSettingsNavigator(
            SecuritySettingsFragment fragment,
            CameraUploadActivationController settingsNavigator
    ) {
        fragment.settingsNavigator = settingsNavigator;
    }

    /**
     * authService is used in the reset step of the camera-upload flow.
     */
    public static void setAuthService(SecuritySettingsFragment fragment, PlayerStore authService) {
        fragment.authService = authService;
    }

    public static void setSessionProvider(SecuritySettingsFragment fragment, EncryptionFeatureAvailability sessionProvider) {
        fragment.sessionProvider = sessionProvider;
    }

    /**
     * featureSupport decides the import-key summary text.
     */
    public static void setFeatureSupport(SecuritySettingsFragment fragment, EncryptionManager featureSupport) {
        fragment.featureSupport = featureSupport;
    }

    public static void setCameraUploadManager(SecuritySettingsFragment fragment, SettingsListener cameraUploadManager) {
        fragment.cameraUploadManager = cameraUploadManager;
    }

    /**
     * analytics is called from onViewCreated onward.
     */
    public static void setAnalytics(SecuritySettingsFragment fragment, UploadSettingsTracker analytics) {
        fragment.analytics = analytics;
    }

    /**
     * fileRepository supplies both the folder list and the attachView call.
     */
    public static void setFileRepository(SecuritySettingsFragment fragment, FileListPresenter fileRepository) {
        fragment.fileRepository = fileRepository;
    }

    public static void setMessageFactory(SecuritySettingsFragment fragment, RequestBuilderProvider messageFactory) {
        fragment.messageFactory = messageFactory;
    }

    public static void setStoragePermissionHelper(
            SecuritySettingsFragment fragment,
            FolderPickCoordinator storagePermissionHelper
    ) {
        fragment.storagePermissionHelper = storagePermissionHelper;
    }

    public static void setPinProtectionManager(SecuritySettingsFragment fragment, BackupTracker pinProtectionManager) {
        fragment.pinProtectionManager = pinProtectionManager;
    }

    /**
     * settingsManager backs the passcode, usage-statistics and last-upload-date reads.
     */
    public static void setSettingsManager(SecuritySettingsFragment fragment, PreferenceSettingsManager settingsManager) {
        fragment.settingsManager = settingsManager;
    }

    public static void setPermissionRequester(SecuritySettingsFragment fragment, SecondaryDialogLauncher permissionRequester) {
        fragment.permissionRequester = permissionRequester;
    }

    /**
     * activityTracker receives a millisecond timestamp on sync-time and secure-switch changes.
     */
    public static void setActivityTracker(SecuritySettingsFragment fragment, SettingChangeTimestamp activityTracker) {
        fragment.activityTracker = activityTracker;
    }

    public static void setKeyStateProvider(SecuritySettingsFragment fragment, SafeTaskRunner keyStateProvider) {
        fragment.keyStateProvider = keyStateProvider;
    }

    public static void setLinkOpener(SecuritySettingsFragment fragment, ActionNotifier linkOpener) {
        fragment.linkOpener = linkOpener;
    }
}
