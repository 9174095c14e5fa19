package app.route

import app.filter8.FilterLabelFormatter
import app.filter8.FilterType
import app.filter8.FilterUiState
import app.lifecycle2.Transformer
import search.filter.SizeRange

class SizeFilterMapper(
    private val onClick: (type: FilterType) -> Unit,
    private val onCancel: (type: FilterType) -> Unit,
    private val titleProvider: FilterLabelFormatter
) : Transformer<SizeRange, FilterUiState> {

    override fun transform(source: SizeRange): FilterUiState {
        return createItem(source)
    }

    /**
     * Any range other than AnySize counts as active. Active chips are drawn small and offer cancel
     * through FILTER_BY_SIZE.
     */
    private fun createItem(range: SizeRange): FilterUiState {
        val isActive = range !is SizeRange.AnySize
        return FilterUiState(
            title = titleProvider.formatSizeRange(range),
            onClick = ::onSizeClicked,
            onCancel = ::onSizeCancelled,
            isActive = isActive,
            showAnyLabel = false,
            isSmall = isActive,
            withBackground = false
        )
    }

    /**
     * Reports FILTER_BY_SIZE so one shared handler can tell this chip from the other filter chips.
     */
    private fun onSizeClicked() {
        onClick.invoke(FilterType.FILTER_BY_SIZE)
    }

    private fun onSizeCancelled() {
        onCancel.invoke(FilterType.FILTER_BY_SIZE)
    }

}
