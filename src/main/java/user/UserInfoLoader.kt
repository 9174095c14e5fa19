package user

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.callbacks2.SingleProvider
import com.belnonex.evmelix.api.bll.user.UserResponse
import app.decode.Transformer
import qq.s_2
import session.Result
import tq.h_2

class UserInfoLoader(
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: Transformer<in UserResponse, *>
) :
    SingleProvider<Result> {
    /**
     * Turns any failure into an error Result, so produce() delivers a Result rather than an error
     * signal.
     */
    private object ErrorFallback : h_2<Throwable, Result> {
        override fun apply(error: Throwable): Result = Result(error)
    }

    /**
     * Fetches the current user and wraps the transformed response; transformer failures also reach
     * ErrorFallback.
     */
    override fun produce(): s_2<Result> =
        userService()
            .C0 { Result(responseTransformer.transform(it)) }
            .J0(ErrorFallback)

    private fun userService() =
        apiClientWrapper.client.create(UserApi::class.java)
            .getCurrentUser()
}
