package app.timerange

import Ue.d_2
import androidx.lifecycle.B_2
import androidx.lifecycle.asLiveData
import androidx.lifecycle.d0_2
import app.action.ActionListener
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
) : d0_2() {
    /**
     * Stays absent until live data emits, so reads made before the first emission see no range.
     */
    var currentTimeRange: d_2<TimeRange> = d_2.a()
        private set

    /**
     * All time and no filter are treated the same, so callers see an absent value for both.
     */
    private fun TimeRange.toOptional(): d_2<TimeRange> = if (this is AllTime) d_2.a() else d_2.f(this)

    /**
     * Each read builds a new live data object, so every observer gets its own collection.
     */
    val timeRangeLiveData: B_2<d_2<TimeRange>>
        get() {
            return model.sortOrder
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
