/*
 * Turns a list of file categories into the SEARCH_CATEGORIES action parameter, a single
 * comma-joined string of labels.
 */
package app.di.presenter

import analytics3.ActionParameters
import search.model.FileCategory
import provider.CategorySearchProvider

class CategorySearchParams(categories: List<FileCategory>):
        CategorySearchProvider<ActionParameters>{

    /**
     * Labels are built once, at construction, in enum ordinal order whatever the input order.
     * Duplicates are kept, and an empty list gives an empty string. The when has no else, so a new
     * FileCategory constant needs its own label here or this will not compile.
     */
    private val categoryLabels = categories.sortedBy { it.ordinal}.joinToString(",") {

        it.run {

            when(this){

                FileCategory.ARCHIVE -> "Archive"
                FileCategory.AUDIO -> "Audio"
                FileCategory.CODE -> "Code"
                FileCategory.IMAGE -> "Image"
                FileCategory.OFFICE -> "Office"
                FileCategory.SOFTWARE -> "Software"
                FileCategory.VIDEO -> "Video"
            }
        }
    }

    override fun get() = ActionParameters().add(ActionParameters.ParameterKey.SEARCH_CATEGORIES, categoryLabels)
}
