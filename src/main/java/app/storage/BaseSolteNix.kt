/*
 * Shared base for page storages that holds the application, the settings and the draft subfolder
 * name.
 */
package app.storage

import android.app.Application
import app.soltenix.PageFileStorage
import app.soltenix.settings.SolteNixSettings

abstract class BaseSolteNix(val application: Application, val solteNixSettings: SolteNixSettings) :
    PageFileStorage(solteNixSettings) {

    protected val draftFolderName = "draft_snapping_pages"

}
