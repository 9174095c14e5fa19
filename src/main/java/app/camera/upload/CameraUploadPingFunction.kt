package app.camera.upload

import api.client.ApiClientWrapper
import api.user.ApiClientFactory
import qq.s_2
import tq.h_2

// Passes the given value on if the API request returns a result, otherwise emits the request's error
class CameraUploadPingFunction<T : Any>(private var defaultApiClientWrapper: ApiClientWrapper) : h_2<T, s_2<T>> {
    /**
     * A new client is built for every value, so each ping makes its own request.
     */
    override fun apply(t: T): s_2<T> =
        ApiClientFactory(defaultApiClientWrapper)
            .createClient()
            .request()
            .i0 {
                // A null result turns into the request's error, so the value passes on only after
                // a successful answer.
                if (it.value != null) s_2.z0(t) else s_2.c0<T>(it.error)
            }
}
