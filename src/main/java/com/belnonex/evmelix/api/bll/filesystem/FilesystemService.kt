/*
 * Retrofit declaration of form-encoded POST endpoints for copying, moving and deleting remote
 * entries, each emitting one typed response.
 */
package com.belnonex.evmelix.api.bll.filesystem

import com.belnonex.evmelix.api.bll.filesystem.copy.CopyEntityResponse
import com.belnonex.evmelix.api.bll.filesystem.delete.DeleteResponse
import com.belnonex.evmelix.api.bll.filesystem.move.MoveResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FilesystemService {

    /**
     * Sources may be given as paths, as ids or both. Each list element becomes a repeated src or
     * src_id field, and null lists or elements are left out of the form.
     */
    @FormUrlEncoded
    @POST("fs/copy")
    fun copy(
        @Field("src") sourcePaths: List<String?>?,
        @Field("src_id") sourcePids: List<String?>?,
        @Field("dst") destinationPath: String?,
        @Field("dst_id") destinationPid: String?,
        @Field("on_exist") onExist: String
    ): Observable<CopyEntityResponse>

    /**
     * Same fields as copy; only the endpoint and the response type differ.
     */
    @FormUrlEncoded
    @POST("fs/move")
    fun move(
        @Field("src") sourcePaths: List<String?>?,
        @Field("src_id") sourcePids: List<String?>?,
        @Field("dst") destinationPath: String?,
        @Field("dst_id") destinationPid: String?,
        @Field("on_exist") onExist: String
    ): Observable<MoveResponse>

    /**
     * recursive is sent as the text true or false.
     */
    @FormUrlEncoded
    @POST("fs/delete")
    fun delete(
        @Field("path") paths: List<String?>?,
        @Field("pid") pids: List<String?>?,
        @Field("recursive") isRecursive: Boolean
    ): Observable<DeleteResponse>
}
