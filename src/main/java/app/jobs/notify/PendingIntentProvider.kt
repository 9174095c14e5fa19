/*
 * Chooses which PendingIntent a job notification opens, based on the DownloadStatusUtils types the
 * jobs carry. Both create overloads reduce their input to a list of types, either read from the
 * progress bundle or collected from a TrackList's tasks. They then hand that list to createIntent.
 * That method checks the default upload set first, then the all-favorite case, and otherwise falls
 * back to the plain app intent.
 */
package app.jobs.notify

import android.app.PendingIntent
import android.content.Context
import app.access.DownloadStatusUtils
import app.download6.DownloadTask
import com.belnonex.evmelix.activity.pending_intents.PendingIntents
import app.jobs.JobProgressBundle
import app.listeners2.TrackList

class PendingIntentProvider(context: Context) : PendingIntentFactory {
    private val intentFactory = PendingIntents(context)

    private fun containsType(trackList: TrackList, type: DownloadStatusUtils): Boolean {
        // Every item in the list must be a DownloadTask, or this cast throws.
        return trackList.items.any{ type == (it as DownloadTask).request.type }
    }

    private fun allFavorite(list: List<DownloadStatusUtils>): Boolean {
        return list.all {
            it == DownloadStatusUtils.FAVORITE
        }
    }

    private fun allInDefaultSet(list: List<DownloadStatusUtils>): Boolean {
        val set = defaultTypes()
        return list.all {
            it in set
        }
    }

    /**
     * Because all() is true on an empty list, an empty type list takes the first branch and opens
     * the upload screen. A list with one type outside both sets, for example CAMERA_UPLOAD, opens
     * the app.
     */
    private fun createIntent(list: List<DownloadStatusUtils>): PendingIntent {
        return when {
            allInDefaultSet(list) -> {
                intentFactory.createOpenUploadIntent()
            }
            allFavorite(list) -> {
                intentFactory.createOpenFavouriteIntent()
            }
            else -> {
                intentFactory.createOpenAppIntent()
            }
        }
    }

    /**
     * Walks the enum values in declaration order and keeps each one that at least one task
     * requests, so the result holds no duplicates.
     */
    private fun typesFor(trackList: TrackList): List<DownloadStatusUtils> {
        return DownloadStatusUtils.values()
            .filter {
                containsType(trackList, it)
            }
            .toList()
    }

    // Upload types without camera uploads
    private fun defaultTypes(): MutableSet<DownloadStatusUtils> {
        val set = DownloadStatusUtils.uploadTypes().toMutableSet()
        set.remove(DownloadStatusUtils.CAMERA_UPLOAD)
        return set
    }

    override fun create(jobProgressBundle: JobProgressBundle): PendingIntent {
        return createIntent(jobProgressBundle.jobTypes as List<DownloadStatusUtils>)
    }

    override fun create(jobsBundle: TrackList): PendingIntent {
        return createIntent(typesFor(jobsBundle))
    }
}
