/*
 * Places page storage in a directory the user entered in the default shared preferences, under a
 * "snapping_pages" subfolder.
 */
package app.soltenix

import android.app.Application
import android.preference.PreferenceManager
import storage.PageStorageSettings
import io.gallero.sdk.exceptions.files.FileAccessException
import io.gallero.sdk.util.FileUtils
import java.io.File

class CustomPathSolteNix(val application: Application, solteNixSettings: PageStorageSettings) :
        BaseSolteNix(solteNixSettings) {

    override fun getFilesDir(): File {
        // reading user input from preferences settings
        val customPathFromSettings = PreferenceManager.getDefaultSharedPreferences(application).getString("CUSTOM_SDK_FILES_PATH", "")
        // If the configured directory can't be ensured, this throws FileAccessException instead of
        // falling back to another location.
        if (!FileUtils.ensureDirExists(customPathFromSettings)) {
            throw FileAccessException("Custom SDK files path cannot be empty.")
        }
        return FileUtils.getFilesDirOrShowError(customPathFromSettings, "snapping_pages")
    }

}
