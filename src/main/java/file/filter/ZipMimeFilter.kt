package file.filter

import app.common.FilePathHelper
import app.filter4.Predicate

/**
 * Provides a predicate for filtering ZIP archives based on their MIME type.
 */
class ZipMimeFilter : Predicate<Any> {

    /**
     * Non-String arguments fail the cast instead of returning false.
     */
    override fun test(arg: Any): Boolean = isZipMime(arg as String)

    /**
     * Only the exact type "application/zip" matches, so a null MIME type is rejected.
     */
    fun isZipMime(value: String): Boolean =
        FilePathHelper.getMimeType(value) == "application/zip"

}
