/*
 * Static setters that write each dependency straight into the matching package-private field of a
 * FileActionFactory, one setter per field, with each setter named after the field it writes. They
 * compile only because they share the package with FileActionFactory, whose fields have default
 * access.
 */
package app.files.ui2;

import app.crypto.EncryptionManager;
import app.crypto.FileProcessingManager;
import app.remote.api.RemoteFileService;
import app.tasks.ContainsItemFilter;
import ui.callbacks.ExtendedListener;

public abstract class FileActionFactoryMembers {
    public static void setErrorHandler(FileActionFactory injectTarget, ExtendedListener dependency) {
        injectTarget.errorHandler = dependency;
    }

    public static void setSettings(FileActionFactory injectTarget, ContainsItemFilter dependency) {
        injectTarget.settings = dependency;
    }

    public static void setResources(FileActionFactory injectTarget, EncryptionManager dependency) {
        injectTarget.resources = dependency;
    }

    public static void setPreferences(FileActionFactory injectTarget, RemoteFileService dependency) {
        injectTarget.preferences = dependency;
    }

    public static void setConfig(FileActionFactory injectTarget, FileProcessingManager dependency) {
        injectTarget.config = dependency;
    }
}
