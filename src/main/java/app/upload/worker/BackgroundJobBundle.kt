/*
 * Pairs a background job with its timed item so both travel together.
 */
package app.upload.worker

import app.access.BackgroundJob
import app.upload.jobs.TimedItem

data class BackgroundJobBundle(
    val job: BackgroundJob,
    val jobInfo: TimedItem,
)
