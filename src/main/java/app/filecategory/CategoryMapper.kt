/*
 * Translates each search category into the app category of the same name.
 */
package app.filecategory

import app.filetype.FileCategory
import mapping.Mapper

class CategoryMapper : Mapper<search.model.FileCategory, FileCategory> {
    /**
     * The when has no else branch, so a new search category stops compilation until it gets a
     * mapping here.
     */
    override fun map(from: search.model.FileCategory) = when (from) {
        search.model.FileCategory.ARCHIVE -> FileCategory.ARCHIVE
        search.model.FileCategory.AUDIO -> FileCategory.AUDIO
        search.model.FileCategory.SOFTWARE -> FileCategory.SOFTWARE
        search.model.FileCategory.CODE -> FileCategory.CODE
        search.model.FileCategory.IMAGE -> FileCategory.IMAGE
        search.model.FileCategory.OFFICE -> FileCategory.OFFICE
        search.model.FileCategory.VIDEO -> FileCategory.VIDEO
    }
}
