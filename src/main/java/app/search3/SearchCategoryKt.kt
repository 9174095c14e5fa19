/*
 * Returns the component held by the application context, and throws IllegalStateException if none
 * is available.
 */
package app.search3

fun android.content.Context.resolveSearchCategory(): ScreenComponent =
        (applicationContext as? ComponentHolder)?.component ?: throw IllegalStateException("No available context")
