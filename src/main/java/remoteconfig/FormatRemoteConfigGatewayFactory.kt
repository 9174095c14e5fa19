package remoteconfig

import app.config2.RemoteConfigApi
import app.model.FormatRemoteConfig
import app.remote3.RemoteConfigMapper
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import io.reactivex.rxjava3.core.Observable

/**
 * Builds the gateway that loads the remote file-format mapping (extension to format config).
 */
class FormatRemoteConfigGatewayFactory(private val apiClientWrapper: ApiClientWrapper) {

    fun create(): FormatRemoteConfigGateway = FormatRemoteConfigGateway(apiClientWrapper, RemoteConfigMapper())
}

/**
 * Fetches the file mapping and maps it; a failed request arrives as a result carrying the error.
 */
class FormatRemoteConfigGateway(
    private val apiClientWrapper: ApiClientWrapper,
    private val mapper: RemoteConfigMapper
) {

    fun loadConfig(): Observable<DomainGatewayResult<HashMap<String, FormatRemoteConfig>>> =
        apiClientWrapper.client.create(RemoteConfigApi::class.java)
            .fetchFileMapping()
            .map { DomainGatewayResult(mapper.transform(it)) }
            .onErrorReturn { DomainGatewayResult<HashMap<String, FormatRemoteConfig>>(it) }
}
