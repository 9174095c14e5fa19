/*
 * Builds the action sink for the current browse section, pairing the event tracker with a screen
 * state whose parameters come from the Android environment.
 */
package app.menu.actions

import android.content.Context
import app.analytics4.ScreenState
import app.model.BrowseSection
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback
import app.result.Result

class SourceModeRouteFactory(private val eventTracker: SelectionCallback<Any, Any>, private val context: Context) : ActionSinkFactory {

    override fun create(sourceMode: Result<*>): ActionSink {
        // Favorites map to ScreenStateVariant36, while folder, search, shares and an absent
        // section share ScreenStateVariant17. A present value that is not a BrowseSection throws
        // ClassCastException.
        return when (sourceMode.orNull() as BrowseSection?) {
            BrowseSection.FAVORITES -> createRoute(ScreenState.ScreenStateVariant36())
            BrowseSection.FOLDER -> createRoute(ScreenState.ScreenStateVariant17())
            BrowseSection.SEARCH -> createRoute(ScreenState.ScreenStateVariant17())
            BrowseSection.SHARES -> createRoute(ScreenState.ScreenStateVariant17())
            null -> createRoute(ScreenState.ScreenStateVariant17())
        }
    }

    fun createRoute(screenState: ScreenState): ActionSink {
        return ActionSinkImpl(eventTracker, screenState.setParamsProvider(AndroidEnvironment(context)))
    }
}
