/*
 * Turns a FilterController's filter state into streams for a search filter screen, and routes that
 * screen's actions back into the controller. Each of four model streams is mapped through a
 * transformation built by a factory, and each transformation calls back here when a filter is
 * clicked, cancelled or, for folders, toggled. Clicks become FilterType events, custom size and
 * time requests become CustomFilterType events, and a cancel resets one filter to its default.
 */
package app.filter8

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events4.ItemView
import search.filter.FilterController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.route.ConnectionFactoryInterface
import app.route.HandleFactory
import app.route.RouteFactoryInterface
import app.route.TaskFactoryInterface
import app.search.SearchContentModel
import kotlinx.coroutines.rx3.asFlow
import search.filter.SizeRange
import search.filter.TimeRange
import search.filter.FilterDefaults
import search.model.FileCategory

class SearchFilterViewModel(
    private val model: FilterController,
    private val tracker: ItemView,
    searchContentModel: SearchContentModel,
    timeRangeTransformationFactory: ConnectionFactoryInterface,
    sizeRangeTransformationFactory: TaskFactoryInterface,
    categoryTransformationFactory: RouteFactoryInterface,
    filterFoldersTransformationFactory: HandleFactory,
) : ViewModel() {

    /**
     * These must be built before the flows below, because those flows bind these instances while
     * the class initializes. Time, size and category share the same click and cancel handlers.
     */
    private val timeRangeTransformation = timeRangeTransformationFactory.createConnection(::onSearchFilterClicked, ::onSearchFilterCancel)
    private val sizeRangeTransformation = sizeRangeTransformationFactory.createTask(::onSearchFilterClicked, ::onSearchFilterCancel)
    private val categoryTransformation = categoryTransformationFactory.createRoute(::onSearchFilterClicked, ::onSearchFilterCancel)
    private val filterFoldersTransformation = filterFoldersTransformationFactory.createHandle(::setFilterFolders)

    /**
     * This flow has no replay and no buffer. Emit suspends until each current collector takes the
     * value, and an event sent while nothing collects is lost.
     */
    private val filterEvents = MutableSharedFlow<FilterType>()
    /**
     * onEach runs once per collector, so with two collectors the tracker hears each event twice.
     */
    private val filterEventsFlow: Flow<FilterType> = filterEvents.asSharedFlow()
        .onEach(tracker::onItemsUpdated)

    private val customRangeEvents = MutableSharedFlow<CustomFilterType>()
    private val customRangeState = customRangeEvents.asSharedFlow()

    private val timeRangeFlow = (model.getTimeRange() as Flow<TimeRange>).map(timeRangeTransformation::transform)
    private val sizeRangeFlow = (model.getSizeRange() as Flow<SizeRange>).map(sizeRangeTransformation::transform)
    private val categoryFlow = (model.getCategories() as Flow<List<FileCategory>>).map(categoryTransformation::transform)
    private val filterFoldersFlow = (model.getSortOrder() as Flow<Boolean>).map(filterFoldersTransformation::transform)
    /**
     * Emits only after all four flows have emitted once, then again whenever any of them changes.
     * The list keeps the order folders, category, time, size, so readers index it by position.
     */
    private val searchResults = combine(
        listOf(
            filterFoldersFlow,
            categoryFlow,
            timeRangeFlow,
            sizeRangeFlow,
        )
    ) { it.toList() }

    // Converts the search content stream into a Flow
    private val searchContent = searchContentModel.flagStream.asFlow()

    val filterEventsFlowProperty: Flow<FilterType>
        get() = filterEventsFlow

    val searchResultsProperty
        get() = searchResults

    val searchContentProperty
        get() = searchContent

    val customRangeStateProperty: SharedFlow<CustomFilterType>
        get() = customRangeState

    /**
     * The when is exhaustive over FilterType, so adding a filter value makes this fail to
     * compile until it is handled here.
     */
    private fun onSearchFilterCancel(filter: FilterType) {
        when (filter) {
            FilterType.FILTER_BY_SIZE -> model.updateSizeRange(FilterDefaults.getDefaultSizeRange())
            FilterType.FILTER_BY_TIME -> model.updateTimeRange(FilterDefaults.getDefaultTimeRange())
            FilterType.FILTER_BY_CATEGORY -> model.updateCategories(FilterDefaults.getDefaultCategories())
        }
        tracker.onItemsLoaded(filter)
    }

    private fun onSearchFilterClicked(filter: FilterType) {
        // The transformations call this as a plain function, but emit suspends, so it runs in
        // viewModelScope. Pending emits are cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            filterEvents.emit(filter)
        }
    }

    /**
     * This uses its own flow, so custom range requests do not reach the tracker hook on
     * filterEventsFlow.
     */
    fun onCustomSizeClicked() {
        viewModelScope.launch {
            customRangeEvents.emit(CustomFilterType.CUSTOM_SIZE)
        }
    }

    fun onCustomTimeClicked() {
        viewModelScope.launch {
            customRangeEvents.emit(CustomFilterType.CUSTOM_TIME)
        }
    }

    /**
     * The folders transformation calls this with the toggle's new value, which goes to both the
     * model and the tracker.
     */
    private fun setFilterFolders(enabled: Boolean) {
        model.setVisible(enabled)
        tracker.setLoading(enabled)
    }
}
