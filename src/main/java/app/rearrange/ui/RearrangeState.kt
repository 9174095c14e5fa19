package app.rearrange.ui

import app.activity3.State
import com.belnonex.evmelix.gallero.screens.rearrange.RearrangeEvent

data class RearrangeState(
    val processing: Boolean = false,
    override val event: RearrangeEvent? = null,
) : State {

    /**
     * Omitted arguments keep the current values, so callers change only the fields they name.
     */
    fun withChanges(
        processing: Boolean = this.processing,
        event: RearrangeEvent? = this.event
    ) = RearrangeState(processing, event)

    override fun toString() = "State(processing=$processing, event=$event)"
}
