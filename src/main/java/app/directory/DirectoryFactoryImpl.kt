/*
 * Builds DirectoryListing fetchers. Each one pairs a default PathDescriptor with an alternate
 * source for the listing's fallback. All of them share apiClientWrapper, and each gets a new
 * FileInfoTransformer.
 */
package app.directory

import app.descriptor2.PathDescriptor
import app.enums.ConflictPolicy
import app.model.FileInfo2
import app.remote.api.ServiceLocator
import app.remote3.FileInfoTransformer
import contracts.DirectoryPathSource
import contracts.FileSource
import contracts.PidMappedSource
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import fetcher.DirectoryFetcher
import java.io.File

internal class DirectoryFactoryImpl(
    private val apiClientWrapper: ApiClientWrapper,
    private val pidRepository: ServiceLocator
) : DirectoryFactory {

    /**
     * For an absolute path, the alternate source resolves the path through PidMappedSource and
     * pidRepository.
     */
    override fun createForPath(path: String, policy: ConflictPolicy?): DirectoryFetcher {
        return DirectoryListing(
            PathDescriptor(path),
            PidMappedSource(path, pidRepository),
            policy,
            apiClientWrapper,
            FileInfoTransformer()
        )
    }

    override fun createForRelativePath(initialDir: FileInfo2, relativePath: String, policy: ConflictPolicy?): DirectoryFetcher {
        // An empty relative path means initialDir itself, so FileSource wraps that directory
        // directly.
        return if (relativePath.isEmpty()) {
            DirectoryListing(
                PathDescriptor(initialDir.fullPath),
                FileSource(initialDir),
                policy,
                apiClientWrapper,
                FileInfoTransformer()
            )
        } else {
            // java.io.File joins the two parts with the platform separator, so "/a" and "b/c" give
            // "/a/b/c". DirectoryPathSource gets the unjoined parts.
            DirectoryListing(
                PathDescriptor(File(initialDir.fullPath, relativePath).path),
                DirectoryPathSource(initialDir, relativePath),
                policy,
                apiClientWrapper,
                FileInfoTransformer()
            )
        }
    }
}
