/*
 * Chooses which of two injected API client wrappers serves a job, based on its Visibility.
 */
package app.download5

import app.access.Visibility
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper

class ApiClientProvider(
    private val defaultWithTimeoutApiClientWrapper: ApiClientWrapper,
    private val privateFolderApiClientWrapper: ApiClientWrapper,
) {
    /**
     * Any Visibility other than DEFAULT or PRIVATE throws an IllegalArgumentException with no
     * message, so each new value needs its own branch here.
     */
    fun clientFor(jobType: Visibility) = when (jobType) {
        Visibility.DEFAULT -> defaultWithTimeoutApiClientWrapper
        Visibility.PRIVATE -> privateFolderApiClientWrapper
        else -> throw IllegalArgumentException()
    }
}
