/*
 * Turns a chosen sort order into one FILES_LIST tracking action. Ascending and descending variants
 * collapse into the same event, so the direction is not recorded. The page is passed without the
 * common params that the settings trackers attach.
 */
package com.belnonex.evmelix.tracking.sort

import com.belnonex.evmelix.core.utils.file_view_display_params.SortType
import com.belnonex.evmelix.tracking.TrackingEvent
import com.belnonex.evmelix.tracking.TrackingPage
import com.belnonex.evmelix.tracking.interfaces.EventTracker

class SortTypeEventTracker(
    private val eventTracker: EventTracker<TrackingPage, TrackingEvent>,
) {
    /**
     * For example, NAME_DESC and NAME_ASC both send SORT_NAME, while TYPE, which has no direction,
     * sends SORT_FILETYPE.
     */
    fun sortTypeChanged(sortType: SortType) {
        when (sortType) {
            SortType.NAME_ASC, SortType.NAME_DESC ->
                eventTracker.trackAction(
                    TrackingPage.FILES_LIST(),
                    TrackingEvent.SORT_NAME()
                )
            SortType.DATE_ASC, SortType.DATE_DESC ->
                eventTracker.trackAction(
                    TrackingPage.FILES_LIST(),
                    TrackingEvent.SORT_DATE()
                )
            SortType.SIZE_ASC, SortType.SIZE_DESC ->
                eventTracker.trackAction(
                    TrackingPage.FILES_LIST(),
                    TrackingEvent.SORT_SIZE()
                )
            SortType.TYPE ->
                eventTracker.trackAction(
                    TrackingPage.FILES_LIST(),
                    TrackingEvent.SORT_FILETYPE()
                )
        }
    }
}
