package app.notifications2

import com.belnonex.evmelix.R
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.access.DownloadStatusUtils
import app.common.FileSizeFormatter
import app.jobs.JobProgressBundle
import app.jobs.notify.PendingIntentFactory
import app.notify.manager.NotificationHost
import math.PercentCalculator

/**
 * Abstract base class for building job-related notifications.
 *
 * This class provides the common construction of notifications for both the in-progress
 * and the finished state. Derived classes provide the notification ID, the channel ID
 * and the action tag.
 *
 * **Responsibilities:**
 * - Applies the progress, title and text of the notification.
 * - Specifies the action buttons (pause, resume, cancel) based on the job state.
 *
 * @property context The application context used for resource retrieval.
 * @property notificationManager The notification manager providing the notification builders.
 * @property pendingIntentFactory A factory for creating the content intent of the notification.
 */
abstract class AbstractJobNotificationBuilder(
    private val context: Context,
    private val notificationManager: NotificationHost,
    private val pendingIntentFactory: PendingIntentFactory
) : NotificationBuilder {

    private fun applyFinishedState(jobProgressBundle: JobProgressBundle, builder: NotificationCompat.Builder) {
        builder.setProgress(0, 0, false)
        builder.setAutoCancel(true)
        builder.setContentText(
            FileSizeFormatter.format(
                jobProgressBundle.loadedSize,
                context
            )
        )
    }

    private fun applyProgress(
        jobProgressBundle: JobProgressBundle,
        builder: NotificationCompat.Builder
    ) {
        // With failures, setProgress(0, 0, false) removes the bar instead of leaving it at a
        // partial value.
        if (jobProgressBundle.failed > 0) {
            // No progress bar while there are failed items
            builder.setProgress(0, 0, false)
        } else {
            // The maximum is 100, so percentOf must yield a value in 0..100 for the bar to fill
            // correctly.
            builder.setProgress(
                100, PercentCalculator.percentOf(
                    jobProgressBundle.loadedSize,
                    jobProgressBundle.totalSize
                ), false
            )
        }

        builder.setContentText(formatProgressText(jobProgressBundle))
    }

    /**
     * Produces "<loaded> <of> <total>", with both sizes formatted and the middle word taken from
     * resources.
     */
    private fun formatProgressText(jobProgressBundle: JobProgressBundle): String {
        return FileSizeFormatter.format(
            jobProgressBundle.loadedSize,
            context
        ) + " " + context.resources.getString(R.string.general_of) +
                " " + FileSizeFormatter.format(jobProgressBundle.totalSize, context)
    }

    private fun formatSummaryText(jobProgressBundle: JobProgressBundle): String {
        // An empty job shows the loading text rather than a count of zero items.
        if (jobProgressBundle.total == 0) {
            return context.getString(R.string.downloads_loading)
        }
        val messageResId = selectMessageResId(jobProgressBundle)
        // The message string receives the loaded count first, then the total.
        var summarySubText = String.format(
            context.getString(messageResId),
            jobProgressBundle.loaded,
            jobProgressBundle.total
        )
        // Failures are appended in parentheses after the summary, as "summary (inset)", with the
        // inset formatted from the failed count.
        if (jobProgressBundle.failed > 0) {
            summarySubText = String.format(
                "%s (%s)", summarySubText, String.format(
                    context.getString(R.string.notifications_num_failed_inset),
                    jobProgressBundle.failed
                )
            )
        }
        return summarySubText
    }

    /**
     * Picks the summary text depending on whether all job types of the bundle
     * belong to one of the two job type groups.
     */
    private fun selectMessageResId(jobProgressBundle: JobProgressBundle): Int {
        // Order matters: the new-photo set is checked first and wins when both sets match. With no
        // job types at all, all() is true, so the new-photo text is chosen.
        return if (allNewPhotoTypes(jobProgressBundle)) {
            R.string.photos_loaded_new
        } else if (allPhotoTypes(jobProgressBundle)) {
            R.string.notifications_photos_loaded
        } else {
            R.string.notifications_incoming_direct_share_progress_downloaded
        }
    }

    private fun allPhotoTypes(jobProgressBundle: JobProgressBundle): Boolean {
        val set = DownloadStatusUtils.photoTypes()
        return jobProgressBundle.jobTypes.all { it in set }
    }

    private fun allNewPhotoTypes(jobProgressBundle: JobProgressBundle): Boolean {
        val set = DownloadStatusUtils.newPhotoTypes()
        return jobProgressBundle.jobTypes.all { it in set }
    }

    private fun applyCommonSettings(
        builder: NotificationCompat.Builder,
        jobProgressBundle: JobProgressBundle
    ): NotificationCompat.Builder {
        builder.setContentTitle(formatSummaryText(jobProgressBundle))
            .setContentIntent(pendingIntentFactory.create(jobProgressBundle))
        val actions = buildActions(jobProgressBundle)
        // Holds the builder's lock across both calls, so another thread using the same shared
        // builder can't interleave between them.
        synchronized(builder) {
            builder.clearActions()
            actions.forEach { builder.addAction(it) }
        }
        return builder
    }

    override fun buildNotification(jobProgressBundle: JobProgressBundle): Notification {
        // In-progress notifications use compatSession, while buildGroupNotification uses
        // sessionToken.
        val builder = applyCommonSettings(
            notificationManager.compatSession,
            jobProgressBundle)
            applyProgress(jobProgressBundle, builder)
            return builder.build()
    }

    override fun buildGroupNotification(jobProgressBundle: JobProgressBundle): Notification {
        val builder = applyCommonSettings(
            notificationManager.sessionToken,
            jobProgressBundle)
        applyFinishedState(jobProgressBundle, builder)
        builder.setDeleteIntent(createActionIntent(this.actionTag))
        return builder.build()
    }

    /**
     * Builds a list of actions for the notification based on the given [jobProgressBundle].
     *
     * Depending on whether there are failed items, the job is paused or there are items
     * ready to be loaded, the appropriate actions (resume, pause, cancel) are added to the list.
     *
     * @param bundle A [JobProgressBundle] containing information about the current job state.
     *
     * @return A [MutableList] of [NotificationCompat.Action] objects representing the available actions
     *         for the notification.
     *
     */
    protected open fun buildActions(bundle: JobProgressBundle): MutableList<NotificationCompat.Action> {
        val actions = mutableListOf<NotificationCompat.Action>()
        val hasError = bundle.failed > 0
        val hasReadyToLoad = bundle.readyToLoad > 0

        // Resume takes priority: with failures or a paused job, pause is never offered, even if
        // items are ready.
        if (hasError || bundle.isPaused) {
            actions.add(
                NotificationCompat.Action(
                    R.drawable.icon_action_resume,
                    context.getString(R.string.action_resume_all),
                    createActionIntent(app.operation.NotificationAction.RESUME_ALL.action)
                )
            )
        } else if (hasReadyToLoad) {
            actions.add(
                NotificationCompat.Action(
                    R.drawable.icon_action_pause,
                    context.getString(R.string.action_pause_all),
                    createActionIntent(app.operation.NotificationAction.PAUSE_ALL.action)
                )
            )
        }

        // Cancel is added whenever resume or pause was. A bundle with no failures, not paused and
        // nothing ready gets no actions.
        if (hasError || bundle.isPaused || hasReadyToLoad) {
            actions.add(
                NotificationCompat.Action(
                    R.drawable.icon_action_cancel,
                    context.getString(R.string.action_stop_all),
                    createActionIntent(app.operation.NotificationAction.CANCEL_ALL.action)
                )
            )
        }
        return actions
    }

    protected fun createActionIntent(actionTag: String): PendingIntent {
        // From API 31 (S), a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used
        // there. Older versions use FLAG_UPDATE_CURRENT.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        // The package is set so the broadcast reaches only this app's receivers.
        val intent = Intent(actionTag).apply {
            setPackage(context.packageName)
        }

        // All actions share request code 0. They remain separate PendingIntents because their
        // intent actions differ.
        return PendingIntent.getBroadcast(context, 0, intent, flags)
    }

    /**
     * Abstract property that specifies the action tag for the notification.
     *
     * Derived classes must implement this property to provide a specific action tag.
     */
    abstract val actionTag : String

}
