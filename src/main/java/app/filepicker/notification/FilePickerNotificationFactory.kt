/*
 * Builds the file picker job notification and picks its buttons from a progress bundle. A
 * resume-all button appears when the job is paused or has failures. Otherwise a pause-all button
 * appears while items wait to load, and if neither holds there are no buttons. The close action
 * string serves as the action tag.
 */
package app.filepicker.notification

import android.content.Context
import androidx.core.app.NotificationCompat
import app.notifications2.AbstractJobNotificationBuilder
import app.notify.manager.NotificationHost
import app.operation.NotificationAction.CLOSED_FILE_PICKER
import app.operation.NotificationAction.PAUSE_ALL_FILE_PICKER
import app.operation.NotificationAction.RESUME_ALL_FILE_PICKER
import app.jobs.notify.PendingIntentFactory
import app.jobs.JobProgressBundle
import com.belnonex.evmelix.R

class FilePickerNotificationFactory(
    private val context: Context,
    notificationManager: NotificationHost,
    pendingIntentFactory: PendingIntentFactory
) : AbstractJobNotificationBuilder(
    context,
    notificationManager,
    pendingIntentFactory
) {
    /**
     * The notification id is 10, while getChannelId returns 11, the same number
     * FilePickerWorkerJob uses as its notificationId.
     */
    private val notificationId = 10
    private val workerNotificationId = 11

    private val closeAction = CLOSED_FILE_PICKER.action

    override fun getChannelId(): Int = workerNotificationId

    override fun getId(): Int = notificationId

    override fun buildActions(bundle: JobProgressBundle): MutableList<NotificationCompat.Action> {
        val list: MutableList<NotificationCompat.Action> = mutableListOf()
        // Resume takes priority over pause. For example, isPaused false, failed 2 and readyToLoad
        // 5 yield only the resume button.
        when (showResume(bundle)) {
            true -> {
                list.add(
                    NotificationCompat.Action(
                        R.drawable.icon_action_resume, context.getString(R.string.action_resume_all),
                        createActionIntent(RESUME_ALL_FILE_PICKER.action)
                    )
                )
            }
            else -> {
                if (shouldPause(bundle)) {
                    list.add(
                        NotificationCompat.Action(
                            R.drawable.icon_action_pause,
                            context.getString(R.string.action_pause_all),
                            createActionIntent(PAUSE_ALL_FILE_PICKER.action)
                        )
                    )
                }
            }
        }
        return list
    }

    /**
     * With failed 0, isPaused false and readyToLoad 3, the pause button is shown. With readyToLoad
     * 0, the list returned is empty.
     */
    private fun showResume(bundle: JobProgressBundle): Boolean =  bundle.isPaused || bundle.failed > 0
    private fun shouldPause(bundle: JobProgressBundle): Boolean =  bundle.readyToLoad > 0

    override val actionTag: String = closeAction
}
