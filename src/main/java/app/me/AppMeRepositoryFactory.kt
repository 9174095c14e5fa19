/*
 * Builds an AppMeRepository from the held ApiClientWrapper, giving each repository a new
 * AppMeResponseMapper.
 */
package app.me

import api.app.AppMeRepository
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper

class AppMeRepositoryFactory(
    private val apiClientWrapper: ApiClientWrapper
) {

    fun createRepository() = AppMeRepository(apiClientWrapper, AppMeResponseMapper())
}
