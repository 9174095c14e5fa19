package data.app

import app.decode.Transformer
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import io.reactivex.rxjava3.core.Observable
import session.Result
import sync.api.RenmeBexApi

/**
 * Loads the list of synced folders from the server and maps it; a failed request or mapping comes
 * back as a Result carrying the error.
 */
class AppMeRepository(
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<Any, Any>
) {

    fun getSyncedFolders(): Observable<Result> =
        apiClientWrapper.client.create(RenmeBexApi::class.java).fetchSyncedFolders()
            .map { Result(responseTransformer.transform(it)) }
            .onErrorReturn { Result(it) }
}
