/*
 * Reports a sort change for the given screen through the SelectionCallback, choosing the use case
 * by sort key. Name, date and size sorts in either direction, and the type sort, each send one
 * update with their own use case. Any other sort type sends nothing.
 */
package app.sort2

import app.analytics4.ScreenState
import app.analytics4.UseCase
import app.sort.SortType
import ui.callback.SelectionCallback

class SortTracker(private val eventTracker: SelectionCallback<Any, Any>) {

    /**
     * Отслеживает изменение сортировки
     */
    fun trackSortChange(trackingPage: ScreenState, sortType: SortType) {
        when (sortType) {
            SortType.NAME_ASC, SortType.NAME_DESC ->
                eventTracker.update(trackingPage, UseCase.KeepFull())

            SortType.DATE_ASC, SortType.DATE_DESC ->
                eventTracker.update(trackingPage, UseCase.KeepRemote())

            SortType.SIZE_ASC, SortType.SIZE_DESC ->
                eventTracker.update(trackingPage, UseCase.KeepHalf())

            SortType.TYPE ->
                eventTracker.update(trackingPage, UseCase.KeepFromCache())

            else -> {} // Прочие типы сортировки не отслеживаются
        }
    }
}
