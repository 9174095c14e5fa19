package app.camera.upload

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import api.user.ApiClientFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

// Passes the given value on if the API request returns a result, otherwise emits the request's error
class CameraUploadPingFunction<T : Any>(private var defaultApiClientWrapper: ApiClientWrapper) : Function<T, Observable<T>> {
    /**
     * A new client is built for every value, so each ping makes its own request.
     */
    override fun apply(t: T): Observable<T> =
        ApiClientFactory(defaultApiClientWrapper)
            .createClient()
            .produce()
            .flatMap {
                // A null result turns into the request's error, so the value passes on only after
                // a successful answer.
                if (it.value != null) Observable.just(t) else Observable.error<T>(it.error)
            }
}
