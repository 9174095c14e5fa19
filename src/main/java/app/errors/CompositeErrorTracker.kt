/*
 * Passes each listener callback on to every tracker given at construction, in the order given; it
 * keeps no state of its own beyond that array.
 */
package app.errors

import android.content.Context

class CompositeErrorTracker(
        vararg errorTrackers: SettingsListener
) : SettingsListener {

    private val trackers: Array<out SettingsListener> = errorTrackers

    override fun onError(throwable: Throwable) {
        trackers.forEach { it.onError(throwable) }
    }

    override fun onStart() {
        trackers.forEach(SettingsListener::onStart)
    }

    override fun onAttach(context: Context) {
        trackers.forEach { it.onAttach(context) }
    }

    override fun onStop() {
        trackers.forEach(SettingsListener::onStop)
    }
}
