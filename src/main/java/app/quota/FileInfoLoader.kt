package app.quota

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import api.user.ApiClientFactory
import qq.Observable

class FileInfoLoader(private val apiClientWrapper: ApiClientWrapper) {

    fun fetchInfo(): Observable<com.belnonex.evmelix.api.bll.account.entity.AccountInfo> {
        return ApiClientFactory(apiClientWrapper).createClient()
                .getCurrentUser()
                .flatMap { result ->
                    result.value?.let { Observable.just(it.account) }
                    ?: Observable.error(result.error)
                }
    }
}
