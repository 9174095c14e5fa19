/*
 * Builds ThumbnailRequests with the grouping defaulting to IS_DIRECTORY_ASC. The sort type
 * defaults to the display params' sortType, which is read anew on each call that omits it.
 */
package app.thumbnail

import app.model.FileInfo2
import app.sort.SortOrder
import app.sort.SortType
import display.ViewDisplayParamsProvider

class ThumbnailRequestFactory(private val viewDisplayParamsProvider: ViewDisplayParamsProvider) {

    fun createRequest(fileInfo: FileInfo2,
                      sortType: SortType = getDefaultSortType(),
                      groupBy: SortOrder = SortOrder.IS_DIRECTORY_ASC): ThumbnailRequest {
        return ThumbnailRequest(fileInfo, sortType, groupBy)
    }

    private fun getDefaultSortType(): SortType {
        return viewDisplayParamsProvider.displayParams.sortType
    }

}
