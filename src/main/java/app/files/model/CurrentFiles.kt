/*
 * Holds page items plus a selected index; currentItem is null when the index is out of range.
 */
package app.files.model

data class CurrentFiles(
    val items: List<PreOpenPageItem?>,
    val currentItemIndex: Int
) {
    val currentItem: PreOpenPageItem? get() = items.getOrNull(currentItemIndex)
}
