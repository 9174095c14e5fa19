/*
 * Reacts to the end of an animation on a PolygonView by pausing detection and starting the view's
 * auto-snap animator.
 */
package scanner

import android.animation.Animator
import io.gallero.sdk.ui.PolygonView

class PolygonAutoSnapListener(val view: PolygonView) : Animator.AnimatorListener {
    /**
     * Cancel, repeat and start do nothing, so only a finished animation can trigger auto-snap.
     */
    override fun onAnimationCancel(animator: Animator) {
    }

    // Starts the auto-snap progress animation unless it is already running.
    override fun onAnimationEnd(animator: Animator) {
        // It also requires autoSnapProgressEnabled; this listener only pauses detection and never
        // resumes it.
        if (!view.autoSnapAnimator.isRunning && view.autoSnapProgressEnabled) {
            view.detectionPaused = true
            view.autoSnapAnimator.start()
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }

}
