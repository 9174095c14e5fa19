/*
 * Shares a file with one chosen app. It gets a URI for the file, builds a generic share intent,
 * pins that intent to the app described by the ResolveInfo and starts it.
 */
package com.belnonex.evmelix.views.file.pdf

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import com.soldebex.pdf.utils.Utils
import com.belnonex.evmelix.R
import com.belnonex.evmelix.core.interfaces.actions.Action
import com.belnonex.evmelix.utils.AndroidHelper
import java.io.File

class SendPdfFileBottomSheetCommand(
    private val activity: Activity,
    private val resolveInfo: ResolveInfo,
    private val file: File
) : Action {

    override fun execute() {
        val uriForFile = AndroidHelper.getUriForFile(file, activity)
        val shareIntent = Utils.createGenericShareIntent(activity, uriForFile)

        // If the helper returns no intent, nothing is started.
        shareIntent?.let {
            it.component = ComponentName(
                resolveInfo.activityInfo.packageName,
                resolveInfo.activityInfo.name
            )
            // Assigning flags replaces any flags the helper set; the read grant lets the target
            // app open the URI.
            it.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
            it.putExtra(Intent.EXTRA_HTML_TEXT, activity.getString(R.string.empty_string))
            it.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.empty_string))
            activity.startActivity(it)
        }
    }
}
