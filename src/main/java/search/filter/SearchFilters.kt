package search.filter

data class SearchFilters(
  val timeRange: TimeRange,
  val sizeRange: SizeRange,
  val filterFolders: Boolean,
  val categories: List<Any>,
) {

  companion object {
    /**
     * No time or size bound, folders included and no category narrowing.
     */
    val Default =
      SearchFilters(
        timeRange = TimeRange.AllTime,
        sizeRange = SizeRange.AnySize,
        filterFolders = false,
        categories = emptyList(),
      )
  }
}
