package callback

/**
 * An action run once a session step ends (e.g. the user confirmed or denied a request).
 */
typealias SessionCallback = () -> Unit
