/*
 * Tracks whether a feed load is running: a reset sets busy, and an error, an item range change or
 * a finish clears it.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote

import app.events5.StreamListener
import app.lifecycle2.Releasable
import app.functional.impl.EmptyListener

class BusyStateTracker(
    private val onStateChanged: Releasable = EmptyListener.INSTANCE
) : StreamListener {
    var busy: Boolean = false
        private set

    override fun onNext(o: Any?) {

    }

    override fun onError(error: Throwable?) {
        setBusy(false)
    }

    override fun onItemsRangeChanged(items: MutableList<*>, start: Int, end: Int) {
        setBusy(false)
    }

    override fun onFinish() {
        setBusy(false)
    }

    override fun onReset() {
        setBusy(true)
    }

    /**
     * release fires only when the value actually changes, so repeated events of the same kind
     * notify once.
     */
    private fun setBusy(value: Boolean) {
        if (busy != value) {
            busy = value
            onStateChanged.release()
        }
    }
}
