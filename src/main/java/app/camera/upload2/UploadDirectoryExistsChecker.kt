/*
 * Asks the remote metadata service whether the camera upload root directory still exists.
 */
package app.camera.upload2

import app.remote.api.ServiceLocator
import app.requests.MetadataFetcher
import app.upload3.UploadPathResolver
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import apierror.NotFoundErrorPredicate
import io.reactivex.rxjava3.core.Single

class UploadDirectoryExistsChecker(
    private val apiClientWrapper: ApiClientWrapper,
    private val pidRepository: ServiceLocator,
    private val uploadPathsProvider: UploadPathResolver
) {

    private fun getUploadDirPath() = uploadPathsProvider.getUploadRoot()

    fun checkUploadDirExists(value: Unit): Single<Boolean> {
        val fetcher = MetadataFetcher(apiClientWrapper, pidRepository)
        val path = getUploadDirPath()
        // singleOrError fails unless the fetch emits exactly one result. Only a not-found error in
        // that result maps to false; no error, or any other error, maps to true.
        return fetcher.fetch(path)
            .produce()
            .singleOrError()
            .map { it.error == null || !NotFoundErrorPredicate().test(it.error) }
    }
}
