package app.jobs.notify

import android.app.PendingIntent
import app.jobs.JobProgressBundle
import app.listeners2.TrackList

/**
 * Builds the intent a job notification opens.
 */
interface PendingIntentFactory {
    fun create(jobProgressBundle: JobProgressBundle): PendingIntent

    fun create(jobsBundle: TrackList): PendingIntent
}
