/*
 * Immutable UI state that holds a processing flag and an optional pending action. getValue exposes
 * that action, and withChanges copies the state with any named fields replaced.
 */
package app.rearrange.ui

import app.activity3.State
import com.belnonex.evmelix.gallero.screens.rearrange.RearrangeAction

data class RearrangeState(
    val processing: Boolean = false,
    val event: RearrangeAction? = null,
) : State {

    override fun getValue(): RearrangeAction? = event

    fun withChanges(
        processing: Boolean = this.processing,
        event: RearrangeAction? = this.event
    ) = RearrangeState(processing, event)

    override fun toString() = "State(processing=$processing, event=$event)"
}
