/*
 * Builds the comparator that orders file browser entries for a given sort type and grouping. The
 * comparator method picks the comparators for the sort type, and each list ends with the injected
 * name comparator. buildComparator then puts a favorite comparator in front of that list, its
 * direction set by the grouping, and wraps everything in a ChainedComparator. Descending types
 * reverse every comparator they pass, including the name comparator.
 */
package app.filebrowser.sorting

import app.di.providers.PreviewRankComparator
import app.sort.SortOrder
import app.sort.SortType
import app.sorting.FileSorter
import app.util.comparators.ChainedComparator
import app.util.comparators.CountComparator
import app.util.comparators.FavoriteFirstComparator
import app.util.comparators.ModifiedTimeComparator
import javax.inject.Provider
import java.util.Collections

class FileSortComparatorFactory(
    private val filePreviewComparator: PreviewRankComparator,
    private val galleryInfoNameComparatorProvider: Provider<Comparator<*>>
) : FileSorter() {

    @Suppress("FoldInitializerAndIfToElvis")
    override fun comparator(sortType: SortType, groupBy: SortOrder) =
        when (sortType) {
            SortType.NAME_ASC -> {
                buildComparator(
                    groupBy,
                    galleryInfoNameComparatorProvider.get(),
                )
            }
            // Only the name comparator is passed, reversed, so this is NAME_ASC's ordering turned
            // around.
            SortType.NAME_DESC -> {
                buildComparator(
                    groupBy,
                    reversedComparator(
                        galleryInfoNameComparatorProvider.get(),
                    )
                )
            }
            SortType.DATE_ASC -> {
                buildComparator(
                    groupBy,
                    ModifiedTimeComparator(),
                    galleryInfoNameComparatorProvider.get(),
                )
            }
            // The name comparator is reversed here as well, so entries with equal modified times
            // also come out in reverse name order, unlike DATE_ASC.
            SortType.DATE_DESC -> {
                buildComparator(
                    groupBy,
                    reversedComparator(ModifiedTimeComparator()),
                    reversedComparator(
                        galleryInfoNameComparatorProvider.get(),
                    )
                )
            }
            SortType.SIZE_ASC -> {
                buildComparator(
                    groupBy,
                    CountComparator(),
                    galleryInfoNameComparatorProvider.get(),
                )
            }
            SortType.SIZE_DESC -> {
                buildComparator(
                    groupBy,
                    reversedComparator(CountComparator()),
                    reversedComparator(
                        galleryInfoNameComparatorProvider.get(),
                    )
                )
            }
            // Builds exactly the same chain as NAME_ASC.
            SortType.TYPE -> {
                buildComparator(
                    groupBy,
                    galleryInfoNameComparatorProvider.get(),
                )
            }
            // Puts the injected filePreviewComparator first and the name comparator after it.
            SortType.SEARCH_SCREEN_TYPE -> {
                buildComparator(
                    groupBy,
                    filePreviewComparator,
                    galleryInfoNameComparatorProvider.get(),
                )
            }
        }

    private fun buildComparator(groupBy: SortOrder, vararg comparators: Comparator<*>) =
        when (groupBy) {
            // IS_DIRECTORY_ASC uses the reversed FavoriteFirstComparator ahead of the sort
            // comparators, IS_DIRECTORY_DESC uses it unreversed, and NONE passes only the sort
            // comparators.
            SortOrder.IS_DIRECTORY_ASC ->
                ChainedComparator(
                    reversedComparator(FavoriteFirstComparator()),
                    *comparators
                )
            SortOrder.IS_DIRECTORY_DESC ->
                ChainedComparator(
                    FavoriteFirstComparator(),
                    *comparators
                )
            SortOrder.NONE -> ChainedComparator(*comparators)
        }

    /**
     * Collections.reverseOrder returns a comparator giving the opposite sign of the one passed in,
     * so ascending becomes descending.
     */
    private fun reversedComparator(comparator: Comparator<*>): Comparator<*> =
        Collections.reverseOrder(comparator)

}
