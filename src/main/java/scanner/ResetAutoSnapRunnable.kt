package scanner

import io.gallero.sdk.ui.PolygonView

/**
 * Resets the auto snapping of a polygon view once the snap animation has ended.
 */
class ResetAutoSnapRunnable(private val view: PolygonView) : Runnable {
    override fun run() {
        view.resetAutoSnapAsync()
    }
}
