package app.tracking

import android.content.Context
import app.action.ActionListener
import app.analytics4.ScreenState
import app.events4.ViewEvent
import query.attributes.AndroidEnvironment
import search.filter.TimeRange
import ui.callback.SelectionCallback

/**
 * Reports the time filter sheet's choices to the event tracker, as ChoiceTracker reports the size
 * sheet's: a time range picked (TimeRangeViewModel), or the custom dates asked for (TimeRangeDialog).
 */
internal class TimeRangeTracker(
    private val eventTracker: SelectionCallback<Any, Any>,
    context: Context,
) : ActionListener {
    private val analytics: ScreenState = ScreenState.Builder()
        .setParamsProvider(
            AndroidEnvironment(context)
        )

    /**
     * The custom dates asked for: like a custom size, reported as a failure view event.
     */
    override fun execute() {
        eventTracker.update(analytics, ViewEvent.Failed.INSTANCE)
    }

    override fun setCallback(callback: TimeRange) {
        eventTracker.update(analytics, ViewEvent.Ready.INSTANCE)
    }
}
