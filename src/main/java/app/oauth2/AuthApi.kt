/*
 * Declares a form-encoded POST to oauth2/token that sends each map entry as a form field and emits
 * the parsed GetAccessTokenResponse.
 */
package app.oauth2

import com.belnonex.evmelix.api.oauth.gateway.GetAccessTokenResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApi {
    @FormUrlEncoded
    @POST("oauth2/token")
    fun requestAccessToken(@FieldMap params: Map<String, String>): Observable<GetAccessTokenResponse>
}
