/*
 * Declares a form-encoded POST to oauth2/revoke, relative to the client's base URL. Wrapping the
 * body in Response means non-2xx statuses arrive as values rather than errors.
 */
package app.oauth

import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

internal interface RevokeApi {
    @FormUrlEncoded
    @POST("oauth2/revoke")
    fun revokeToken(
        @Field("client_id") clientId: String?,
        @Field("client_secret") clientSecret: String?,
        @Field("token") grantType: String?
    ): Single<Response<ResponseBody?>>
}
