package app.alsario

/**
 * Pairs what kind of target to hide with the id of the view.
 */
data class HideCommand(
    val messageType: HideTarget,
    val viewId: String
)
