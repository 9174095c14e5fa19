/*
 * Turns the list of chosen file categories into the state of one filter chip, labelled by the
 * formatter. The chip's click and cancel callbacks both report FILTER_BY_CATEGORY to the handlers
 * passed in, so one pair of handlers can serve several filter types.
 */
package app.route

import app.filter8.FilterLabelFormatter
import app.filter8.FilterType
import app.filter8.FilterUIState
import app.lifecycle2.Transformer
import search.model.FileCategory

class CategoryFilterMapper(
    private val onClick: (type: FilterType) -> Unit,
    private val onCancel: (type: FilterType) -> Unit,
    private val titleProvider: FilterLabelFormatter
) : Transformer<List<@JvmSuppressWildcards FileCategory>, FilterUIState> {

    override fun transform(source: List<@JvmSuppressWildcards FileCategory>): FilterUIState {
        return createItem(source)
    }

    private fun createItem(items: List<FileCategory>): FilterUIState {
        // An empty list means no category filter, so the chip is neither selected nor shows its
        // close icon.
        val isEnabled = items.isNotEmpty()
        return FilterUIState(
            title = titleProvider.formatCategories(items),
            onClick = ::onCategoryClicked,
            onCancel = ::onCategoryCancelled,
            isSelected = isEnabled,
            isIconVisible = false,
            isCloseIconVisible = isEnabled,
            isCheckedIconVisible = false
        )
    }

    private fun onCategoryClicked() {
        onClick.invoke(FilterType.FILTER_BY_CATEGORY)
    }

    private fun onCategoryCancelled() {
        onCancel.invoke(FilterType.FILTER_BY_CATEGORY)
    }

}
