/*
 * Gives the app its folder paths as strings, built by joining names with the PathProvider
 * separator. Local paths rest on three roots: the internal files directory (cache root, temp
 * media, data), the cache directory (thumbnails, sync root, shared text) and the external pictures
 * directory. Remote paths hang off "root". The user's folder is recomputed from the stored name on
 * each call, so root and home follow a change of user without a new provider.
 */
package app.path;

import android.content.Context;
import android.os.Environment;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.belnonex.evmelix.R;

import java.io.File;

import settings.keys.PathProvider;

/**
 * Builds the PathProvider for a context. Local folders lie in the app's files and cache
 * directories; remote folders are "root", "root/users" and "root/users/NAME", where NAME is the
 * signed-in user's name, read from the preferences on each call.
 */
public class PathProviderBuilder {
    private final Context context;

    public PathProviderBuilder(Context context) {
        // Keeps the application context when there is one, so the provider holds no shorter-lived
        // context; otherwise the given context is kept as it is.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public PathProvider build() {
        // Each call makes a new provider bound to this context and its default preferences.
        return new ContextPathProvider(context);
    }

    static final class ContextPathProvider implements PathProvider {
        private static final String ROOT_FOLDER = "root";
        private static final String USERS_FOLDER = "users";

        private final Context context;
        private final SharedPreferences preferences;

        ContextPathProvider(Context context) {
            this.context = context;
            this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }

        @Override
        public String getUsersFolderPath() {
            return ROOT_FOLDER + SEPARATOR + USERS_FOLDER;
        }

        @Override
        public String getCurrentUserFolderPath() {
            // The key PreferenceSettingsManager keeps the signed-in user's name under.
            String userName = preferences.getString(context.getString(R.string.pref_user_name), "");
            // Example: a stored name NAME gives "root/users/NAME"; with no name stored, the
            // default "" gives "root/users" plus a trailing separator.
            return getUsersFolderPath() + SEPARATOR + (userName == null ? "" : userName);
        }

        @Override
        public String getTeamfolderPath() {
            return ROOT_FOLDER;
        }

        @Override
        public String getRootPath() {
            // Root and home both resolve to the current user's folder, not to "root".
            return getCurrentUserFolderPath();
        }

        @Override
        public String getHomePath() {
            return getCurrentUserFolderPath();
        }

        @Override
        public String getDefaultPath() {
            return getTeamfolderPath();
        }

        @Override
        public String getCacheStorageFolderName() {
            return "EvmeLixCacheStorage";
        }

        @Override
        public String getCacheRootFolderName() {
            return ROOT_FOLDER;
        }

        @Override
        public String getCacheFolderPath() {
            // The persistent internal files directory, unlike getCacheDirectoryPath, whose
            // contents the system may delete when storage runs low.
            return context.getFilesDir().toString();
        }

        @Override
        public String getCacheRootFolderPath() {
            return getCacheFolderPath() + SEPARATOR + getCacheRootFolderName();
        }

        @Override
        public String getThumbnailCacheFolderPath() {
            // Lives in the cache directory, so the system may delete thumbnails when storage runs
            // low.
            return getCacheDirectoryPath() + SEPARATOR + "thumbnails";
        }

        @Override
        public String getTempMediaFolderPath() {
            return getCacheFolderPath() + SEPARATOR + "temp_media";
        }

        @Override
        public String getFileManagerIntegrationPath() {
            return getCacheFolderPath() + SEPARATOR + getCacheStorageFolderName();
        }

        @Override
        public String getSyncRoot() {
            // The local copies' root: FilePaths keeps a favourite's or opened file's copy at this folder plus its remote path.
            return getCacheDirectoryPath();
        }

        @Override
        public String getPhotoDirectoryPath() {
            File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // getExternalFilesDir returns null when shared storage is unavailable; photos then go
            // to "photos" under the files directory.
            return pictures != null ? pictures.toString() : getCacheFolderPath() + SEPARATOR + "photos";
        }

        @Override
        public String sharedTextPath() {
            return getCacheDirectoryPath() + SEPARATOR + "shared_text";
        }

        @Override
        public File getCacheDir() {
            // Same directory as getCacheDirectoryPath, given as a File.
            return context.getCacheDir();
        }

        @Override
        public String getCacheName() {
            return "player";
        }

        @Override
        public String getCacheDirectoryPath() {
            return context.getCacheDir().toString();
        }

        @Override
        public String getDataDirectoryPath() {
            return getCacheFolderPath();
        }
    }
}
