/*
 * Picks the source before the current one in a list, matching the current entry by source id and
 * source index and wrapping from the first to the last.
 */
package app.navigation2

import com.annimon.stream.Optional
import app.model.FileInfo2
import app.sources.SourceDeterminer

internal class PreviousSourceDeterminer : SourceDeterminer {

    fun findPreviousSource(sourceInfos: List<FileInfo2>, currentSourceInfo: FileInfo2): Optional<FileInfo2> {
        val currentIndex = sourceInfos.indexOfFirst { it.sourceId() == currentSourceInfo.sourceId() && it.sourceIndex() == currentSourceInfo.sourceIndex()}

        // Adding the size before the modulo keeps the index non-negative: with three sources and
        // the current one at index 0, (0 + 3 - 1) % 3 selects index 2.
        return when {
            currentIndex < 0 -> Optional.empty()
            sourceInfos.size == 1 -> Optional.of(sourceInfos[currentIndex])
            // Wraps around from the first source to the last one.
            else -> Optional.of(sourceInfos[(currentIndex + sourceInfos.size - 1) % sourceInfos.size])
        }
    }

    override fun determine(sourceInfos: List<FileInfo2>, currentSourceInfo: Any?): Optional<FileInfo2> = findPreviousSource(sourceInfos, currentSourceInfo as FileInfo2)
}
