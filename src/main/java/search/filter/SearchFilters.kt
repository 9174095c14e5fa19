package search.filter

data class SearchFilters(
  val timeRange: TimeRange,
  val sizeRange: SizeRange,
  val filterFolders: Boolean,
  val categories: List<Any>,
) {

  /** No size bound chosen (AnySize). */
  fun hasNoSizeRange() = sizeRange == SizeRange.AnySize

  /** The size range starts at nothing, so it has no lower bound. */
  fun hasNoMinSize() = sizeRange.range().first == 0L

  /** The size range has no upper bound. */
  fun hasNoMaxSize() = sizeRange.range().last == Long.MAX_VALUE

  /** No time bound chosen (AllTime). */
  fun hasNoTimeRange() = timeRange == TimeRange.AllTime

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
