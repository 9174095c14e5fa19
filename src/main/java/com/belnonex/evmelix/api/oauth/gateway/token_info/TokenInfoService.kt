/*
 * Retrofit declaration of the token-info endpoint, which receives the token as a query parameter.
 */
package com.belnonex.evmelix.api.oauth.gateway.token_info

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface TokenInfoService {
    @GET("oauth2/tokeninfo")
    fun getTokenInfo(@Query("access_token") accessToken: String): Observable<TokenInfoResponse>
}
