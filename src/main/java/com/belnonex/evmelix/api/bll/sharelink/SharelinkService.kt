/*
 * Declares the Retrofit HTTP endpoints for share links, all under the "sharelink" path, with
 * results wrapped in RxJava types. Retrofit generates the implementation, and the gateways in this
 * package obtain it from the API client and call one method each. Nullable @Query and @Field
 * arguments are left out of the request when null.
 */
package com.belnonex.evmelix.api.bll.sharelink

import com.belnonex.evmelix.api.bll.sharelink.info.ShareLinkInfoResponse
import com.belnonex.evmelix.api.bll.sharelink.public_info.ShareLinkPublicInfoResponse
import com.belnonex.evmelix.api.response.entity.EmailEntityResponse
import com.belnonex.evmelix.api.response.entity.ShareLinkEntityResponse

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming

interface SharelinkService {

    /**
     * Reads one link by id, and fields may narrow the returned attributes.
     */
    @GET("sharelink")
    fun readShareLink(@Query("id")
                      linkId: String,
                      @Query("fields")
                      fields: String?): Observable<ShareLinkEntityResponse>

    /**
     * Uses the same path as readShareLink but sends no id and expects a list.
     */
    @GET("sharelink")
    fun readListShareLink(@Query("fields")
                          fields: String?): Observable<List<ShareLinkEntityResponse>>

    /**
     * Each map entry becomes a query parameter on the PUT, so edits travel in the URL rather than
     * in a body.
     */
    @PUT("sharelink")
    fun editShareLink(@QueryMap
                      params: Map<String, String>): Observable<ShareLinkEntityResponse>

    /**
     * Entries of parameters are merged into the same form body as pid and path;
     * CreateShareLinkGatewayImpl supplies type, maxcount, ttl and password there.
     */
    @FormUrlEncoded
    @POST("sharelink")
    fun createShareLink(@Field("pid" ) pid: String?,
                        @Field("path") path: String?,
                        @FieldMap parameters: Map<String, String>): Observable<ShareLinkEntityResponse>

    /**
     * Completable carries no body, only completion or an error.
     */
    @DELETE("sharelink")
    fun deleteShareLink(@Query("id")
                        linkId: String): Completable

    /**
     * Retrofit repeats the recipient form field once per list element.
     */
    @FormUrlEncoded
    @POST("sharelink/invite")
    fun sendShareLinkViaEmail(@Field("id")
                              shareId: String,
                              @Field("msg")
                              message: String,
                              @Field("recipient")
                              address: List<String>): Observable<EmailEntityResponse>

    @Streaming
    @FormUrlEncoded
    @POST("sharelink/download")
    fun downloadShareLink(@Field("id" ) id: String,
                          @Field("password") password: String?): Observable<ResponseBody>

    /**
     * Combines form fields with a mode query parameter on the same POST.
     */
    @FormUrlEncoded
    @POST("sharelink/thumbnail")
    fun getShareLinkThumbnail(@Field("id") shareId: String,
                              @Field("password") password: String?,
                              @Field("width") width: Int?,
                              @Field("height") height: Int?,
                              @Query("mode") mode: String?): Single<ResponseBody>


    /**
     * Uses a GET with id only, whereas getShareLinkInfo POSTs to the same path with a password.
     */
    @GET("sharelink/info")
    fun getShareLinkPublicInfo(@Query("id") id: String?): Single<ShareLinkPublicInfoResponse>

    @FormUrlEncoded
    @POST("sharelink/info")
    fun getShareLinkInfo (@Field("id") id: String?,
                          @Field("password") password: String?): Single<ShareLinkInfoResponse>
}
