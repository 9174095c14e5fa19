package activation

/**
 * What became of a request to switch camera upload on or off.
 */
enum class ActionType {
    ACTIVATION,
    DEACTIVATION,
    INSUFFICIENT_PERMISSIONS
}
