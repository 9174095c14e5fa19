/*
 * Builds an AppMeRepository that pairs the given ApiClientWrapper with a new default
 * ResponseNormalizer.
 */
package api.normalize

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import data.app.AppMeRepository

class NormalizingClientFactory(private val apiClientWrapper: ApiClientWrapper) {

    fun create(): AppMeRepository =
        AppMeRepository(apiClientWrapper, ResponseNormalizer())

}
