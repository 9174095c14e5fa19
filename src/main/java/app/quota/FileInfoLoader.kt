/*
 * Builds a client with ApiClientFactory, fetches the current user and emits that User's account. A
 * result whose value is not a User becomes an error carrying the result's error.
 */
package app.quota

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import api.user.ApiClientFactory
import io.reactivex.rxjava3.core.Observable
import files.model2.User

class FileInfoLoader(private val apiClientWrapper: ApiClientWrapper) {

    fun fetchInfo(): Observable<String> {
        return ApiClientFactory(apiClientWrapper).createClient()
                .produce()
                .flatMap { result ->
                    (result.value as? User)?.let { Observable.just(it.account) }
                    ?: Observable.error(result.error)
                }
    }
}
