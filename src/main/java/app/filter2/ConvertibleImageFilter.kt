/*
 * Tests an extension string against its resolved file type. It passes only for image-category
 * types that support thumbnails and fail the native-format predicate.
 */
package app.filter2

import app.filetype2.FileTypeResolver
import app.filter4.Predicate
import app.model.FileCategory
import com.belnonex.evmelix.core.manager.predicate.NativeImageFormatPredicate

class ConvertibleImageFilter(
    private val formatRemoteConfigRepository: FileTypeResolver,
    private val nativeImageFormatPredicate: NativeImageFormatPredicate
) : Predicate<Any?> {

    /**
     * Any non-String argument throws a ClassCastException from the cast.
     */
    override fun test(t: Any?) = isConvertibleImage(t as String)

    fun isConvertibleImage(extension: String) =
        with(formatRemoteConfigRepository.findByExtension(extension)) {
            category == FileCategory.IMAGE &&
                    supportsThumbnail &&
                    !nativeImageFormatPredicate.satisfied(extension)
        }
}
