/*
 * Builds a new GetTokenGateway on each create call, all sharing this factory's ApiClientWrapper.
 */
package com.belnonex.himedia.bll.get_token

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper

class GetTokenGatewayFactory(private val apiClientWrapper: ApiClientWrapper) {

    fun create(): GetTokenGateway =
        GetTokenGateway(
            apiClientWrapper = apiClientWrapper
        )

}
