package com.belnonex.evmelix.util

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException
import com.belnonex.evmelix.api.connection.gateway.exceptions.EmptyResponseException
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import io.reactivex.Observable
import retrofit2.Response

/**
 * Builds the service interface named by the type argument.
 */
inline fun <reified T : Any> ApiClientWrapper.create(): T = this.client.create(T::class.java)

/**
 * Unwraps each Retrofit response to its body; a non-2xx status becomes an ApiException with the
 * HTTP code and message, and a successful response without a body an EmptyResponseException.
 */
fun <T : Any> Observable<Response<T>>.toBodyObservable(): Observable<T> =
        map { response ->
            if (!response.isSuccessful) {
                throw ApiException(ErrorCode.byCode(response.code()), response.message())
            }
            response.body() ?: throw EmptyResponseException()
        }

/**
 * Transforms each response into its entity and wraps it; a failure of the request or of the
 * transform ends the stream with one failed result instead of an error.
 */
fun <Response, Entity> Observable<Response>.toDomainGatewayResult(
        responseTransformer: ResponseTransformer<Response, Entity>
): Observable<DomainGatewayResult<Entity>> =
        map { DomainGatewayResult(responseTransformer.transform(it)) }
                .onErrorReturn { DomainGatewayResult(it) }
