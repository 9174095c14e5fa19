package app.route

import app.filter8.FilterLabelFormatter
import app.filter8.FilterUiState
import app.lifecycle2.Transformer

class ToggleFilterMapper(
    private val onClick: (newValue: Boolean) -> Unit,
    private val titleProvider: FilterLabelFormatter
) : Transformer<Boolean, FilterUiState> {

    override fun transform(source: Boolean): FilterUiState {
        return createItem(source)
    }

    /**
     * Here isEnabled is always true and active tracks the value; the "any" label shows only while
     * the toggle is off.
     */
    private fun createItem(currentValue: Boolean): FilterUiState {
        return FilterUiState(
            title = titleProvider.getAnyLabel(currentValue),
            onClick = { onToggle(currentValue) },
            isActive = currentValue,
            isEnabled = true,
            showAnyLabel = !currentValue,
            isSmall = false,
            withBackground = currentValue
        )
    }

    private fun onToggle(currentValue: Boolean) {
        onClick.invoke(!currentValue)
    }

}
