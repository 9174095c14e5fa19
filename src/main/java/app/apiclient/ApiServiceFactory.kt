package app.apiclient

import remoteconfig.FormatRemoteConfigGateway
import app.remote3.RemoteConfigMapper
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper

class ApiServiceFactory(private val apiClientWrapper: ApiClientWrapper) {

    /**
     * Each call returns a new FormatRemoteConfigGateway with its own mapper but the same shared client wrapper.
     */
    fun createApiService(): FormatRemoteConfigGateway {
        // Prepare mapper component
        val remoteConfigMapper = RemoteConfigMapper()

        // Return instance with injected dependencies
        return FormatRemoteConfigGateway(apiClientWrapper, remoteConfigMapper)
    }

}
