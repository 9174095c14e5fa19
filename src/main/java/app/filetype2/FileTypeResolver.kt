/*
 * Looks up the format config for the extension of a file or path in a ConfigStore and answers from
 * it. Icons use the config's categorySubName, falling back to category when that is null.
 * Previewability and editability each read one boolean flag from the same config.
 */
package app.filetype2

import app.common.FilePathHelper
import app.config.source.ConfigStore
import app.model.FileCategory
import app.model.FileInfo2
import app.model.FormatRemoteConfig

class FileTypeResolver(
    private val dataSource: ConfigStore
) {

    fun iconForFile(file: FileInfo2): FileCategory {
        // apply serves only as a scope here; the return inside it exits iconForFile with the
        // chosen category.
        findByExtension(FilePathHelper.getExtension(file)).apply {
            return (categorySubName
                ?: category
                )
        }
    }

    fun iconForPath(path: String): FileCategory {
        findByExtension(FilePathHelper.extractFileExtension(path)).apply {
            return (categorySubName
                ?: category
                )
        }
    }

    fun findByExtension(extension: String): FormatRemoteConfig = dataSource[extension]

    /**
     * Previewability is read from the supportedByGardaro flag of the format config.
     */
    fun isPreviewable(file: FileInfo2): Boolean =
        findByExtension(FilePathHelper.getExtension(file)).supportedByGardaro

    fun isEditable(file: FileInfo2): Boolean =
        findByExtension(FilePathHelper.getExtension(file)).supportsThumbnail
}
