package api

import app.decode.Transformer
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import session.Result

/**
 * Builds an [ApiException] from the HTTP status code and message of this response.
 */
private fun Response<*>.toApiException(): ApiException {
	return ApiException(ErrorCode.byCode(this.code()), this.message())
}

/**
 * A null body becomes an ApiException built from the status code and message, so emitted values
 * are never null.
 */
fun Single<Response<Any?>>.unwrapBody(): Single<Any> {
	return this.flatMap { response ->
		response.body()?.let { body -> Single.just(body) }
			?: Single.error(response.toApiException())
	}
}

/**
 * Both transformer failures and upstream errors become a failed Result, so this Single never
 * signals an error.
 */
fun Single<Response<Any?>>.mapResponse(responseTransformer: Transformer<in Response<Any?>, out Any>): Single<Result> {
	return this
		.map { response -> responseTransformer.transform(response) }
		.map { Result(it) }
		.onErrorReturn { Result(it) }
}

/**
 * The Observable form for APIs that emit the body directly: transformer failures and upstream
 * errors become a failed Result, so the stream never signals an error.
 */
fun <T : Any> Observable<T>.mapResponse(responseTransformer: Transformer<in T, out Any?>): Observable<Result> {
	return this
		.map { response -> responseTransformer.transform(response) }
		.map { Result(it) }
		.onErrorReturn { Result(it) }
}
