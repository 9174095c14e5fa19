/*
 * Retrofit definition of the search request. Path, pattern and fields are marked as encoded, so
 * callers must URL-encode them first. The full Response is returned so the caller can handle a
 * missing body.
 */
package com.belnonex.evmelix.api.bll.search

import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchService {

    @GET("search")
    fun search(@Query("pid") pid: String?,
               @Query("path", encoded = true) path: String?,
               @Query("pattern", encoded = true) searchPattern: String,
               @Query("limit") limit: Int,
               @Query("fields", encoded = true) fields: String): Observable<Response<SearchResult>>
}
