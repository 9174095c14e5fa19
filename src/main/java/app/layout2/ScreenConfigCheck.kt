/*
 * Reports the screen as unsupported whenever the ScreenQuery says it is not large.
 */
package app.layout2

import android.content.Context
import app.display2.ScreenQuery

class ScreenConfigCheck(private val screenConfiguration: ScreenQuery) {
    fun isNotSupported(context: Context) = !screenConfiguration.isLargeScreen(context)
}
