/*
 * Picks the action dispatcher for a browse section. The section is read out of a Result and mapped
 * to a ScreenState variant. That variant's params provider, built over an AndroidEnvironment for
 * the held context, is wrapped with the event tracker into an ActionDispatcherImpl.
 */
package app.action2

import android.content.Context
import app.analytics4.ScreenState
import app.model.BrowseSection
import app.result.Result
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback

internal class SourceModeNavigator(
    private val eventTracker: SelectionCallback<Any, Any>,
    private val context: Context,
) : ActionDispatcherFactory {
    override fun createDispatcher(sourceMode: Result<*>): ActionDispatcher =
        when (sourceMode.orNull() as BrowseSection?) {
            null -> ScreenState.ScreenStateVariant19().createNavigation()
            BrowseSection.FOLDER -> ScreenState.ScreenStateVariant19().createNavigation()
            BrowseSection.FAVORITES -> ScreenState.ScreenStateVariant38().createNavigation()
            BrowseSection.SEARCH -> ScreenState.ScreenStateVariant19().createNavigation()
            BrowseSection.SHARES -> ScreenState.ScreenStateVariant19().createNavigation()
        }

    /**
     * Written as a ScreenState extension so each branch can call it on a freshly built variant; a
     * new AndroidEnvironment is created on every call.
     */
    fun ScreenState.createNavigation(): ActionDispatcher =
        ActionDispatcherImpl(eventTracker, setParamsProvider(AndroidEnvironment(context)))
}
