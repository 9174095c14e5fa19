/*
 * Immutable request for a directory listing: path, optional id, sort type, grouping, member kind
 * and an optional type filter. Every constructor falls back to the values in GetDirDefaults, so
 * any omitted argument resolves to the same default whichever entry point is used.
 */
package app.model

import app.files4.FileKind
import app.files4.FileTypeFilter
import app.sort.SortOrder
import app.sort.SortType

data class GetDirConfig(
    val dirPath: String,
    val dirId: String? = GetDirDefaults.defaultDirId,
    val sortType: SortType = GetDirDefaults.defaultSortType,
    val groupBy: SortOrder = GetDirDefaults.defaultGroupBy,
    val memberType: FileKind = GetDirDefaults.defaultMemberType,
    val range: FileTypeFilter? = GetDirDefaults.defaultRange,
) {

    /**
     * Gives the same result as calling the primary constructor with only path and id.
     */
    constructor(
        dirPath: String,
        dirId: String?,
    ) : this(dirPath, dirId, GetDirDefaults.defaultSortType)

    constructor(
        dirPath: String,
        dirId: String?,
        sortType: SortType,
        groupBy: SortOrder,
        memberType: FileKind,
    ) : this(dirPath, dirId, sortType, groupBy, memberType, GetDirDefaults.defaultRange)

    /**
     * Takes path and id from a FileInfo2 instead of separate strings; the other arguments keep the
     * shared defaults.
     */
    constructor(
        dirInfo: FileInfo2,
        sortType: SortType = GetDirDefaults.defaultSortType,
        groupBy: SortOrder = GetDirDefaults.defaultGroupBy,
        memberType: FileKind = GetDirDefaults.defaultMemberType,
        range: FileTypeFilter? = GetDirDefaults.defaultRange,
    ) : this(
        dirPath = dirInfo.path,
        dirId = dirInfo.id,
        sortType = sortType,
        groupBy = groupBy,
        memberType = memberType,
        range = range,
    )

    /**
     * Single source of defaults: sort by NAME_ASC, group by IS_DIRECTORY_DESC, include
     * FileKind.ALL, and set no id and no type filter.
     */
    private object GetDirDefaults {
        val defaultDirId: String? = null
        val defaultSortType = SortType.NAME_ASC
        val defaultGroupBy = SortOrder.IS_DIRECTORY_DESC
        val defaultMemberType = FileKind.ALL
        val defaultRange: FileTypeFilter? = null
    }
}
