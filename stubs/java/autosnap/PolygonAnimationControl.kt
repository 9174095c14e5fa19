// Stand-in for the scanner SDK's autosnap.PolygonAnimationControl (the SDK is not in the build): the
// call by which the SDK starts the auto-snap animation of its polygon overlay (PolygonView).
package autosnap

/**
 * Starts the auto-snap animation of a polygon overlay (PolygonView).
 */
interface PolygonAnimationControl {
    fun requestSnap(duration: Long)
}
