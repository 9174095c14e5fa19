/*
 * Lets the user pick a predefined time range from radio buttons in a bottom sheet, or switch to
 * the custom range flow. Views and click listeners are set up in onCreateView, but injection
 * happens only in onViewCreated, so the lazily built view models must not be used earlier. Each
 * emitted range checks the matching radio button and then binds the change listener. Any later
 * change pushes its range to the view model and closes the dialog.
 */
package app.timerange

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import app.action.ActionListener
import app.activity2.ActivityComponentCache
import app.databinding.RadioChoiceBinding
import app.di3.ActivityViewModelFactory
import app.filter8.SearchFilterViewModel
import bottomsheet.ExpandedBottomSheetDialog
import search.filter.TimeRange
import search.filter.TimeRange.Last30Days
import search.filter.TimeRange.Last7Days
import search.filter.TimeRange.Last90Days
import search.filter.TimeRange.SincePreviousYear
import search.filter.TimeRange.ThisYear
import search.filter.TimeRange.Today

/**
 * # TimeRangeDialog
 *
 * Bottom sheet dialog with a radio choice of predefined time ranges.
 *
 * - Checking a choice passes the matching [TimeRange] to
 *   [TimeRangeViewModel.updateTimeRange] and dismisses the dialog.
 * - The icon only dismisses the dialog.
 * - The title view dismisses the dialog, calls
 *   [SearchFilterViewModel.onCustomTimeClicked] and runs [tracker].
 *
 * Both view models are activity-scoped and come from [viewModelFactory].
 */
class TimeRangeDialog : ExpandedBottomSheetDialog() {
    /**
     * Assigned by the injection in onViewCreated. Both lazy view models read it when they are
     * first used.
     */
    lateinit var viewModelFactory: ActivityViewModelFactory
    lateinit var tracker: ActionListener
    private lateinit var binding: RadioChoiceBinding
    /**
     * Scoped to the activity, so the dialog shares this instance with everything else that uses
     * the same activity.
     */
    private val sharedModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(SearchFilterViewModel::class.java)
    }
    private val timeRangeModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)
            .get(TimeRangeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RadioChoiceBinding.inflate(inflater)
        removeDialogBackground()
        setupClickListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before observeTimeRange: reading timeRangeModel there builds the lazy view
        // model, which needs viewModelFactory.
        ActivityComponentCache.getCachedComponent(requireActivity()).inject(this)
        observeTimeRange()
    }
    private fun bindRadioListeners() {
        // Setting the listener replaces any earlier one, so binding it again on each emission does
        // not stack listeners.
        binding.reasonRadioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            onRadioChecked(radioGroup, checkedId)
        }
    }

    private fun onRadioChecked(radioGroup: RadioGroup, checkedId: Int) {
        // The branches have no else: an id that matches none of the six buttons updates nothing,
        // but the dialog still closes.
        when {
            checkedId == binding.radioUnspecified.id -> timeRangeModel.updateTimeRange(Today)
            checkedId == binding.radioIReject.id -> timeRangeModel.updateTimeRange(Last7Days)
            checkedId == binding.radioLimitedAccess.id -> timeRangeModel.updateTimeRange(Last30Days)
            checkedId == binding.radioIDecline.id -> timeRangeModel.updateTimeRange(Last90Days)
            checkedId == binding.radioReadWrite.id -> timeRangeModel.updateTimeRange(ThisYear)
            checkedId == binding.radioReadOnly.id -> timeRangeModel.updateTimeRange(SincePreviousYear)
        }

        dialog?.dismiss()
    }

    private fun setupClickListeners() {
        binding.icon.setOnClickListener { view -> onCloseClick(view) }
        binding.titleTextView.setOnClickListener { view -> onConfirmClick(view) }
    }

    private fun onCloseClick(v: View) {
        dialog?.dismiss()
    }

    private fun onConfirmClick(v: View) {
        // The dialog closes before the custom time request reaches SearchFilterViewModel and
        // before the tracker runs.
        dialog?.dismiss()
        sharedModel.onCustomTimeClicked()
        tracker.execute()
    }

    private fun removeDialogBackground() {
        // Color 0 is fully transparent ARGB, so the window draws no background behind the sheet.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    // The radio listener is bound only after the current value is checked,
    // so restoring the selection does not count as a user choice.
    private fun observeTimeRange() = timeRangeModel.timeRangeLiveData
        .observe(viewLifecycleOwner) { result ->
            if (result.isPresent) selectTimeRange(result.get() as TimeRange)
            bindRadioListeners()
        }

    /**
     * Mirrors onRadioChecked. A range with no button, such as a custom one, leaves the buttons as
     * they were, and an absent result (AllTime) never reaches here.
     */
    private fun selectTimeRange(timeRange: TimeRange) {
        when {
            timeRange == Today -> binding.radioUnspecified.setChecked(true)
            timeRange == Last7Days -> binding.radioIReject.setChecked(true)
            timeRange == Last30Days -> binding.radioLimitedAccess.setChecked(true)
            timeRange == Last90Days -> binding.radioIDecline.setChecked(true)
            timeRange == ThisYear -> binding.radioReadWrite.setChecked(true)
            timeRange == SincePreviousYear -> binding.radioReadOnly.setChecked(true)
        }
    }
}
