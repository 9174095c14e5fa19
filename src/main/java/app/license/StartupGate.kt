/*
 * Reports network availability as true only while the SyncController is both running and paused.
 */
package app.license

import availability.NetworkAvailability
import app.sync3.SyncController

class StartupGate(private val initializer: SyncController) : NetworkAvailability {
    override fun isAvailable(): Boolean {
        return initializer.isRunning() && initializer.isPaused()
    }
}
