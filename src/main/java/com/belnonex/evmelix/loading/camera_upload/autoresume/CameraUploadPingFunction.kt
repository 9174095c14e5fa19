package com.belnonex.evmelix.loading.camera_upload.autoresume

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.core.api.bll.user.UserMeGatewayFactoryImpl
import com.belnonex.evmelix.dependency_injection.qualifiers.Default
import io.reactivex.Observable
import io.reactivex.functions.Function
import javax.inject.Inject

/**
 * Pings the user endpoint and passes the given value on when the request succeeds,
 * otherwise emits the request error.
 */
class CameraUploadPingFunction<T> @Inject constructor(@Default private val defaultApiClientWrapper: ApiClientWrapper) : Function<T, Observable<T>> {

    /**
     * Builds a new gateway per value, so every network state passed in triggers its own request.
     */
    override fun apply(t: T & Any): Observable<T> {
        return UserMeGatewayFactoryImpl(defaultApiClientWrapper).create()
            .execute()
            .flatMap { it.result?.run { Observable.just(t) } ?: Observable.error(it.error) }
    }
}
