/*
 * Turns filter list callbacks into view events and forwards each one to the given
 * SelectionCallback, together with a single ScreenState built from the context. Each filter type
 * maps to one fixed event when items load and another when they update, and the loading flag maps
 * to Paused or Resumed.
 */
package app.events4

import android.content.Context
import app.analytics4.ScreenState
import app.filter8.FilterType
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback

class FilterEventTracker(eventTracker: ui.callback.SelectionCallback<Any, Any>,
                         context: Context) : ItemView {

    private val tracker: ui.callback.SelectionCallback<Any, Any> = eventTracker
    /**
     * Built once and reused as the first argument of every update call.
     */
    private val eventSink: app.analytics4.ScreenState = ScreenState.Builder().setParamsProvider(
        query.attributes.AndroidEnvironment(context)
    )

    override fun onItemsLoaded(filter: FilterType) {
        // Because this when is an expression with no else branch, it must cover every FilterType
        // value. A new value needs a mapping both here and in onItemsUpdated.
        val event: ViewEvent = when (filter) {
            FilterType.FILTER_BY_TIME -> ViewEvent.Empty.INSTANCE
            FilterType.FILTER_BY_SIZE -> ViewEvent.Closed.INSTANCE
            FilterType.FILTER_BY_CATEGORY -> ViewEvent.Idle.INSTANCE
        }
        tracker.update(eventSink, event)
    }

    override fun onItemsUpdated(filter: FilterType) {

        val event = when(filter) {
            FilterType.FILTER_BY_TIME -> ViewEvent.Refreshing.INSTANCE
            FilterType.FILTER_BY_SIZE -> ViewEvent.Cancelled.INSTANCE
            FilterType.FILTER_BY_CATEGORY -> ViewEvent.Loading.INSTANCE
        }

        tracker.update(eventSink, event)
    }

    override fun setLoading(loading: Boolean) {
        // A true flag sends Paused and a false flag sends Resumed.
        tracker.update(eventSink, if (loading) ViewEvent.Paused.INSTANCE else ViewEvent.Resumed.INSTANCE )
    }


}
