package com.belnonex.evmelix.gallero.screens.save

import app.activity3.Action2
import app.upload7.UploadTarget

/**
 * A one-shot effect of the save screen, carried by SaveState: ask where to save (with the path
 * chosen so far), report a failed save, or finish with the outcome.
 */
sealed interface SaveEvent : Action2 {
    data class ShowDialog(val target: UploadTarget, val path: String) : SaveEvent

    data class SaveFailed(val error: Throwable) : SaveEvent

    data class Finish(val success: Boolean) : SaveEvent
}
