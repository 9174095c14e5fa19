/*
 * Moves custom ranges between TimeRangeViewModel and a MaterialDatePicker, which the fragment
 * manager finds by a single tag. Selections are shifted by the default time zone offset in both
 * directions. The picked end date is moved one day on, so the range covers that whole day. Each
 * public call first fetches the view model from the owner it is given.
 */
package app.timerange

import com.belnonex.evmelix.R
import androidx.core.util.Pair
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.di3.ActivityViewModelFactory
import com.google.android.material.datepicker.MaterialDatePicker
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
     * Picker values sit at UTC midnight. Adding the offset at that instant (for example +7,200,000
     * ms for UTC+2) moves a stored local midnight onto the UTC midnight of the same calendar day.
     */
    private fun Long.toLocalMillis() = this + TimeZone.getDefault().getOffset(this.toLong())

    private fun Long.toUtcMillis() = this - TimeZone.getDefault().getOffset(this.toLong())
    private fun Long.addOneDay() = this + TimeUnit.DAYS.toMillis(1)

    private fun TimeRangeViewModel.toPickerSelection(): Pair<Long, Long>? {
        val timeRange = currentTimeRange.orNull()
        return if (timeRange != null && timeRange is CustomTime) {
            Pair(timeRange.customTimeRangeMilliseconds.first.toLocalMillis(), timeRange.customTimeRangeMilliseconds.last.toLocalMillis())
        } else {
            null
        }
    }

    private fun MaterialDatePicker<Pair<Long, Long>>.observeSelection(timeRangeModel: TimeRangeViewModel) {
        // Example for UTC+2: picking the single day D gives D's UTC midnight for both ends. The
        // range then runs from D minus 7,200,000 ms to D plus 79,200,000 ms, which is local
        // midnight of D to local midnight of the next day.
        val action: (Pair<*, *>) -> Unit = {
            val startMillis = (it.first as Number)
                .toLong()
                .toUtcMillis()
            val endMillis = (it.second as Number)
                .toLong()
                .addOneDay().toUtcMillis()
            timeRangeModel.updateTimeRange(CustomTime(startMillis..endMillis))
        }
        // The listener lives on this picker object only, so a picker that the fragment manager
        // recreates needs reattachListeners.
        addOnPositiveButtonClickListener {
            action.invoke(it)
        }
    }

    fun dismissPicker(fragmentManager: FragmentManager) {
        val fragment = fragmentManager.findFragmentByTag(TAG)
        if (fragment != null) {
            // The two separate commits run in order: the detach tears down the picker's view, and
            // the attach rebuilds it on the same fragment instance.
            fragmentManager
                .beginTransaction()
                .detach(fragment)
                .commit()
            fragmentManager
                .beginTransaction()
                .attach(fragment)
                .commit()
        }
    }

    fun reattachListeners(viewModelStoreOwner: ViewModelStoreOwner, fragmentManager: FragmentManager) {
        (fragmentManager.findFragmentByTag(TAG) as? MaterialDatePicker<Pair<Long, Long>>)?.apply {
            val timeRangeModel = createViewModel(viewModelStoreOwner)
            observeSelection(timeRangeModel)
        }
    }

    fun showPicker(viewModelStoreOwner: ViewModelStoreOwner, fragmentManager: FragmentManager) {
        val timeRangeModel = createViewModel(viewModelStoreOwner)
        // The selection is null when the current range is not custom, so the picker opens without
        // preselected dates.
        val picker = MaterialDatePicker.Builder.dateRangePicker()
            .setSelection(timeRangeModel.toPickerSelection())
            // string and style resource ids
            .setTitleText(R.string.date_range_picker_title)
            .setTheme(R.style.DateRangePickerTheme)
            .build()
        picker.observeSelection(timeRangeModel)
        picker.show(fragmentManager, TAG)
    }

    private fun createViewModel(owner: ViewModelStoreOwner): TimeRangeViewModel {
        // ViewModelProvider returns the same instance for the same owner store, so the helper
        // shares state with other users of that owner.
        return ViewModelProvider(owner.viewModelStore, viewModelFactory)
            .get(TimeRangeViewModel::class.java)
    }
}
