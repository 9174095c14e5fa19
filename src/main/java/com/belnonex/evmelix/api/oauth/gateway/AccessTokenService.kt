package com.belnonex.evmelix.api.oauth.gateway

import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The OAuth token endpoint; every parameter of the grant goes in the form.
 */
interface AccessTokenService {
    @FormUrlEncoded
    @POST("oauth2/token")
    fun getAccessToken(@FieldMap params: Map<String, String>): Observable<GetAccessTokenResponse>
}
