/*
 * Retrofit interface for the dir endpoint, where create and rename post form fields and get sends
 * query parameters. Each call takes pid and path as nullable, so a directory may be given by
 * either.
 */
package com.belnonex.evmelix.api.bll.directory

import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface DirectoryService {

    @FormUrlEncoded
    @POST("dir")
    fun createDirectory(@Field("pid") parentPid: String?,
                        @Field("path") path: String?): Observable<RemoteFileInfoResponse>

    /**
     * fields is always sent, and params adds extra query keys, such as the limit, sort and members
     * maps built by the directory gateways.
     */
    @GET("dir")
    fun getDirectory(@Query("pid") pid: String?,
                     @Query("path") path: String?,
                     @Query("fields") fields: String,
                     @QueryMap params: Map<String, String>): Observable<Response<RemoteFileInfoResponse>>

    /**
     * onExist defaults to null, and Retrofit then leaves the on_exist field out of the form.
     */
    @FormUrlEncoded
    @POST("dir/rename")
    fun renameDirectory(@Field("pid") pid: String?,
                        @Field("path") path: String?,
                        @Field("name") name: String,
                        @Field("on_exist") onExist: String? = null): Observable<Response<RemoteFileInfoResponse>>
}
