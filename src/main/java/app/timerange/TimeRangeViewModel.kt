package app.timerange

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.ViewModel
import app.result.Result
import app.action.ActionListener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import search.filter.FilterController
import search.filter.TimeRange
import search.filter.TimeRange.AllTime

/**
 * # TimeRangeViewModel
 *
 * Exposes the time range of [model] as live data. [AllTime] is turned into an
 * absent value; every other range is present.
 *
 * - [currentTimeRange] keeps the last emitted value for synchronous reads.
 * - [updateTimeRange] passes a new range to [model] and to [tracker].
 *
 * ### Usage
 * Used by [TimeRangeDialog] and [DateRangePickerHelper].
 */
class TimeRangeViewModel(
    private val model: FilterController,
    private val tracker: ActionListener
) : ViewModel() {
    /**
     * Stays absent until live data emits, so reads made before the first emission see no range.
     */
    var currentTimeRange: Result<TimeRange> = Result.empty()
        private set

    /**
     * All time and no filter are treated the same, so callers see an absent value for both.
     */
    private fun TimeRange.toOptional(): Result<TimeRange> = if (this is AllTime) Result.empty() else Result.of(this)

    /**
     * Each read builds a new live data object, so every observer gets its own collection.
     */
    val timeRangeLiveData: LiveData<Result<TimeRange>>
        get() {
            return (model.timeRange as Flow<TimeRange>)
                .map { timeRange ->
                    timeRange.toOptional().also {
                        currentTimeRange = it
                    }
                }
                .asLiveData()
        }

    /**
     * The same range goes to the filter controller and to the tracker, in that order.
     */
    fun updateTimeRange(time: TimeRange) {
        model.updateTimeRange(time)
        tracker.setCallback(time)
    }
}
