/*
 * Orders files by name with the collator read once from the SortKeyProvider's encoder at
 * construction; compare and compareByName give the same result.
 */
package app.di.providers

import app.model.FileInfo2
import app.ordering.SortKeyProvider
import java.util.Comparator

class CollatedNameComparator(
    collatorWrapperFactory: SortKeyProvider,
) : Comparator<FileInfo2> {
    private val collator = collatorWrapperFactory.encoder

    private fun FileInfo2.getName() = name

    fun compareByName(lhs: FileInfo2, rhs: FileInfo2): Int {
        return collator.compare(lhs.getName(), rhs.getName())
    }

    override fun compare(lhs: FileInfo2, rhs: FileInfo2) = compareByName(lhs, rhs)
}
