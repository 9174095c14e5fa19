/*
 * Presents preset size ranges as a radio group in an expanded bottom sheet, sends the chosen range
 * to the activity-scoped SizeViewModel held in filterViewModel, then closes. The title view
 * instead closes the sheet and asks SearchFilterViewModel, held in sizeViewModel, for the custom
 * size flow, notifying the injected tracker. After injection, a LiveData observer checks the radio
 * for the current range before the change listener is bound. An Rx subscription closes the sheet
 * on a Dismissed state.
 */
package app.sizing

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import app.activity2.ActivityComponentCache
import app.databinding.RadioGroupBinding
import app.di3.ActivityViewModelFactory
import app.filter8.SearchFilterViewModel
import app.log.Log2
import app.tracking.ChoiceCallback
import app.result.Result
import bottomsheet.ExpandedBottomSheetDialog
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import search.filter.SizeRange

class SizeRangeDialog : ExpandedBottomSheetDialog() {

    @Inject
    lateinit var viewModelFactory: ActivityViewModelFactory

    @Inject
    lateinit var tracker: ChoiceCallback

    private lateinit var binding: RadioGroupBinding

    private val sizeViewModel by lazy { createSizeViewModel() }

    private val filterViewModel by lazy { createFilterViewModel() }

    /**
     * Starts disposed so onDestroyView can dispose it even when no subscription was made.
     */
    private var disposable: Disposable = Disposable.disposed()

    private fun createSizeViewModel(): SearchFilterViewModel {
        return ViewModelProvider(requireActivity(), viewModelFactory)
            .get(SearchFilterViewModel::class.java)
    }

    private fun createFilterViewModel(): SizeViewModel {
        return ViewModelProvider(requireActivity(), viewModelFactory)
            .get(SizeViewModel::class.java)
    }

    private fun bindRadioGroup() {
        // setOnCheckedChangeListener replaces any earlier listener, so repeated calls from
        // handleSizeState keep a single one.
        binding.reasonRadioGroup.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
            onSizeRadioChecked(checkedId)
        }
    }

    /**
     * Maps the checked radio to a preset, for example radioInvite sends UpTo100Mb. The sheet
     * closes after any change, including an id that matches no branch.
     */
    private fun onSizeRadioChecked(checkedId: Int) {
        when {
            checkedId == binding.radioThirdPerson.id -> filterViewModel.onSizeChanged(SizeRange.UpTo1Mb)
            checkedId == binding.radioPreviousLogin.id -> filterViewModel.onSizeChanged(SizeRange.UpTo10Mb)
            checkedId == binding.radioInvite.id -> filterViewModel.onSizeChanged(SizeRange.UpTo100Mb)
            checkedId == binding.radioSelf.id -> filterViewModel.onSizeChanged(SizeRange.UpTo1Gb)
            checkedId == binding.radioForgetPassword.id -> filterViewModel.onSizeChanged(SizeRange.AtLeastOneGb)
        }

        dialog?.dismiss()
    }

    private fun bindButtons() {
        binding.icon.setOnClickListener { view: View -> onCancelClicked(view) }
        // Tapping the title starts the custom entry path rather than applying a preset.
        binding.titleTextView.setOnClickListener { view: View -> onApplyClicked(view) }
    }

    private fun onCancelClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        dialog?.dismiss()
    }

    /**
     * Closes the sheet first, then asks the search filter view model for the custom size flow and
     * reports the dismissal to the tracker.
     */
    private fun onApplyClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // We close the bottom sheet.
        dialog?.dismiss()

        sizeViewModel.onCustomSizeClicked()
        tracker.onDismiss()
    }

    private fun makeDialogTransparent() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Unlike the custom dialog, this one ignores Failure states; only Dismissed closes the sheet,
     * and stream errors are logged.
     */
    private fun observeViewModels() {
        val action: (Any?) -> Unit = { result: Any? ->
            @Suppress("UNCHECKED_CAST")
            handleSizeState(result as Result<SizeRange?>)
        }
        val observer = SizeRangeObserver(action)
        filterViewModel.createLiveState().observe(viewLifecycleOwner, observer)
        disposable = filterViewModel.getState().subscribe(
            { state: SizeFilterState ->
                if (state is SizeFilterState.Dismissed) {
                    dialog?.dismiss()
                }
            }, { throwable: Throwable ->
                Log2.errorWithException(javaClass.name, throwable)
            })
    }

    /**
     * Checking the saved preset before bindRadioGroup keeps that first programmatic check from
     * reaching onSizeRadioChecked, which would send the range again and close the sheet. An empty
     * result leaves every radio unchecked.
     */
    private fun handleSizeState(result: Result<SizeRange?>) {
        if (result.isPresent()) {
            val sizeRange: SizeRange? = result.get()
            checkSizeRadio(sizeRange!!)
        }
        bindRadioGroup()
    }

    /**
     * A CustomSize, or any value other than the five presets, matches no branch, so no radio is
     * checked.
     */
    private fun checkSizeRadio(sizeRange: SizeRange) {
        when {
            sizeRange == SizeRange.UpTo1Mb -> binding.radioThirdPerson.isChecked = true
            sizeRange == SizeRange.UpTo10Mb -> binding.radioPreviousLogin.isChecked = true
            sizeRange == SizeRange.UpTo100Mb -> binding.radioInvite.isChecked = true
            sizeRange == SizeRange.UpTo1Gb -> binding.radioSelf.isChecked = true
            sizeRange == SizeRange.AtLeastOneGb -> binding.radioForgetPassword.isChecked = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to run before observeViewModels, whose first read of the lazy view models
        // needs viewModelFactory.
        ActivityComponentCache.getCachedComponent(requireActivity()).inject(this)
        observeViewModels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = RadioGroupBinding.inflate(inflater)
        makeDialogTransparent()
        bindButtons()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the Rx subscription; the LiveData observer stops on its own with
        // viewLifecycleOwner.
        disposable.dispose()
    }
}
