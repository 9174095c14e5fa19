/*
 * When a snap animation ends, posts a ResetAutoSnapRunnable to the view's UI queue so the reset
 * runs after this callback returns.
 */
package scanner

import android.animation.Animator
import io.gallero.sdk.ui.PolygonView

class PolygonSnapEndListener(val view: PolygonView) : Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        view.post(ResetAutoSnapRunnable(view))
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }

}
