/*
 * Lets only UiActionHandled actions through; since the downstream collector takes any
 * ViewerAction, the forwarded value keeps the wider type.
 */
package app.files.model

import app.files.model.ViewerViewModel.ViewerAction
import kotlinx.coroutines.flow.FlowCollector

internal class UiActionFilter(
    private val collector: FlowCollector<ViewerAction>
) : FlowCollector<ViewerAction> {

    override suspend fun emit(value: ViewerAction) {
        if (value is ViewerAction.UiActionHandled) collector.emit(value)
    }
}
