/*
 * Immutable display state for one filter chip: its label, click and cancel callbacks, selection,
 * and icon visibility.
 */
package app.filter8

data class FilterUIState(
    val title: String,
    val onClick: () -> Unit = {},
    val onCancel: () -> Unit = {},
    val isSelected: Boolean = false,
    val isCheckable: Boolean = false,
    val isIconVisible: Boolean = false,
    val isCloseIconVisible: Boolean = false,
    val isCheckedIconVisible: Boolean = false
)
