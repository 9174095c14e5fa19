package app.filter11

import app.activity.Action

/**
 * Edit screen events carried on EditState.event; each is also an Action.
 */
interface EditEvent : Action {
    object NoOp : EditEvent

    data class ShowErrorEvent(val throwable: Throwable) : EditEvent

    object DismissEvent : EditEvent
}
