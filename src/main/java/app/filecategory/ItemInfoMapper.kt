/*
 * Builds search parameters from search filters, taking size bounds, time bounds and category names
 * only where the filters set them.
 */
package app.filecategory

import app.filetype.FileCategory
import app.filetype.SearchParams
import mapping.Mapper

class ItemInfoMapper : Mapper<search.filter.SearchFilters, SearchParams> {
    override fun map(from: search.filter.SearchFilters): SearchParams {
        // Each size bound needs both a size range and that particular bound.
        val minSize = if (!from.hasNoSizeRange() && !from.hasNoMinSize()) {
            from.sizeRange.range().first
        } else {
            null
        }
        val maxSize = if (!from.hasNoSizeRange() && !from.hasNoMaxSize()) {
            from.sizeRange.range().last
        } else {
            null
        }
        val minModificationTime = if (!from.hasNoTimeRange()) {
            from.timeRange.range().first
        } else {
            null
        }
        // AllTime and the listed ranges send no upper time bound, and any other range ends at its
        // range's last value.
        val maxModificationTime = if (from.timeRange is search.filter.TimeRange.AllTime ||
            from.timeRange == search.filter.TimeRange.Today ||
            from.timeRange == search.filter.TimeRange.Last7Days ||
            from.timeRange == search.filter.TimeRange.Last30Days ||
            from.timeRange == search.filter.TimeRange.Last90Days ||
            from.timeRange == search.filter.TimeRange.ThisYear
        ) {
            null
        } else {
            from.timeRange.range().last
        }
        // Folder filtering appends DIRECTORY. An empty result becomes null rather than an empty
        // list, and names come from toString.
        val categories = CategoryListMapper(from.filterFolders).map(from.categories as List<search.model.FileCategory>).takeIf(List<FileCategory>::isNotEmpty)?.map(FileCategory::toString)
        return SearchParams(null, minSize, maxSize, minModificationTime, maxModificationTime, null, categories)
    }
}
