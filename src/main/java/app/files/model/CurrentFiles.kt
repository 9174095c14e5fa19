package app.files.model

data class CurrentFiles(
    val items: List<BasePreOpenPageItem?>,
    val currentItemIndex: Int
) {
    /**
     * Gives null, not an exception, for a negative or out-of-range index or an empty list.
     */
    fun getCurrentItem(): BasePreOpenPageItem? = items.getOrNull(currentItemIndex)
}
