package app.storage

import android.app.Application
import app.soltenix.settings.SolteNixSettings
import io.gallero.sdk.util.FileUtils
import java.io.File

class AppFilesSolteNix(
    application: Application,
    solteNixSettings: SolteNixSettings) : BaseSolteNix(application, solteNixSettings) {

    /**
     * Draft pages are kept in a fixed subfolder of the app's "gallero-sdk" files directory.
     */
    override fun getFilesDir(): File {
        val baseAppFilesDir = FileUtils.getAppFilesDirOrShowError(application, "gallero-sdk").path;
        return FileUtils.getFilesDirOrShowError(baseAppFilesDir, draftFolderName)
    }
}
