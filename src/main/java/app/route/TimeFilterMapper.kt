package app.route

import app.filter8.FilterLabelFormatter
import app.filter8.FilterType
import app.filter8.FilterUiState
import app.lifecycle2.Transformer
import search.filter.TimeRange

class TimeFilterMapper(
    private val onClick: (type: FilterType) -> Unit,
    private val onCancel: (type: FilterType) -> Unit,
    private val titleProvider: FilterLabelFormatter
) : Transformer<TimeRange, FilterUiState> {

    override fun transform(source: TimeRange): FilterUiState {
        return createItem(source)
    }

    /**
     * Any range other than AllTime counts as active. Active chips are drawn small and offer cancel
     * through FILTER_BY_TIME.
     */
    private fun createItem(range: TimeRange): FilterUiState {
        val isActive = range !is TimeRange.AllTime
        return FilterUiState(
            title = titleProvider.formatTimeRange(range),
            onClick = ::onTimeClicked,
            onCancel = ::onTimeCancelled,
            isActive = isActive,
            showAnyLabel = false,
            isSmall = isActive,
            withBackground = false
        )
    }

    /**
     * Reports FILTER_BY_TIME so one shared handler can tell this chip from the other filter chips.
     */
    private fun onTimeClicked() {
        onClick.invoke(FilterType.FILTER_BY_TIME)
    }

    private fun onTimeCancelled() {
        onCancel.invoke(FilterType.FILTER_BY_TIME)
    }

}
