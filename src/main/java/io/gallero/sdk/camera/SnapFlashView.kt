/*
 * A white overlay that flashes when a picture is taken. show makes it visible at 0.9 alpha, and a
 * critically damped spring then fades alpha to 0. The end listener hides the view whether the fade
 * finishes or is cancelled. show and hide are both posted to the view's message queue, so they run
 * later on the UI thread.
 */
package io.gallero.sdk.camera

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

/**
 * Объекты этого класса представляют флеш на камеру при съёмке.
 */
class SnapFlashView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Created on first use. A damping ratio of 1 gives a fade with no overshoot.
     */
    private val snapAnimator by lazy {
        SpringAnimation(this,  DynamicAnimation.ALPHA, 0f).apply {
        spring.dampingRatio = 1f
        spring.stiffness = 200f
        // Cancelling also reaches this listener, so hide() leaves the view GONE.
        addEndListener { _, canceled, _, _ ->
            /*animator, canceled, value, velocity*/
            visibility = View.GONE
            if (!canceled)
                cancel()
        }
    } 
    }

    init {
        visibility = View.GONE
        setBackgroundColor(Color.WHITE)
    }

    fun hide() {
        post { hideNow() }
    }

    fun show() {
        post { showNow() }
    }

    private fun hideNow() {
        snapAnimator.cancel()
    }

    private fun showNow() {
        // Alpha must be reset first, because the previous fade ended at 0 and the spring would
        // have nothing to animate.
        alpha = .9f
        visibility = View.VISIBLE
        snapAnimator.animateToFinalPosition(0f)
    }
}
