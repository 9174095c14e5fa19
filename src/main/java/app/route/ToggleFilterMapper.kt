/*
 * Turns a boolean setting into a checkable chip whose label comes from the formatter. Tapping the
 * chip reports the opposite of the value the state was built from.
 */
package app.route

import app.filter8.FilterLabelFormatter
import app.filter8.FilterUIState
import app.lifecycle2.Transformer

class ToggleFilterMapper(
    private val onClick: (newValue: Boolean) -> Unit,
    private val titleProvider: FilterLabelFormatter
) : Transformer<Boolean, FilterUIState> {

    override fun transform(source: Boolean): FilterUIState {
        return createItem(source)
    }

    private fun createItem(currentValue: Boolean): FilterUIState {
        // Only one of the two icons shows at a time: true shows the check icon, and false shows
        // the plain icon.
        return FilterUIState(
            title = titleProvider.getAnyLabel(currentValue),
            onClick = { onToggle(currentValue) },
            isSelected = currentValue,
            isCheckable = true,
            isIconVisible = !currentValue,
            isCloseIconVisible = false,
            isCheckedIconVisible = currentValue
        )
    }

    /**
     * The value is captured when the state is built, so a chip built for false reports true when
     * tapped.
     */
    private fun onToggle(currentValue: Boolean) {
        onClick.invoke(!currentValue)
    }

}
