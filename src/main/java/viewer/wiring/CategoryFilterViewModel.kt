/*
 * Bridges the filter controller and the category dialog. Categories flow out as a full list of
 * selectable entries, and the dialog's choice flows back as the enabled categories only. Each read
 * of categoriesLiveData wraps the controller's flow in a new adapter and a new LiveData.
 */
package viewer.wiring

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.di.presenter.ItemsCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import search.filter.FilterController
import search.model.FileCategory
import search.model.SelectableSearchCategory

class CategoryFilterViewModel(
    private val model: FilterController,
    private val tracker: ItemsCallback
) : ViewModel() {

    val categoriesLiveData: LiveData<List<SelectableSearchCategory>>
        get() = CheckedCategoriesFlow(model.categories as Flow<List<FileCategory>>).asLiveData()

    fun applySelection(bottomSheetCategories: List<SelectableSearchCategory>) {
        // Example: ARCHIVE on and AUDIO off yields [ARCHIVE]; the tracker is told before the
        // controller is updated.
        val categories = bottomSheetCategories
            .filter { category -> category.isEnabled }
            .map { category -> category.category }

        tracker.onItems(categories)

        model.updateCategories(categories)
    }

    private class CheckedCategoriesFlow(
        private val source: Flow<List<FileCategory>>,
    ) : Flow<List<SelectableSearchCategory>> {

        override suspend fun collect(collector: FlowCollector<List<SelectableSearchCategory>>) {
            // Each collection wraps the downstream collector, so every upstream list is expanded
            // before it is passed on.
            source.collect(CheckedCategoriesCollector(collector))
        }

        private class CheckedCategoriesCollector(
            private val downstream: FlowCollector<List<SelectableSearchCategory>>
        ) : FlowCollector<List<FileCategory>> {

            // Every known category is emitted, enabled when it is in the selected list.
            override suspend fun emit(value: List<FileCategory>) {
                // Ordered as FileCategory.values(), not as the source list, so [VIDEO] gives every
                // category with only VIDEO enabled.
                val collection =
                    FileCategory.values().map { SelectableSearchCategory(it, value.contains(it)) }
                downstream.emit(collection)
            }
        }
    }
}
