package app.auth2

import app.log.Log2

/**
 * Runs right before the document provider sends the user to the login screen.
 */
object LoginRedirectHook {
    fun beforeRedirect() {
        Log2.debug(LoginRedirectHook::class.java.name, "Leaving for the login screen")
    }
}
