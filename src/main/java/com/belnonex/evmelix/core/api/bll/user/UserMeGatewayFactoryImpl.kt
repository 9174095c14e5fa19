/*
 * Provides the production factory for the user gateway, wiring the shared API client with a
 * UserResponseTransformer.
 */
package com.belnonex.evmelix.core.api.bll.user

import com.belnonex.evmelix.api.bll.user.UserMeGateway
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.core.api.dal.User

class UserMeGatewayFactoryImpl(private val apiClientWrapper: ApiClientWrapper) : UserMeGatewayFactory {
    /**
     * The return type is narrowed to UserMeGateway, which Kotlin accepts as an override of
     * Gateway<User>.
     */
    override fun create(): UserMeGateway<User> = UserMeGateway(apiClientWrapper, UserResponseTransformer())
}
