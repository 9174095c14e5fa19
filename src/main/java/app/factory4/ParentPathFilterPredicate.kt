package app.factory4

import app.filter4.Predicate
import app.model.FileInfo2
import app.util3.PathUtils
import settings.keys.PathProvider

class ParentPathFilterPredicate(private val parentPath: String?, private val pathProvider: PathProvider) :
    Predicate<FileInfo2> {
    override fun test(value: FileInfo2): Boolean {
        // Root items always pass; any other item is dropped when its parent path is the users
        // folder (other users' folders).
        return value.isRoot || getParentPath(value) != pathProvider.usersFolderPath
    }

    // Falls back to the item's own parent directory when no fixed parent path was given
    private fun getParentPath(value: FileInfo2): String? {
        var parentPath: String? = this.parentPath
        if (parentPath == null) {
            parentPath = PathUtils.getParentDirPath(value.path)
        }
        return parentPath
    }
}
