/*
 * Builds the folders media is restored into when an item's original paths cannot be used. Each
 * media type maps to its standard public directory with a "Restore" subfolder, given either as an
 * absolute path under external storage or as a path relative to the volume root for MediaStore.
 */
package de.belnonex.backupsdk.Backup.Services.Media;

import android.os.Environment;

import de.belnonex.backupsdk.Utils.PathUtils;

public class EnvironmentService implements IEnvironmentService {
    @Override
    public String getDefaultAudioFolder() {
        return getDefaultFolder(Environment.DIRECTORY_MUSIC);
    }

    @Override
    public String getDefaultVideoFolder() {
        return getDefaultFolder(Environment.DIRECTORY_MOVIES);
    }

    @Override
    public String getDefaultImageFolder() {
        return getDefaultFolder(Environment.DIRECTORY_PICTURES);
    }

    private String getDefaultFolder(String dir) {
        // Resolves the public external directory for the given type, such as Music, and appends
        // "Restore" to it.
        String standardDir = Environment.getExternalStoragePublicDirectory(dir).toString();
        return PathUtils.combine(standardDir, "Restore");
    }

    @Override
    public String getDefaultAudioFolderRelativePath() {
        // Only the directory name and "Restore" are joined, with no storage root, which is the
        // form MediaStore uses for relative paths.
        return PathUtils.combine(Environment.DIRECTORY_MUSIC, "Restore");
    }

    @Override
    public String getDefaultVideoFolderRelativePath() {
        return PathUtils.combine(Environment.DIRECTORY_MOVIES, "Restore");
    }

    @Override
    public String getDefaultImageFolderRelativePath() {
        return PathUtils.combine(Environment.DIRECTORY_PICTURES, "Restore");
    }
}
