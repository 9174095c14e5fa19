/*
 * Fades a view's background between fully transparent and a given ARGB color, taking 300 ms each
 * way. The init block splits the color into channels. Two int animators then drive only the alpha,
 * repainting the background on every frame while red, green and blue stay fixed. The two animators
 * are independent, so starting one does not stop the other.
 */
package app.animation

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View

class BackgroundDimAnimator(backgroundDimView: View, color: Int) {

    private val fadeInAnimator: ValueAnimator
    private val fadeOutAnimator: ValueAnimator

    init {
        val alphaStart = 0
        // The target alpha is the color's own alpha. For example, 0x80000000 gives alphaEnd 128,
        // so the fade-in runs from 0 to 128 and the dim never gets darker than the color passed
        // in.
        val alphaEnd = (color shr 24) and 0xFF
        val red = (color shr 16) and 0xFF
        val green = (color shr 8) and 0xFF
        val blue = color and 0xFF

        fadeInAnimator = ValueAnimator.ofInt(alphaStart, alphaEnd)
        fadeInAnimator.duration = 300
        fadeInAnimator.addUpdateListener { animation: ValueAnimator ->
            val alpha = animation.animatedValue as Int
            backgroundDimView.setBackgroundColor(Color.argb(alpha, red, green, blue))
        }

        fadeOutAnimator = ValueAnimator.ofInt(alphaEnd, alphaStart)
        fadeOutAnimator.duration = 300
        fadeOutAnimator.addUpdateListener { animation: ValueAnimator ->
            val alpha = animation.animatedValue as Int
            backgroundDimView.setBackgroundColor(Color.argb(alpha, red, green, blue))
        }
    }

    fun startFadeOut() {
        fadeOutAnimator.start()
    }

    fun startFadeIn() {
        fadeInAnimator.start()
    }
}
