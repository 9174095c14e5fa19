package api.app

import app.decode.Transformer
import com.belnonex.evmelix.api.bll.app.AppMeResponse
import com.belnonex.evmelix.api.bll.app.AppMeService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import io.reactivex.rxjava3.core.Single
import session.Result

/**
 * Loads the app's registration (app/me) and maps it; a failed request or mapping comes back as a
 * Result carrying the error.
 */
class AppMeRepository(
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<in AppMeResponse, out Any>
) {

    fun fetchAppMe(): Single<Result> =
        Single.fromCallable { apiClientWrapper.client.create(AppMeService::class.java).appMe().blockingFirst() }
            .map { Result(responseTransformer.transform(it)) }
            .onErrorReturn { Result(it) }
}
