package app.sync.diff

import app.model.FileInfo2

object EntityMerger {
    /**
     * Values from info win; path, content and the nullable fields keep the receiver's value when
     * info has blank or null ones, while flags, size, time, id and revision are always taken from
     * info.
     */
    @JvmStatic
    fun FileInfo2.mergeInfo(info: FileInfo2): FileInfo2 {
        // FileInfo2 keeps no sort key, deleted flag or mime type (the sort key comes from the name);
        // the encrypted state lives in the decoded name and the two keys, the content in mHash.
        return copy(
            path = info.path.takeUnless { it.isBlank() } ?: path,
            name = info.name ?: name,
            isFavorite = info.isFavorite,
            size = info.size,
            lastModified = info.modifiedTime,
            id = info.id,
            isShared = info.isShared,
            decodedName = info.decodedName ?: decodedName,
            revision = info.revision,
            imageInfo = info.imageSize ?: imageSize,
            mHash = pickContent(this, info) ?: "",
            exportedDirectoryKey = info.exportedDirectoryKey ?: exportedDirectoryKey,
            directoryKey = info.directoryKey ?: directoryKey,
            parentEntityId = info.parentId ?: parentId
        )
    }

    private fun pickContent(
        target: FileInfo2,
        merge: FileInfo2
    ): String? {
        // Content from the incoming entry wins; the cached content is kept only when the incoming
        // has none.
        return when {
            merge.mHash.isNotEmpty() -> merge.mHash
            target.mHash.isNotEmpty() -> target.mHash
            else -> null
        }
    }
}
