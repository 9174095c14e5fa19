/*
 * Immutable save-screen state. It defaults to PDF_OCR and no path, and getValue returns the
 * pending SaveEvent, or null.
 */
package app.save

import app.activity3.State
import com.belnonex.evmelix.gallero.screens.save.SaveEvent

data class SaveState(
    val baseFileName: String,
    val fileType: ExportFormat = ExportFormat.PDF_OCR,
    val targetPath: String = "",
    val processing: Boolean = false,
    val event: SaveEvent? = null,
) : State {
    override fun getValue(): SaveEvent? = event
}
