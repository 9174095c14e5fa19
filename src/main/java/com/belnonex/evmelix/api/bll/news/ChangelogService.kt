/*
 * Retrofit endpoints for the changelog text in a given language and for the list of languages.
 */
package com.belnonex.evmelix.api.bll.news

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface ChangelogService {
	@GET("changelog")
	fun changelog(@Query("lang") language: String): Observable<ChangelogResponse>

	@GET("changelog/languages")
	fun changelogLanguages(): Observable<List<String>>
}
