/*
 * Pairs a hide target with the id of its view.
 */
package app.alsario

data class HideCommand(
    val hideTarget: HideTarget,
    val viewId: String
)
