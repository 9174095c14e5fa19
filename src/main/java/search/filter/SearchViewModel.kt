package search.filter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import io.reactivex.rxjava3.core.Observable
import interop.flow.d

internal class SearchViewModel : FilterController {
  private val timeRangeState =
    MutableStateFlow<TimeRange>(FilterDefaults.defaultTimeRange)

  private val sizeRangeState =
    MutableStateFlow<SizeRange>(FilterDefaults.defaultSizeRange)

  private val filterFoldersState =
    MutableStateFlow(false)

  private val categoriesState =
    MutableStateFlow<List<Any>>(FilterDefaults.defaultCategories)

  private val timeRange: MutableStateFlow<TimeRange> = timeRangeState

  override fun updateCategories(value: List<Any>) {
    categoriesState.update { value }
  }

  override val state: Observable<SearchFilters>
    get() = filtersStateFlow

  override fun updateTimeRange(value: TimeRange) {
    timeRangeState.update { value }
  }

  override fun setVisible(visible: Boolean) {
    filterFoldersState.update { visible }
  }

  private val sizeRange: MutableStateFlow<SizeRange> = sizeRangeState

  private val filterFolders: MutableStateFlow<Boolean> = filterFoldersState

  private val categories: MutableStateFlow<List<Any>> = categoriesState

  override fun updateSizeRange(value: SizeRange) {
    sizeRangeState.update { value }
  }

  override val sizeRangeFlow: MutableStateFlow<SizeRange>
    get() = sizeRange

  override val categoriesFlow: MutableStateFlow<List<Any>>
    get() = categories

  override val timeRangeFlow: MutableStateFlow<TimeRange>
    get() = timeRange

  /**
   * Despite its name this exposes the folder filter flag that setVisible writes.
   */
  override val sortOrder: MutableStateFlow<Boolean>
    get() = filterFolders

  /**
   * Emits only once all four flows have a value; each is a MutableStateFlow with a default, so the
   * first emission is immediate.
   */
  val combinedFilters: Flow<SearchFilters> =
    combine(
      timeRangeFlow,
      sizeRangeFlow,
      sortOrder,
      categoriesFlow,
    ) { timeRange, sizeRange, filterFolders, categories ->
      SearchFilters(
        timeRange = timeRange,
        sizeRange = sizeRange,
        filterFolders = filterFolders,
        categories = categories,
      )
    }

  private val filtersStateFlow: Observable<SearchFilters> =
    combinedFilters
      .d()

}
