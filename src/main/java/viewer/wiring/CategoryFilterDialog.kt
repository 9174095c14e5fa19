/*
 * Shows a bottom sheet of category checkboxes, fills them from the view model's category stream
 * and sends the full checked state back when Apply is pressed. The view is inflated and its
 * listeners are bound in onCreateView. Injection happens later, in onViewCreated, before
 * observeCategories first touches the lazy view model, which needs the injected factory. The Apply
 * button starts disabled and is enabled whenever at least one checkbox is checked.
 */
package viewer.wiring

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import app.activity2.ActivityComponentCache
import app.databinding.SearchCategoryListBinding
import app.di3.ActivityViewModelFactory
import bottomsheet.ExpandedBottomSheetDialog
import com.belnonex.evmelix.search.filter.ui.category.SearchCategoryItem
import javax.inject.Inject
import search.model.FileCategory
import search.model.SelectableSearchCategory

class CategoryFilterDialog : ExpandedBottomSheetDialog() {

    @Inject
    lateinit var viewModelFactory: ActivityViewModelFactory

    private lateinit var binding: SearchCategoryListBinding
    /**
     * Lazy so that the factory is read only after inject in onViewCreated has set it.
     */
    private val viewModel by lazy { createViewModel() }
    /**
     * Lazy because it reads binding, which exists only after onCreateView; first use is in
     * bindCategoryListeners.
     */
    private val categoryItems by lazy { createCategoryItems() }
    /**
     * One listener is shared by all checkboxes; it ignores which box changed and recomputes the
     * button state from all of them.
     */
    private val checkedChangeListener =
        CompoundButton.OnCheckedChangeListener { button, categoryChecked ->
            onCategoryCheckedChanged(button, categoryChecked)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchCategoryListBinding.inflate(inflater)
        makeDialogTransparent()
        setupClickListeners()
        bindCategoryListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        val component = ActivityComponentCache.getCachedComponent(activity)
        component.inject(this)
        // Starts disabled; updateApplyButton, run from the check listener, is the only place that
        // enables it.
        binding.applyButton.isEnabled = false

        observeCategories()
    }

    private fun createViewModel(): CategoryFilterViewModel {
        return ViewModelProvider(this, viewModelFactory)[CategoryFilterViewModel::class.java]
    }

    private fun createCategoryItems(): Map<FileCategory, SearchCategoryItem> {
        // Maps each category to its checkbox; the binding names do not follow the category order,
        // e.g. AUDIO is thirdCategory and CODE is secondCategory.
        return mapOf(
            FileCategory.ARCHIVE to binding.firstCategory,
            FileCategory.AUDIO to binding.thirdCategory,
            FileCategory.CODE to binding.secondCategory,
            FileCategory.IMAGE to binding.fifthCategory,
            FileCategory.OFFICE to binding.fourthCategory,
            FileCategory.SOFTWARE to binding.sixthCategory,
            FileCategory.VIDEO to binding.seventhCategory,
        )
    }

    private fun onCategoryCheckedChanged(button: CompoundButton, categoryChecked: Boolean) {
        updateApplyButton()
    }

    private fun updateApplyButton() {
        val isApplyEnabled = categoryItems.any { (_, item) ->
            item.isChecked
        }
        binding.applyButton.isEnabled = isApplyEnabled
    }

    private fun applyCategories(categories: List<SelectableSearchCategory>) {
        // Categories with no checkbox in the map are skipped.
        categories.forEach { category ->
            val item = categoryItems[category.category]
            item?.isChecked = category.isEnabled
        }
    }

    private fun bindCategoryListeners() {
        categoryItems.values.forEach { item ->
            item.setOnCheckedChangeListener(checkedChangeListener)
        }
    }

    private fun setupClickListeners() {
        binding.iconView.setOnClickListener { button ->
            onCancelClick(button)
        }
        binding.applyButton.setOnClickListener { button ->
            onApplyClick(button)
        }
    }

    private fun onCancelClick(button: View) {
        dialog?.dismiss()
    }

    private fun onApplyClick(button: View) {
        // Dismisses first, then builds the selection from every checkbox, checked or not, and
        // hands it to the view model.
        dialog?.dismiss()

        val list = categoryItems.map { (category, view) ->
            SelectableSearchCategory(category, view.isChecked)
        }

        viewModel.applySelection(list)
    }

    private fun makeDialogTransparent() {
        val window = dialog?.window
        val transparent = ColorDrawable(Color.TRANSPARENT)
        window?.setBackgroundDrawable(transparent)
    }

    private fun observeCategories() {
        val liveData = viewModel.categoriesLiveData
        // Tied to the view lifecycle, so updates stop when the view is destroyed.
        liveData.observe(viewLifecycleOwner) {
            onCategoriesLoaded(it)
        }
    }

    private fun onCategoriesLoaded(categories: List<SelectableSearchCategory>) {
        applyCategories(categories)
    }
}
