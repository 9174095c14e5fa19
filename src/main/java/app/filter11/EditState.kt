/*
 * Holds the edit screen's picture, filter and UI flags.
 */
package app.filter11

import android.graphics.Bitmap
import app.activity3.State
import app.colorfilter2.ColorFilterType

data class EditState constructor(
        val pictureId: String,
        val filterType: ColorFilterType,
        val image: Bitmap? = null,
        val showMoreMenu: Boolean = false,
        val processing: Boolean = false,
        val event: EditEvent? = null
) : State {
    /**
     * Exposes the pending event, or null, as the State value.
     */
    override fun getValue(): EditEvent? = event
}
