/*
 * Turns a cached, collated directory listing and a freshly loaded list of FileInfo2 into
 * EntityChange inserts, updates and deletes. mergeItems delegates to mergeLists, which handles
 * empty sides directly and otherwise calls mergeByKey. There, loaded items are matched to cached
 * ones by hash code, then merged with EntityMerger. The merged result is compared field by field
 * and by collation key to decide whether an update is needed.
 */
package app.sync.diff

import app.model.CollatedDirInfo
import app.model.FileInfo2
import app.ordering.SortKeyProvider
import java.util.LinkedList

class ListMerger(
    collatorWrapperFactory: SortKeyProvider
) {
    private val collator = collatorWrapperFactory.getEncoder()

    private fun mergeLists(
        cachedItems: List<CollatedDirInfo>,
        loadedItems: List<FileInfo2>
    ) : List<EntityChange> {
        return when {
            // When only one side is empty, no matching is needed: every loaded item is inserted or
            // every cached item is deleted.
            cachedItems.isEmpty() && loadedItems.isEmpty() -> emptyList()
            cachedItems.isEmpty() -> loadedItems.map {
                EntityChange.Insert(it)
            }
            loadedItems.isEmpty() -> cachedItems.map {
                EntityChange.Delete(it.fileInfo)
            }
            else -> mergeByKey(cachedItems, loadedItems)
        }
    }

    private fun mergeByKey(
        items: List<CollatedDirInfo>,
        mutableList: List<FileInfo2>
    ): List<EntityChange> {
        val keySet = mutableList.map {
            it.hashCode()
        }.toSet()
        // Cached entries whose hash code appears among the loaded items stay candidates for
        // matching. All others end up as deletes.
        val partition = items.partition {
            keySet.contains(it.fileInfo.hashCode())
        }
        var (cachedItems, remainingItems) = partition
        // If two cached entries share a hash code, the later one wins this lookup.
        val mappedCachedItems = cachedItems.associateBy {
            it.fileInfo.hashCode()
        }
        // Counts loaded items walked so far. It is compared with the same slot in the filtered
        // cached list, not the original one.
        var index = 0
        val list: MutableList<EntityChange> = LinkedList()

        // The cached item at the same index with the same path is taken as the same entry
        fun isAtSamePosition(
            item: FileInfo2,
            index: Int
        ): Boolean {
            return index < cachedItems.size && cachedItems[index].fileInfo.path == item.path
        }

        fun getResponseItem(
            item: FileInfo2,
            index: Int
        ): CollatedDirInfo? {
            if (isAtSamePosition(item, index)) {
                return cachedItems[index]
            }
            // Falls back to a hash-code lookup. Null here means the loaded item is new and becomes
            // an Insert.
            return mappedCachedItems[item.hashCode()]
        }

        fun hasItemChanged(
            cachedItem: CollatedDirInfo,
            mergedInfo: FileInfo2
        ): Boolean {
            return hasDataChanged(mergedInfo, cachedItem.fileInfo)
                    || hasChecksumChanged(cachedItem, mergedInfo)
        }

        mutableList.forEach {
            val samePosition = isAtSamePosition(it, index)
            val cachedItem = getResponseItem(it, index)
            if (cachedItem != null) {
                val mergedFile = with(EntityMerger) {
                    cachedItem.fileInfo.mergeInfo(it)
                }
                // A match that moved out of its slot is always updated. For example, cached [A, B]
                // and loaded [B, A] yield two updates even with identical data. An unchanged item
                // in place yields nothing.
                if (!samePosition || hasItemChanged(cachedItem, mergedFile)) {
                    list.add(
                        EntityChange.Update(
                            entity = mergedFile,
                            cachedEntity = cachedItem.fileInfo
                        )
                    )
                }
            } else {
                list.add(EntityChange.Insert(it))
            }
            index++
        }
        // Deletes are appended after all inserts and updates.
        list.addAll(
            remainingItems.map {
                EntityChange.Delete(
                    it.fileInfo
                )
            }
        )
        return list
    }

    private fun hasChecksumChanged(
        cachedItem: CollatedDirInfo,
        it: FileInfo2
    ): Boolean {
        // Re-encodes the merged name and compares the bytes with the stored sort key, so a rename
        // that changes ordering is caught.
        val mergedSortKey = collator.encode(it.name)
        return !cachedItem.collatedName.contentEquals(mergedSortKey)
    }

    private fun hasDataChanged(
        mergedFile: FileInfo2,
        cachedFile: FileInfo2
    ): Boolean {
        return mergedFile.hashCode() != cachedFile.hashCode()
                || mergedFile.parentId != cachedFile.parentId
                || mergedFile.isFavorite != cachedFile.isFavorite
                || mergedFile.mHash != cachedFile.mHash
                || mergedFile.isShared != cachedFile.isShared
                || mergedFile.isEncrypted != cachedFile.isEncrypted
                || mergedFile.id != cachedFile.id
                || mergedFile.revision != cachedFile.revision
                || mergedFile.modifiedTime != cachedFile.modifiedTime
                || mergedFile.size != cachedFile.size
    }

    fun mergeItems(
        cachedItems: List<CollatedDirInfo>,
        loadedItems: List<FileInfo2>
    ) : List<EntityChange> {
        return mergeLists(cachedItems, loadedItems)
    }
}
