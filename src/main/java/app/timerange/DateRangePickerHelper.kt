package app.timerange

import androidx.fragment.app.m_2
import androidx.lifecycle.g0_2
import androidx.lifecycle.j0_2
import app.di3.ActivityViewModelFactory
import com.google.android.material.datepicker.p_2
import g0.d_2
import ms.j_2
import search.filter.TimeRange.CustomTime
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * # DateRangePickerHelper
 *
 * Shows a date range picker and passes the picked range to
 * [TimeRangeViewModel.updateTimeRange] as a [CustomTime] time range.
 *
 * - [showPicker] opens the picker, preselecting the current custom range.
 * - [reattachListeners] hooks the selection listener up again to a picker
 *   that the fragment manager already holds.
 * - [dismissPicker] detaches and reattaches that picker.
 *
 * The [TimeRangeViewModel] comes from [viewModelFactory].
 */
class DateRangePickerHelper(private val viewModelFactory: ActivityViewModelFactory) {
    private companion object {
        /** Tag of the picker fragment in the fragment manager. */
        const val TAG = "DATE_RANGE_PICKER"
    }

    /**
     * Shifts a UTC instant by the default zone's offset at that instant, so the picker shows the
     * local calendar day.
     */
    private fun Long.toLocalMillis() = this + TimeZone.getDefault().getOffset(this.toLong())

    private fun Long.toUtcMillis() = this - TimeZone.getDefault().getOffset(this.toLong())
    private fun Long.addOneDay() = this + TimeUnit.DAYS.toMillis(1)

    /**
     * Only a custom range is preselected; any other or absent range opens the picker empty.
     */
    private fun TimeRangeViewModel.toPickerSelection(): d_2<Long, Long>? {
        val timeRange = currentTimeRange.i()
        return if (timeRange != null && timeRange is CustomTime) {
            d_2(timeRange.customRange.n().toLocalMillis(), timeRange.customRange.p().toLocalMillis())
        } else {
            null
        }
    }

    private fun p_2<d_2<Long, Long>>.observeSelection(timeRangeModel: TimeRangeViewModel) {
        // The picker's end is the start of the last picked day; one day is added so the range
        // covers that whole day before converting back to UTC.
        val action: (d_2<*, *>) -> Unit = {
            val startMillis = (it.a as Number)
                .toLong()
                .toUtcMillis()
            val endMillis = (it.b as Number)
                .toLong()
                .addOneDay().toUtcMillis()
            timeRangeModel.updateTimeRange(CustomTime(j_2.o(startMillis, endMillis)))
        }
        Y5 {
            action.invoke(it)
        }
    }

    /**
     * Removing and then re-adding the picker in two separate transactions leaves the same fragment
     * instance under the tag.
     */
    fun dismissPicker(fragmentManager: m_2) {
        val fragment = fragmentManager.h0(TAG)
        if (fragment != null) {
            fragmentManager
                .n()
                .m(fragment)
                .i()
            fragmentManager
                .n()
                .h(fragment)
                .i()
        }
    }

    /**
     * A picker restored by the fragment manager has lost its listeners; this attaches a new one
     * bound to a freshly resolved view model.
     */
    fun reattachListeners(viewModelStoreOwner: j0_2, fragmentManager: m_2) {
        (fragmentManager.h0(TAG) as? p_2<d_2<Long, Long>>)?.apply {
            val timeRangeModel = createViewModel(viewModelStoreOwner)
            observeSelection(timeRangeModel)
        }
    }

    /**
     * The picker is tagged so reattachListeners and dismissPicker can find it again later.
     */
    fun showPicker(viewModelStoreOwner: j0_2, fragmentManager: m_2) {
        val timeRangeModel = createViewModel(viewModelStoreOwner)
        val picker = p_2.e_2.c()
            .e(timeRangeModel.toPickerSelection())
            // string and style resource ids
            .g(2131888133)
            .f(2131951991)
            .a()
        picker.observeSelection(timeRangeModel)
        picker.S5(fragmentManager, TAG)
    }

    private fun createViewModel(owner: j0_2): TimeRangeViewModel {
        return g0_2(owner.q0(), viewModelFactory)
            .a(TimeRangeViewModel::class.java)
    }
}
