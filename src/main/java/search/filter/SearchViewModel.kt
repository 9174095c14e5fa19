/*
 * Keeps each search filter in its own MutableStateFlow, seeded from FilterDefaults. The update
 * methods replace a value, and the getters and alias properties expose the same flow objects, so a
 * write through any path reaches every reader. combinedFilters merges the four flows into a
 * SearchFilters value; since state flows always hold a value, it emits as soon as it is collected
 * and again on each change. getState hands that stream to RxJava callers as an Observable.
 */
package search.filter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.asObservable

internal class SearchViewModel : FilterController {
  private val timeRangeState =
    MutableStateFlow<TimeRange>(FilterDefaults.getDefaultTimeRange())

  private val sizeRangeState =
    MutableStateFlow<SizeRange>(FilterDefaults.getDefaultSizeRange())

  private val filterFoldersState =
    MutableStateFlow(false)

  /**
   * The unchecked cast does not check the element types of the default categories.
   */
  private val categoriesState =
    MutableStateFlow<List<Any>>(FilterDefaults.getDefaultCategories() as List<Any>)

  private val timeRange: MutableStateFlow<TimeRange> = timeRangeState

  override fun updateCategories(value: List<*>) {
    // StateFlow skips values equal to the current one, so resending an equal list triggers no new
    // SearchFilters.
    categoriesState.update { value as List<Any> }
  }

  override fun getState(): Observable<SearchFilters> = filtersStateFlow

  override fun updateTimeRange(value: TimeRange) {
    timeRangeState.update { value }
  }

  override fun setVisible(visible: Boolean) {
    // setVisible writes the filterFolders state, which getSortOrder exposes and combinedFilters
    // reads.
    filterFoldersState.update { visible }
  }

  private val sizeRange: MutableStateFlow<SizeRange> = sizeRangeState

  private val filterFolders: MutableStateFlow<Boolean> = filterFoldersState

  private val categories: MutableStateFlow<List<Any>> = categoriesState

  override fun updateSizeRange(value: SizeRange) {
    sizeRangeState.update { value }
  }

  val sizeRangeFlow: MutableStateFlow<SizeRange>
    get() = sizeRange

  override fun getSizeRange(): Flow<SizeRange> = sizeRangeFlow

  val categoriesFlow: MutableStateFlow<List<Any>>
    get() = categories

  override fun getCategories(): Flow<List<Any>> = categoriesFlow

  val timeRangeFlow: MutableStateFlow<TimeRange>
    get() = timeRange

  override fun getTimeRange(): Flow<TimeRange> = timeRangeFlow

  /**
   * Callers get the mutable flow itself, so they can also set filterFolders directly.
   */
  override fun getSortOrder(): MutableStateFlow<Boolean> = filterFolders

  /**
   * This must stay below the alias properties: combine reads them during construction, and moving
   * it above them would read fields that are not yet set.
   */
  val combinedFilters: Flow<SearchFilters> =
    combine(
      timeRangeFlow,
      sizeRangeFlow,
      filterFolders,
      categoriesFlow,
    ) { timeRange, sizeRange, filterFolders, categories ->
      SearchFilters(
        timeRange = timeRange,
        sizeRange = sizeRange,
        filterFolders = filterFolders,
        categories = categories,
      )
    }

  /**
   * asObservable gives a cold Observable, so each subscriber starts its own collection of
   * combinedFilters.
   */
  private val filtersStateFlow: Observable<SearchFilters> =
    combinedFilters
      .asObservable()

}
