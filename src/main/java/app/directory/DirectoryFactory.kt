/*
 * Creates DirectoryFetcher instances from an absolute path, or from a directory plus a relative
 * path. The short forms pass a null ConflictPolicy to the full forms.
 */
package app.directory

import app.enums.ConflictPolicy
import app.model.FileInfo2
import fetcher.DirectoryFetcher

internal interface DirectoryFactory {

    fun forPath(path: String): DirectoryFetcher {
        return createForPath(path, null)
    }

    fun forRelativePath(initialDir: FileInfo2, relativePath: String): DirectoryFetcher {
        return createForRelativePath(initialDir, relativePath, null)
    }

    fun createForPath(path: String, policy: ConflictPolicy?): DirectoryFetcher

    fun createForRelativePath(initialDir: FileInfo2, relativePath: String, policy: ConflictPolicy?): DirectoryFetcher
}
