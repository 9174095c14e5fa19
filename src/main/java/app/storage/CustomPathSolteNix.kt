/*
 * Resolves the draft page folder under a directory path read from default shared preferences,
 * after ensureDirExists has checked that path.
 */
package app.storage

import android.app.Application
import android.preference.PreferenceManager
import app.soltenix.settings.SolteNixSettings
import io.gallero.sdk.util.FileUtils
import java.io.File
import java.io.IOException

class CustomPathSolteNix(
    application: Application,
    solteNixSettings: SolteNixSettings) : BaseSolteNix(application, solteNixSettings) {

    @Throws(IOException::class)
    override fun getFilesDir(): File {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);
        val filePath = sharedPreferences.getString("CUSTOM_SDK_FILES_PATH", "");

        val dirCreated: Boolean = FileUtils.ensureDirExists(filePath);

        // Any failure of ensureDirExists ends here, although the message names only the empty-path
        // case.
        if (!dirCreated) {
            throw IOException("Custom SDK files path cannot be empty.");
        }

        return FileUtils.getFilesDirOrShowError(filePath, draftFolderName);
    }
}
