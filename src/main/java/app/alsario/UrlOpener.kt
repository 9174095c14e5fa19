/*
 * Opens a URL in an external viewer activity, and does nothing when no installed app can handle
 * it.
 */
package app.alsario

import android.content.Context
import android.content.Intent
import android.net.Uri

class UrlOpener(
    private val context: Context
) {
    fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // Lets the activity start from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if(intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}
