/*
 * Static setters that fill the four package-private fields of FileDownloadController from the
 * dependency-injection graph. Each one assigns its value directly with no checks, so the setters
 * must run before the controller reads those fields.
 */
package app.files;

import app.builder.RequestBuilderProvider;
import files.FileItemFormatter;
import availability.NetworkAvailability;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public abstract class FileDownloadInjector {
    public static void injectConnection(FileDownloadController instance, FileItemFormatter connection) {
        // Without this, fileName calls in the controller would find a null formatter.
        instance.connection = connection;
    }

    public static void injectProgressNotifier(FileDownloadController instance, RequestBuilderProvider progressNotifier) {
        instance.progressNotifier = progressNotifier;
    }

    public static void injectCacheStrategy(FileDownloadController instance, NetworkAvailability cacheStrategy) {
        instance.cacheStrategy = cacheStrategy;
    }

    public static void injectPreferences(FileDownloadController instance, PreferenceSettingsManager preferences) {
        instance.preferences = preferences;
    }
}
