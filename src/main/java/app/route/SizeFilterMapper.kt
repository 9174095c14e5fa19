/*
 * Turns the chosen size range into the state of one filter chip, labelled by the formatter. The
 * chip's click and cancel callbacks both report FILTER_BY_SIZE to the handlers passed in.
 */
package app.route

import app.filter8.FilterLabelFormatter
import app.filter8.FilterType
import app.filter8.FilterUIState
import app.lifecycle2.Transformer
import search.filter.SizeRange

class SizeFilterMapper(
    private val onClick: (type: FilterType) -> Unit,
    private val onCancel: (type: FilterType) -> Unit,
    private val titleProvider: FilterLabelFormatter
) : Transformer<SizeRange, FilterUIState> {

    override fun transform(source: SizeRange): FilterUIState {
        return createItem(source)
    }

    private fun createItem(range: SizeRange): FilterUIState {
        // Every range except AnySize counts as active; AnySize gives an unselected chip with no
        // close icon, while any bounded range gives a selected, closable one.
        val isActive = range !is SizeRange.AnySize
        return FilterUIState(
            title = titleProvider.formatSizeRange(range),
            onClick = ::onSizeClicked,
            onCancel = ::onSizeCancelled,
            isSelected = isActive,
            isIconVisible = false,
            isCloseIconVisible = isActive,
            isCheckedIconVisible = false
        )
    }

    private fun onSizeClicked() {
        onClick.invoke(FilterType.FILTER_BY_SIZE)
    }

    private fun onSizeCancelled() {
        onCancel.invoke(FilterType.FILTER_BY_SIZE)
    }

}
