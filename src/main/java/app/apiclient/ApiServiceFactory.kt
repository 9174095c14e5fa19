package app.apiclient

import app.config2.ApiService
import app.remote3.RemoteConfigMapper
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper

class ApiServiceFactory(private val apiClientWrapper: ApiClientWrapper) {

    /**
     * Each call returns a new ApiService with its own mapper but the same shared client wrapper.
     */
    fun createApiService(): ApiService {
        // Prepare mapper component
        val remoteConfigMapper = RemoteConfigMapper()

        // Return instance with injected dependencies
        return ApiService(apiClientWrapper, remoteConfigMapper)
    }

}
