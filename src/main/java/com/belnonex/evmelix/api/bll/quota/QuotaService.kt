/*
 * Retrofit definition of the zone request, which returns quota responses for a scope.
 */
package com.belnonex.evmelix.api.bll.quota

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface QuotaService {
    @GET("zone")
    fun getZone(@Query("scope") scope: String): Observable<List<QuotaResponse>>

    /**
     * Holds the query strings accepted by getZone.
     */
    enum class Scope(val scope: String) {
        ALL("all"),
        USER("user")
    }
}
