/*
 * Assigns injected dependencies to CameraUploadSettingsFragment: each static method writes one
 * dependency into the matching package-visible field of the given instance. The fragment reads
 * these fields from bindArguments onward, so all of them must be set before its view is created;
 * any left unset shows up later as a NullPointerException in the fragment. The class holds no
 * state and, being abstract, is used only through its static methods.
 */
package app.settings;

import app.analytics6.CameraUploadTracker;
import app.builder.RequestBuilderProvider;
import app.camera.upload.CameraUploadScheduler;
import app.camera.upload2.CameraUploadActivationController;
import app.dialogs.ConfirmDialogLauncher;
import app.files.sync.FileListPresenter;
import app.upload.factory.FullMediaAccessChecker;
import autoupload2.AutoUploadScheduler;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import factory.PermissionsController;

public abstract class SettingsFragmentInjector3 {
    
    /**
     * Each setter takes the instance first and the dependency second. Each one touches only its
     * own field, so they may run in any order.
     */
    public static void injectConnectivityChecker(CameraUploadSettingsFragment instance, AutoUploadScheduler delegate) {
        instance.connectivityChecker = delegate;
    }
    
    public static void injectPermissionRequester(CameraUploadSettingsFragment instance, ConfirmDialogLauncher delegate) {
        instance.permissionRequester = delegate;
    }
    
    public static void injectUploadController(CameraUploadSettingsFragment instance, CameraUploadActivationController delegate) {
        instance.uploadController = delegate;
    }
    
    public static void injectSyncScheduler(CameraUploadSettingsFragment instance, CameraUploadScheduler delegate) {
        instance.syncScheduler = delegate;
    }
    
    /**
     * The fragment reads settingsRepository in bindArguments to build uploadStatusViewModel, so
     * this must be applied before that line runs.
     */
    public static void injectSettingsRepository(CameraUploadSettingsFragment instance, CameraUploadTracker delegate) {
        instance.settingsRepository = delegate;
    }
    
    public static void injectPermissionChecker(CameraUploadSettingsFragment instance, FullMediaAccessChecker delegate) {
        instance.permissionChecker = delegate;
    }
    
    /**
     * folderSource is used in onViewCreated and on every onResume to fetch the folder LiveData.
     */
    public static void injectFolderSource(CameraUploadSettingsFragment instance, FileListPresenter delegate) {
        instance.folderSource = delegate;
    }
    
    public static void injectMediaTypeSelector(CameraUploadSettingsFragment instance, PermissionsController delegate) {
        instance.mediaTypeSelector = delegate;
    }
    
    /**
     * settingsManager supplies the preference keys used in bindPreferences and every stored upload
     * flag.
     */
    public static void injectSettingsManager(CameraUploadSettingsFragment instance, PreferenceSettingsManager delegate) {
        instance.settingsManager = delegate;
    }
    
    public static void injectDialogBuilder(CameraUploadSettingsFragment instance, RequestBuilderProvider delegate) {
        instance.dialogBuilder = delegate;
    }
}
