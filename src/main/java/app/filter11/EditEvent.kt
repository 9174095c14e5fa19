package app.filter11

import app.activity3.Action2

/**
 * Edit screen events carried on EditState.event; each is also an Action2.
 */
sealed interface EditEvent : Action2 {
    object NoOp : EditEvent

    data class ShowErrorEvent(val throwable: Throwable) : EditEvent

    object DismissEvent : EditEvent
}
