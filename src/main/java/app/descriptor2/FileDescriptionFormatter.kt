/*
 * Turns a FileInfo2 into a display label: a string resource prefix plus the path that FileMatcher
 * resolves against remote storage. Paths the predicate reports as outside the root folder get the
 * ti_team_folder prefix with the root stripped. All others get kl_home, and pathTransformation
 * rewrites the path.
 */
package app.descriptor2

import android.content.Context
import app.filter7.NotStartsWithFilter
import app.lifecycle2.Transformer
import app.model.FileInfo2
import app.paths.RootPathRemover
import app.storage3.RemoteStorage
import app.util.FileMatcher
import com.belnonex.evmelix.R
import settings.keys.PathProvider

internal class FileDescriptionFormatter(
    private val context: Context,
    private val cachedRemoteFileMgr: RemoteStorage,
    private val taltaFenPathPredicate: NotStartsWithFilter,
    private val evmelixPathProvider: PathProvider,
    private val pathTransformation: Transformer<String, String?>
) {

    fun format(fileInfo: FileInfo2): String {
        // The check reads fileInfo.path, while the label uses the path returned by findPath.
        return if (taltaFenPathPredicate.notStartsWithRootFolder(fileInfo.path)) {
            val path = FileMatcher.findPath(fileInfo, cachedRemoteFileMgr)
            context.getString(R.string.ti_team_folder) + RootPathRemover(evmelixPathProvider).removeRoot(
                path
            )
        } else {
            val path = FileMatcher.findPath(fileInfo, cachedRemoteFileMgr)
            context.getString(R.string.kl_home) + pathTransformation.transform(path)
        }
    }
}
