/*
 * Turns the chosen time range into the state of one filter chip, labelled by the formatter. The
 * chip's click and cancel callbacks both report FILTER_BY_TIME to the handlers passed in.
 */
package app.route

import app.filter8.FilterLabelFormatter
import app.filter8.FilterType
import app.filter8.FilterUIState
import app.lifecycle2.Transformer
import search.filter.TimeRange

class TimeFilterMapper(
    private val onClick: (type: FilterType) -> Unit,
    private val onCancel: (type: FilterType) -> Unit,
    private val titleProvider: FilterLabelFormatter
) : Transformer<TimeRange, FilterUIState> {

    override fun transform(source: TimeRange): FilterUIState {
        return createItem(source)
    }

    private fun createItem(range: TimeRange): FilterUIState {
        // Every range except AllTime counts as active; AllTime gives an unselected chip with no
        // close icon, while any narrower range gives a selected, closable one.
        val isActive = range !is TimeRange.AllTime
        return FilterUIState(
            title = titleProvider.formatTimeRange(range),
            onClick = ::onTimeClicked,
            onCancel = ::onTimeCancelled,
            isSelected = isActive,
            isIconVisible = false,
            isCloseIconVisible = isActive,
            isCheckedIconVisible = false
        )
    }

    private fun onTimeClicked() {
        onClick.invoke(FilterType.FILTER_BY_TIME)
    }

    private fun onTimeCancelled() {
        onCancel.invoke(FilterType.FILTER_BY_TIME)
    }

}
