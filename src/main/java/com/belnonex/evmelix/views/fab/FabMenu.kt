/*
 * Extends the floating action menu so that opening and closing also fade an optional background
 * dim, and labels added through addView(View) take their outline from their background.
 */
package com.belnonex.evmelix.views.fab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import app.animation.BackgroundDimAnimator
import com.github.clans.fab.FloatingActionMenu
import com.github.clans.fab.Label

class FabMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FloatingActionMenu(context, attrs, defStyleAttr) {
    var backgroundDimController: BackgroundDimAnimator? = null

    override fun addView(child: View) {
        if (child is Label) {
            child.outlineProvider = ViewOutlineProvider.BACKGROUND
        }
        super.addView(child)
    }

    override fun close(animate: Boolean) {
        // Checked before super.close updates the state, so the fade-out starts only when the menu
        // was open; open mirrors this with the fade-in.
        if (isOpened)
            backgroundDimController?.startFadeOut()
        super.close(animate)
    }

    override fun open(animate: Boolean) {
        if (!isOpened)
            backgroundDimController?.startFadeIn()
        super.open(animate)
    }
}
