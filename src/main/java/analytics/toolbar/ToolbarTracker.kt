/*
 * Pairs one toolbar screen state, built per instance from the Android context, with an event
 * callback and a factory-made item handler, and forwards events and items to each.
 */
package analytics.toolbar

import android.content.Context
import app.actions2.ActionHandlerFactory
import app.actions2.FileMatcher
import app.analytics4.ScreenState
import app.analytics4.UseCase
import query.attributes.AndroidEnvironment
import toolbar.items.ActionType
import ui.callback.SelectionCallback

class ToolbarTracker(
    private val eventTracker: SelectionCallback<Any, Any>,
    factory: ActionHandlerFactory,
    context: Context,
) {
    private val config: ScreenState = ScreenState.ToolbarScreen()
        .setParamsProvider(AndroidEnvironment(context))
    /**
     * Must follow config: property initializers run in declaration order, so moving this line
     * above would pass an unset config.
     */
    private val itemSink: FileMatcher = factory.createHandler(config)

    fun sendEvent() {
        eventTracker.update(
            config,
            UseCase.ToolbarEvent()
        )
    }

    fun submitItem(item: ActionType) {
        itemSink.matches(item)
    }
}
