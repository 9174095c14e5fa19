/*
 * Declares the Retrofit HTTP endpoints for shares under the "share" path: create, delete, read one
 * or all, edit, email invitation, info lookup and share token issue and removal. The gateways in
 * this package each build this service from an ApiClientWrapper and call one method. Return types
 * differ per call: Observable for create, read, edit and invite, Completable for delete, and
 * Single for info and token calls, so callers adapt each to their own stream type.
 */
package com.belnonex.evmelix.api.bll.share

import com.belnonex.evmelix.api.bll.share.delete_token.DeleteShareTokenEntityResponse
import com.belnonex.evmelix.api.bll.share.get_token.ShareTokenEntityResponse
import com.belnonex.evmelix.api.bll.share.info.ShareInfoResponse
import com.belnonex.evmelix.api.response.entity.EmailEntityResponse
import com.belnonex.evmelix.api.response.entity.ShareEntityResponse

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ShareService {

    /**
     * Nullable pid and path are left out of the form body by Retrofit when null; the field map
     * carries the optional settings the caller chose, such as ttl, password and writable.
     */
    @POST("share")
    @FormUrlEncoded
    fun createShare(@Field("pid") pid: String?,
                    @Field("path") path: String?,
                    @FieldMap parameters: Map<String, String>
    ): Observable<ShareEntityResponse>

    /**
     * Completable: success carries no body, so the caller must produce any result value itself.
     */
    @DELETE("share")
    fun deleteShare(@Query("id") linkId: String): Completable

    /**
     * Same GET path as readShare; a null fields value drops the query parameter.
     */
    @GET("share")
    fun readListShare(@Query("fields") fields: String?): Observable<List<ShareEntityResponse>>

    @GET("share")
    fun readShare(@Query("id") linkId: String,
                  @Query("fields") fields: String?
    ): Observable<ShareEntityResponse>

    /**
     * Every edit parameter, the id included, travels in the query string, not a form body.
     */
    @PUT("share")
    fun editShare(
            @QueryMap params: Map<String, String>
    ): Observable<ShareEntityResponse>

    /**
     * Each address in the list becomes its own repeated recipient field.
     */
    @FormUrlEncoded
    @POST("share/invite")
    fun sendDirectoryShareViaEmail(@Field("id") shareId: String,
                                   @Field("msg") message: String,
                                   @Field("recipient") address: List<String>
    ): Observable<EmailEntityResponse>

    @GET("share/info")
    fun getShareInfo(@Query("id") id: String): Single<ShareInfoResponse>

    /**
     * A null password or salt is omitted from the form; the salt argument is sent under the key
     * resp.
     */
    @FormUrlEncoded
    @POST("share/token")
    fun getShareToken(@Field("id") shareId: String,
                      @Field("password") password: String?,
                      @Field("resp") salt: String?): Single<ShareTokenEntityResponse>

    /**
     * Takes no arguments, so the request names no share id.
     */
    @DELETE("share/token")
    fun deleteShareToken(): Single<DeleteShareTokenEntityResponse>
}
