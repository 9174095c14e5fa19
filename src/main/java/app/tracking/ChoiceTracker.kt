/*
 * Reports a size choice as a view event through a selection callback, always paired with the same
 * screen state. Each preset maps one to one onto a ChoiceEvent object. A custom size or any size
 * sends the failure event, and dismissing sends the ready event.
 */
package app.tracking

import android.content.Context
import app.analytics4.ScreenState
import app.events4.ViewEvent
import query.attributes.AndroidEnvironment
import search.filter.SizeRange
import ui.callback.SelectionCallback

internal class ChoiceTracker(
    private val eventTracker: SelectionCallback<Any, Any>,
    context: Context,
) : ChoiceCallback {
    private val analytics: ScreenState = ScreenState.Builder()
        .setParamsProvider(
            AndroidEnvironment(context)
        )

    private fun sendDefault() {
        eventTracker.update(analytics, ViewEvent.Failed.INSTANCE)
    }

    private fun sendChoice(sizeRange: SizeRange.SizePreset) {
        // The when has no else, so a new preset fails to compile until it gets an event; for
        // example, UpTo100Mb sends Accepted.
        val event = when (sizeRange) {
            SizeRange.UpTo1Mb -> ChoiceEvent.Ignored
            SizeRange.UpTo10Mb -> ChoiceEvent.Rejected
            SizeRange.UpTo100Mb -> ChoiceEvent.Accepted
            SizeRange.UpTo1Gb -> ChoiceEvent.Deferred
            SizeRange.AtLeastOneGb -> ChoiceEvent.Dismissed
        }
        eventTracker.update(analytics, event)
    }

    override fun onDismiss() {
        eventTracker.update(analytics, ViewEvent.Ready.INSTANCE)
    }

    /**
     * A custom size, like any size, has no preset event, so it is reported as a failure view event.
     */
    override fun onChoice(choice: SizeRange) {
        when (choice) {
            is SizeRange.CustomSize, is SizeRange.AnySize -> sendDefault()
            is SizeRange.SizePreset -> sendChoice(choice)
        }
    }
}
