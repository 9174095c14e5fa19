/*
 * Pairs a file with the sort type and grouping it is requested under. Its supplied value is a key
 * built only from the file's path, length and modification time.
 */
package app.thumbnail

import app.cache6.ValueSupplier
import app.model.FileInfo2
import app.sort.SortOrder
import app.sort.SortType

class ThumbnailRequest(val fileInfo: FileInfo2,
                       val sortType: SortType,
                       val groupBy: SortOrder) : ValueSupplier {

    /**
     * sortType and groupBy are not part of this id. Two requests that differ only in sorting
     * therefore yield equal values while the requests themselves stay unequal.
     */
    private val thumbnailId = ThumbnailId(fileInfo.path,
            fileInfo.contentLength, fileInfo.lastModified)

    override fun getValue(): Any = thumbnailId

    /**
     * equals and hashCode both use fileInfo, sortType and groupBy, so equal requests always hash
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ThumbnailRequest) return false

        if (fileInfo != other.fileInfo) return false
        if (sortType != other.sortType) return false
        if (groupBy != other.groupBy) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fileInfo.hashCode()
        result = 31 * result + sortType.hashCode()
        result = 31 * result + groupBy.hashCode()
        return result
    }

    override fun toString(): String {
        return "QTThumbnailRequest(fileInfo=$fileInfo, sortType=$sortType, groupBy=$groupBy)"
    }

    /**
     * Being a data class gives equals and hashCode over all three fields. A changed length or
     * timestamp for the same path therefore gives a different id.
     */
    private data class ThumbnailId(
            private val path: String,
            private val contentLength: Long,
            private val lastModified: Long
    ) {
        override fun toString(): String {
            return "Id(path=$path, contentLength=$contentLength, lastModified=$lastModified)"
        }
    }
}
