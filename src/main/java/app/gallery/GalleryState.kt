/*
 * Immutable gallery screen state holding a title, a filter icon, optional page info, a processing
 * flag and a pending event. getValue exposes the event for the ViewState and State interfaces, and
 * toString prints every field under the name State.
 */
package app.gallery

import app.activity3.State
import app.activity3.ViewState
import com.belnonex.evmelix.gallero.screens.gallery.GalleryEvent

data class GalleryState(val title: String,
                        val filterIcon: BackupExecutor,
                        val pageInfo: DeduplicationResult? = null,
                        val processing: Boolean = false,
                        override val event: GalleryEvent? = null) : ViewState, State {

    override fun getValue(): GalleryEvent? = event

    override fun toString(): String =
        "State(title=$title, filterIcon=$filterIcon, pageInfo=$pageInfo, processing=$processing, event=$event)"
}
