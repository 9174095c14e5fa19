/*
 * Requests the language codes for which a changelog exists and wraps them in a
 * DomainGatewayResult.
 */
package com.belnonex.evmelix.api.bll.news

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway

import io.reactivex.Observable

class ChangelogLanguagesGateway(
		private val apiClientWrapper: ApiClientWrapper
) : Gateway<List<String>> {

	/**
	 * With no transformer, the list is wrapped as received. Any request error becomes an error
	 * result instead of an Observable error.
	 */
	override fun execute(): Observable<DomainGatewayResult<List<String>>> {
		return createRequest()
				.map { DomainGatewayResult(it) }
				.onErrorReturn { DomainGatewayResult(it) }
	}

	private fun createRequest(): Observable<List<String>> {
		return apiClientWrapper.client
				.create(ChangelogService::class.java)
				.changelogLanguages()
	}
}
