/*
 * Builds a UserInfoLoader around the held API client wrapper, with a new UserMapper on each call.
 */
package api.user

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import user.UserInfoLoader

class ApiClientFactory(
    private val apiClientWrapper: ApiClientWrapper
) : ClientFactory {
    override fun createClient(): UserInfoLoader =
        UserInfoLoader(apiClientWrapper, UserMapper())
}
