/*
 * Maps search categories one by one and appends DIRECTORY when directoryOnly is set, so an empty
 * input then yields just that entry.
 */
package app.filecategory

import app.filetype.FileCategory
import mapping.Mapper

class CategoryListMapper(private val directoryOnly: Boolean) : Mapper<List<search.model.FileCategory>, List<FileCategory>> {

    private val itemMapper = CategoryMapper()

    override fun map(from: List<search.model.FileCategory>): List<FileCategory> {
        val list = from.map(itemMapper::map)
        return if (directoryOnly) list + FileCategory.DIRECTORY else list
    }
}
