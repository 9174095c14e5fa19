/*
 * Builds a CompositeListener around the shared SafeTaskRunner and adds each tracker given to the
 * constructor, in argument order; each compose call returns a new listener.
 */
package analytics

import task.runner.SafeTaskRunner
import ui.callback.SelectionCallback

class TrackerComposer(private val tryCatchExceptionHandler: SafeTaskRunner, private vararg val eventTrackers: SelectionCallback<Any, Any>) {

    fun compose(): CompositeListener {
        val listener = CompositeListener(tryCatchExceptionHandler)
        for (tracker in eventTrackers) {
            listener.addListener(tracker)
        }
        return listener
    }
}
