/*
 * Retrofit definition of a GET permission request that takes the path to check as a query value.
 */
package com.belnonex.evmelix.api.bll.permission

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface PermissionInfoService {
    @GET("permission")
    fun getPermission(@Query("path") pathToCheck: String): Observable<PermissionInfoResponse>
}
