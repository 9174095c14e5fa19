/*
 * Builds a PageActionHandler for a given screen and hands it the event tracker this factory was
 * created with.
 */
package app.actions2

import app.analytics4.ScreenState
import ui.callback.SelectionCallback

class ActionHandlerFactory(
    private val eventTracker: SelectionCallback<Any, Any>,
) {

    fun createHandler(page: ScreenState): FileMatcher {
        return PageActionHandler(
            eventTracker = eventTracker,
            page = page,
        )
    }

}
