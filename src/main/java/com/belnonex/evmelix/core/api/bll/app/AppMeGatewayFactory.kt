/*
 * Creates an AppMeGateway from the given API client, with a new AppMeResponseTransformer on each
 * call.
 */
package com.belnonex.evmelix.core.api.bll.app

import com.belnonex.evmelix.api.bll.app.AppMeGateway
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper

class AppMeGatewayFactory(private val apiClientWrapper: ApiClientWrapper) {
    fun create() = AppMeGateway(apiClientWrapper, AppMeResponseTransformer())
}
