/*
 * Loads the changelog for one language and converts it into Entity through the given transformer.
 * Every outcome is wrapped in a DomainGatewayResult.
 */
package com.belnonex.evmelix.api.bll.news

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer

import io.reactivex.Observable

class ChangelogGateway<Entity>(
		private val language: String,
		private val apiClientWrapper: ApiClientWrapper,
		private val responseTransformer: ResponseTransformer<ChangelogResponse, Entity>
) : Gateway<Entity> {

	/**
	 * onErrorReturn sits after map, so both a failed request and an exception thrown by transform
	 * become an error result instead of terminating the stream.
	 */
	override fun execute(): Observable<DomainGatewayResult<Entity>> {
		return createRequest()
				.map { DomainGatewayResult<Entity>(responseTransformer.transform(it)) }
				.onErrorReturn { DomainGatewayResult(it) }
	}

	/**
	 * Takes the raw Retrofit client and creates the service directly with the Java class.
	 */
	private fun createRequest(): Observable<ChangelogResponse> {
		return apiClientWrapper.client
				.create(ChangelogService::class.java)
				.changelog(language)
	}
}
