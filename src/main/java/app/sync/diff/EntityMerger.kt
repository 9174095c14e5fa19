package app.sync.diff

import app.model.FileInfo2

object EntityMerger {
    /**
     * Values from info win; path, sortKey and the nullable fields keep the receiver's value when
     * info has blank or null ones, while flags, size, time, id and revision are always taken from
     * info.
     */
    fun FileInfo2.mergeInfo(info: FileInfo2): FileInfo2 {
        return copy(
            path = info.path.takeUnless { it.isBlank() } ?: path,
            name = info.name ?: name,
            sortKey = info.sortKey.takeUnless { it.isBlank() } ?: sortKey,
            isFavorite = info.isFavorite,
            size = info.size,
            modifiedTime = info.modifiedTime,
            id = info.id,
            isShared = info.isShared,
            isDeleted = info.isDeleted,
            isEncrypted = info.isEncrypted,
            revision = info.revision,
            mimeType = info.mimeType,
            imageSize = info.imageSize ?: imageSize,
            content = pickContent(this, info),
            payload = info.payload ?: payload,
            metadata = info.metadata ?: metadata,
            parentId = info.parentId ?: parentId
        )
    }

    private fun pickContent(
        target: FileInfo2,
        merge: FileInfo2
    ): String? {
        // Content from the incoming entry wins; the cached content is kept only when the incoming
        // has none.
        return when {
            merge.hasContent() -> merge.content
            target.hasContent() -> target.content
            else -> null
        }
    }
}
