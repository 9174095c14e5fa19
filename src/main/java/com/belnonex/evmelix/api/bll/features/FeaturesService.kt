/*
 * Retrofit declaration of the features request, emitted as an Observable.
 */
package com.belnonex.evmelix.api.bll.features

import io.reactivex.Observable

import retrofit2.http.GET

interface FeaturesService {

    /**
     * Requests only the listed feature fields.
     */
    @GET("features?fields=backup,sharelink_password,sharelink_ttl,sharelink_downloads,quota,gallery,encryption,nag,wopi")
    fun features(): Observable<FeaturesResponse>
}
