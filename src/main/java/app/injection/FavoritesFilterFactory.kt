package app.injection

import app.auth.OAuthTokenStorage
import app.fileinfo.FileListInteractor
import app.model.FileInfo2
import io.reactivex.rxjava3.core.Single

/**
 * Tells which of the files bound for a folder would replace one of the user's favorite (pinned)
 * files there.
 */
class FavoritesFilterFactory(
    private val fileListInteractor: FileListInteractor,
    private val tokenStorage: OAuthTokenStorage
) {
    /**
     * The names, among [names], of the signed-in user's favorites in the folder at [folderPath].
     */
    @Suppress("UNCHECKED_CAST")
    fun findFavorites(folderPath: String, names: List<String>): Single<List<String>> =
        (fileListInteractor.createItem(folderPath, tokenStorage.userId) as Single<List<FileInfo2>>)
            .map { favorites ->
                val favoriteNames = favorites.map { it.name }.toSet()
                names.filter { it in favoriteNames }
            }
}
