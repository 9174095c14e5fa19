package app.oauth

import okhttp3.n_2
import qq.z_2
import retrofit2.Response
import st.c_2
import st.e_2
import st.o_2

/**
 * Form-encoded POST; the parameter named grantType is sent as the token field.
 */
internal interface RevokeApi {
    @e_2
    @o_2("oauth2/revoke")
    fun revokeToken(
        @c_2("client_id") clientId: String?,
        @c_2("client_secret") clientSecret: String?,
        @c_2("token") grantType: String?
    ): z_2<Response<n_2?>>
}
