/*
 * Form-encoded endpoint that revokes an OAuth2 token using the client id and secret.
 */
package com.belnonex.evmelix.api.bll.oauth

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RevokeTokenService {
	/**
	 * The grantType argument is sent as the token form field. Because the return type is Response,
	 * non-success HTTP statuses reach the subscriber as values.
	 */
	@FormUrlEncoded
	@POST("oauth2/revoke")
	fun revoke(@Field("client_id") clientId: String,
			   @Field("client_secret") clientSecret: String,
			   @Field("token") grantType: String): Single<Response<ResponseBody>>
}
