package app.oauth

import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode
import app.callbacks2.SingleProvider
import session.Result
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import okhttp3.n_2

class OAuthTokenRevoker(
    private val token: String,
    private val clientId: String,
    private val clientSecret: String,
    private val apiClientWrapper: ApiClientWrapper
) :
    SingleProvider {

    /**
     * Non-2xx responses become an unknown-error result carrying the HTTP message; thrown errors
     * are turned into error results, so callers get a Result, not a failure.
     */
    override fun produce(): Observable<Result<Boolean?>> {
        return createApi()
            .D { result: Response<n_2?> ->
                if (result.isSuccessful()) {
                    Result(true)
                } else {
                    unknownErrorResult(result.message())
                }
            }
            .H { throwable: Throwable -> errorResult(throwable) }
            .T()
    }

    private fun createApi(): Single<Response<n_2?>> {
        // A fresh client-side proxy is built on each call, so revokeToken runs against the current
        // client.
        return apiClientWrapper.client.create(RevokeApi::class.java)
            .revokeToken(clientId, clientSecret, token)
    }

    private fun errorResult(error: Throwable): Result<Boolean?> {
        return Result(error)
    }

    private fun unknownErrorResult(error: String?): Result<Boolean?> {
        return Result(ApiException(ErrorCode.UNKNOWN_ERROR, error))
    }
}
