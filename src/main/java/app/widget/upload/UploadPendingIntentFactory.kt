/*
 * Builds the pending intent that opens the right tab after a widget upload. A folder target's
 * remote path is made relative by RelativePathResolver and goes to the team-folder tab. A file
 * target's path is made relative by StripPrefixPathMapper and goes to the files tab.
 */
package app.widget.upload

import android.app.PendingIntent
import android.content.Context
import app.di2.AppComponent
import path.mapping.StripPrefixPathMapper
import app.path2.RelativePathResolver
import settings.keys.PathProvider
import app.upload7.UploadTarget
import app.widget.PendingIntentFactory
import javax.inject.Inject

class UploadPendingIntentFactory(private val context: Context) {
    @Inject
    lateinit var pendingIntents: PendingIntentFactory

    @Inject
    lateinit var pathProvider: PathProvider

    init {
        // Injection runs in init so both lateinit fields are set before createPendingIntent can
        // read them; otherwise access would throw UninitializedPropertyAccessException.
        AppComponent.from(context).inject(this)
    }

    /**
     * z is passed through to shareResultIntent unchanged. Any UploadTarget that is neither
     * FolderTarget nor FileTarget throws NoWhenBranchMatchedException.
     */
    fun createPendingIntent(uploadTarget: UploadTarget, fileName: String, z: Boolean): PendingIntent {
        return if (uploadTarget is UploadTarget.FolderTarget) {
            val s = RelativePathResolver(pathProvider).toRelativePath(uploadTarget.remotePath)
            pendingIntents.shareResultIntent("SHOW_TEAM_FOLDER_TAB", s, fileName, z)
        } else if (uploadTarget is UploadTarget.FileTarget) {
            val s = StripPrefixPathMapper(pathProvider).toRelativePath(uploadTarget.remotePath)
            pendingIntents.shareResultIntent("SHOW_FILES_TAB", s, fileName, z)
        } else throw NoWhenBranchMatchedException()
    }
}
