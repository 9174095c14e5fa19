/*
 * Reports, as a Flow, whether a file has a non-empty snapshot for the current user in the
 * favorites list. It does this by turning the Rx snapshot stream into booleans.
 */
package app.data.repo

import app.auth.OAuthTokenStorage
import app.fileinfo.FileListInteractor
import app.model.FileInfo2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow

class FavoritesFileSource(
  private val favoritesLocalDataSource: FileListInteractor,
  private val oAuthPreferenceManager: OAuthTokenStorage
) {

  fun observeFavorites(fileInfo: FileInfo2?): Flow<Boolean> {
    // A null file gives a flow that completes without emitting.
    fileInfo ?: return emptyFlow()

    val userId = oAuthPreferenceManager.userId
    return favoritesLocalDataSource.itemSnapshot(fileInfo, userId).asFlow().map { it.isNotEmpty() }
  }
}
