/*
 * Defines five singleton view events that ChoiceTracker sends for preset size choices.
 */
package app.tracking

import app.events4.ViewEvent

internal sealed class ChoiceEvent : ViewEvent() {
    internal object Dismissed : ChoiceEvent()

    internal object Accepted : ChoiceEvent()

    internal object Rejected : ChoiceEvent()

    internal object Deferred : ChoiceEvent()

    internal object Ignored : ChoiceEvent()
}
