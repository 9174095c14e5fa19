/*
 * Produces both the cursor-ready projections and the matching folder FileInfo2 entries for the
 * default roots, resolving each root's path through the same PathProvider.
 */
package documents.roots

import android.content.res.Resources
import app.model.FileInfo2
import settings.keys.PathProvider

class RootProjectionBuilder(
    private val pathProvider: PathProvider,
    private val resources: Resources
) {

    fun buildRootProjections(): List<RootProjectionFilePicker> {
        return DocumentRoot.getDefaultRoots().map { root ->
            root.toRootProjection(
                pathProvider = pathProvider,
                resources = resources
            )
        }
    }

    /**
     * Each default root becomes a folder entry. Only COMMON_ROOT is marked read-only, so
     * REMOTE_ROOT keeps write access.
     */
    fun buildRootInfos(): List<FileInfo2> = DocumentRoot.getDefaultRoots().map { root ->
        FileInfo2(
            path = root.pathResolver(pathProvider),
            isFolder = true,
            allowWriteAccess = root != DocumentRoot.COMMON_ROOT
        )
    }
}
