/*
 * Hosts the search content screen beneath a row of filter chips and reacts to the shared
 * SearchFilterViewModel. Dependencies are injected first in onViewCreated, then the content child
 * fragment is added once, then four view-model streams are collected while the view is started.
 * Chip states are bound to chips by position, and filter or custom-range requests open the
 * matching dialog in childFragmentManager. The binding is set in onCreateView, and every binding
 * access depends on that having run.
 */
package app.filter8

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belnonex.evmelix.R
import app.activity2.ActivityComponentCache
import app.databinding.ChipFilterBinding
import app.di3.ActivityViewModelFactory
import app.search.SearchContentFragment
import app.sizing.CustomSizeDialog
import app.sizing.SizeRangeDialog
import app.timerange.DateRangePickerHelper
import app.timerange.TimeRangeDialog
import chip.ChipStateBinder
import com.google.android.material.chip.Chip
import javax.inject.Inject
import kotlinx.coroutines.launch
import search.Source
import viewer.wiring.CategoryFilterDialog

class SearchFilterFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ActivityViewModelFactory

    @Inject
    lateinit var timeCustomChoiceDialogWrapper: DateRangePickerHelper

    /**
     * Lazy, so the factory is read only on first access, after injection in onViewCreated; scoping
     * it to the activity shares one instance with anything else asking the same activity.
     */
    private val viewModel: SearchFilterViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)
            .get(SearchFilterViewModel::class.java)
    }

    /**
     * Built on each read from the chips present in the current binding's chip group, so it must not
     * be read before onCreateView has set binding.
     */
    private val chipViews: List<ChipStateBinder>
        get() = binding.chipGroup.children
            .filter(::isChip)
            .map(::wrapChip)
            .toList()

    /**
     * Non-Chip children of the chip group are skipped, so chip positions count only Chip views.
     */
    private fun isChip(view: View): Boolean {
        return view is Chip
    }

    /**
     * The unchecked cast relies on isChip having filtered the view first.
     */
    private fun wrapChip(view: View): ChipStateBinder {
        return ChipStateBinder(view as Chip)
    }

    /**
     * Assigned in onCreateView, which runs before onViewCreated, the first place it is read.
     */
    private lateinit var binding: ChipFilterBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Must run before viewModel or timeCustomChoiceDialogWrapper is touched; otherwise the
        // lateinit fields throw UninitializedPropertyAccessException.
        ActivityComponentCache.getCachedComponent(requireActivity()).inject(this)

        addContentFragment()

        /*
         Need to wait for activityComponent to be inited, before we can retrieve its observers from
         fragmentManager.
         */
        if (savedInstanceState != null) {
            // Runs only when state is being restored, not on first creation.
            timeCustomChoiceDialogWrapper.reattachListeners(requireActivity(), childFragmentManager)
        }

        // The job runs in the view's scope, so it ends with this view and a recreated view starts
        // its own; repeatOnLifecycle only pauses collection while stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Each collector gets its own child coroutine, because collect suspends and a
                // single sequence would never reach the later streams.
                launch {
                    viewModel.searchResultsProperty.collect { state ->
                        handleItemsState(state)
                    }
                }

                launch {
                    viewModel.filterEventsFlowProperty.collect { searchFilter ->
                        handleRequiredInput(searchFilter)
                    }
                }

                launch {
                    viewModel.customRangeStateProperty.collect { inputType ->
                        handleRequiredCustomChoiceInput(inputType)
                    }
                }

                launch {
                    viewModel.searchContentProperty.collect { contentVisible ->
                        handleFiltersVisibility(contentVisible)
                    }
                }
            }
        }
    }

    private fun handleFiltersVisibility(filtersVisible: Boolean) {
        // GONE also removes the scroll view from layout, not just from sight.
        binding.scrollView.visibility = if (filtersVisible) View.VISIBLE else View.GONE
    }

    private fun handleItemsState(states: List<FilterUIState>) {
        // zip pairs by index and stops at the shorter list: with 3 states and 5 chips, only the
        // first 3 chips are bound. The state order must therefore match the chip order in the
        // layout.
        states.zip(chipViews).forEach { (state, chip) ->
            chip.bind(state)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ChipFilterBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // An open date picker is dismissed on every configuration change this fragment receives.
        timeCustomChoiceDialogWrapper.dismissPicker(childFragmentManager)
    }

    /**
     * show the input dialog for the requested custom choice
     */
    private fun handleRequiredCustomChoiceInput(inputType: CustomFilterType) {
        when (inputType) {
            CustomFilterType.CUSTOM_TIME -> {
                timeCustomChoiceDialogWrapper.showPicker(requireActivity(), childFragmentManager)
            }
            CustomFilterType.CUSTOM_SIZE -> {
                // The dialog is shown with an empty tag, so it cannot be found later by tag.
                CustomSizeDialog().show(childFragmentManager, "")
            }
        }
    }

    /**
     * show the filter dialog the user selected
     */
    private fun handleRequiredInput(searchFilter: FilterType) {
        // hide the keyboard before the dialog is shown
        hideKeyboard()

        when (searchFilter) {
            FilterType.FILTER_BY_CATEGORY -> {
                CategoryFilterDialog().show(childFragmentManager, "")
            }
            FilterType.FILTER_BY_SIZE -> {
                SizeRangeDialog().show(childFragmentManager, "")
            }
            FilterType.FILTER_BY_TIME -> {
                TimeRangeDialog().show(childFragmentManager, "")
            }
        }
    }

    private fun hideKeyboard() {
        // Both context and view may be null once detached; the safe calls then do nothing instead
        // of throwing.
        val imm = context?.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager?

        imm?.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    private fun addContentFragment() {
        // After recreation the fragment manager restores the child itself, so the check prevents a
        // second copy.
        if (childFragmentManager.findFragmentById(R.id.content_fragment) == null) {

            // A missing argument throws the RuntimeException below, while a value of another type
            // fails the cast first.
            val source = arguments
                ?.getSerializable(
                    SEARCH_CONTENT_FRAGMENT_SOURCE_KEY
                ) as Source? ?: throw RuntimeException(
                "Source should be initialized with fragment arguments"
            )

            val searchContentFragment = SearchContentFragment.newInstance(source)

            // commit schedules the add, so the child is not attached immediately when this
            // returns.
            childFragmentManager
                .beginTransaction()
                .add(
                    R.id.content_fragment,
                    searchContentFragment
                )
                .commit()
        }
    }

    companion object Factory {
        private const val SEARCH_CONTENT_FRAGMENT_SOURCE_KEY = "SEARCH_CONTENT_FRAGMENT_SOURCE_KEY"

        /**
         * The source is kept in arguments, which the framework restores with the fragment, so
         * addContentFragment can still read it after recreation.
         */
        fun newInstance(source: Source): SearchFilterFragment {
            return SearchFilterFragment().apply {
                this.arguments = Bundle().apply {
                    putSerializable(SEARCH_CONTENT_FRAGMENT_SOURCE_KEY, source)
                }
            }
        }
    }
}
