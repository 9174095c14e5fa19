/*
 * Predicate that accepts a file only when the format resolved from its lowercased extension is an
 * image format that supports both thumbnails and API editing.
 */
package file.format

import app.common.FilePathHelper
import app.common.LocaleUtils
import app.filetype2.FileTypeResolver
import app.filter4.Predicate
import app.model.FileCategory
import app.model.FileInfo2

class ImageFileFilter(private val formatRemoteConfigRepository: FileTypeResolver) : Predicate<FileInfo2> {

    override fun test(value: FileInfo2): Boolean {
        return isSupportedImage(value)
    }

    fun isSupportedImage(value: FileInfo2): Boolean {
        formatRemoteConfigRepository.run {
            val format = findByExtension(extractExtension(value))
            return format.category == FileCategory.IMAGE &&
                    format.supportsThumbnail && format.apiEditable
        }
    }

    /**
     * Lowercasing with the default locale lets upper-case extensions resolve the same way as
     * lower-case ones.
     */
    private fun extractExtension(file: FileInfo2) =
            FilePathHelper.extractFileExtension(file.path).lowercase(LocaleUtils.getDefault())

}
