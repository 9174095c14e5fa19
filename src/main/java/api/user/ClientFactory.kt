package api.user

import user.UserInfoLoader

/**
 * Builds the client that loads the current user.
 */
interface ClientFactory {
    fun createClient(): UserInfoLoader
}
