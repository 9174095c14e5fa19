/*
 * Wraps one event so that its handler runs at most once, however many times handle is called.
 */
package com.belnonex.evmelix.settings.presentation.view_model

internal class ViewModelSingleEvent<Event>(private var event: Event) {

    private var isHandled = false

    fun handle(action: (Event) -> Unit) {
        if (!isHandled) {
            isHandled = true
            action(event)
        }
    }
}
