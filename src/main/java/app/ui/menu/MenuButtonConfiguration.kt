/*
 * Pairs a menu button's image resource id with its click listener.
 */
package app.ui.menu

import app.lifecycle2.Releasable

data class MenuButtonConfiguration(
    val imageResource: Int,
    val clickListener: Releasable
)
