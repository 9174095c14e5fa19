package file.filter

import app.filter4.Predicate
import app.time.TimestampStore
import kotlin.math.abs

/**
 * Predicate accepting ZIP files while the stored timestamp lies within 100 ms of the current time.
 */
class RecentZipFilter(private val zipFilePredicate: ZipMimeFilter) : Predicate<Any> {

    /**
     * Throws ClassCastException when the argument is not a String.
     */
    override fun test(arg: Any): Boolean = isRecentZip(arg as String)

    /**
     * True only for a ZIP MIME type and a stored timestamp less than 100 ms before or after now.
     */
    fun isRecentZip(value: String): Boolean =
        zipFilePredicate.isZipMime(value) && abs(System.currentTimeMillis() - TimestampStore.lastTimestamp()) < 100L

    companion object

}
