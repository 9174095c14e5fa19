package app.rearrange.adapter

import app.image4.Picture

/**
 * One picture of the rearrange list with its 1-based position.
 */
data class RearrangeItem(val picture: Picture, val position: Int)
