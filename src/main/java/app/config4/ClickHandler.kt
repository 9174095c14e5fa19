package app.config4

import android.view.View

/**
 * Handles a click on a [View]; shouldHandle tells whether the click is to be acted on.
 */
interface ClickHandler {
    fun handleClick(view: View, shouldHandle: Boolean)
}
