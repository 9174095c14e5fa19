package app.navigation2

import D2.g_2
import app.model.FileInfo2
import app.sources.SourceDeterminer

internal class NextSourceDeterminer : SourceDeterminer {

    fun findNextSource(sourceInfos: List<FileInfo2>, currentSourceInfo: FileInfo2): g_2<FileInfo2> {
        // A source matches on both id and index, so the same id at another index is a different
        // entry.
        val currentIndex = sourceInfos.indexOfFirst { it.sourceId() == currentSourceInfo.sourceId() && it.sourceIndex() == currentSourceInfo.sourceIndex()}

        return when {
            currentIndex < 0 -> g_2.a()
            // With one source the current one is returned rather than wrapping onto itself.
            sourceInfos.size == 1 -> g_2.m(sourceInfos[currentIndex])
            // Wraps around from the last source to the first one.
            else -> g_2.m(sourceInfos[(currentIndex + 1) % sourceInfos.size])
        }
    }

    /**
     * The cast fails for any argument that is not a FileInfo2, including null.
     */
    override fun determine(sourceInfos: List<FileInfo2>, currentSourceInfo: Any?): g_2<FileInfo2> = findNextSource(sourceInfos, currentSourceInfo as FileInfo2)
}
