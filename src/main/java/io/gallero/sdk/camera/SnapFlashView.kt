package io.gallero.sdk.camera

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import w0.b_2
import w0.d_2

/**
 * Объекты этого класса представляют флеш на камеру при съёмке.
 */
class SnapFlashView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val snapAnimator by lazy {
        d_2(this,  b_2.x, 0f).apply {
        n().d(1f)
        n().f(200f)
        b { _, canceled, _, _ ->
            /*animator, canceled, value, velocity*/
            visibility = View.GONE
            if (!canceled)
                c()
        }
    } 
    }

    /**
     * The view stays hidden until show() is called.
     */
    init {
        visibility = View.GONE
        setBackgroundColor(Color.WHITE)
    }

    fun hide() {
        // Posting defers the work to the UI thread, so hide() and show() may be called from any
        // thread.
        post { hideNow() }
    }

    fun show() {
        post { showNow() }
    }

    private fun hideNow() {
        snapAnimator.c()
    }

    private fun showNow() {
        // The view starts slightly translucent and is made visible before the animator is started
        // from zero.
        alpha = .9f
        visibility = View.VISIBLE
        snapAnimator.m(0f)
    }
}
