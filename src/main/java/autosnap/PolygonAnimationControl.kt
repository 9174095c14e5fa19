package autosnap

/**
 * Starts the auto-snap animation of a polygon overlay (PolygonView).
 */
interface PolygonAnimationControl {
    fun requestSnap(duration: Long)
}
