/*
 * Declares Retrofit calls against a relative base URL: four form posts that each send their
 * payload in one "postdata" field, and one GET to a full URL that returns no body. Results come
 * back as RxJava streams, so a request only starts once it is subscribed.
 */
package com.belnonex.free.bll

import com.google.gson.JsonObject
import com.belnonex.free.bll.check_email.CheckEmailResponse
import com.belnonex.free.bll.check_username.CheckUsernameResponse
import com.belnonex.free.bll.get_captcha.CaptchaResponse
import com.belnonex.free.bll.order_free_account.OrderFreeAccountResponse
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface FreeService {

    /**
     * With encoded set to true, Retrofit sends the JSON text as given and does not form-encode it.
     */
    @FormUrlEncoded
    @POST("post_data")
    fun orderFreeAccount(@Field("postdata", encoded = true) data: JsonObject): Observable<OrderFreeAccountResponse>

    @GET
    fun activateFreeAccount(@Url url: String): Completable

    @FormUrlEncoded
    @POST("getcaptcha")
    fun getCaptcha(@Field("postdata", encoded = true) data: JsonObject): Observable<CaptchaResponse>

    @FormUrlEncoded
    @POST("check_username")
    fun checkUsername(@Field("postdata", encoded = true) data: String): Observable<CheckUsernameResponse>

    @FormUrlEncoded
    @POST("check_email")
    fun checkEmail(@Field("postdata", encoded = true) data: String): Observable<CheckEmailResponse>
}
