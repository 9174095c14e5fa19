/*
 * Static setters that write collaborators straight into the package-visible fields of a
 * FileOperationGuard. Each call replaces the previous value. The guard's methods read these
 * fields, so all four must be set before the guard is used.
 */
package app.operations;

import app.autoupload.PlayerStore;

import app.upload3.UploadPathResolver;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import task.runner.SafeTaskRunner;

public abstract class FileOperationGuardInjector {

    public static void setTaskScheduler(FileOperationGuard instance, PlayerStore taskScheduler) {
        instance.taskScheduler = taskScheduler;
    }

    public static void setSettingsManager(FileOperationGuard instance, PreferenceSettingsManager settingsManager) {
        instance.settingsManager = settingsManager;
    }

    public static void setNavigator(FileOperationGuard instance, SafeTaskRunner navigator) {
        instance.navigator = navigator;
    }

    public static void setCurrentFolderAndApSettings(FileOperationGuard instance, UploadPathResolver currentFolder) {
        instance.currentFolder = currentFolder;
    }

}
