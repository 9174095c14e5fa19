package app.callbacks

/**
 * Runs once a cast session is connected.
 */
fun interface SessionCallback {
    operator fun invoke()
}
