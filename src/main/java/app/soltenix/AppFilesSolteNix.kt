package app.soltenix

import android.app.Application
import storage.PageStorageSettings
import io.gallero.sdk.util.FileUtils
import java.io.File

class AppFilesSolteNix(val application: Application, solteNixSettings: PageStorageSettings): BaseSolteNix(solteNixSettings) {

    override fun getFilesDir(): File {
        // Pages go under "gallero-sdk/snapping_pages" inside the app's own files directory.
        return FileUtils.getFilesDirOrShowError(FileUtils.getAppFilesDirOrShowError(application, "gallero-sdk").path, "snapping_pages")
    }

}
