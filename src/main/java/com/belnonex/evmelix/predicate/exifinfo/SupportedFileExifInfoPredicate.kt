package com.belnonex.evmelix.predicate.exifinfo

import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.interfaces.predicate.Predicate
import com.belnonex.evmelix.db.dal.RemoteFileDBInfo

/**
 * This predicate responds on those file types which show exif information:
 * both [RemoteFileInfo] or [RemoteFileDBInfo]
 *
 * @see FileInfo
 */
class SupportedFileExifInfoPredicate : Predicate<FileInfo> {
    /**
     * Only these two concrete types pass, so any other FileInfo, including a subclass of neither,
     * is reported as not showing exif data.
     */
    override fun satisfied(value: FileInfo): Boolean {
        return value is RemoteFileInfo || value is RemoteFileDBInfo
    }
}
