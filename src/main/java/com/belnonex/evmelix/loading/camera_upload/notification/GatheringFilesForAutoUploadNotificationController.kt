/*
 * Shows and removes one notification telling the user that files are being gathered for automatic
 * upload. Show and hide share id 6, so a repeated show replaces the current notification rather
 * than adding another, and hide removes exactly that one.
 */
package com.belnonex.evmelix.loading.camera_upload.notification

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.belnonex.evmelix.R
import com.belnonex.evmelix.activity.pending_intents.PendingIntents
import com.belnonex.evmelix.notification.createNotificationCompatBuilder

class GatheringFilesForAutoUploadNotificationController {

    companion object {
        fun show(context: Context) {
            NotificationManagerCompat.from(context).notify(6, createNotification(context))
        }

        fun hide(context: Context) {
            NotificationManagerCompat.from(context).cancel(6)
        }

        /**
         * A new notification is built on every show call. It is placed in the "GROUP" group, and
         * tapping it opens the app.
         */
        private fun createNotification(context: Context): Notification {
            return createNotificationCompatBuilder(context)
                    .setGroup("GROUP")
                    .setSmallIcon(R.drawable.ic_notification_small_icon)
                    .setContentTitle(context.getString(R.string.auto_upload_files_gathering_in_process))
                    .setContentIntent(PendingIntents(context).createOpenAppIntent())
                    .build()
        }

    }
}
