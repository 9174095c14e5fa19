/*
 * Loads the current user on each produce call. It builds a UserApi from the client, then maps the
 * response through the given transformer into a Result.
 */
package user

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.callbacks2.SingleProvider
import com.belnonex.evmelix.api.bll.user.UserResponse
import app.decode.Transformer
import io.reactivex.rxjava3.core.Observable
import session.Result
import io.reactivex.rxjava3.functions.Function

class UserInfoLoader(
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<in UserResponse, *>
) :
    SingleProvider<Result> {
    private object ErrorFallback : Function<Throwable, Result> {
        override fun apply(error: Throwable): Result = Result(error)
    }

    override fun produce(): Observable<Result> =
        userService()
            .map { Result(responseTransformer.transform(it)) }
            .onErrorReturn(ErrorFallback)

    private fun userService() =
        apiClientWrapper.client.create(UserApi::class.java)
            .getCurrentUser()
}
