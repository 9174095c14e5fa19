package app.analytics2

/**
 * What EventDispatcher sends on: an action, a page or the start of a session.
 */
sealed interface TrackingInput
