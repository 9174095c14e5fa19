package api.user

import api.client.ApiClientWrapper
import user.UserInfoLoader

class ApiClientFactory(
    private val apiClientWrapper: ApiClientWrapper
) : ClientFactory {
    /**
     * Each call builds a fresh loader with its own mapper over the shared wrapper.
     */
    override fun createClient(): UserInfoLoader =
        UserInfoLoader(apiClientWrapper, UserMapper())
}
