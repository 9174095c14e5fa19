/*
 * Declares the Retrofit endpoints for file operations: creating, uploading, patching, rotating,
 * fetching, thumbnailing, archiving and renaming files. Targets are named by nullable identifier
 * and path parameters, and Retrofit leaves null query and field values out of the request. Every
 * call except getFile returns an RxJava Observable; getFile returns a Call for streamed reads.
 */
package com.belnonex.evmelix.api.bll.file

import com.belnonex.evmelix.api.bll.file.create.CreateFileResponse
import com.belnonex.evmelix.api.bll.file.get_file_url.FileUrlResponse
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Streaming

interface FileService {

    /**
     * Uses PUT with no body, unlike createFileWithAutoname, which POSTs with on_exist=autoname
     * fixed in the path.
     */
    @PUT("file")
    fun createFileWithOverwrite(
        @Query("dir_id") parentPid: String?, @Query("dir") parentPath: String?,
        @Query("name") fileName: String?, @Query("mtime") modificationTime: Long?): io.reactivex.Observable<CreateFileResponse>

    @POST("file?on_exist=autoname")
    fun createFileWithAutoname(
        @Query("dir_id") parentPid: String?, @Query("dir") parentPath: String?,
        @Query("name") fileName: String?, @Query("mtime") modificationTime: Long?): io.reactivex.Observable<CreateFileResponse>

    /**
     * Uses the dir_id/dir names like the create calls, while most later calls use pid/path.
     */
    @PUT("file")
    fun putFile(@Query("dir_id") pid: String?, @Query("dir") path: String?,
                @Query("name") file: String?, @Body data: RequestBody?): io.reactivex.Observable<RemoteFileInfoResponse>

    /**
     * Returns the raw Response, so HTTP error statuses arrive as items rather than as onError.
     */
    @PATCH("file")
    fun patchFile(
        @Query("offset") offset: String?, @Query("pid") pid: String?,
        @Query("path") path: String?, @Query("mtime") mtime: Long?, @Body body: RequestBody?
    ): io.reactivex.Observable<Response<ResponseBody>>

    /**
     * degrees is a non-null Float, so it is always sent, while dst_id and dst are dropped when
     * null.
     */
    @POST("file/image/rotate")
    fun rotateImage(
        @Query("pid") sourcePid: String?, @Query("path") sourcePath: String?, @Query("degrees") angle: Float,
        @Query("dst_id") destinationPid: String?, @Query("dst") destinationPath: String?
    ): io.reactivex.Observable<RemoteFileInfoResponse>

    @GET("file")
    @Streaming
    fun getFile(@Header("Range") fileShift: String?, @Query("pid") pid: String?, @Query("path") path: String?): Call<ResponseBody>

    @GET("file/url")
    fun getFileUrl(@Query("pid") pid: String?, @Query("path") path: String?): io.reactivex.Observable<FileUrlResponse>

    /**
     * width and height are Ints and always sent, and mode is omitted when null.
     */
    @GET("file/thumbnail")
    fun getThumbnail(
        @Query("pid") pid: String?, @Query("path") path: String?,
        @Query("width") width: Int, @Query("height") height: Int, @Query("mode") mode: String?)
            : io.reactivex.Observable<ResponseBody>

    /**
     * Each list element becomes its own repeated form field, and the streamed body lets
     * DownloadArchiveGatewayImpl copy it in chunks.
     */
    @FormUrlEncoded
    @POST("file/archive/download")
    @Streaming
    fun downloadArchive(
        @Field("base") baseDirectoryPath: String?, @Field("base_id") baseDirectoryPid: String?,
        @Field("src") filePaths: List<String>?, @Field("src_id") fileIds: List<String?>?): io.reactivex.Observable<ResponseBody>

    /**
     * exists defaults to "all" only when a Kotlin caller omits it.
     */
    @FormUrlEncoded
    @POST("file/archive/inflate")
    fun inflateArchive(
        @Field("pid") sourcePid: String?, @Field("path") sourcePath: String?,
        @Field("dst_id") destinationPid: String?, @Field("dst") destinationPath: String?, @Field("exists") onExists: String? = "all"
    ): io.reactivex.Observable<RemoteFileInfoResponse>

    /**
     * A null on_exist drops the field from the form, and the raw Response keeps error statuses
     * visible.
     */
    @FormUrlEncoded
    @POST("file/rename")
    fun renameFile(
        @Field("pid") pid: String?, @Field("path") path: String?,
        @Field("name") name: String?, @Field("on_exist") on_exist: String? = null
    ): io.reactivex.Observable<Response<RemoteFileInfoResponse>>
}
