package app.filter2

import app.filter4.Predicate
import app.model.FileInfo2
import app.util3.PathUtils

class NotInFavoriteFolderFilter(private val favoriteFiles: List<FileInfo2>) : Predicate<Any?> {
    override fun test(t: Any?) = isNotInFavoriteFolder(t as String)

    /**
     * Returns true for an empty favorites list.
     */
    fun isNotInFavoriteFolder(value: String): Boolean {
        for (favorite in favoriteFiles) {
            val favoriteFolderPath = PathUtils.getParentDirPath(favorite.path)

            // A path counts as inside the favorite when it equals it or lies beneath it.
            val favoriteFullPath = "$favoriteFolderPath/${favorite.name}"
            if (value == favoriteFullPath || value.startsWith("$favoriteFullPath/")) {
                return false
            }
        }

        return true
    }
}
