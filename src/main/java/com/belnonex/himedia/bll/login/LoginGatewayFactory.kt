/*
 * Creates a new LoginGateway for each token passed in, all sharing this factory's
 * ApiClientWrapper.
 */
package com.belnonex.himedia.bll.login

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper

class LoginGatewayFactory(private val apiClientWrapper: ApiClientWrapper) {

    fun create(himediaToken: String): LoginGateway =
        LoginGateway(
            himediaToken,
            apiClientWrapper = apiClientWrapper
        )

}
